/*
 * Builds the chat feature's object graph from a ChatConfig. A lazily created coordinator holds an
 * interactor, a transformer and a sync interactor that share one repository and one date provider.
 * The repository joins a Scarlet websocket API, a Retrofit HTTP API and local storage backed by a
 * Room database and a file database. Both OkHttp clients take their endpoints from the configured
 * environment through backendUrlOr, add the config's interceptors, and get the testing SSL setup
 * only for Staging. Instances are created only through the companion ChatScopeHolder, because the
 * constructor is private.
 */
package ru.brirolor.chat.di

import androidx.room.Room

import com.google.gson.Gson
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.messageadapter.gson.GsonMessageAdapter
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.OkHttpClientWebSocketConnectionEstablisher
import com.tinder.scarlet.websocket.okhttp.OkHttpWebSocket
import com.tinder.scarlet.websocket.okhttp.request.RequestFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.brirolor.chat.ChatConfig
import ru.brirolor.chat.ChatEnvironment
import ru.brirolor.chat.interactor.ChatCoordinator
import ru.brirolor.chat.interactor.ChatDateProvider
import ru.brirolor.chat.interactor.ChatInteractor
import ru.brirolor.chat.interactor.ChatSyncInteractor
import ru.brirolor.chat.interactor.ChatTransformer
import ru.brirolor.chat.network.ChatApi
import ru.brirolor.chat.network.ChatConnectivity
import ru.brirolor.chat.network.ChatHttpApi
import ru.brirolor.chat.network.ChatInterceptor
import ru.brirolor.chat.network.mapper.ChatMapper
import ru.brirolor.chat.presentation.chat.ChatFileProvider
import ru.brirolor.chat.presentation.common.DataErrorHandler
import ru.brirolor.chat.repository.ChatDatabase
import ru.brirolor.chat.repository.ChatFileDatabase
import ru.brirolor.chat.repository.ChatRepository
import ru.brirolor.chat.repository.ChatStorage
import ru.brirolor.network.backendUrlOr
import ru.brirolor.network.extensions.configureSSLFactoryForTesting

internal class ChatScope private constructor(private val config : ChatConfig){
    val chatLifecycle = config.lifecycle
    val contextProvider = config.contextProvider
    /**
     * Created eagerly because provideChatApi passes it to Scarlet as the connection lifecycle, so
     * it decides when the websocket is opened and closed.
     */
    val chatConnectivity = ChatConnectivity()


    /**
     * Nothing heavy (database, HTTP clients, websocket) is built until first access. Each provideX
     * call creates new instances, so the repository and date provider are shared only because they
     * are built once here and passed down.
     */
    val chatCoordinator by lazy {
        // One date provider and one repository are shared by all chat components
        val dateProvider = provideChatDateProvider()
        val chatRepository = provideChatRepository(dateProvider)
        ChatCoordinator(
            chatInteractor = provideChatInteractor(chatRepository, dateProvider),
            chatTransformer = provideChatTransformer(dateProvider),
            chatSyncInteractor = provideChatSyncInteractor(chatRepository, dateProvider)
        )
    }

    val chatFileProvider by lazy {
        ChatFileProvider(config.application)
    }

    val dataErrorHandler by lazy {
        DataErrorHandler(
            logger = config.logger,
            onUnauthorizedListener = config.onUnauthorizedListener
        )
    }

    private fun provideChatInteractor(chatRepository : ChatRepository, dateProvider : ChatDateProvider) = ChatInteractor(
        chatRepository = chatRepository,
        chatDateProvider = dateProvider,
        chatContextProvider = contextProvider
    )

    /**
     * Builds its own websocket API, HTTP API, storage and clients on every call. Here it is called
     * only once per scope, from chatCoordinator.
     */
    private fun provideChatRepository(dateProvider : ChatDateProvider) = ChatRepository(
        chatApi = provideChatApi(),
        chatHttpApi = provideChatRetrofitApi(),
        chatStorage = provideChatStorage(dateProvider),
        context = config.application
    )

    private fun provideChatTransformer(dateProvider : ChatDateProvider) = ChatTransformer(
        chatDateProvider = dateProvider
    )

