package ru.brirolor.updater.di

class UpdateScopeHolder<A, T> {
    /**
     * Java sees a plain field, without accessors.
     */
    @JvmField
    var instance: T? = null
    /**
     * Reading before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var creator: (A) -> T
}
