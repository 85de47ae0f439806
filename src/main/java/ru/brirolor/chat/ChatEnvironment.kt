/*
 * Gives the chat backend's HTTP and WebSocket addresses, with ready staging and production
 * instances in the companion; other environments can implement the interface.
 */
package ru.brirolor.chat

interface ChatEnvironment {
    companion object {
        val Staging = object : ChatEnvironment {
            // httpEndpoint ends with a slash, websocketEndpoint does not.
            override val httpEndpoint: String = "https://api-staging.chatvendor.example/livechatproxy/api/"
            override val websocketEndpoint: String = "wss://api-staging.chatvendor.example/livechatproxy/ws"
        }

        val Production = object : ChatEnvironment {
            override val httpEndpoint: String = "https://api.chatvendor.example/livechatproxy/api/"
            override val websocketEndpoint: String = "wss://api.chatvendor.example/livechatproxy/ws"
        }
    }

    val httpEndpoint: String

    val websocketEndpoint: String
}
