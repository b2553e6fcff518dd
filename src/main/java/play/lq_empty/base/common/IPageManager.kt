package play.lq_empty.base.common

/**
 * Paging state of a list screen; pageIndex is 1-based.
 */
interface IPageManager {
    var pageIndex: Int
    var pageSize: Int
}
