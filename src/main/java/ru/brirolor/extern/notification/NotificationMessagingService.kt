/*
 * Turns incoming Firebase push messages into typed notification messages, shows them and reports
 * their delivery. onMessageReceived reads the message's data map, picks a NotificationMessageType
 * by the type key and builds the matching NotificationMessage through NotificationFactory. When
 * the type is unknown, it chooses the message kind from the channel and dcId keys instead. A built
 * message is shown unless NotificationMonitor locks its source, and its id is then approved
 * through PushInteractor, which also receives new tokens.
 */
package ru.brirolor.extern.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.extensions.subscribeOnIo
import ru.brirolor.extern.interactor.PushInteractor
import timber.log.Timber
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class NotificationMessagingService : FirebaseMessagingService() {

    /**
     * Filled by the Toothpick root-scope injection in init, so they are ready once construction
     * ends.
     */
    val pushInteractor: PushInteractor by inject()
    val notificationMonitor: NotificationMonitor by inject()
    val notificationManager: NotificationManager by inject()

    /**
     * Lazy so the application is read on the first message, after the service has been attached,
     * rather than during construction.
     */
    val notificationFactory by lazy {
        NotificationFactory(ResourceProvider(application))
    }

    init {
        KTP.openRootScope().inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {

        // Nested with blocks make the data map and the factory members available unqualified; the
        // whole expression yields a NotificationMessage or null.
        val notification =
            with(message) {
                with(notificationFactory) {

                    // A missing pushapi.messageId makes the whole chain null; dcId, channel and
                    // type may be null and are passed on as they are.
                    data["pushapi.messageId"]?.let { messageId ->
                        data["dcId"].let { dcId ->
                            data["channel"].let { channel ->
                                data["type"].let typeMessage@{ typeId ->
                                    NotificationMessageType.values().find { it.id == typeId }?.let { notificationType ->
                                        with(notificationType.source) {
                                            // Stub flows take the pushed title, falling back to a placeholder
                                            when (this) {
                                                NotificationMessageSource.DocumentFlowStub ->
                                                    data["title"].orEmpty().ifEmpty {
                                                        resourceProvider.getString(R.string.document_stub_unknown_document_flow_empty_title)
                                                    }
                                                else -> createRemoteMessageTitle(message)
                                            }.run title@{
                                                createRemoteMessageBody(message).run {
                                                    // this@with is the message source from the innermost
                                                    // with, so the title and body are wrapped in the
                                                    // class matching the type's source.
                                                    when (this@with) {
                                                        NotificationMessageSource.Chat -> NotificationMessage.Chat(
                                                            this@title,
                                                            this,
                                                            messageId
                                                        )
                                                        // A DocumentFlow type without dcId returns null from
                                                        // the whole typeMessage lambda, so the channel
                                                        // fallback is not tried and no notification is
                                                        // built.
                                                        NotificationMessageSource.DocumentFlow ->
                                                            NotificationMessage.DocumentFlow(
                                                                this@title,
                                                                this,
                                                                messageId,
                                                                dcId ?: return@typeMessage null
                                                            )
                                                        NotificationMessageSource.DocumentSfrStub ->
                                                            NotificationMessage.DocumentSfrStub(
                                                                this@title,
                                                                this,
                                                                messageId
                                                            )
                                                        NotificationMessageSource.DocumentFlowStub ->
                                                            NotificationMessage.DocumentFlowStub(
                                                                this@title,
                                                                this,
                                                                messageId
                                                            )
                                                    }
                                                }
                                            }
                                        }
                                    } ?: run {
                                        // The grouped request-generation-info channel becomes a
                                        // DocumentSfrStub; for any other channel, dcId decides
                                        // between chat and document flow.
                                        when (channel) {
                                            "keweb-fss-sedo-grouped-notifications-request-generation-info" -> {
                                                createRemoteMessageTitle(message).run title@{
                                                    createRemoteMessageBody(message).run {
                                                        NotificationMessage.DocumentSfrStub(
                                                            this@title,
                                                            this,
                                                            messageId
                                                        )
                                                    }
                                                }
                                            }
                                            else -> {
                                                // No dcId means a chat message: its text is
                                                // livechat.message when non-empty, else
                                                // livechat.filename, and if both are missing the let
                                                // returns null and no notification results. The
                                                // local message here shadows the RemoteMessage
                                                // parameter.
                                                if (dcId.isNullOrEmpty()) {
                                                    val message =
                                                        data["livechat.message"].takeUnless { it.isNullOrEmpty() }
                                                            ?: data["livechat.filename"]
                                                            ?: return@let null

                                                    NotificationMessage.Chat(
                                                        resourceProvider.getString(R.string.notification_chat_title),
                                                        message,
                                                        messageId
                                                    )
                                                } else {
                                                    // Here message is again the RemoteMessage, and dcId
                                                    // is non-null after the isNullOrEmpty check, so
                                                    // DocumentFlow receives it directly.
                                                    createRemoteMessageTitle(message).run title@{
                                                        createRemoteMessageBody(message).run {
                                                            dcId.let {
                                                                return@let NotificationMessage.DocumentFlow(
                                                                    this@title,
                                                                    this,
                                                                    messageId,
                                                                    it
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        // A null result is only logged with the raw data; nothing is shown and delivery is not
        // approved.
        if (notification == null) Timber.e(
            "Firebase message received, but couldn't create notification: %s",
            message.data
        )
        else {
            Timber.d("Firebase message received: %s", message.data)

            // Locking suppresses only the display; the delivery approval below still runs for
            // every built message.
            if (notificationMonitor.isLocked(notification.source).not()) {
                notificationManager.showNotification(notification)
            }

            // Approval runs on the IO scheduler; success and failure are both only logged, with no
            // retry.
            pushInteractor.approveDeliveryMessage(notification.messageId)
                .subscribeOnIo()
                .subscribe(
                    { Timber.d("Approve message delivery: %s", notification.messageId) },
                    { Timber.e(it, "Approve message delivery error") }
                )
        }
    }

    /**
     * Each new registration token is handed straight to PushInteractor.
     */
    override fun onNewToken(token: String) {
        pushInteractor.setToken(token)
    }
}
