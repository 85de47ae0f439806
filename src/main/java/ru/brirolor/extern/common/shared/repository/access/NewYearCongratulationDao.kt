package ru.brirolor.extern.common.shared.repository.access

import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleCreate
import org.threeten.bp.LocalDate
import ru.brirolor.extern.common.shared.presentation.access.BaseDao
import ru.brirolor.extern.common.shared.repository.model.NewYearCongratulationEntity

interface NewYearCongratulationDao : BaseDao<NewYearCongratulationEntity?> {
    /**
     * Single.create runs its source on each subscription, so every subscriber triggers a separate
     * read.
     */
    val all: SingleCreate<List<NewYearCongratulationEntity>>

    /**
     * The return type is non-null, so implementations cannot report a missing date as null.
     */
    suspend fun getByDateCoroutine(date: LocalDate): NewYearCongratulationEntity

    /**
     * The callable runs again on every subscription.
     */
    fun congratulationWasClosed(date: LocalDate): CompletableFromCallable

    fun allCongratulationWasClosed(): CompletableFromCallable

    suspend fun congratulationWasViewedCoroutine(date: LocalDate)
}
