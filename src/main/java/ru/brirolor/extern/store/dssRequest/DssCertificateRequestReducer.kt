package ru.brirolor.extern.store.dssRequest

import ru.brirolor.extern.common.shared.interactor.SessionInteractor
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.store.global.GlobalState

/**
 * The DSS certificate request: the order button asks for the current account's user info (the
 * progress shows meanwhile), the answer opens the request form, new or old.
 */
class DssCertificateRequestReducer(private val sessionInteractor: SessionInteractor) {

    fun reduce(state: GlobalState, action: DssCertificateRequestAction): Pair<GlobalState, List<Effect>> =
        when (action) {
            DssCertificateRequestAction.ShowDssOrderForm ->
                state.copy(dssRequestState = DssRequestState(true)) to
                    listOf(DssCertificateRequestCoreEffect.GetUserInfo(sessionInteractor.accountId))
            is DssCertificateRequestAction.ShowCertificateRequestWebView ->
                state.copy(dssRequestState = DssRequestState(false)) to
                    listOf(DssCertificateRequestUiEffect.ShowCertificateRequestWebView(action.requestQueries))
            DssCertificateRequestAction.ShowOldCertificateRequest ->
                state.copy(dssRequestState = DssRequestState(false)) to
                    listOf(DssCertificateRequestUiEffect.ShowOldCertificateRequest)
        }
}
