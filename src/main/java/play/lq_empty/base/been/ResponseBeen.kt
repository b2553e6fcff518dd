package play.lq_empty.base.been

/**
 * Every server answer: {"code":"200","msg":"...","data":...}. fastjson hands an object or array in
 * data over as its JSON text.
 */
class ResponseBeen {
    var code: String = ""
    var msg: String? = null
    var data: String? = null
}
