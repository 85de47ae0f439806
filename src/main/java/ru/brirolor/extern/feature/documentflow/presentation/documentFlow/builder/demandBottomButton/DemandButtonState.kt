package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder.demandBottomButton

import ru.brirolor.extern.common.shared.repository.model.CheckDemandResult
import ru.brirolor.extern.common.shared.repository.model.CheckDemandResultType

sealed class DemandButtonState {
    /**
     * Кнопка скрыта
     */
    object Hidden : DemandButtonState()

    /**
     * Кнопка недоступна
     *
     * @param disabledReason причина недоступности кнопки
     * @param isResponseRequired Признак, означающий что требуется отправить ответ на требование.
     */
    data class Disabled(
        val disabledReason: DisabledReason,
        val isResponseRequired: Boolean
    ) : DemandButtonState() {
        /**
         * Prints the reason by name instead of number, e.g. reason 4 gives
         * Disabled(disabledReason=SignForbidden, isResponseRequired=true).
         */
        override fun toString(): String =
            "Disabled(disabledReason=$disabledReason, isResponseRequired=$isResponseRequired)"
    }

    /**
     * Кнопка, требуется расшифровка документооборота
     *
     * @param isResponseRequired Признак, означающий что требуется отправить ответ на требование.
     */
    data class RequireDecryption(val isResponseRequired: Boolean) : DemandButtonState()

    /**
     * Кнопка в режиме расшифровки документооборота
     *
     * @param isResponseRequired Признак, означающий что требуется отправить ответ на требование.
     */
    data class Decrypting(val isResponseRequired: Boolean) : DemandButtonState()

    /**
     * Кнопка в режиме проверки доступности требования с которым работаем
     */
    object Checking : DemandButtonState()

    /**
     * Кнопка в режиме ошибки проверки требования с которым работаем
     */
    object CheckingError : DemandButtonState()

    /**
     * Кнопка в сотоянии готовности отправить ответ по рабоаемому требованию
     */
    data class ResponseReady(val checkDemandResult: CheckDemandResult) : DemandButtonState()

    /**
     * Кнопка в состоянии отправки ответа по требованию
     */
    data class SendingResponse(val checkDemandResultType: CheckDemandResultType) :
        DemandButtonState()

    /**
     * Причины недоступности кнопки
     */
    /** Почему кнопка ответа недоступна; имена те же, что в toDisabledReasonString. */
    enum class DisabledReason {
        NoSignDssCertificates,
        NoSuitableSignCertificates,
        SignUnavailable,
        SignForbidden,
        DocumentFlowEncrypted,
        NoDecryptionDssCertificates,
    }

    companion object {
        /**
         * Reasons are plain Ints, so Disabled accepts any value; a new code also needs a name in
         * toDisabledReasonString, or it prints as "null".
         */
        const val DISABLED_REASON_NO_SIGN_DSS_CERTIFICATES = 1
        const val DISABLED_REASON_NO_SUITABLE_SIGN_CERTIFICATES = 2
        const val DISABLED_REASON_SIGN_UNAVAILABLE = 3
        const val DISABLED_REASON_SIGN_FORBIDDEN = 4
        /**
         * getSignCertificateButtonState never returns this reason; it maps decryption to
         * RequireDecryption instead.
         */
        const val DISABLED_REASON_REQUIRE_DECRYPTION = 5
        const val DISABLED_REASON_NO_DECRYPTION_DSS_CERTIFICATES = 6
    }

}
