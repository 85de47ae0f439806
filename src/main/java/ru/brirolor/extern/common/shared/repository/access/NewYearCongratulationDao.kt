/*
 * Declares local storage for congratulation entities: a bulk write, reading all or by date, and
 * setting the closed and viewed flags. The calls mix RxJava Completable/Single with suspend
 * functions.
 */
package ru.brirolor.extern.common.shared.repository.access

import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.LocalDate
import ru.brirolor.extern.common.shared.repository.model.NewYearCongratulationEntity

interface NewYearCongratulationDao {

    /**
     * Takes an ArrayList rather than a List, so callers must pass that concrete type.
     */
    fun writeAllAsync(source: ArrayList<NewYearCongratulationEntity>): Completable

    fun getAll(): Single<List<NewYearCongratulationEntity>>

    /**
     * The congratulations of that date; an empty list when there is none.
     */
    suspend fun getByDateCoroutine(date: LocalDate): List<NewYearCongratulationEntity>

    fun congratulationWasClosed(date: LocalDate): Completable

    fun allCongratulationWasClosed(): Completable

    suspend fun congratulationWasViewedCoroutine(date: LocalDate)
}
