/*
 * Defines a closed set of analytics events. Each nested object or data class fixes an event type
 * constant, whether an account id is needed, an optional user id and a key-value payload, all
 * exposed through the AnalyticsEvent contract. Callers construct an event where something happens
 * and hand it on; nothing here sends, stores or orders events, and the events share no state.
 * Events without parameters are singleton objects with empty payloads. Parameterised events are
 * data classes whose eventData getter turns constructor values into map entries each time it is
 * read, using names of the DSS types, MIME type strings, comma-joined id lists, ISO offset
 * date-time strings, and nullable values that are either replaced or left out.
 */
package ru.brirolor.extern.analytics

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.HttpException
import ru.brirolor.extern.feature.calendar.extensions.toOffsetDateTime
import ru.brirolor.extern.common.shared.base.analytics.AnalyticsEvent
import ru.brirolor.extern.common.shared.repository.model.DocumentFileMimeType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowStatus
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowType
import ru.brirolor.extern.common.shared.repository.model.SignCertificatesStatus
import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType
import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssOperationType

/**
 * Every concrete event is nested inside this sealed class, so a when expression over
 * DefaultAnalyticsEvent can be exhaustive. Adding a new subclass makes such exhaustive whens stop
 * compiling until the new case is handled, which shows every place a new event must be dealt with.
 */
sealed class DefaultAnalyticsEvent : AnalyticsEvent {

    /**
     * The constant from DefaultAnalyticsEventType that names the event. Some subclasses store it
     * as a property initialised once and others return it from a getter; the value a reader sees
     * is the same either way.
     */
    abstract val eventType: DefaultAnalyticsEventType

    /**
     * Only the two authorization events and the calendar day click set this to false. Every other
     * subclass in this file yields true, whether it uses a stored value or a getter that returns
     * the literal each time.
     */
    abstract val needAccountId: Boolean

    /**
     * Only the two authorization data classes take a real value from their constructor. The
     * calendar day click returns a fixed non-null value, and every other subclass returns null.
     */
    abstract val userId: String?

    /**
     * Дополнительные параметры события
     * */
    abstract val eventData: Map<String, Any>

    // region authorization

    data class TrackUserAuthPhone(override val userId: String) : DefaultAnalyticsEvent() {

        // The constant is stored once per instance. Data class equality ignores it because it is
        // declared in the body, so two phone-auth events with the same userId compare equal.
        override val eventType = DefaultAnalyticsEventType.UserAuthPhone

        // False here, paired with a userId supplied by the caller. The account-scoped events
        // further down do the reverse: true with a null userId.
        override val needAccountId = false

        // An emptyMap<String, String> satisfies the Map<String, Any> contract because Kotlin's Map
        // is covariant in its value type; the same pattern recurs in every parameterless event
        // below.
        override val eventData = emptyMap<String, String>()
    }

    /**
     * Has the same shape as the phone variant and differs only in its eventType. Both produce an
     * empty payload and carry the userId passed in.
     */
    data class TrackUserAuthLogin(override val userId: String) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.UserAuthLogin

        override val needAccountId = false

