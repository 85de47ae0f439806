package ru.brirolor.chat

import ru.brirolor.chat.entity.SessionDetails

/**
 * ChatConfig checks appId, topic and platform when built; the other values are not checked there.
 */
interface ChatContextProvider {
    /**
     * App user id.
     */
    fun getUserId(): String

    /**
     * Details of the session.
     */
    fun getSessionDetails(): SessionDetails.Default

    /**
     * Chat Topic
     */
    fun getTopic(): String

    /**
     * Client application platform, must end with "-mobile-android".
     */
    fun getPlatform(): String

    /**
     * Application id, must not be blank.
     */
    fun getAppId(): String

    /**
     * Additional parameters.
     */
    fun getAdditionalParameters(): MutableMap<String, String>?
}
