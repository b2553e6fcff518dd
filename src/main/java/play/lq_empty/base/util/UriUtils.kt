package play.lq_empty.base.util

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

object UriUtils {
    /**
     * A file Uri gives its file; any other Uri is copied into the cache folder.
     */
    fun uri2File(context: Context, uri: Uri): File {
        if (uri.scheme == "file") {
            return File(uri.path!!)
        }
        val file = File(context.cacheDir, "uri_" + System.currentTimeMillis())
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    /**
     * A content Uri through the app's FileProvider, which must share the file's folder.
     */
    fun file2Uri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, "com.zendano.spiritual_painting_ai.provider.fileProvide", file)
}