        override val eventData = emptyMap<String, String>()
    }

    /**
     * Events without parameters are objects. There is a single shared instance, equality is
     * identity, and every report of the event reuses the same empty payload map.
     */
    object TrackUserLogout : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.UserLogout

        override val needAccountId = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackUserAccessForbidden : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.UserAccessForbidden

        override val needAccountId = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    /**
     * Mirrors the user-level forbidden event except for the type constant. The two can be told
     * apart only by eventType, because their payloads are both empty.
     */
    object TrackAccountAccessForbidden : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.AccountAccessForbidden

        override val needAccountId = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    /**
     * Shares the fixed shape of the logout and forbidden objects: account id needed, no user id,
     * no payload.
     */
    object TrackAccountsAreEmpty : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.AccountsEmpty

        override val needAccountId = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }
    // endregion

    // region check demand

    data class TrackCheckDemandAcceptanceResultPositive(
        val documentFlowId: String,
    ) : DefaultAnalyticsEvent() {

        /**
         * Body properties such as this one are not part of the data class constructor, so equals,
         * hashCode and toString depend only on documentFlowId.
         */
        override val eventType = DefaultAnalyticsEventType.CheckDemandAcceptanceResultPositive

        override val needAccountId = true

        override val userId: String? = null

        /**
         * Declared with a getter, so a new map is built on every read of eventData rather than
         * cached. The document flow id is sent under the short key dcId, which most
         * document-flow-related events here share.
         */
        override val eventData
            get() = mapOf(
                "dcId" to documentFlowId
            )
    }

    /**
     * The negative result adds errorCode under the snake-case key error_code next to dcId. Both
     * key names are literal strings, so renaming either one changes the payload the receiving side
     * gets.
     */
    data class TrackCheckDemandAcceptanceResultNegative(
        val documentFlowId: String,
        val errorCode: String,
    ) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CheckDemandAcceptanceResultNegative

        override val needAccountId = true

        override val userId: String? = null

        override val eventData
            get() = mapOf(
                "dcId" to documentFlowId,
                "error_code" to errorCode,
            )
    }

    /**
     * The send-stage counterpart of the acceptance check. It produces the same dcId-only payload
     * and differs only in its eventType constant.
     */
    data class TrackCheckDemandSendAcceptanceResultPositive(
        val documentFlowId: String,
    ) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CheckDemandSendAcceptanceResultPositive

        override val needAccountId = true

        override val userId: String? = null

        override val eventData
            get() = mapOf(
                "dcId" to documentFlowId
            )
    }

    /**
     * Mirrors the acceptance negative event, with identical keys dcId and error_code, so the two
     * are distinguished solely by eventType.
     */
    data class TrackCheckDemandSendAcceptanceResultNegative(
        val documentFlowId: String,
        val errorCode: String,
    ) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CheckDemandSendAcceptanceResultNegative

        override val needAccountId = true

        override val userId: String? = null

        override val eventData
            get() = mapOf(
                "dcId" to documentFlowId,
                "error_code" to errorCode,
            )
    }

    /**
     * The parameter is typed to the NoSuitableCertificates case itself, not to
     * SignCertificatesStatus in general. The compiler therefore rejects any other certificate
     * status here.
     */
    data class TrackCheckDemandNoSignCertificate(
        val documentFlowId: String,
        val signCertificatesStatus: SignCertificatesStatus.NoSuitableCertificates,
    ) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CheckDemandNoSignCertificate

        override val needAccountId = true

        override val userId: String? = null

        /**
         * Only the status's code goes into the payload, not the status object, so the map holds
         * two plain values.
         */
        override val eventData
            get() = mapOf(
                "dcId" to documentFlowId,
                "signCertificatesStatus" to signCertificatesStatus.code
            )
    }

    data class TrackCheckDemandInternalError(
        val documentFlowId: String,
    ) : DefaultAnalyticsEvent() {

        /**
         * Carries only the flow id. Unlike the negative results, there is no error_code entry, so
         * the event type alone marks the failure.
         */
        override val eventType = DefaultAnalyticsEventType.CheckDemandInternalError

        override val needAccountId = true

        override val userId: String? = null

        override val eventData
            get() = mapOf(
                "dcId" to documentFlowId
            )
    }
    // endregion

    // region feedback
    object TrackFeedbackClose : DefaultAnalyticsEvent() {

        /**
         * The feedback objects below all share one shape: account id needed, no user id, empty
         * payload. Only the eventType constant separates them.
         */
        override val eventType = DefaultAnalyticsEventType.FeedbackClose

        override val needAccountId = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackFeedbackLike : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.FeedbackLikeApp

        override val needAccountId = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackFeedbackDislike : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.FeedbackDislikeApp

        override val needAccountId = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackFeedbackSent : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.FeedbackSend

        override val needAccountId = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackFeedbackFailed : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.FeedbackFailed

        override val needAccountId = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }
    // endregion

    // region datails events

    data class TrackDocumentFlowAttachmentView(
        val documentId: String,
        val contentType: DocumentFileMimeType,
    ) : DefaultAnalyticsEvent() {

        /**
         * The three attachment events (view, open, share) build identical payloads from a document
         * id and a content type, so a reader can tell them apart only through eventType.
         */
        override val eventType = DefaultAnalyticsEventType.DocumentFlowAttachmentView

        override val needAccountId = true

        override val userId: String? = null

        /**
         * The payload holds contentType.mimeType, the string form, rather than the
         * DocumentFileMimeType value itself.
         */
        override val eventData
            get() = mapOf(
                "documentId" to documentId,
                "contentType" to contentType.mimeType
            )
    }

    data class TrackDocumentFlowAttachmentOpen(
        val documentId: String,
        val contentType: DocumentFileMimeType,
    ) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.DocumentFlowAttachmentOpen

        override val needAccountId = true

        override val userId: String? = null

        override val eventData
            get() = mapOf(
                "documentId" to documentId,
                "contentType" to contentType.mimeType
            )
    }

    data class TrackDocumentFlowAttachmentShare(
        val documentId: String,
        val contentType: DocumentFileMimeType,
    ) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.DocumentFlowAttachmentShare

        override val needAccountId = true

        override val userId: String? = null

        override val eventData
            get() = mapOf(
                "documentId" to documentId,
                "contentType" to contentType.mimeType
            )
    }

    data class TrackDocumentFlowFailDocumentPrintLoading(
        val documentId: String,
    ) : DefaultAnalyticsEvent() {

        /**
         * Unlike the other document loading events, the print-loading failure records only the
         * document id, with no content type.
         */
        override val eventType = DefaultAnalyticsEventType.DocumentFlowFailDocumentPrintLoading

        override val needAccountId = true

        override val userId: String? = null

        override val eventData
            get() = mapOf(
                "documentId" to documentId
            )
    }

    data class TrackDocumentFlowFailDocumentLoading(
        val documentId: String,
        val contentType: DocumentFileMimeType,
    ) : DefaultAnalyticsEvent() {

        /**
         * Has the same keys as the attachment events, documentId and contentType, with the MIME
         * string taken from contentType.
         */
        override val eventType = DefaultAnalyticsEventType.DocumentFlowFailDocumentLoading

        override val needAccountId = true

        override val userId: String? = null

        override val eventData
            get() = mapOf(
                "documentId" to documentId,
                "contentType" to contentType.mimeType
            )
    }

    data class TrackDocumentFlowNeedEnableDecryptedContentsOption(
        val value: Boolean,
    ) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.DocumentFlowNeedEnableDecryptedContentsOption

        override val needAccountId = true

        override val userId: String? = null

        /**
         * The Boolean is stored as a Boolean, not as text. That is why the map is typed with Any
         * values through the base declaration.
         */
        override val eventData
            get() = mapOf(
                "value" to value
            )
    }

    /**
     * documentId here is a List<String>, unlike the single-id events above.
     */
    data class TrackDssDocumentAttachmentOpen(
        val documentId: List<String>,
        val documentFlowId: String,
        val applicationType: DssApplicationType,
    ) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.DssStatusComplete

        override val needAccountId = true

        override val userId: String? = null

        /**
         * The whole list is put into the map as one value under documentId, not joined into a
         * string. The calendar events below, by contrast, comma-join their id lists, so consumers
         * receive two different value shapes. applicationType contributes its name, not the
         * object.
         */
        override val eventData: Map<String, Any>
            get() = mapOf(
                "documentId" to documentId,
                "dcId" to documentFlowId,
                "applicationType" to applicationType.name,
            )
    }

    // endregion

    // region navigation
    object TrackNavigationSettings : DefaultAnalyticsEvent() {

        /**
         * The two navigation objects carry no payload; only the constant records which screen was
         * reached.
         */
        override val eventType = DefaultAnalyticsEventType.NavigationSettings

        override val needAccountId = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }


    object TrackNavigationSettingsNotification : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.NavigationSettingsNotification

        override val needAccountId = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }
    // endregion

    // region settings

    data class TrackSettingsEnableDecryptedContentsChanged(
        val value: Boolean,
    ) : DefaultAnalyticsEvent() {

        /**
         * Tracks the settings toggle, while the document-flow event above tracks the prompt to
         * enable the same option. Both send the Boolean under the key value.
         */
        override val eventType = DefaultAnalyticsEventType.SettingsEnableDecryptedContentsChanged

        override val needAccountId = true

        override val userId: String? = null

        /**
         * Declaring Map<String, Boolean> narrows the base Map<String, Any>, which covariance
         * allows; callers that read through the base type still see Any.
         */
        override val eventData: Map<String, Boolean>
            get() = mapOf("value" to value)
    }

    object TrackSettingsChatClick : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.SettingsChatClick

        /**
         * A getter returning true behaves the same as a stored true for callers. It simply has no
         * backing field and is evaluated on each read.
         */
        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()

    }

    // endregion

    // region cabinet

    data class TrackCabinetInitChangePhoneError(val initPhoneChangeError: String) : DefaultAnalyticsEvent() {

        /**
         * All cabinet error events below send their caller-supplied error text under the same key,
         * type_error. Only eventType tells which cabinet operation failed.
         */
        override val eventType = DefaultAnalyticsEventType.CabinetInitChangePhoneError

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        /**
         * The string is passed through unchanged: an error text of "x" yields the payload
         * {type_error=x}.
         */
        override val eventData: Map<String, String>
            get() = mapOf("type_error" to initPhoneChangeError)
    }

    data class TrackCabinetInitChangeLoginError(val initLoginChangeError: String) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CabinetInitChangeLoginError

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, String>
            get() = mapOf("type_error" to initLoginChangeError)
    }

    data class TrackCabinetContinueChangePhoneError(val continuePhoneChangeError: String) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CabinetContinueChangePhoneError

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, String>
            get() = mapOf("type_error" to continuePhoneChangeError)
    }

    data class TrackCabinetContinueChangeLoginError(val continueLoginChangeError: String) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CabinetContinueChangeLoginError

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, String>
            get() = mapOf("type_error" to continueLoginChangeError)
    }

    data class TrackCabinetChangeNameError(val changeUserInfoError: String) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CabinetChangeNameError

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, String>
            get() = mapOf("type_error" to changeUserInfoError)
    }

    data class TrackCabinetChangePasswordError(val changePasswordError: String) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CabinetChangePasswordError

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, String>
            get() = mapOf("type_error" to changePasswordError)
    }

    /**
     * Follows the same type_error pattern as the other cabinet errors, here for the second-factor
     * state change.
     */
    data class TrackCabinetChangeSecondFactorError(val changeSecondFactorStateError: String) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CabinetChangeSecondFactorError

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, String>
            get() = mapOf("type_error" to changeSecondFactorStateError)
    }

    /**
     * The cabinet success objects that follow have empty payloads. Unlike the errors, they carry
     * no detail beyond their eventType.
     */
    object TrackCabinetChangeSecondFactorSuccess : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CabinetChangeSecondFactorSuccess

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackCabinetChangePhoneSuccess : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CabinetChangePhoneSuccess

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackCabinetChangePasswordSuccess : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CabinetChangePasswordSuccess

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackCabinetChangeLoginSuccess : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CabinetChangeLoginSuccess

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackCabinetChangeUserInfoSuccess : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CabinetChangeUserInfoSuccess

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    /**
     * Records a notification group toggle. Both fields are constructor parameters, so two events
     * with the same group and value are equal.
     */
    data class TrackActionNotificationGroup(val groupId: String, val value: Boolean) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.ActionNotificationGroup

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        /**
         * The map mixes a String and a Boolean, hence the explicit Map<String, Any> type.
         */
        override val eventData: Map<String, Any>
            get() = mapOf("groupId" to groupId, "value" to value)
    }
    //endregion

    // region dss stage

    data class TrackDssCryptoStageFailure(
        val documentFlowId: String,
        val documentId: String?,
        val applicationType: DssApplicationType,
    ) : DefaultAnalyticsEvent() {

        /**
         * The DSS stage events return their type from a getter instead of a stored property; the
         * value is fixed either way.
         */
        override val eventType: DefaultAnalyticsEventType
            get() = DefaultAnalyticsEventType.DssStatusCrashed

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        /**
         * documentId is nullable, and orEmpty() turns null into an empty string. The documentId
         * key is therefore always present and the map can stay Map<String, String>. These stage
         * events name the flow key documentFlowId, while most other events in this file use dcId.
         */
        override val eventData: Map<String, String>
            get() = mapOf(
                "documentFlowId" to documentFlowId,
                "documentId" to documentId.orEmpty(),
                "applicationType" to applicationType.name,
            )
    }

    /**
     * Adds the operation type to the failure payload shape, so the map has four entries, each a
     * String.
     */
    data class TrackDssCryptoStageCanceled(
        val documentFlowId: String,
        val documentId: String?,
        val applicationType: DssApplicationType,
        val operationType: DssOperationType,
    ) : DefaultAnalyticsEvent() {

        override val eventType: DefaultAnalyticsEventType
            get() = DefaultAnalyticsEventType.DssStatusCanceled

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        /**
         * Both DSS types are reduced to their name; documentId again falls back through orEmpty()
         * when null.
         */
        override val eventData: Map<String, String>
            get() = mapOf(
                "documentFlowId" to documentFlowId,
                "documentId" to documentId.orEmpty(),
                "applicationType" to applicationType.name,
                "operationType" to operationType.name,
            )
    }

    /**
     * Has the same four keys and conversions as the canceled event; only the type constant
     * differs.
     */
    data class TrackDssCryptoStageConflict(
        val documentFlowId: String,
        val documentId: String?,
        val applicationType: DssApplicationType,
        val operationType: DssOperationType,
    ) : DefaultAnalyticsEvent() {

        override val eventType: DefaultAnalyticsEventType
            get() = DefaultAnalyticsEventType.DssStatusUserHasUnconfirmedOperation

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, String>
            get() = mapOf(
                "documentFlowId" to documentFlowId,
                "documentId" to documentId.orEmpty(),
                "applicationType" to applicationType.name,
                "operationType" to operationType.name,
            )
    }

    /**
     * Also has the same payload as the canceled and conflict events, distinguished only by
     * eventType.
     */
    data class TrackDssCryptoStageTimeout(
        val documentFlowId: String,
        val documentId: String?,
        val applicationType: DssApplicationType,
        val operationType: DssOperationType,
    ) : DefaultAnalyticsEvent() {

        override val eventType: DefaultAnalyticsEventType
            get() = DefaultAnalyticsEventType.DssStatusTimeout

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, String>
            get() = mapOf(
                "documentFlowId" to documentFlowId,
                "documentId" to documentId.orEmpty(),
                "applicationType" to applicationType.name,
                "operationType" to operationType.name,
            )
    }

    // endregion

    // region dss

    data class TrackDssOpenApplication(
        val documentId: String,
        val applicationType: DssApplicationType?,
        val operationType: DssOperationType?,
    ) : DefaultAnalyticsEvent() {

        /**
         * Both DSS types are nullable in this event, unlike in the stage events above.
         */
        override val eventType = DefaultAnalyticsEventType.DssOpenApplication

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        /**
         * Each nullable type maps to its name, or to an empty string through the elvis operator,
         * so applicationType and operationType are always present. For example, a null
         * operationType yields an operationType entry with an empty value.
         */
        override val eventData: Map<String, Any>
            get() = mapOf(
                "documentId" to documentId,
                "applicationType" to (applicationType?.name ?: ""),
                "operationType" to (operationType?.name ?: ""),
            )
    }

    data class TrackDssHelpCreateNewKey(
        val applicationType: DssApplicationType?,
    ) : DefaultAnalyticsEvent() {

        /**
         * The three help events that follow each carry only the nullable application type,
         * converted with the same elvis fallback.
         */
        override val eventType = DefaultAnalyticsEventType.DssHelpCreateNewKey

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, Any>
            get() = mapOf("applicationType" to (applicationType?.name ?: ""))
    }

    data class TrackDssHelpNoOperation(
        val applicationType: DssApplicationType?,
    ) : DefaultAnalyticsEvent() {

        /**
         * Has the same single-entry payload as the create-new-key help event, under a different
         * type constant.
         */
        override val eventType = DefaultAnalyticsEventType.DssHelpNoOperation

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, Any>
            get() = mapOf("applicationType" to (applicationType?.name ?: ""))
    }

    data class TrackDssHelpNoApp(
        val applicationType: DssApplicationType?,
    ) : DefaultAnalyticsEvent() {

        /**
         * Also has the single applicationType entry, which is never absent because null becomes an
         * empty string.
         */
        override val eventType = DefaultAnalyticsEventType.DssHelpNoApp

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, Any>
            get() = mapOf("applicationType" to (applicationType?.name ?: ""))

    }

    data class TrackDssBatchDecryptFail(
        val documentFlowId: String,
        val filedDocumentId: List<String>,
        val applicationType: DssApplicationType,
    ) : DefaultAnalyticsEvent() {

        /**
         * This batch event is the one in the DSS region that stores needAccountId as a value, not
         * a getter.
         */
        override val eventType = DefaultAnalyticsEventType.DssBatchDecryptFail

        override val needAccountId: Boolean = true

        override val userId: String? = null

        /**
         * Sends the list of failed ids as a List value under documentId, matching the list
         * handling of the DSS attachment event rather than the comma-joining used by the calendar
         * events.
         */
        override val eventData: Map<String, Any>
            get() = mapOf(
                "documentId" to filedDocumentId,
                "dcId" to documentFlowId,
                "applicationType" to applicationType.name,
            )

    }
    // endregion

    // region user errors

    object TrackPersonOrUnknownCertChoice : DefaultAnalyticsEvent() {

        /**
         * The user-error and onboarding objects below use getter-based eventType and needAccountId
         * with an eagerly created empty map.
         */
        override val eventType: DefaultAnalyticsEventType
            get() = DefaultAnalyticsEventType.PersonOrUnknownCertChoice

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        /**
         * emptyMap() gets its type from the declared Map<String, String>; the empty payload is
         * created once per object.
         */
        override val eventData: Map<String, String> = emptyMap()
    }

    object TrackOpenNotificationSettingsOnboarding : DefaultAnalyticsEvent() {

        /**
         * The three onboarding-related objects that follow cover opening, closing and navigating
         * from the notification settings onboarding, and each carries an empty payload.
         */
        override val eventType: DefaultAnalyticsEventType
            get() = DefaultAnalyticsEventType.OpenNotificationSettingsOnboarding

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, String> = emptyMap()
    }

    object TrackCloseNotificationSettingsOnboarding : DefaultAnalyticsEvent() {

        override val eventType: DefaultAnalyticsEventType
            get() = DefaultAnalyticsEventType.CloseNotificationSettingsOnboarding

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, String> = emptyMap()
    }

    object TrackNavigationNotificationSettingsFromOnboarding : DefaultAnalyticsEvent() {

        override val eventType: DefaultAnalyticsEventType
            get() = DefaultAnalyticsEventType.NavigationNotificationSettingsFromOnboarding

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, String> = emptyMap()
    }
    //endregion

    // region new year

    object TrackNewYearCongratulationScreenOpen : DefaultAnalyticsEvent() {

        /**
         * The new-year events are all parameterless. The viewed/new banner and today/always-close
         * variants are told apart only by their eight distinct type constants.
         */
        override val eventType = DefaultAnalyticsEventType.NewYearCongratulationScreenOpen

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackNewYearSendCongratulationClick : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.NewYearSendCongratulationClick

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackNewYearViewedBannerClick : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.NewYearViewedBannerClick

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackNewYearViewedBannerTodayClose : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.NewYearViewedBannerTodayClose

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackNewYearViewedBannerAlwaysClose : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.NewYearViewedBannerAlwaysClose

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackNewYearNewBannerClick : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.NewYearNewBannerClick

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackNewYearNewBannerTodayClose : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.NewYearNewBannerTodayClose

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackNewYearNewBannerAlwaysClose : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.NewYearNewBannerAlwaysClose

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    // endregion

    // region Calendar
    object TrackCalendarScreenOpen : DefaultAnalyticsEvent() {

        /**
         * Opening the calendar screen carries no payload.
         */
        override val eventType = DefaultAnalyticsEventType.CalendarScreenOpen

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    object TrackCalendarOrganizationFiltersClear : DefaultAnalyticsEvent() {

        /**
         * Clearing the filters sends nothing extra. Accepting them, just below, sends the chosen
         * organization ids.
         */
        override val eventType = DefaultAnalyticsEventType.CalendarOrganizationFiltersClear

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    data class TrackCalendarOrganizationFiltersAccept(
        val organizationIds: List<String>,
    ) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CalendarOrganizationFiltersAccept

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        /**
         * Ids are comma-joined without spaces: ["a", "b"] becomes "a,b". An empty list still
         * produces the orgId key.
         */
        override val eventData: Map<String, String>
            get() = mapOf(
                "orgId" to organizationIds.joinToString(",")
            )
    }

    object TrackCalendarDayClick : DefaultAnalyticsEvent() {

        /**
         * Unlike the neighbouring calendar events, this one reports needAccountId as false and a
         * non-null userId.
         */
        override val eventType = DefaultAnalyticsEventType.CalendarDayClick

        override val needAccountId: Boolean = false

        override val userId: String? = ""

        override val eventData = emptyMap<String, String>()
    }

    data class TrackCalendarTaskClick(
        val organizationIdsFromFilter: List<String>,
        val nameForm: String,
        val deadline: LocalDate,
        val totalStatusCount: Int,
        val notSentStatusCount: Int,
        val sentStatusCount: Int,
        val successStatusCount: Int,
        val declinedStatusCount: Int,
        val rebukeStatusCount: Int,
        val notSentAfterDeadlineStatusCount: Int
    ) : DefaultAnalyticsEvent() {

        /**
         * Carries the filter organizations, the form name, the deadline and a set of per-status
         * counts for one calendar task.
         */
        override val eventType = DefaultAnalyticsEventType.CalendarTaskClick

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        /**
         * The deadline, a LocalDate, is first converted by toOffsetDateTime and then formatted
         * with ISO_OFFSET_DATE_TIME, so the text includes whatever offset that conversion
         * produces. The counts stay Int values, which is why the map is typed with Any values.
         */
        override val eventData: Map<String, Any>
            get() = mutableMapOf(
                "nameform" to nameForm,
                "deadline" to deadline.toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                "orgId" to organizationIdsFromFilter.joinToString(","),
                "totalStatusCount" to totalStatusCount,
                "notSentStatusCount" to notSentStatusCount,
                "sentStatusCount" to sentStatusCount,
                "successStatusCount" to successStatusCount,
                "declinedStatusCount" to declinedStatusCount,
                "rebukeStatusCount" to rebukeStatusCount,
                "notSentAfterDeadlineStatusCount" to notSentAfterDeadlineStatusCount
            ).apply {
                if (dcId != null) this["dcId"] = dcId
            }

        private val dcId: String? = null
    }


    object TrackCalendarLargeCountOrganizationDialogShown : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CalendarLargeCountOrganizationDialogShown

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    data class TrackCalendarOrganizationListScreenOpen(
        val nameForm: String,
        val deadline: LocalDate,
        val organizationIds: List<String>,
    ) : DefaultAnalyticsEvent() {

        /**
         * Shares with the not-sent report click event the same nameform, deadline and orgId
         * payload, built with the same conversions as the task click but without counts.
         */
        override val eventType = DefaultAnalyticsEventType.CalendarOrganizationListScreenOpen

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        /**
         * All three values end up as strings: the name as is, the deadline as ISO offset date-time
         * text and the ids comma-joined.
         */
        override val eventData: Map<String, String>
            get() = mapOf(
                "nameform" to nameForm,
                "deadline" to deadline.toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                "orgId" to organizationIds.joinToString(",")
            )
    }

    data class TrackCalendarNotSentReportClick(
        val nameForm: String,
        val deadline: LocalDate,
        val organizationIds: List<String>,
    ) : DefaultAnalyticsEvent() {

        /**
         * Has the same three-key payload as the organization list screen event, under its own type
         * constant.
         */
        override val eventType = DefaultAnalyticsEventType.CalendarNotSentReportClick

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, String>
            get() = mapOf(
                "nameform" to nameForm,
                "deadline" to deadline.toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                "orgId" to organizationIds.joinToString(",")
            )
    }

    /**
     * Holds the Retrofit HttpException itself. Data class equality therefore compares the
     * exception object, not just its status code.
     */
    data class TrackCalendarRequestError(val httpError: HttpException) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.CalendarRequestError

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        /**
         * code() is the HTTP status code from Retrofit, kept as an Int: a 404 response gives
         * errorCode 404.
         */
        override val eventData: Map<String, Any>
            get() = mapOf("errorCode" to httpError.code())
    }

    // endregion

    // region DocumentFlow
    data class TrackDocumentFlowView(
        val dcId: String,
        val type: DocumentFlowType?,
        val status: DocumentFlowStatus?
    ) : DefaultAnalyticsEvent() {

        /**
         * Only dcId is required; type and status are optional and are omitted from the payload
         * when absent.
         */
        override val eventType = DefaultAnalyticsEventType.DocumentFlowView

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        /**
         * Starts from a mutable map holding dcId and adds the optional keys. With both type and
         * status null the payload is just the dcId entry.
         */
        override val eventData: Map<String, Any>
            get() = mutableMapOf("dcId" to dcId).apply {
                // The smart cast to non-null works because type and status are vals of this class,
                // and each contributes its key, not the object.
                if (type != null) this["type"] = type.key
                if (status != null) this["status"] = status.key
            }
    }

    data class TrackDocumentFlowFiltersApply(
        val documentType: DocumentFlowFilterType,
        val createdFromDate: OffsetDateTime?,
        val createdToDate: OffsetDateTime?,
        val selectedOrganizationId: String?,
        val controlUnitMetricValue: String
    ) : DefaultAnalyticsEvent() {

        /**
         * Every entry of this payload is optional, so an unfiltered apply can produce an empty
         * map.
         */
        override val eventType = DefaultAnalyticsEventType.DocumentFlowFiltersApply

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, Any>
            get() = mutableMapOf<String, Any>().apply {
                // The All filter is treated as "no type filter" and leaves out types entirely; any
                // other filter records its typeName.
                if (documentType != DocumentFlowFilterType.All) {
                    this["types"] = documentType.typeName
                }

                // Both bounds are formatted independently with ISO_OFFSET_DATE_TIME, keeping their
                // own offsets. A range with only a start date sends createdFrom alone.
                createdFromDate?.let {
                    this["createdFrom"] = it.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                }
                createdToDate?.let {
                    this["createdTo"] = it.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                }
                selectedOrganizationId?.let {
                    this["organizationId"] = it
                }
                // The control unit value is included only when non-empty. Example: All type, no
                // dates, no organization and an empty control unit give an empty payload.
                if (controlUnitMetricValue.isNotEmpty()) {
                    this["controlUnit"] = controlUnitMetricValue
                }
            }
    }

    object TrackDocumentFlowFiltersClear : DefaultAnalyticsEvent() {

        /**
         * Clearing the filters carries no payload, unlike applying them.
         */
        override val eventType = DefaultAnalyticsEventType.DocumentFlowFiltersClear

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }

    data class TrackDocumentFlowFiltersQuickApply(
        val filterType: DocumentFlowFilterType
    ) : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.DocumentFlowFiltersQuickApply

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        /**
         * Unlike the full filter apply, this event always sends types, including when the quick
         * filter is All.
         */
        override val eventData
            get() = mapOf(
                "types" to filterType.typeName
            )
    }

    data class TrackDocumentFlowNeedDocumentDecryptOnDesktop(val documentId: String) : DefaultAnalyticsEvent() {

        /**
         * Records only the document id for the case where decryption has to be done on desktop.
         */
        override val eventType = DefaultAnalyticsEventType.DocumentFlowNeedDocumentDecryptOnDesktop

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, String>
            get() = mapOf("documentId" to documentId)

    }

    object TrackDocumentFlowInvalidLetterMessage : DefaultAnalyticsEvent() {

        /**
         * A parameterless object; the event type is the only information sent.
         */
        override val eventType = DefaultAnalyticsEventType.DocumentFlowInvalidLetterMessage

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }
    // endregion

    // region DssDecrypt_Error
    data class TrackErrorTextView(val documentFlowId: String, val documentId: String) : DefaultAnalyticsEvent() {

        /**
         * Sends both ids under dcId and documentId, the same key names the document-flow events
         * above use.
         */
        override val eventType = DefaultAnalyticsEventType.DocumentFlowErrorTextView

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        override val eventData: Map<String, String>
            get() = mapOf(
                "dcId" to documentFlowId, "documentId" to documentId
            )
    }
    //endregion

    //region Debug
    data class TrackNavigation(val message: String) : DefaultAnalyticsEvent() {

        /**
         * Uses the Debug type constant and carries a caller-supplied message, so its payload
         * content depends entirely on the caller.
         */
        override val eventType = DefaultAnalyticsEventType.Debug

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        /**
         * The message text goes into the map unchanged under navigationMessage.
         */
        override val eventData: Map<String, String>
            get() = mapOf(
                "navigationMessage" to message
            )
    }
    //endregion

    // region Сheck organization
    data class TrackOrganizationNotFound(
        val searchQuery: String,
    ) : DefaultAnalyticsEvent() {

        /**
         * Records the organization search text that returned no match.
         */
        override val eventType = DefaultAnalyticsEventType.OrganizationNotFound

        override val needAccountId: Boolean
            get() = true

        override val userId: String? = null

        /**
         * The key is a single flat string that contains a dot; it is not a nested structure in the
         * map.
         */
        override val eventData: Map<String, String>
            get() = mapOf(
                "searchOrganizationsRequest.searchQuery" to searchQuery
            )
    }
    //endregion

    //region Оповещения о статусах
    object TrackShowSmsSubscriptionNotification : DefaultAnalyticsEvent() {

        override val eventType = DefaultAnalyticsEventType.ShowSmsSubscriptionNotification

        /**
         * A stored true, equivalent for readers to the getter form used by most events in this
         * file.
         */
        override val needAccountId: Boolean = true

        override val userId: String? = null

        override val eventData = emptyMap<String, String>()
    }
    // endregion
}
