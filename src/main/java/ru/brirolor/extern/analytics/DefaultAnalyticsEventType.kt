/*
 * Enumerates each analytics event the app can report as a fixed constant that pairs an
 * AnalyticsCategory with an event name string. The enum implements AnalyticsEventType by
 * overriding its category and eventName properties straight from the constructor, so code that
 * accepts an AnalyticsEventType can take any of these constants. Constants are grouped by category
 * in declaration order. The category argument, not the position in the list, decides which group
 * an event belongs to.
 */
package ru.brirolor.extern.analytics

/**
 * Both properties are read-only and fixed per constant. eventName exposes the string, not the
 * constant's Kotlin name, so renaming a constant leaves eventName unchanged, while editing a
 * string changes it. Two constants given the same string could not be told apart by eventName
 * alone. Declaration order drives ordinal and values(), so inserting a constant shifts the
 * ordinals of all later ones.
 */
enum class DefaultAnalyticsEventType(
    override val category: AnalyticsCategory,
    override val eventName: String
) : AnalyticsEventType {
    /**
     * This is the only constant whose category is written unqualified. With no imports, it
     * resolves to the same AnalyticsCategory in this package as the qualified names below. Its
     * category is Debug while its event name is navigation.
     */
    Debug(AnalyticsCategory.Debug, "navigation"),

    /**
     * User category events. Several strings differ from their constant names: for example,
     * UserLogout reports user_exit. Match recorded events back to code by the string, not by the
     * constant name.
     */
    UserAuthLogin(ru.brirolor.extern.analytics.AnalyticsCategory.User, "user_auth_login"),
    UserAuthPhone(ru.brirolor.extern.analytics.AnalyticsCategory.User, "user_auth_phone"),
    UserLogout(ru.brirolor.extern.analytics.AnalyticsCategory.User, "user_exit"),
    AccountsEmpty(ru.brirolor.extern.analytics.AnalyticsCategory.User, "accounts_empty"),
    UserAccessForbidden(ru.brirolor.extern.analytics.AnalyticsCategory.User, "user_access_forbidden"),
    AccountAccessForbidden(ru.brirolor.extern.analytics.AnalyticsCategory.User, "account_access_forbidden"),
    ShowSmsSubscriptionNotification(ru.brirolor.extern.analytics.AnalyticsCategory.User, "show_sms_subscription_notification"),

    /**
     * Document flow events mostly use the document_flow_ prefix. DocumentFlowErrorTextView reports
     * plain error_text_view, so only its category, not its string, places it in this group.
     */
    DocumentFlowView(ru.brirolor.extern.analytics.AnalyticsCategory.DocumentFlow, "document_flow_view"),
    DocumentFlowAttachmentView(ru.brirolor.extern.analytics.AnalyticsCategory.DocumentFlow, "document_flow_attachment_view"),
    DocumentFlowAttachmentOpen(ru.brirolor.extern.analytics.AnalyticsCategory.DocumentFlow, "document_flow_attachment_open"),
    DocumentFlowAttachmentShare(ru.brirolor.extern.analytics.AnalyticsCategory.DocumentFlow, "document_flow_attachment_share"),
    DocumentFlowInvalidLetterMessage(ru.brirolor.extern.analytics.AnalyticsCategory.DocumentFlow, "document_flow_invalid_letter_message"),
    DocumentFlowFailDocumentLoading(ru.brirolor.extern.analytics.AnalyticsCategory.DocumentFlow, "document_flow_fail_document_loading"),
    DocumentFlowFailDocumentPrintLoading(ru.brirolor.extern.analytics.AnalyticsCategory.DocumentFlow, "document_flow_fail_document_print_loading"),
    DocumentFlowNeedDocumentDecryptOnDesktop(ru.brirolor.extern.analytics.AnalyticsCategory.DocumentFlow, "document_flow_need_document_decrypt_on_desktop"),
    DocumentFlowNeedEnableDecryptedContentsOption(ru.brirolor.extern.analytics.AnalyticsCategory.DocumentFlow, "document_flow_need_enable_decrypted_contents_option"),
    DocumentFlowErrorTextView(ru.brirolor.extern.analytics.AnalyticsCategory.DocumentFlow, "error_text_view"),

    /**
     * Settings events. NavigationSettingsNotification reports navigation_notification_settings,
     * with the words in a different order than in the constant name.
     */
    NavigationSettings(ru.brirolor.extern.analytics.AnalyticsCategory.Settings, "navigation_settings"),
    NavigationAccounts(ru.brirolor.extern.analytics.AnalyticsCategory.Settings, "navigation_accounts"),
    SettingsChatClick(ru.brirolor.extern.analytics.AnalyticsCategory.Settings, "settings_chat_click"),
    NavigationSettingsNotification(ru.brirolor.extern.analytics.AnalyticsCategory.Settings, "navigation_notification_settings"),
    OpenNotificationSettingsOnboarding(ru.brirolor.extern.analytics.AnalyticsCategory.Settings, "open_notification_settings_onboarding"),
    NavigationNotificationSettingsFromOnboarding(ru.brirolor.extern.analytics.AnalyticsCategory.Settings, "navigation_notification_settings_from_onboarding"),
    CloseNotificationSettingsOnboarding(ru.brirolor.extern.analytics.AnalyticsCategory.Settings, "close_notification_settings_onboarding"),
    ActionNotificationGroup(ru.brirolor.extern.analytics.AnalyticsCategory.Settings, "action_notification_group"),
    SettingsEnableDecryptedContentsChanged(ru.brirolor.extern.analytics.AnalyticsCategory.Settings, "settings_enable_decrypted_contents_changed"),

    /**
     * DSS banner events. DssBannerContactSc reports dss_banner_navigate_sc, whose wording differs
     * from the constant name.
     */
    DssBannerHidePermanently(ru.brirolor.extern.analytics.AnalyticsCategory.DssBanner, "dss_banner_hide_permanently"),
    DssBannerContactSc(ru.brirolor.extern.analytics.AnalyticsCategory.DssBanner, "dss_banner_navigate_sc"),
    DssBannerNavigateOrder(ru.brirolor.extern.analytics.AnalyticsCategory.DssBanner, "dss_banner_navigate_order"),

    /**
     * Dss category events. The crypto status constants share the dss_crypto_status_ prefix, except
     * DssStatusRetry, which reports dss_crypto_retry. DssOpenApplication reports dss_navigate_app.
     */
    DssOpenApplication(ru.brirolor.extern.analytics.AnalyticsCategory.Dss, "dss_navigate_app"),
    DssStatusComplete(ru.brirolor.extern.analytics.AnalyticsCategory.Dss, "dss_crypto_status_complete"),
    DssStatusTimeout(ru.brirolor.extern.analytics.AnalyticsCategory.Dss, "dss_crypto_status_timeout"),
    DssStatusUserHasUnconfirmedOperation(ru.brirolor.extern.analytics.AnalyticsCategory.Dss, "dss_crypto_status_user_has_unconfirmed_operation"),
    DssStatusCanceled(ru.brirolor.extern.analytics.AnalyticsCategory.Dss, "dss_crypto_status_canceled"),
    DssStatusCrashed(ru.brirolor.extern.analytics.AnalyticsCategory.Dss, "dss_crypto_status_crashed"),
    DssStatusRetry(ru.brirolor.extern.analytics.AnalyticsCategory.Dss, "dss_crypto_retry"),
    DssBatchDecryptFail(ru.brirolor.extern.analytics.AnalyticsCategory.Dss, "dss_batch_decrypt_failed"),
    DssHelpCreateNewKey(ru.brirolor.extern.analytics.AnalyticsCategory.Dss, "dss_help_create_new_key"),
    DssHelpNoOperation(ru.brirolor.extern.analytics.AnalyticsCategory.Dss, "dss_help_no_operation"),
    DssHelpNoApp(ru.brirolor.extern.analytics.AnalyticsCategory.Dss, "dss_help_no_app"),

    /**
     * Check demand events. Acceptance outcomes come as positive and negative pairs, both for the
     * result itself and for sending it.
     */
    CheckDemandInternalError(ru.brirolor.extern.analytics.AnalyticsCategory.CheckDemand, "check_demand_internal_error"),
    CheckDemandAcceptanceResultPositive(ru.brirolor.extern.analytics.AnalyticsCategory.CheckDemand, "check_demand_acceptance_result_positive"),
    CheckDemandAcceptanceResultNegative(ru.brirolor.extern.analytics.AnalyticsCategory.CheckDemand, "check_demand_acceptance_result_negative"),
    CheckDemandSendAcceptanceResultPositive(ru.brirolor.extern.analytics.AnalyticsCategory.CheckDemand, "check_demand_send_acceptance_result_positive"),
    CheckDemandSendAcceptanceResultNegative(ru.brirolor.extern.analytics.AnalyticsCategory.CheckDemand, "check_demand_send_acceptance_result_negative"),
    CheckDemandNoSignCertificate(ru.brirolor.extern.analytics.AnalyticsCategory.CheckDemand, "check_demand_no_sign_certificate"),

    /**
     * Filter events use the plural document_flows_ prefix. This is one letter off from the
     * document_flow_ prefix of the DocumentFlow group above.
     */
    DocumentFlowFiltersQuickApply(ru.brirolor.extern.analytics.AnalyticsCategory.DocumentFlowFilters, "document_flows_filters_quick_apply"),
    DocumentFlowFiltersApply(ru.brirolor.extern.analytics.AnalyticsCategory.DocumentFlowFilters, "document_flows_filters_apply"),
    DocumentFlowFiltersClear(ru.brirolor.extern.analytics.AnalyticsCategory.DocumentFlowFilters, "document_flows_filters_clear"),

    /**
     * Cabinet change events fall into Success and Error sets. The login and phone errors are
     * further split into init and continue steps.
     */
    CabinetChangeLoginSuccess(ru.brirolor.extern.analytics.AnalyticsCategory.CabinetChange, "cabinet_change_login_success"),
    CabinetChangeUserInfoSuccess(ru.brirolor.extern.analytics.AnalyticsCategory.CabinetChange, "cabinet_change_user_info_success"),
    CabinetChangePasswordSuccess(ru.brirolor.extern.analytics.AnalyticsCategory.CabinetChange, "cabinet_change_password_success"),
    CabinetChangePhoneSuccess(ru.brirolor.extern.analytics.AnalyticsCategory.CabinetChange, "cabinet_change_phone_success"),
    CabinetChangeSecondFactorSuccess(ru.brirolor.extern.analytics.AnalyticsCategory.CabinetChange, "cabinet_change_second_factor_success"),
    CabinetChangeNameError(ru.brirolor.extern.analytics.AnalyticsCategory.CabinetChange, "cabinet_change_name_error"),
    CabinetChangePasswordError(ru.brirolor.extern.analytics.AnalyticsCategory.CabinetChange, "cabinet_change_password_error"),
    CabinetInitChangeLoginError(ru.brirolor.extern.analytics.AnalyticsCategory.CabinetChange, "cabinet_init_change_login_error"),
    CabinetContinueChangeLoginError(ru.brirolor.extern.analytics.AnalyticsCategory.CabinetChange, "cabinet_continue_change_login_error"),
    CabinetInitChangePhoneError(ru.brirolor.extern.analytics.AnalyticsCategory.CabinetChange, "cabinet_init_change_phone_error"),
    CabinetContinueChangePhoneError(ru.brirolor.extern.analytics.AnalyticsCategory.CabinetChange, "cabinet_continue_change_phone_error"),
    CabinetChangeSecondFactorError(ru.brirolor.extern.analytics.AnalyticsCategory.CabinetChange, "cabinet_change_second_factor_error"),

    /**
     * Feedback events. like_app and dislike_app carry no feedback prefix, unlike the other three.
     */
    FeedbackLikeApp(ru.brirolor.extern.analytics.AnalyticsCategory.Feedback, "like_app"),
    FeedbackDislikeApp(ru.brirolor.extern.analytics.AnalyticsCategory.Feedback, "dislike_app"),
    FeedbackSend(ru.brirolor.extern.analytics.AnalyticsCategory.Feedback, "feedback_send"),
    FeedbackClose(ru.brirolor.extern.analytics.AnalyticsCategory.Feedback, "feedback_close"),
    FeedbackFailed(ru.brirolor.extern.analytics.AnalyticsCategory.Feedback, "feedback_failed"),

    /**
     * The only event in the Organization category.
     */
    OrganizationNotFound(ru.brirolor.extern.analytics.AnalyticsCategory.Organization, "organization_not_found"),

    /**
     * This constant belongs to the Dss category although it is declared apart from the Dss group.
     * Moving it would change ordinals but not its category or its string, choice_person_dss.
     */
    PersonOrUnknownCertChoice(ru.brirolor.extern.analytics.AnalyticsCategory.Dss, "choice_person_dss"),

    /**
     * New year banner events share a prefix that embeds a fixed year. NewYearBannerOnNextSlide
     * breaks the pattern with the bare string next_slide.
     */
    NewYearNewBannerClick(ru.brirolor.extern.analytics.AnalyticsCategory.NewYear, "new_year_2024_new_banner_click"),
    NewYearNewBannerTodayClose(ru.brirolor.extern.analytics.AnalyticsCategory.NewYear, "new_year_2024_new_banner_close_today_click"),
    NewYearNewBannerAlwaysClose(ru.brirolor.extern.analytics.AnalyticsCategory.NewYear, "new_year_2024_new_banner_close_always_click"),
    NewYearViewedBannerClick(ru.brirolor.extern.analytics.AnalyticsCategory.NewYear, "new_year_2024_viewed_banner_click"),
    NewYearViewedBannerTodayClose(ru.brirolor.extern.analytics.AnalyticsCategory.NewYear, "new_year_2024_viewed_banner_close_today_click"),
    NewYearViewedBannerAlwaysClose(ru.brirolor.extern.analytics.AnalyticsCategory.NewYear, "new_year_2024_viewed_banner_close_always_click"),
    NewYearCongratulationScreenOpen(ru.brirolor.extern.analytics.AnalyticsCategory.NewYear, "new_year_2024_congratulation_screen_open"),
    NewYearSendCongratulationClick(ru.brirolor.extern.analytics.AnalyticsCategory.NewYear, "new_year_2024_send_congratulation_click"),
    NewYearBannerOnNextSlide(ru.brirolor.extern.analytics.AnalyticsCategory.NewYear, "next_slide"),

    /**
     * Calendar events pass eventName as a named argument. This is equivalent to the positional
     * form used above and binds to the same property.
     */
    CalendarScreenOpen(ru.brirolor.extern.analytics.AnalyticsCategory.Calendar, eventName = "calendar_screen_open"),
    CalendarDayClick(ru.brirolor.extern.analytics.AnalyticsCategory.Calendar, eventName = "calendar_day_click"),
    CalendarRequestError(ru.brirolor.extern.analytics.AnalyticsCategory.Calendar, eventName = "calendar_request_error"),
    CalendarOrganizationFiltersAccept(ru.brirolor.extern.analytics.AnalyticsCategory.Calendar, eventName = "calendar_organization_filters_accept"),
    CalendarOrganizationFiltersClear(ru.brirolor.extern.analytics.AnalyticsCategory.Calendar, eventName = "calendar_organization_filters_clear"),
    CalendarTaskClick(ru.brirolor.extern.analytics.AnalyticsCategory.Calendar, eventName = "calendar_task_click"),
    CalendarOrganizationListScreenOpen(ru.brirolor.extern.analytics.AnalyticsCategory.Calendar, eventName = "calendar_organization_list_screen_open"),
    CalendarLargeCountOrganizationDialogShown(ru.brirolor.extern.analytics.AnalyticsCategory.Calendar, eventName = "calendar_large_count_organization_dialog_shown"),
    /**
     * The string calendar_not_sent_report omits the _click suffix that other click events carry.
     */
    CalendarNotSentReportClick(ru.brirolor.extern.analytics.AnalyticsCategory.Calendar, eventName = "calendar_not_sent_report")
}
