package ru.brirolor.auth.di

/**
 * Holds the one scope of the process. DefaultAuthManager.init builds it with creator and then
 * clears creator.
 */
open class AuthScopeHolder<A, T>(var creator: ((A) -> T)?) {

    var instance: T? = null

    val scopeHolder: AuthScopeHolder<A, T> get() = this

    /** The scope built by init; throws before that. */
    @JvmName("requireInstance")
    fun getInstance(): T = instance!!
}
