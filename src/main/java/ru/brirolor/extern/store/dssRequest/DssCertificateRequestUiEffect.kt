/*
 * UI effects for a certificate request: open a web view built from the given queries, or show the
 * old request.
 */
package ru.brirolor.extern.store.dssRequest

import ru.brirolor.extern.entity.UrlCertificateRequestQueries
import ru.brirolor.extern.common.shared.store.UiEffect

internal sealed class DssCertificateRequestUiEffect : UiEffect {
    data class ShowCertificateRequestWebView(val queries: UrlCertificateRequestQueries) : DssCertificateRequestUiEffect()
    object ShowOldCertificateRequest : DssCertificateRequestUiEffect()
}
