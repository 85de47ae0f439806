package ru.brirolor.extern.common.shared.repository

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.subjects.PublishSubject
import ru.brirolor.extern.common.domain.base.NetworkResult

interface OptionInteractor {

    fun setNotificationOnboardingIsVisible()

    // для локального получения опции без запроса на фича-тугглерный сервис
    fun getEnableDecryptedContentsLocal(userId: String): Boolean?

    // принудительно активирована ли опция для чтения расшифрованного контента
    fun isEnableDecryptedContentsForceActivated(userId: String): Single<NetworkResult<Boolean>>

    /**
     * Built with flatMap, so the value is produced only after an earlier async step emits.
     */
    val enableDecryptedContents: SingleFlatMap<*, Boolean>

    /**
     * Nothing is stored until the returned Single is subscribed.
     */
    fun setEnableDecryptedContents(userId: String, status: Boolean): SingleSubscribeOn<*>

    /**
     * A PublishSubject does not replay, so only subscribers present when the option changes
     * receive the String.
     */
    fun observeOptionEnableDecryptedContentsChanging(): PublishSubject<String>
    fun setNewYear2024OnboardingIsVisible()
    fun getNewYear2024OnboardingIsVisible(): Boolean
    fun setNewYear2024FeatureIsVisible()
    fun getNewYear2024FeatureIsVisible(): Boolean
}
