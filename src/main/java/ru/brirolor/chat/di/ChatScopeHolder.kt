package ru.brirolor.chat.di

/**
 * Keeps the one scope of the module. The application starts it with holder.getComponent(config);
 * the module's own classes read instance.
 */
open class ChatScopeHolder<A, T>(private val creator: (A) -> T) {

    var instance: T? = null

    val holder: ChatScopeHolder<A, T>
        get() = this

    /**
     * The creator runs only while no instance exists; arguments of later calls are ignored.
     */
    fun getComponent(args: A): T = instance ?: creator(args).also { instance = it }
}
