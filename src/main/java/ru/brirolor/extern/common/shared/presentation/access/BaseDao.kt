package ru.brirolor.extern.common.shared.presentation.access

import io.reactivex.internal.operators.completable.CompletableFromCallable
import ru.brirolor.extern.feature.documentflow.data.repository.model.CryptoCertificateEntity

interface BaseDao<T> {
    public fun writeAll(objects: Collection<T>)

    /**
     * Returns a Completable, so the write runs only when it is subscribed.
     */
    public fun writeAllAsync(objects: ArrayList<*>): CompletableFromCallable

    public fun writeAsync(objects: CryptoCertificateEntity): CompletableFromCallable
}
