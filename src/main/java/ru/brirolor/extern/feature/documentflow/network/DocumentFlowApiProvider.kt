/*
 * Passes Gson and OkHttpClient up to BaseApiProvider and builds a DocumentFlowApi from the base
 * class's retrofit on each get call.
 */
package ru.brirolor.extern.feature.documentflow.network

import com.google.gson.Gson
import okhttp3.OkHttpClient
import ru.brirolor.extern.common.network.services.BaseApiProvider

class DocumentFlowApiProvider(
    gson: Gson,
    okHttpClient: OkHttpClient,
) : BaseApiProvider<DocumentFlowApi>(gson, okHttpClient) {

    override fun get(): DocumentFlowApi =
        retrofit.create(DocumentFlowApi::class.java)
}
