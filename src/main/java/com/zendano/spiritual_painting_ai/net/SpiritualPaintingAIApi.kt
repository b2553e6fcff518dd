/*
 * Declares the Retrofit endpoints of the painting service; each takes a header map, normally from
 * NetHeadConfig.getNetHeader, and returns the raw ResponseBody wrapped in an RxJava Observable for
 * the caller to parse. POST calls send a SortedMap as the body, GET calls send it as query
 * parameters, and a few calls send headers alone. The two file calls take a full URL instead of a
 * path and return a Retrofit Call.
 */
package com.zendano.spiritual_painting_ai.net

import io.reactivex.Observable
import java.util.SortedMap
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Without this, Kotlin's Map<String, Any> parameters compile to wildcard types such as Map<String,
 * ? extends Object>, which Retrofit rejects when it builds its method handlers.
 */
@JvmSuppressWildcards
interface SpiritualPaintingAIApi {

    /**
     * Paths start with a slash, so Retrofit resolves them against the host root and drops any path
     * segment in the base URL.
     */
    @POST("/user/logoff")
    fun loginOff(
        @HeaderMap header: Map<String, Any>,
        @Body params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    /**
     * Its header must be signed over the same sorted params JSON that is sent here, as
     * LoginViewModel does.
     */
    @POST("/user/login")
    fun login(
        @HeaderMap header: Map<String, Any>,
        @Body params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @POST("/draw/delImgs")
    fun delImg(
        @HeaderMap header: Map<String, Any>,
        @Body params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    /**
     * For GET calls the sorted map becomes the query string, with one parameter per entry.
     */
    @GET("/draw/getShareDatas")
    fun getDrawsCreate(
        @HeaderMap header: Map<String, Any>,
        @QueryMap params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @POST("/draw/giveLike")
    fun giveLike(
        @HeaderMap header: Map<String, Any>,
        @Body params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @POST("/draw/publishShare")
    fun publishShare(
        @HeaderMap header: Map<String, Any>,
        @Body params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @POST("/draw/delVisitImg")
    fun delVisitImg(
        @HeaderMap header: Map<String, Any>,
        @Body params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @GET("/draw/imgDetail")
    fun imgDetail(
        @HeaderMap header: Map<String, Any>,
        @QueryMap params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @POST("/draw/deleteShare")
    fun deleteShare(
        @HeaderMap header: Map<String, Any>,
        @Body params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @GET("/draw/myShare")
    fun myShare(
        @HeaderMap header: Map<String, Any>,
        @QueryMap params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @POST("/draw/drawImg")
    fun drawImg(
        @HeaderMap header: Map<String, Any>,
        @Body params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @GET("/draw/checkImg")
    fun checkImg(
        @HeaderMap header: Map<String, Any>,
        @QueryMap params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @GET("/draw/getStyles")
    fun getStyles(
        @HeaderMap header: Map<String, Any>,
        @QueryMap params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @GET("/draw/getModels")
    fun getModels(
        @HeaderMap header: Map<String, Any>,
        @QueryMap params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @GET("/draw/getTips")
    fun getInspirationTips(
        @HeaderMap header: Map<String, Any>,
        @QueryMap params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @POST("/order/pay")
    fun orderPay(
        @HeaderMap header: Map<String, Any>,
        @Body params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    /**
     * This call sends only the header map, with no query or body.
     */
    @GET("/user/userCenter")
    fun userCenter(
        @HeaderMap header: Map<String, Any>,
    ): Observable<ResponseBody>

    @POST("/user/logout")
    fun loginOut(
        @HeaderMap header: Map<String, Any>,
    ): Observable<ResponseBody>

    @GET("/draw/getCzConfig")
    fun getCzConfig(
        @HeaderMap header: Map<String, Any>,
    ): Observable<ResponseBody>

    @GET("/user/memberCenter")
    fun memberCenter(
        @HeaderMap header: Map<String, Any>,
    ): Observable<ResponseBody>

    @POST("/order/prePay")
    fun payOrder(
        @HeaderMap header: Map<String, Any>,
        @Body params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @GET("/version/checkVersion")
    fun checkVersion(
        @HeaderMap header: Map<String, Any>,
        @QueryMap params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    /**
     * Takes a prebuilt RequestBody, so the caller chooses the content type and layout, such as a
     * multipart form, instead of passing a map.
     */
    @POST("/file/multiUpload")
    fun uploadFileImage(
        @HeaderMap header: Map<String, Any>,
        @Body uploadFile: RequestBody
    ): Observable<ResponseBody>

    @POST("/user/addSuggestion")
    fun addSuggestion(
        @HeaderMap header: Map<String, Any>,
        @Body params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @GET("/draw/getImgs")
    fun drawGetImgList(
        @HeaderMap header: Map<String, Any>,
        @QueryMap params: SortedMap<String, Any>
    ): Observable<ResponseBody>

    @GET
    fun downImg(@Url fileUrl: String): Call<ResponseBody>

    @Streaming
    @GET
    fun downApk(@Url fileUrl: String): Call<ResponseBody>
}
