/*
 * Builds the push stack on the first read of pushInteractor. The steps are an OkHttp client with
 * timeouts and the config's interceptors, then a Retrofit instance with Gson conversion and
 * RxJava2 call adaptation that creates PushApi, then token and message repositories that share the
 * config's storage. The lazy delegate is synchronized by default, so the build runs once and later
 * reads reuse the same interactor.
 */
package ru.brirolor.push

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.brirolor.push.interactor.PushInteractor
import ru.brirolor.push.network.PushApi
import ru.brirolor.push.repository.PushMessageRepository
import ru.brirolor.push.repository.PushRepository
import ru.brirolor.push.repository.PushTokenRepository
import ru.brirolor.network.backendUrlOr

class PushManager(val config: PushConfig) {

    val pushInteractor: PushInteractor by lazy {
        val environment = config.environment
        val interceptors: Collection<Interceptor> = config.interceptors
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(backendUrlOr(environment.getEndpoint()))
        val okBuilder = OkHttpClient.Builder()
        okBuilder
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
        // These are added as network interceptors, so they run only for requests that reach the
        // network and not for responses served from cache.
        for (interceptor in interceptors) {
            okBuilder.addNetworkInterceptor(interceptor)
        }
        val okHttpClient = okBuilder.build()
        retrofitBuilder.callFactory(okHttpClient)
        val gsonConverterFactory = GsonConverterFactory.create(Gson())
        retrofitBuilder.addConverterFactory(gsonConverterFactory)
        // This call adapter lets PushApi methods return RxJava2 types.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        val retrofit = retrofitBuilder.build()
        val api = retrofit.create(PushApi::class.java)
        val pushRepository = PushRepository(api)
        val storage = config.storage
        val pushTokenRepository = PushTokenRepository(storage)
        val pushMessageRepository = PushMessageRepository(storage)
        PushInteractor(pushRepository, config.credentials, pushTokenRepository, pushMessageRepository)
    }
}
