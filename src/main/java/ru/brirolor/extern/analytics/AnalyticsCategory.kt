package ru.brirolor.extern.analytics

/**
 * The group an analytics event is filed under; categoryName is the text sent with each event.
 */
enum class AnalyticsCategory(val categoryName: String) {
    User("user"),
    DocumentFlow("document_flow"),
    Settings("settings"),
    DssBanner("dss_banner"),
    Dss("dss"),
    DocumentFlowFilters("document_flow_filters"),
    CabinetChange("cabinet_change"),
    CheckDemand("check_demand"),
    Feedback("feedback"),
    Organization("organization"),
    NewYear("new_year"),
    Calendar("calendar"),
    Debug("debug")
}
