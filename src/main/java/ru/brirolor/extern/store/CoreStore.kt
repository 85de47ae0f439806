/*
 * Takes actions through proceed and publishes CoreEffect values as an Observable.
 */
package ru.brirolor.extern.store

import io.reactivex.Observable

interface CoreStore {

    fun observeCoreEffect(): Observable<CoreEffect>

    fun proceed(action: Action)
}