    private fun provideChatSyncInteractor(chatRepository : ChatRepository, dateProvider : ChatDateProvider) = ChatSyncInteractor(
        chatRepository = chatRepository,
        chatDateProvider = dateProvider
    )

    private fun provideChatMapper(dateProvider : ChatDateProvider) = ChatMapper(
        chatDateProvider = dateProvider
    )

    private fun provideChatStorage(dateProvider : ChatDateProvider) = ChatStorage(
        chatMapper = provideChatMapper(dateProvider),
        chatDatabase = provideChatDatabase(),
        chatFileDatabase = provideChatFileDatabase(),
        chatContextProvider = contextProvider
    )

    /**
     * If the schema version changes without a matching migration, Room drops and recreates the
     * tables, so locally stored chat data is lost instead of the app failing.
     */
    private fun provideChatDatabase() = Room.databaseBuilder(
        config.application,
        ChatDatabase::class.java,
        "ru_brirolor_chat.db"
    )
        .fallbackToDestructiveMigration()
        .build()

    private fun provideChatFileDatabase() = ChatFileDatabase(config.application)

    /**
     * The Gson converter handles request and response bodies, and the RxJava2 call adapter lets
     * ChatHttpApi methods return Rx types.
     */
    private fun provideChatRetrofitApi() = Retrofit.Builder()
        .baseUrl(backendUrlOr(config.environment.httpEndpoint))
        .client(provideHttpClient())
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ChatHttpApi::class.java)

    /**
     * Messages are serialized with Gson and incoming streams are exposed as RxJava2 types.
     */
    private fun provideChatApi() = Scarlet.Builder()
        .webSocketFactory(provideWebSocket())
        .addMessageAdapterFactory(GsonMessageAdapter.Factory())
        .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
        .lifecycle(chatConnectivity)
        .build()
        .create<ChatApi>()

    private fun provideWebSocket() = OkHttpClientWebSocketConnectionEstablisher(
        okHttpClient = provideWsClient(),
        requestFactory = object : RequestFactory {
            // Scarlet calls createRequest each time it establishes a connection, so the URL is
            // rebuilt from the config on every connection attempt.
            override fun createRequest() = Request.Builder().url(backendUrlOr(config.environment.websocketEndpoint)).build()
        }
    ).let(OkHttpWebSocket::Factory)

    /**
     * Timeouts are 30 s for reads and 20 s for writes and connects. ChatInterceptor is added
     * before the config's interceptors, so it comes first in the network interceptor chain.
     */
    private fun provideHttpClient() = OkHttpClient.Builder()
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(20L, TimeUnit.SECONDS)
        .connectTimeout(20L, TimeUnit.SECONDS)
        .addNetworkInterceptor(ChatInterceptor())
        .apply {
            config.interceptors.forEach(this::addNetworkInterceptor)
        }
        .apply(this::setTrustCertsIfForStaging)
        .build()

    /**
     * Same timeouts and config interceptors as the HTTP client, but without ChatInterceptor, so
     * websocket requests do not pass through it.
     */
    private fun provideWsClient() = OkHttpClient.Builder()
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(20L, TimeUnit.SECONDS)
        .connectTimeout(20L, TimeUnit.SECONDS)
        .apply {
            config.interceptors.forEach(this::addNetworkInterceptor)
        }
        .apply(this::setTrustCertsIfForStaging)
        .build()

    /**
     * Changes the builder in place and only for ChatEnvironment.Staging. In every other
     * environment the client keeps OkHttp's default SSL handling.
     */
    private fun setTrustCertsIfForStaging(client : OkHttpClient.Builder){
        val isForStaging =  config.environment == ChatEnvironment.Staging

        if(isForStaging)
            client.configureSSLFactoryForTesting()
    }

    private fun provideChatDateProvider() = ChatDateProvider()

    /**
     * Passes the private constructor as a reference, so ChatScopeHolder is the only code that
     * creates a ChatScope from a ChatConfig.
     */
    companion object: ChatScopeHolder<ChatConfig, ChatScope>(::ChatScope)

}
