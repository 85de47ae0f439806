/*
 * ShowDssOrderForm starts loading the user info; the other two actions carry the handler's outcome
 * and open the new prefilled web form or the old form.
 */
package ru.brirolor.extern.store.dssRequest

import ru.brirolor.extern.entity.UrlCertificateRequestQueries
import ru.brirolor.extern.common.shared.store.Action

sealed class DssCertificateRequestAction : Action {

    data class ShowCertificateRequestWebView(val requestQueries: UrlCertificateRequestQueries) :
        DssCertificateRequestAction()

    object ShowOldCertificateRequest : DssCertificateRequestAction()
    object ShowDssOrderForm : DssCertificateRequestAction()
}
