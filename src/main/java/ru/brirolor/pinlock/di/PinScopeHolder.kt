package ru.brirolor.pinlock.di

/**
 * Keeps the one scope of the module: built by getInstance on first call, later arguments are
 * ignored.
 */
open class PinScopeHolder<in A, T>(private val creator: (A) -> T) {

    private var scope: T? = null

    val instance: T
        get() = scope ?: throw IllegalStateException("Call init() to initialize module")

    fun hasInstance(): Boolean = scope != null

    fun getInstance(args: A): T = scope ?: creator(args).also { scope = it }

    fun getPinScope(): T = instance
}
