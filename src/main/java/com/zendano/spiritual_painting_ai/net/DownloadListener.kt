/*
 * Callbacks for one download: start, progress, saved file path, or error text.
 */
package com.zendano.spiritual_painting_ai.net

interface DownloadListener {
    fun onStart()
    fun onProgress(progress: Int)
    fun onFinish(path: String)
    fun onFail(errorInfo: String)
}
