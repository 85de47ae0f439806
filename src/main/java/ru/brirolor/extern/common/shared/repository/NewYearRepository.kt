/*
 * Declares access to New Year congratulations: fetching today's or a given date's list wrapped in
 * NetworkResult, and marking one date or all as closed, or a date as viewed. Some calls use RxJava
 * types and others are suspend functions.
 */
package ru.brirolor.extern.common.shared.repository

import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.LocalDate
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.repository.model.newYear.NewYearCongratulation

interface NewYearRepository {

    fun getTodayNewYearCongratulation(): Single<NetworkResult<List<NewYearCongratulation>>>

    /**
     * Being a suspend function, this must be called from a coroutine.
     */
    suspend fun getNewYearCongratulationCoroutine(date: LocalDate): NetworkResult<List<NewYearCongratulation>>

    fun setNewYearCongratulationWasClosed(date: LocalDate): Completable

    fun setAllNewYearCongratulationWasClosed(): Completable

    suspend fun setNewYearCongratulationWasViewedCoroutine(date: LocalDate)
}
