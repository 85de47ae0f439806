/*
 * Wires the networking stack into Toothpick: JSON serialisation, the HTTP client, the service API
 * objects, the request interceptor and the user agent source. Gson, OkHttpClient and the two APIs
 * each come from a provider whose result is cached. This lets consumers that depend on one another
 * resolve to the same client instance.
 */
package ru.brirolor.extern.di.module

import com.google.gson.Gson

import okhttp3.OkHttpClient

import ru.brirolor.extern.di.provider.GsonProvider
import ru.brirolor.extern.di.provider.HttpClientProvider
import ru.brirolor.extern.di.provider.ServiceApiKeyProvider
import ru.brirolor.extern.di.provider.ServiceApiProvider
import ru.brirolor.extern.di.provider.UserAgentProviderProvider
import ru.brirolor.extern.feature.documentflow.network.DocumentFlowApi
import ru.brirolor.extern.feature.documentflow.network.DocumentFlowApiProvider
import ru.brirolor.extern.network.ServiceApi
import ru.brirolor.extern.network.ServiceInterceptor
import ru.brirolor.network.UserAgentProvider

import toothpick.config.Module

object ServerModule : Module() {

    init {
        bind(Gson::class.java).toProvider(GsonProvider::class.java).providesSingleton()

        // Caching the client means every API built in this scope shares one OkHttpClient with its
        // connection pool and interceptors.
        bind(OkHttpClient::class.java).toProvider(HttpClientProvider::class.java).providesSingleton()

        bind(ServiceApi::class.java).toProvider(ServiceApiProvider::class.java).providesSingleton()

        // DocumentFlowApi has its own provider separate from ServiceApi, but it is cached in the
        // same way.
        bind(DocumentFlowApi::class.java).toProvider(DocumentFlowApiProvider::class.java).providesSingleton()

        // The interceptor and key provider are built from their own constructors and kept as
        // single instances.
        bind(ServiceInterceptor::class.java).singleton()
        bind(ServiceApiKeyProvider::class.java).singleton()
        bind(UserAgentProvider::class.java).toProvider(UserAgentProviderProvider::class.java).providesSingleton()
    }

}
