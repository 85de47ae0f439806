package ru.brirolor.chat.network

import com.tinder.scarlet.State
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import io.reactivex.Flowable
import ru.brirolor.chat.network.model.ApiChatError
import ru.brirolor.chat.network.model.ApiChatEvent
import ru.brirolor.chat.network.model.ApiChatMessageObject
import ru.brirolor.chat.network.model.ApiChatStarted
import ru.brirolor.chat.network.model.ApiChatTechnicianTyping

/**
 * The chat websocket (Scarlet). Every stream gets every event, read as its own data type; the
 * repository keeps the events of the type it wants.
 */
interface ChatApi {

    @Send
    fun send(event: ApiChatEvent<*>): Boolean

    @Receive
    fun observeConnection(): Flowable<WebSocket.Event>

    /** Scarlet's connection state: sends go out only once it is Connected. */
    @Receive
    fun observeState(): Flowable<State>

    @Receive
    fun observeStarted(): Flowable<ApiChatEvent<ApiChatStarted>>

    @Receive
    fun observeMessages(): Flowable<ApiChatEvent<ApiChatMessageObject>>

    @Receive
    fun observeTechnicianConnections(): Flowable<ApiChatEvent<ApiChatMessageObject>>

    @Receive
    fun observeIssueClose(): Flowable<ApiChatEvent<ApiChatMessageObject>>

    @Receive
    fun observeTyping(): Flowable<ApiChatEvent<ApiChatTechnicianTyping>>

    @Receive
    fun observeErrors(): Flowable<ApiChatEvent<ApiChatError>>
}
