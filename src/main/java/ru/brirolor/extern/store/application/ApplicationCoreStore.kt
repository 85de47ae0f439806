/*
 * Store view for the async handler: it accepts actions and streams core effects to be processed.
 */
package ru.brirolor.extern.store.application

import io.reactivex.Observable

import ru.brirolor.extern.common.shared.store.CoreEffect
import ru.brirolor.extern.common.shared.store.CoreStore

interface ApplicationCoreStore : CoreStore {
    fun proceed(action: ApplicationAction)

    fun observeCoreEffect(): Observable<CoreEffect>
}
