package ru.brirolor.extern.analytics

/**
 * События аналитики
 */
enum class AnalyticsEvent(val category: Int, val eventName: String) {

    /** Авторизация по email */
    UserAuthLogin(1, "user_auth_login"),

    /** Авторизация по телефону */
    UserAuthPhone(1, "user_auth_phone"),

    /** Нет доступной учетной записи */
    AccountsEmpty(1, "accounts_empty"),

    /** Доступ запрещен */
    UserAccessForbidden(1, "user_access_forbidden"),

    /** Информация о документообороте отображена */
    DocumentFlowView(2, "document_flow_view"),

    /** Информация о вложении отображена */
    DocumentFlowAttachmentView(2, "document_flow_attachment_view"),

    /** Открытие вложения */
    DocumentFlowAttachmentOpen(2, "document_flow_attachment_open"),

    /** Скачивание вложения */
    DocumentFlowAttachmentShare(2, "document_flow_attachment_share"),

    /** Недействительное сообщение письма */
    DocumentFlowInvalidLetterMessage(2, "document_flow_invalid_letter_message"),

    /** Ошибка загрузки документа */
    DocumentFlowFailDocumentLoading(2, "document_flow_fail_document_loading"),

    /** Ошибка печати документа */
    DocumentFlowFailDocumentPrintLoading(2, "document_flow_fail_document_print_loading"),

    /** Нужно расшифровать документ на компьютере */
    DocumentFlowNeedDocumentDecryptOnDesktop(2, "document_flow_need_document_decrypt_on_desktop"),

    /** Нужно включить опцию "Отображать вложения" */
    DocumentFlowNeedEnableDecryptedContentsOption(2, "document_flow_need_enable_decrypted_contents_option"),

    /** Переход в настройки */
    NavigationSettings(3, "navigation_settings"),

    /** Переход в учетные записи */
    NavigationAccounts(3, "navigation_accounts"),

    /** Изменена настройка "Расшифровывать вложения перед открытием" */
    SettingsEnableDecryptedContentsChanged(3, "settings_enable_decrypted_contents_changed"),

    /** Пользователь скрыл баннер со сроками окончания действия сертификата */
    DssBannerHidePermanently(4, "dss_banner_hide_permanently"),

    /** Переход в суппорт из баннера */
    DssBannerContactSc(4, "dss_banner_navigate_sc"),

    /** Переход в сайт СК из баннера */
    DssBannerNavigateOrder(4, "dss_banner_navigate_order"),

    /** Открытие DSS */
    DssOpenApplication(5, "dss_navigate_app"),

    /** Статус операции DSS - завершена успешно */
    DssStatusComplete(5, "dss_crypto_status_complete"),

    /** Статус операции DSS - превышено время ожидания */
    DssStatusTimeout(5, "dss_crypto_status_timeout"),

    /** Статус операции DSS - у пользователя есть незавершенная операция */
    DssStatusUserHasUnconfirmedOperation(5, "dss_crypto_status_user_has_unconfirmed_operation"),

    /** Статус операции DSS - операция была прервана пользователем */
    DssStatusCanceled(5, "dss_crypto_status_canceled"),

    /** Статус операции DSS - операция была прервана из-за ошибки в DSS */
    DssStatusCrashed(5, "dss_crypto_status_crashed"),

    /** Переход в DSS после того как операция была прервана */
    DssStatusRetry(5, "dss_crypto_retry"),

    /** Невозможно расшифровать все вложения (всего или частично) */
    DssBatchDecryptFail(5, "dss_batch_decrypt_failed"),

    /** Внутренняя ошибка при проверке требования */
    CheckDemandInternalError(8, "check_demand_internal_error"),

    /** Позитивный результат проверки подписи о приемке документа */
    CheckDemandAcceptanceResultPositive(8, "check_demand_acceptance_result_positive"),

    /** Негативный результат проверки подписи о приемке документа */
    CheckDemandAcceptanceResultNegative(8, "check_demand_acceptance_result_negative"),

    /** Успешная отправка результата проверки подписи о приемке документа */
    CheckDemandSendAcceptanceResultPositive(8, "check_demand_send_acceptance_result_positive"),

    /** Неуспешная отправка результата проверки подписи о приемке документа */
    CheckDemandSendAcceptanceResultNegative(8, "check_demand_send_acceptance_result_negative"),

    /** Нет сертификата подписи для работы с документом */
    CheckDemandNoSignCertificate(8, "check_demand_no_sign_certificate"),

    /** Фильтры документооборота (быстрые) применены */
    DocumentFlowFiltersQuickApply(6, "document_flows_filters_quick_apply"),

    /** Фильтры документооборота (из шторки) применены */
    DocumentFlowFiltersApply(6, "document_flows_filters_apply"),

    /** Фильтры документооборота сброшены */
    DocumentFlowFiltersClear(6, "document_flows_filters_clear"),

    /** Пользователь успешно сменил логин */
    CabinetChangeLoginSuccess(7, "cabinet_change_login_success"),

    /** Пользователь успешно сменил персональные данные */
    CabinetChangeUserInfoSuccess(7, "cabinet_change_user_info_success"),

    /** Пользователь успешно сменил пароль */
    CabinetChangePasswordSuccess(7, "cabinet_change_password_success"),

    /** Пользователь успешно сменил телефон */
    CabinetChangePhoneSuccess(7, "cabinet_change_phone_success"),

    /** Пользователь успешно сменил второй фактор аутентификации */
    CabinetChangeSecondFactorSuccess(7, "cabinet_change_second_factor_success"),

    /** Пользователь получил ошибку до смены персональных данных */
    CabinetChangeNameError(7, "cabinet_change_name_error"),

    /** Пользователь получил ошибку до смены пароля */
    CabinetChangePasswordError(7, "cabinet_change_password_error"),

    /** Пользователь получил ошибку до смены email */
    CabinetInitChangeLoginError(7, "cabinet_init_change_login_error"),

    /** Пользователь получил ошибку после смены email */
    CabinetContinueChangeLoginError(7, "cabinet_continue_change_login_error"),

    /** Пользователь получил ошибку до смены телефона */
    CabinetInitChangePhoneError(7, "cabinet_init_change_phone_error"),

    /** Пользователь получил ошибку после смены телефона */
    CabinetContinueChangePhoneError(7, "cabinet_continue_change_phone_error"),

    /** Пользователь получил ошибку при смене второго фактора аутентификации */
    CabinetChangeSecondFactorError(7, "cabinet_change_second_factor_error"),

    /** Пользователь поставил лайк приложению */
    FeedbackLikeApp(9, "like_app"),

    /** Пользователь поставил дизлайк приложению */
    FeedbackDislikeApp(9, "dislike_app"),

    /** Пользователь отправил фидбек */
    FeedbackSend(9, "feedback_send"),

    /** Пользователь закрыл экран фидбека */
    FeedbackClose(9, "feedback_close"),

    /** Ошибка отправки фидбека */
    FeedbackFailed(9, "feedback_failed"),

    /** Отображен экран остутсвия учетной записи */
    OrganizationNotFound(10, "organization_not_found"),

    /** Для расшифровки документа используется лицо или неизвестный сертификат шифрования */
    PersonOrUnknownCertChoice(5, "choice_person_dss"),

    /** Нажатие на свайп-баннер */
    ConferenceOpenBanner(11, "open_banner_OB"),

    /** Закрытие баннера свайпом */
    ConferenceCloseBanner(11, "delete_banner_OB")
}
