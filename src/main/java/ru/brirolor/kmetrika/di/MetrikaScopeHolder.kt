package ru.brirolor.kmetrika.di

/**
 * Keeps the one scope of the module. The application starts it with holder.getComponent(config);
 * the module's own classes read instance.
 */
open class MetrikaScopeHolder<A, T>(private val creator: (A) -> T) {

    var instance: T? = null
        private set

    val holder: MetrikaScopeHolder<A, T>
        get() = this

    /**
     * The creator runs only while no instance exists; arguments of later calls are ignored.
     */
    fun getComponent(args: A): T = instance ?: creator(args).also { instance = it }
}
