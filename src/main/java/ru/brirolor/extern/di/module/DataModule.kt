/*
 * Registers the data-layer dependency bindings with Toothpick: preferences, mappers, database
 * access, repositories and platform services. Types built by a provider class and marked
 * providesSingleton have the provider's result cached and reused within the scope. Classes bound
 * with singleton() are built once through their injectable constructors. Interface bindings let
 * callers inject the abstraction while this module chooses the implementation. Order among the
 * bind calls does not matter, because Toothpick resolves dependencies only when an instance is
 * first requested.
 */
package ru.brirolor.extern.di.module

import android.content.res.AssetManager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import ru.brirolor.auth.AuthManager
import ru.brirolor.components.environment.EnvironmentInfoProvider
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.feedback.domain.FeedbackApiBuilder
import ru.brirolor.extern.common.feedback.network.repository.FeedbackRepository
import ru.brirolor.extern.common.network.mappers.DocumentMapper
import ru.brirolor.extern.common.network.mappers.DssCryptoMapper
import ru.brirolor.extern.common.network.mappers.OrganizationMapper
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider
import ru.brirolor.extern.common.shared.interactor.DefaultDateTimeProvider
import ru.brirolor.extern.common.shared.repository.AccountRepository
import ru.brirolor.extern.common.shared.repository.CertificateRepository
import ru.brirolor.extern.common.shared.repository.NewYearRepository
import ru.brirolor.extern.common.shared.util.RemoteConfigRepository
import ru.brirolor.extern.database.Database
import ru.brirolor.extern.di.provider.AssetsManagerProvider
import ru.brirolor.extern.di.provider.AuthManagerProvider
import ru.brirolor.extern.di.provider.CachePreferencesProvider
import ru.brirolor.extern.di.provider.CryptoCertificateTaskDaoProvider
import ru.brirolor.extern.di.provider.DatabaseProvider
import ru.brirolor.extern.di.provider.EnvironmentInfoProviderProvider
import ru.brirolor.extern.di.provider.PersistentPreferencesProvider
import ru.brirolor.extern.di.provider.PreferencesProvider
import ru.brirolor.extern.di.provider.ProtectedPreferencesProvider
import ru.brirolor.extern.di.provider.RemoteConfigProvider
import ru.brirolor.extern.di.provider.ResourceProviderProvider
import ru.brirolor.extern.feature.documentflow.data.repository.DocumentRepository
import ru.brirolor.extern.feature.documentflow.data.repository.access.CryptoCertificateTaskDao
import ru.brirolor.extern.network.mapper.AccountMapper
import ru.brirolor.extern.network.mapper.CertificateMapper
import ru.brirolor.extern.network.mapper.OptionMapper
import ru.brirolor.extern.network.mapper.RegistryPushTokenMapper
import ru.brirolor.extern.network.mapper.UserMapper
import ru.brirolor.extern.repository.CachePreferences
import ru.brirolor.extern.repository.DefaultAccountRepository
import ru.brirolor.extern.repository.DefaultCertificateRepository
import ru.brirolor.extern.repository.DefaultNewYearRepository
import ru.brirolor.extern.repository.DefaultSessionRepository
import ru.brirolor.extern.repository.DocumentFlowListRepository
import ru.brirolor.extern.repository.OptionRepository
import ru.brirolor.extern.repository.OptionStorage
import ru.brirolor.extern.repository.PersistentPreferences
import ru.brirolor.extern.repository.PushRepository
import ru.brirolor.extern.repository.SyncRepository
import ru.brirolor.extern.repository.UserRepository
import ru.brirolor.extern.repository.model.DefaultRemoteConfigRepository
import ru.brirolor.preferences.Preferences
import ru.brirolor.preferences.ProtectedPreferences
import ru.brirolor.preferences.RuntimePreferences

import toothpick.config.Module

/**
 * As a Kotlin object, this module runs its init block once per process, so the bindings and any
 * instance created here are shared by every scope that installs it.
 */
