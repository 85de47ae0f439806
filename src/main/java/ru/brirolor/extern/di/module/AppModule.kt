/*
 * Toothpick module that registers error handling, PIN, push, chat, update, notification,
 * permission and text-decoration services plus a messenger store. Most bindings are lazy
 * singletons, either an implementation class or a provider whose result is cached, so later
 * injections in the installing scope get the same instance. Two objects are created eagerly when
 * the module object initializes and are bound by instance. Because the module is a Kotlin object,
 * those eager instances are shared by every scope that installs it.
 */
package ru.brirolor.extern.di.module

import androidx.core.app.NotificationManagerCompat

import ru.brirolor.chat.ChatManager
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.DefaultMessengerStore
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.messenger.store.MessengerStore
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler
import ru.brirolor.extern.common.shared.presentation.common.ResourceSpannableDecorator
import ru.brirolor.extern.common.shared.store.actionListener.ExternalActionListener
import ru.brirolor.extern.common.shared.util.permission.DefaultPermissionChecker
import ru.brirolor.extern.common.shared.util.permission.PermissionChecker
import ru.brirolor.extern.di.provider.ChatManagerProvider
import ru.brirolor.extern.di.provider.DefaultExternalActionListener
import ru.brirolor.extern.di.provider.NotificationManagerCompatProvider
import ru.brirolor.extern.di.provider.PinManagerProvider
import ru.brirolor.extern.di.provider.PushManagerProvider
import ru.brirolor.extern.di.provider.UpdateManagerProvider
import ru.brirolor.extern.feature.notification.ExternNotificationManager
import ru.brirolor.extern.feature.notification.NotificationFactory
import ru.brirolor.extern.feature.notification.NotificationMonitor
import ru.brirolor.extern.notification.DefaultExternNotificationManager
import ru.brirolor.extern.notification.PushApi
import ru.brirolor.extern.presentation.common.DefaultDataErrorHandler
import ru.brirolor.extern.presentation.common.DefaultResourceSpannableDecorator
import ru.brirolor.pinlock.PinManager
import ru.brirolor.push.PushManager
import ru.brirolor.updater.UpdateManager

import toothpick.config.Module
import toothpick.ktp.binding.bind

object AppModule : Module() {
    init {
        // One store instance serves both interfaces
        DefaultMessengerStore<MessageState>().also { store ->
            bind<MessengerStore<MessageState>>().toInstance(store)
            bind<Messenger<MessageState>>().toInstance(store)
        }

        bind<DataErrorHandler>().toClass<DefaultDataErrorHandler>().singleton()

        // providesSingleton() caches the object returned by PinManagerProvider, so later
        // injections reuse it instead of calling the provider again; the push, chat,
        // notification-compat and update bindings work the same way.
        bind<PinManager>().toProvider<PinManagerProvider>().providesSingleton()

        bind<PushManager>().toProvider<PushManagerProvider>().providesSingleton()

        bind<ChatManager>().toProvider<ChatManagerProvider>().providesSingleton()

        // A bare singleton() binds NotificationMonitor to its own class, which Toothpick builds on
        // first request and then reuses.
        bind<NotificationMonitor>().singleton()

        bind<ExternNotificationManager>().toClass<DefaultExternNotificationManager>().singleton()

        // Binding PushApi to its own class behaves like the bare self-bindings in this module.
        bind<PushApi>().toClass<PushApi>().singleton()

        bind<NotificationManagerCompat>().toProvider<NotificationManagerCompatProvider>().providesSingleton()

        bind<PermissionChecker>().toClass<DefaultPermissionChecker>().singleton()

        bind<NotificationFactory>().singleton()

        bind<UpdateManager>().toProvider<UpdateManagerProvider>().providesSingleton()

        bind<ResourceSpannableDecorator>().toClass<DefaultResourceSpannableDecorator>().singleton()

        // Unlike the lazy bindings, this listener is created when the module initializes, and
        // every requester receives that same object.
        bind<ExternalActionListener>().toInstance(DefaultExternalActionListener())
    }
}
