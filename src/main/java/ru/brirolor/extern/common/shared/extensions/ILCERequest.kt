package ru.brirolor.extern.common.shared.extensions

import io.reactivex.Observable
import ru.brirolor.extern.common.shared.store.base.ILCE

/**
 * A request's stream as ILCE states: Loading first, then Complete with each value, or Error in
 * place of a failure (the stream then ends without an error).
 */
fun <T : Any> Observable<T>.asILCERequest(): Observable<ILCE<T>> =
    map<ILCE<T>> { ILCE.Complete(it) }
        .startWith(ILCE.Loading<T>())
        .onErrorReturn { ILCE.Error(it) }
