/*
 * Builds the Retrofit implementation of ServiceApi, parsing JSON with the injected Gson, returning
 * RxJava2 types and sending requests through the injected OkHttpClient.
 */
package ru.brirolor.extern.di.provider

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.brirolor.extern.common.shared.util.Environment
import ru.brirolor.extern.network.ServiceApi
import ru.brirolor.network.backendUrlOr

class ServiceApiProvider @Inject constructor(
        private val gson: Gson,
        private val okHttpClient: OkHttpClient
) : Provider<ServiceApi> {

    override fun get(): ServiceApi {
        // The build type picks the default base URL and backendUrlOr decides the final one; both
        // defaults end in a slash, which Retrofit needs for a base URL with a path.
        val baseUrl = backendUrlOr(if (Environment.isRelease) "https://api.vendor.example/appmobile/" else "https://api.testvendor.example/appmobile/")
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .build()
                .create(ServiceApi::class.java)
    }
}
