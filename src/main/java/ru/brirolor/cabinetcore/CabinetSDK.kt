/*
 * Wires the cabinet core once, at construction. It builds one JSON instance, one HTTP client, one
 * API over the chosen endpoint, one repository and one validator. It then exposes two interactors
 * built on them. Both interactors share the same repository and validator instances. Only the
 * user-info interactor is wrapped with analytics, and the account confirmation interactor is not
 * given cabinetAnalytics.
 */
package ru.brirolor.cabinetcore

import io.ktor.client.engine.HttpClientEngine

import ru.brirolor.cabinetcore.di.HttpClientFactory
import ru.brirolor.cabinetcore.di.JsonFactory
import ru.brirolor.cabinetcore.interactor.AccountConfirmationInteractor
import ru.brirolor.cabinetcore.interactor.UserInfoInteractor
import ru.brirolor.cabinetcore.interactor.UserInfoInteractorAnalyticsDecorator
import ru.brirolor.cabinetcore.interactor.UserInfoInteractorDefault
import ru.brirolor.cabinetcore.interactor.Validator
import ru.brirolor.cabinetcore.network.DefaultCabinetApi
import ru.brirolor.cabinetcore.repository.ApiErrorHandler
import ru.brirolor.cabinetcore.repository.Repository
import ru.brirolor.cabinetcore.repository.mapper.ConfirmationTypeMapper
import ru.brirolor.cabinetcore.repository.mapper.UserInfoMapper
import ru.brirolor.network.backendUrlOr

class CabinetSDK(
    config: CabinetCoreConfig,
    httpClientEngine: HttpClientEngine
) {

    val userInfoInteractor: UserInfoInteractor
    val accountConfirmationInteractor: AccountConfirmationInteractor

    init {
        with(config) {
            // The same Json instance feeds both the HTTP client and ApiErrorHandler, so requests
            // and error bodies share one configuration.
            val json = JsonFactory.create()

            val client = HttpClientFactory(
                cabinetCoreCredentials = credentials,
                cabinetCoreUserAgentProvider = userAgentProvider,
                json = json,
                httpClientEngine = httpClientEngine,
            ).create()

            val cabinetApi = DefaultCabinetApi(
                httpClient = client,
                endpoint = backendUrlOr(environment.endpoint).removeSuffix("/"),
            )

            val apiMessageMapper = ApiErrorHandler(json)

            val userInfoRepository = Repository(
                api = cabinetApi,
                apiErrorHandler = apiMessageMapper,
                userInfoMapper = UserInfoMapper(),
                confirmationTypeMapper = ConfirmationTypeMapper(),
            )

            val validator = Validator()

            val userInfoInteractorDefault = UserInfoInteractorDefault(userInfoRepository, validator)

            // Callers only ever get the decorated interactor, never userInfoInteractorDefault
            // directly.
            userInfoInteractor = UserInfoInteractorAnalyticsDecorator(
                userInfoInteractor = userInfoInteractorDefault,
                analytics = cabinetAnalytics,
            )

            accountConfirmationInteractor = AccountConfirmationInteractor(
                repository = userInfoRepository,
                validator = validator,
            )
        }
    }
}