object DataModule : Module() {

    init {
        // providesSingleton caches the object returned by the provider, so
        // ResourceProviderProvider produces its result only once per scope.
        bind(ResourceProvider::class.java).toProvider(ResourceProviderProvider::class.java).providesSingleton()

        bind(AssetManager::class.java).toProvider(AssetsManagerProvider::class.java).providesSingleton()

        bind(Preferences::class.java).toProvider(PreferencesProvider::class.java).providesSingleton()
        bind(CachePreferences::class.java).toProvider(CachePreferencesProvider::class.java).providesSingleton()
        // Unlike the provider bindings, this RuntimePreferences is constructed eagerly when the
        // object initialises, and that one instance is handed to every injection point.
        bind(RuntimePreferences::class.java).toInstance(RuntimePreferences())
        bind(ProtectedPreferences::class.java).toProvider(ProtectedPreferencesProvider::class.java)
            .providesSingleton()
        bind(PersistentPreferences::class.java).toProvider(PersistentPreferencesProvider::class.java)
            .providesSingleton()

        // Each mapper is bound to its own class, so Toothpick builds it through its injectable
        // constructor and then reuses that single instance.
        bind(UserMapper::class.java).singleton()
        bind(OptionMapper::class.java).singleton()
        bind(AccountMapper::class.java).singleton()
        bind(DocumentMapper::class.java).singleton()
        bind(DssCryptoMapper::class.java).singleton()
        bind(CertificateMapper::class.java).singleton()
        bind(OrganizationMapper::class.java).singleton()
        bind(RegistryPushTokenMapper::class.java).singleton()

        bind(FeedbackApiBuilder::class.java).singleton()

        // Caching the provider's result gives every repository and DAO consumer the same Database
        // object instead of one per injection.
        bind(Database::class.java).toProvider(DatabaseProvider::class.java).providesSingleton()

        // The DAO comes from its own provider rather than a constructor, and providesSingleton
        // keeps the first instance for later requests.
        bind(CryptoCertificateTaskDao::class.java).toProvider(CryptoCertificateTaskDaoProvider::class.java)
            .providesSingleton()

        bind(OptionStorage::class.java).singleton()

        bind(PushRepository::class.java).singleton()
        bind(SyncRepository::class.java).singleton()
        bind(UserRepository::class.java).singleton()
        bind(OptionRepository::class.java).singleton()
        // Consumers inject the SessionRepository interface; swapping the implementation only means
        // changing the target class here, and singleton() applies to that implementation.
        bind(SessionRepository::class.java).to(DefaultSessionRepository::class.java).singleton()
        bind(RemoteConfigRepository::class.java).to(DefaultRemoteConfigRepository::class.java).singleton()
        bind(AccountRepository::class.java).to(DefaultAccountRepository::class.java).singleton()
        bind(CertificateRepository::class.java).to(DefaultCertificateRepository::class.java).singleton()
        bind(NewYearRepository::class.java).to(DefaultNewYearRepository::class.java).singleton()
        bind(DocumentFlowListRepository::class.java).singleton()
        bind(FeedbackRepository::class.java).singleton()
        bind(DocumentRepository::class.java).singleton()

        // AuthManager is built by its provider once and then shared, so all callers see the same
        // authentication state object.
        bind(AuthManager::class.java).toProvider(AuthManagerProvider::class.java).providesSingleton()

        // This binding has no singleton marker, so each injection gets a new
        // DefaultDateTimeProvider instead of a shared one.
        bind(DateTimeProvider::class.java).to(DefaultDateTimeProvider::class.java)

        bind(EnvironmentInfoProvider::class.java).toProvider(EnvironmentInfoProviderProvider::class.java)
            .providesSingleton()

        // FirebaseRemoteConfig is obtained through RemoteConfigProvider, and the instance it
        // returns is cached for the scope.
        bind(FirebaseRemoteConfig::class.java).toProvider(RemoteConfigProvider::class.java).providesSingleton()
    }

}
