package ru.brirolor.chat

/**
 * The module's entry point for the application: holds the configuration the application starts
 * the chat scope with (ChatScope.holder.getComponent(config)).
 */
class ChatManager(val config: ChatConfig)
