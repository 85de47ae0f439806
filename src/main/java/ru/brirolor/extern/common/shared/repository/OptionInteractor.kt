package ru.brirolor.extern.common.shared.repository

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.entity.Options

interface OptionInteractor {

    fun setNotificationOnboardingIsVisible()

    // для локального получения опции без запроса на фича-тугглерный сервис
    fun getEnableDecryptedContentsLocal(accountId: String): Boolean?

    // принудительно активирована ли опция для чтения расшифрованного контента
    fun isEnableDecryptedContentsForceActivated(accountId: String): Single<NetworkResult<Boolean>>

    /**
     * The current account's option, from the server or else the stored value.
     */
    fun getEnableDecryptedContents(): Single<Boolean>

    /**
     * Nothing is stored until the returned Single is subscribed.
     */
    fun setEnableDecryptedContents(accountId: String, value: Boolean): Single<NetworkResult<Options>>

    /**
     * A PublishSubject does not replay, so only subscribers present when the option changes
     * receive the value.
     */
    fun observeOptionEnableDecryptedContentsChanging(): PublishSubject<Boolean>
    fun setNewYear2024OnboardingIsVisible()
    fun getNewYear2024OnboardingIsVisible(): Boolean
    fun setNewYear2024FeatureIsVisible()
    fun getNewYear2024FeatureIsVisible(): Boolean
}
