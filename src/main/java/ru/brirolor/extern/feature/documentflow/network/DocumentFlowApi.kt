/*
 * Declares the Retrofit endpoints for a document flow: loading it, checking a demand, downloading
 * files, creating signed replies, polling crypto task state, sending replies and batch decryption.
 * Endpoints with fixed paths resolve against the client's base URL, while the @Url ones take
 * whatever address the caller passes. Each method returns an RxJava Single or Completable, so a
 * request goes out only when it is subscribed.
 */
package ru.brirolor.extern.feature.documentflow.network

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import ru.brirolor.extern.common.network.models.ApiReplyWithSign
import ru.brirolor.extern.common.network.models.checkDemand.ApiCheckDemandRequest
import ru.brirolor.extern.common.network.models.checkDemand.ApiCheckDemandResult
import ru.brirolor.extern.common.network.models.cryptoOperation.ApiCryptoOperationInfo
import ru.brirolor.extern.common.network.models.documentFlow.ApiDocumentFlow
import ru.brirolor.extern.common.network.models.dssCrypto.ApiCryptoTask
import ru.brirolor.extern.common.network.models.dssCrypto.ApiDssCryptoBatchResult
import ru.brirolor.extern.common.network.models.dssCrypto.ApiDssCryptoResponse
import ru.brirolor.extern.feature.documentflow.network.model.ApiDocumentBatchDecryptionTaskBody

interface DocumentFlowApi {

    /**
     * accountId is nullable here, and Retrofit leaves a null query parameter out of the URL
     * entirely.
     */
    @GET("v1/docflows/{documentFlowId}")
    fun getDocumentFlow(
        @Path("documentFlowId") documentFlowId: String,
        @Query("accountId") accountId: String?,
    ): Single<ApiDocumentFlow>

    @POST("v1/docflows/{docflowId}/check-demand")
    fun checkDemand(
        @Path("docflowId") docflowId: String,
        @Query("accountId") accountId: String?,
        @Body checkDemandRequest: ApiCheckDemandRequest,
    ): Single<ApiCheckDemandResult>

    @GET
    @Streaming
    fun getDocumentFile(
        @Url url: String,
    ): Single<ResponseBody>

    @POST
    fun createReplyWithSign(
        @Url url: String,
        @Body cryptoOperationInfo: ApiCryptoOperationInfo,
    ): Single<ApiReplyWithSign>

    @GET
    fun getTaskState(
        @Url url: String,
    ): Single<ApiCryptoTask>

    @POST
    fun sendDemandReply(
        @Url url: String,
    ): Completable

    /**
     * Unlike getDocumentFlow and checkDemand, both batch calls take a non-null accountId, so it is
     * always sent.
     */
    @POST("v1/docflows/{docflowId}/batch-decrypt")
    fun createDocumentBatchDecryptionTask(
        @Path("docflowId") docflowId: String,
        @Query("accountId") accountId: String,
        @Body request: ApiDocumentBatchDecryptionTaskBody,
    ): Single<ApiDssCryptoResponse>

    @GET("v1/docflows/{docflowId}/batch-tasks/{taskId}")
    fun getDocumentBatchDecryptionTaskResult(
        @Path("docflowId") docflowId: String,
        @Path("taskId") taskId: String,
        @Query("taskType") taskType: Int,
        @Query("accountId") accountId: String,
    ): Single<ApiDssCryptoBatchResult>
}
