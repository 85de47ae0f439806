/*
 * Builds a value from the first arguments and caches it for reuse.
 */
package ru.brirolor.updater.di

open class UpdateScopeHolder<A, T>(creator: (A) -> T) {
    @JvmField
    var instance: T? = null

    var creator: (A) -> T = creator

    /**
     * Later arguments are ignored until instance is set back to null.
     */
    fun getInstance(args: A): T = instance ?: creator(args).also { instance = it }
}
