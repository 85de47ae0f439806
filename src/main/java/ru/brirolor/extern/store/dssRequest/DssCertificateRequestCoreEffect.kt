/*
 * Effects the DSS reducer hands to the async handler; GetUserInfo carries the account id whose
 * data prefills the form.
 */
package ru.brirolor.extern.store.dssRequest

import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class DssCertificateRequestCoreEffect : CoreEffect {
    data class GetUserInfo(val accountId: String) : DssCertificateRequestCoreEffect()
}
