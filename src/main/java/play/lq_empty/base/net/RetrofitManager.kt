package play.lq_empty.base.net

import android.content.Context

import com.alibaba.fastjson.JSON

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio

import play.lq_empty.base.net.call_back.ProgressResponseListener

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/**
 * Builds the API proxies. The server address is the one setting "api.base.url" (a Java system
 * property), read whenever an instance is built.
 */
class RetrofitManager private constructor(progressListener: ProgressResponseListener?) {
    private val baseUrl: String = urlSetting()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().apply {
            if (progressListener != null) {
                addNetworkInterceptor { chain ->
                    val response = chain.proceed(chain.request())
                    response.newBuilder()
                        .body(ProgressResponseBody(response.body()!!, progressListener))
                        .build()
                }
            }
        }.build())
        // POST bodies are the SortedMap as the same JSON text that the sign header is made from.
        .addConverterFactory(object : Converter.Factory() {
            override fun requestBodyConverter(
                type: Type, parameterAnnotations: Array<Annotation>,
                methodAnnotations: Array<Annotation>, retrofit: Retrofit
            ) = Converter<Any, RequestBody> { RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JSON.toJSONString(it)) }
        })
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> setCreate(service: Class<T>): T = retrofit.create(service)

    companion object {
        private var shared: RetrofitManager? = null

        private fun urlSetting(): String = System.getProperty("api.base.url", "http://localhost:8080/")

        /**
         * One shared instance, built again only when the base-URL setting has changed.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): RetrofitManager {
            val url = urlSetting()
            return shared?.takeIf { it.baseUrl == url } ?: RetrofitManager(null).also { shared = it }
        }

        @JvmStatic
        fun getInstance(context: Context): RetrofitManager = getInstance()

        /**
         * A separate instance whose response bodies report each read to the listener (downloads).
         */
        @JvmStatic
        fun getInstance(progressListener: ProgressResponseListener): RetrofitManager =
            RetrofitManager(progressListener)
    }
}

/**
 * Reports the bytes read so far; done is true when the source is exhausted.
 */
private class ProgressResponseBody(
    private val body: ResponseBody,
    private val listener: ProgressResponseListener
) : ResponseBody() {
    private val source: BufferedSource by lazy {
        Okio.buffer(object : ForwardingSource(body.source()) {
            private var totalRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                if (read != -1L) totalRead += read
                listener.onResponseProgress(totalRead, body.contentLength(), read == -1L)
                return read
            }
        })
    }

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun source(): BufferedSource = source
}
