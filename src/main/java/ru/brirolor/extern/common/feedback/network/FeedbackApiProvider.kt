/*
 * Creates FeedbackApi from the retrofit instance inherited from BaseApiProvider, which receives
 * the given Gson and OkHttpClient.
 */
package ru.brirolor.extern.common.feedback.network

import com.google.gson.Gson

import okhttp3.OkHttpClient

import ru.brirolor.extern.common.network.services.BaseApiProvider

internal class FeedbackApiProvider(
    gson: Gson,
    okHttpClient: OkHttpClient,
) : BaseApiProvider<FeedbackApi>(gson, okHttpClient) {

    override fun get(): FeedbackApi = retrofit.create(FeedbackApi::class.java)
}
