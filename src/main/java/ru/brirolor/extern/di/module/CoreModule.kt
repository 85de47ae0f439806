/*
 * Toothpick module that wires store async handlers, interactors, two event buses and four
 * dependency holders to their implementations. The handler, interactor and bus bindings are
 * singletons, so all consumers in the installing scope share one instance each. The four
 * Dependencies bindings add no caching of their own. Unlike AppModule, this is a class, so each
 * construction produces a separate module, and nothing bound here is built until something asks
 * for it.
 */
package ru.brirolor.extern.di.module

import ru.brirolor.extern.common.shared.interactor.PushInteractor
import ru.brirolor.extern.common.shared.interactor.SessionInteractor
import ru.brirolor.extern.common.shared.repository.OptionInteractor
import ru.brirolor.extern.common.shared.rxBus.BaseRxBus
import ru.brirolor.extern.common.shared.rxBus.feature.documentFlowList.DefaultDocumentFlowListRxBus
import ru.brirolor.extern.common.shared.rxBus.feature.documentFlowList.DocumentFlowListRxBus
import ru.brirolor.extern.common.shared.rxBus.feature.stories.DefaultStoriesRxBus
import ru.brirolor.extern.common.shared.rxBus.feature.stories.StoriesRxBusActions
import ru.brirolor.extern.interactor.DefaultOptionInteractor
import ru.brirolor.extern.interactor.DefaultPushInteractor
import ru.brirolor.extern.interactor.DefaultSessionInteractor
import ru.brirolor.extern.interactor.UserInteractor
import ru.brirolor.extern.store.documentflowlist.DefaultDocumentFlowListFilterAsyncHandler
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAsyncHandler
import ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersDependencies
import ru.brirolor.extern.store.forbiddenError.decompose.ForbiddenErrorDependencies
import ru.brirolor.extern.store.dssRequest.DefaultDssCertificateRequestAsyncHandler
import ru.brirolor.extern.store.dssRequest.DssCertificateRequestAsyncHandler
import ru.brirolor.extern.store.main.DefaultMainAsyncHandler
import ru.brirolor.extern.store.main.MainAsyncHandler
import ru.brirolor.extern.store.onboarding.DefaultOnboardingAsyncHandler
import ru.brirolor.extern.store.onboarding.OnboardingAsyncHandler
import ru.brirolor.extern.store.onboarding.decompose.OnboardingDependencies
import ru.brirolor.extern.store.options.DefaultOptionsAsyncHandler
import ru.brirolor.extern.store.options.OptionsAsyncHandler
import ru.brirolor.extern.store.settings.notificationSettings.DefaultNotificationSettingsAsyncHandler
import ru.brirolor.extern.store.settings.notificationSettings.NotificationSettingsAsyncHandler
import ru.brirolor.extern.store.smsSubscription.DefaultSmsSubscriptionAsyncHandler
import ru.brirolor.extern.store.smsSubscription.SmsSubscriptionAsyncHandler
import ru.brirolor.extern.store.webView.WebViewDependencies

import toothpick.config.Module
import toothpick.ktp.binding.bind

class CoreModule : Module() {
    init {
        // toClass().singleton() keeps the first instance Toothpick builds, so any state a handler
        // holds persists for all later injections from that scope.
        bind<DocumentFlowListFilterAsyncHandler>().toClass<DefaultDocumentFlowListFilterAsyncHandler>().singleton()

        bind<MainAsyncHandler>().toClass<DefaultMainAsyncHandler>().singleton()

        bind<OptionsAsyncHandler>().toClass<DefaultOptionsAsyncHandler>().singleton()

        bind<SmsSubscriptionAsyncHandler>().toClass<DefaultSmsSubscriptionAsyncHandler>().singleton()

        bind<NotificationSettingsAsyncHandler>().toClass<DefaultNotificationSettingsAsyncHandler>().singleton()

        bind<OnboardingAsyncHandler>().toClass<DefaultOnboardingAsyncHandler>().singleton()

        bind<DssCertificateRequestAsyncHandler>().toClass<DefaultDssCertificateRequestAsyncHandler>().singleton()

        bind<PushInteractor>().toClass<DefaultPushInteractor>().singleton()

        // UserInteractor is bound to its own class, so Toothpick constructs it directly, once.
        bind<UserInteractor>().singleton()

        bind<OptionInteractor>().toClass<DefaultOptionInteractor>().singleton()

        bind<SessionInteractor>().toClass<DefaultSessionInteractor>().singleton()

        // Publishers and subscribers must receive this one instance for events to reach each
        // other; a non-singleton binding would split them across separate buses.
        bind<DocumentFlowListRxBus>().toClass<DefaultDocumentFlowListRxBus>().singleton()

        // The key is the raw BaseRxBus class because bind<T>() uses T::class.java, so a BaseRxBus
        // request with any type argument resolves to DefaultStoriesRxBus.
        bind<BaseRxBus<StoriesRxBusActions>>().toClass<DefaultStoriesRxBus>().singleton()

        // Binding a class to itself without singleton() adds no caching, so this binding alone
        // builds a new object per injection; the same holds for the three bindings below.
        bind<WebViewDependencies>().toClass<WebViewDependencies>()

        bind<OnboardingDependencies>().toClass<OnboardingDependencies>()

        bind<ForbiddenErrorDependencies>().toClass<ForbiddenErrorDependencies>()

        bind<DocumentFlowFiltersDependencies>().toClass<DocumentFlowFiltersDependencies>()
    }
}
