/*
 * Base for injectable providers of Retrofit API interfaces. When constructed, it builds a single
 * Retrofit instance that parses JSON with the given Gson, returns RxJava 2 types and sends calls
 * through the given OkHttpClient. Subclasses supply get() from Provider.
 */
package ru.brirolor.extern.common.network.services

import com.google.gson.Gson

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.brirolor.extern.common.shared.util.Environment
import ru.brirolor.network.backendUrlOr

abstract class BaseApiProvider<Api>(gson: Gson, okHttpClient: OkHttpClient) : Provider<Api> {

    val retrofit: Retrofit

    init {
        retrofit =
            Retrofit.Builder()
                .apply {
                    addConverterFactory(GsonConverterFactory.create(gson))
                    addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    callFactory(okHttpClient)
                    // Environment.isRelease picks the release or test address, which is passed to
                    // backendUrlOr; the result becomes the base URL. Retrofit rejects a base URL
                    // whose path lacks a trailing slash.
                    baseUrl(
                        backendUrlOr(
                            if (Environment.isRelease)
                                "https://api.service.example/mobile/"
                            else
                                "https://api.test-service.example/mobile/"
                        )
                    )
                }
                .build()
    }

}
