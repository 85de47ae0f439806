package ru.brirolor.cabinetcore

import io.ktor.client.engine.okhttp.OkHttpEngine

import ru.brirolor.cabinetcore.di.HttpClientFactory
import ru.brirolor.cabinetcore.di.JsonFactory
import ru.brirolor.cabinetcore.interactor.AccountConfirmationInteractor
import ru.brirolor.cabinetcore.interactor.UserInfoInteractorAnalyticsDecorator
import ru.brirolor.cabinetcore.interactor.UserInfoInteractorDefault
import ru.brirolor.cabinetcore.interactor.Validator
import ru.brirolor.cabinetcore.network.DefaultCabinetApi
import ru.brirolor.cabinetcore.repository.ApiErrorHandler
import ru.brirolor.cabinetcore.repository.Repository
import ru.brirolor.cabinetcore.repository.mapper.ConfirmationTypeMapper

/**
 * Builds the whole graph once in init; both interactors share one repository, validator and HTTP
 * client.
 */
class CabinetSDK(
    config: CabinetCoreConfig,
    engine: OkHttpEngine
) {

    val userInfoInteractor: UserInfoInteractorAnalyticsDecorator
    val accountConfirmationInteractor: AccountConfirmationInteractor

    init {
        with(config) {
            // One Json instance serves both the HTTP client and ApiErrorHandler, so both parse
            // with the same settings.
            val json = JsonFactory.create()

            val client = HttpClientFactory(
                cabinetCoreCredentials = cabinetCoreCredentials,
                cabinetCoreUserAgentProvider = cabinetCoreUserAgentProvider,
                phoibosJson = json,
                httpClientEngine = engine,
            ).create()

            val cabinetApi = DefaultCabinetApi(
                httpClient = client,
                analyticsEndpoint = cabinetCoreEnvironment.endpoint,
            )

            val apiMessageMapper = ApiErrorHandler(json)
            val byteReader = PhoibosByteChannelUtils()

            val userInfoRepository = Repository(
                cabinetApi = cabinetApi,
                apiMessageMapper = apiMessageMapper,
                byteChannelUtils = byteReader,
                confirmationTypeMapper = ConfirmationTypeMapper(),
            )

            val validator = Validator()

            val userInfoInteractorDefault = UserInfoInteractorDefault(userInfoRepository, validator)

            // Callers only get the analytics-wrapped interactor; the undecorated one stays local
            // to init.
            userInfoInteractor = UserInfoInteractorAnalyticsDecorator(
                userInfoInteractor = userInfoInteractorDefault,
                cabinetAnalytics = cabinetAnalytics,
            )

            // Gets no cabinetAnalytics, unlike userInfoInteractor, so its calls are not tracked
            // here.
            accountConfirmationInteractor = AccountConfirmationInteractor(
                accountRepository = userInfoRepository,
                validator = validator,
            )
        }
    }
}
