/*
 * Supplies one New Year greeting per day from the database and builds the whole schedule on the
 * first request. getTodayNewYearCongratulation reads all stored rows. If there are none, it parses
 * a bundled JSON asset, gives each day of a fixed period a greeting and a template, saves the rows
 * and emits today's entry. The other methods read rows by date or set the viewed and closed flags
 * through the same DAO.
 */
package ru.brirolor.extern.repository

import android.content.res.AssetManager

import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import kotlin.random.Random

import org.threeten.bp.LocalDate

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.common.shared.extensions.toNetworkResult
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider
import ru.brirolor.extern.common.shared.repository.NewYearRepository
import ru.brirolor.extern.common.shared.repository.model.NewYearCongratulationEntity
import ru.brirolor.extern.common.shared.repository.model.newYear.NewYearCongratulation
import ru.brirolor.extern.database.Database
import ru.brirolor.extern.di.provider.GsonProvider
import ru.brirolor.extern.network.model.ApiNewYearCongratulations

internal class DefaultNewYearRepository(
    private val dateTimeProvider: DateTimeProvider,
    private val database: Database,
    private val gson: GsonProvider,
    private val assetManager: AssetManager
) : NewYearRepository {

    /**
     * Emits a list with today's greeting or an empty list when today is outside the stored period.
     * The chain is subscribed through subscribeOnIo and converted by toNetworkResult.
     */
    override fun getTodayNewYearCongratulation(): Single<NetworkResult<List<NewYearCongratulation>>> =
        database.newYearCongratulationDao.getAll().flatMap { newYearCongratulations ->
            if (newYearCongratulations.isEmpty()) {
                val currentType = object : TypeToken<ApiNewYearCongratulations>() {}.type
                val congratulations: ApiNewYearCongratulations? =
                    gson.get().fromJson(assetManager.readNewYearJson(), currentType)
                // If readNewYearJson returns null, Gson yields null, so these !! checks throw and
                // the Single fails before any row is written.
                val list = congratulations!!.congratulations!!.toMutableList()
                var templates = NewYearCongratulation.Template.values().toMutableList()
                // 18 to 31 December inclusive is 14 days. Each day removes one greeting, so the
                // asset needs at least 14 of them, or nextInt(0) throws.
                var currentDate = LocalDate.of(2023, 12, 18)
                val endDate = LocalDate.of(2023, 12, 31)

                // Each day of the period gets a greeting and a template picked at random without repeats
                val randomWishes = mutableListOf<NewYearCongratulation>()
                // Seeding from the current time gives a different schedule each time one is
                // generated. Generation only runs once, because later calls find stored rows.
                val random = Random(dateTimeProvider.currentTime)
                while (currentDate <= endDate) {
                    val randomIndex = random.nextInt(list.size)
                    // Templates are drawn without repeats until the pool is empty, then it
                    // refills. With, say, 5 templates, days 1–5 use each once and day 6 starts a
                    // new cycle.
                    val randomTemplateIndex = random.nextInt(templates.size)

                    randomWishes.add(
                        NewYearCongratulation(
                            date = currentDate,
                            text = list[randomIndex],
                            isViewed = false,
                            isClosed = false,
                            template = templates[randomTemplateIndex]
                        )
                    )
                    list.removeAt(randomIndex)
                    templates.removeAt(randomTemplateIndex)
                    if (templates.isEmpty()) {
                        templates = NewYearCongratulation.Template.values().toMutableList()
                    }
                    currentDate = currentDate.plusDays(1)
                }

                // Today's entry is found in the in-memory list, so it can be emitted without
                // reading back what was written.
                val currentWish = randomWishes.find { it.date == dateTimeProvider.currentDay.toLocalDate() }

                // The Single emits only after the write completes, so a later call finds the saved
                // rows instead of generating a new random set.
                return@flatMap database.newYearCongratulationDao.writeAllAsync(randomWishes.mapTo(ArrayList()) {
                    NewYearCongratulationEntity(
                        date = it.date,
                        text = it.text,
                        isViewed = it.isViewed,
                        isClosed = it.isClosed,
                        template = it.template
                    )
                }).toSingleDefault(currentWish?.let { listOf(it) } ?: listOf())
            } else {
                // Stored rows keep their viewed and closed flags, which are returned as persisted.
                val currentWish = newYearCongratulations.find { it.date == dateTimeProvider.currentDay.toLocalDate() }

                return@flatMap Single.just(currentWish?.let {
                    listOf(
                        NewYearCongratulation(
                            date = it.date,
                            text = it.text,
                            isViewed = it.isViewed,
                            isClosed = it.isClosed,
                            template = it.template
                        )
                    )
                } ?: listOf())
            }
        }.subscribeOnIo().toNetworkResult()

    override suspend fun getNewYearCongratulationCoroutine(date: LocalDate): NetworkResult<List<NewYearCongratulation>> {
        return NetworkResult.runCatching {
            // The DAO can return several rows for a date, and each is mapped to the domain model.
            database.newYearCongratulationDao.getByDateCoroutine(date).map {
                NewYearCongratulation(
                    date = it.date,
                    text = it.text,
                    isViewed = it.isViewed,
                    isClosed = it.isClosed,
                    template = it.template
                )
            }
        }
    }

    override suspend fun setNewYearCongratulationWasViewedCoroutine(date: LocalDate) {
        database.newYearCongratulationDao.congratulationWasViewedCoroutine(date)
    }

    override fun setNewYearCongratulationWasClosed(date: LocalDate): Completable {
        // Nothing runs until the Completable is subscribed, and then the update runs on the IO
        // scheduler.
        return database.newYearCongratulationDao.congratulationWasClosed(date).subscribeOn(Schedulers.io())
    }

    override fun setAllNewYearCongratulationWasClosed(): Completable {
        return database.newYearCongratulationDao.allCongratulationWasClosed().subscribeOn(Schedulers.io())
    }

    /**
     * Returns null instead of throwing when the asset is missing or unreadable. use closes the
     * reader in both cases.
     */
    private fun AssetManager.readNewYearJson(): String? {
        return try {
            open("new_year_greetings_2024.json").bufferedReader().use { it.readText() }
        } catch (_: IOException) {
            null
        }
    }
}
