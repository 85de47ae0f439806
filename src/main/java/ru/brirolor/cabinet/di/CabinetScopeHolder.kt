package ru.brirolor.cabinet.di

open class CabinetScopeHolder<in A, T>(private val creator: (A) -> T) {

    /**
     * The scope now open, or null before the first getInstance/openScope.
     */
    var instance: T? = null

    /**
     * The holder itself, for callers that reach it as Scope.scopeHolder.
     */
    val scopeHolder: CabinetScopeHolder<A, T> get() = this

    /**
     * The creator runs only while no instance exists; arguments of later calls are ignored.
     */
    fun getInstance(args: A): T =
        instance ?: creator(args).also { instance = it }

    /**
     * Builds a new scope from args in place of the one open before.
     */
    fun openScope(args: A): T = creator(args).also { instance = it }

    /**
     * Like openScope: the scope built from args replaces the current one. (Its JVM name differs
     * from the setter of instance, which takes a scope.)
     */
    @JvmName("setInstanceFrom")
    fun setInstance(args: A) {
        openScope(args)
    }

    /** The open scope; throws if none was opened. */
    fun requireScope(): T = instance!!
}
