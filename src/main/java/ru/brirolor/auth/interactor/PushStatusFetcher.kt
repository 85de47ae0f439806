/*
 * Ignores the tick number it is given and asks the repository for the current status of the single
 * push id it was built with.
 */
package ru.brirolor.auth.interactor

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.brirolor.auth.entity.PushId
import ru.brirolor.auth.entity.PushStatus

class PushStatusFetcher(
    private val interactor: AuthInteractor,
    private val id: PushId,
) : Function<Long, Single<PushStatus>> {
    override fun apply(it: Long) = interactor.authRepository.getPushStatus(id)
}
