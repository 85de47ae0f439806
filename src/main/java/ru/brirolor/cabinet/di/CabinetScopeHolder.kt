package ru.brirolor.cabinet.di

open class CabinetScopeHolder<in A, out T>(private val creator: (A) -> T) {

    private var instance: T? = null

    /**
     * The creator runs only while no instance exists; arguments of later calls are ignored.
     */
    fun getInstance(args: A): T =
        instance ?: creator(args).also { instance = it }
}
