package play.lq_empty.base.net.call_back

/**
 * Download progress: bytes read so far, the body length (-1 when unknown), and whether it ended.
 */
interface ProgressResponseListener {
    fun onResponseProgress(bytesRead: Long, contentLength: Long, done: Boolean)
}
