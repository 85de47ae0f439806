/*
 * Retrofit builds each call from its annotations; the paths resolve against the configured base
 * URL, and nothing is sent until the returned stream is subscribed.
 */
package ru.brirolor.chat.network

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import ru.brirolor.chat.network.model.ApiChatMessage

/**
 * The chat's HTTP API (Retrofit): history of an issue, file upload and download.
 */
interface ChatHttpApi {

    @GET("issues/{issueId}/messages")
    fun getMessages(@Path("issueId") issueId: String): Single<List<ApiChatMessage>>

    /**
     * The caller supplies the new message's id in the path, and the file goes as one multipart
     * part.
     */
    @Multipart
    @POST("issues/{issueId}/messages/{messageId}/file")
    fun sendFile(
        @Path("issueId") issueId: String,
        @Path("messageId") newMessageId: String,
        @Part file: MultipartBody.Part
    ): Completable

    @GET("messages/{messageId}/file")
    fun getMessageFile(@Path("messageId") messageId: String): Single<ResponseBody>
}
