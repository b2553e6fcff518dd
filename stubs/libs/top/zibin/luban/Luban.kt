// Stands in for Luban (top.zibin.luban): shrinks pictures into a target folder off the main thread.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

fun interface CompressionPredicate {
    /** False leaves the file at [path] as it is. */
    fun apply(path: String): Boolean
}

interface OnCompressListener {
    fun onStart()
    fun onSuccess(file: File)
    fun onError(e: Throwable)
}

class Luban private constructor(private val context: Context) {
    private var files: List<File> = emptyList()
    private var ignoreKb = 100
    private var targetDir: String? = null
    private var predicate: CompressionPredicate? = null
    private var listener: OnCompressListener? = null

    /** Takes Files or paths. */
    fun load(list: List<*>) = apply { files = list.map { File(it.toString()) } }
    fun ignoreBy(kb: Int) = apply { ignoreKb = kb }
    fun setTargetDir(dir: String) = apply { targetDir = dir }
    fun filter(predicate: CompressionPredicate) = apply { this.predicate = predicate }
    fun setCompressListener(listener: OnCompressListener) = apply { this.listener = listener }

    /** Compresses each file on a worker thread; the listener hears of each one on the main thread. */
    fun launch() {
        val main = Handler(Looper.getMainLooper())
        Thread {
            for (file in files) {
                main.post { listener?.onStart() }
                try {
                    val keep = predicate?.apply(file.path) == false || file.length() <= ignoreKb * 1024L
                    val result = if (keep) file else compress(file)
                    main.post { listener?.onSuccess(result) }
                } catch (e: Exception) {
                    main.post { listener?.onError(e) }
                }
            }
        }.start()
    }

    /** Writes a JPEG no longer than 1280 px a side, halving the size again until it is smaller than the source. */
    private fun compress(file: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        val longSide = max(bounds.outWidth, bounds.outHeight)
        if (longSide <= 0) throw IOException("Not a picture: $file")
        var sample = 1
        while (longSide / sample > 1280) sample *= 2
        val dir = File(targetDir ?: context.cacheDir.path).apply { mkdirs() }
        while (true) {
            val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: throw IOException("Cannot decode $file")
            val out = File.createTempFile("luban_", ".jpg", dir)
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
            bitmap.recycle()
            if (out.length() < file.length() || longSide / sample <= 1) return out
            out.delete()
            sample *= 2
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = Luban(context)
    }
}
