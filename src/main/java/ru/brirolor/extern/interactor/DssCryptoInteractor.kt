package ru.brirolor.extern.interactor

import ru.brirolor.extern.common.shared.interactor.SessionInteractor
import ru.brirolor.extern.repository.DssSettingsRepository
import ru.brirolor.extern.store.global.GlobalStore

/**
 * Only holds the session interactor, DSS settings repository and global store.
 */
class DssCryptoInteractor(
    val sessionInteractor: SessionInteractor,
    val dssSettingsRepository: DssSettingsRepository,
    val store: GlobalStore
) {

    /**
     * Whether the DSS banner may show for the current account: true until the user hides it for good
     * (the DSS info screen stores false under "<accountId>_dss_banner_permanent_visible").
     */
    fun isDssBannerPermanentVisible(): Boolean =
        dssSettingsRepository.preferences.getBoolean(sessionInteractor.accountId + "_dss_banner_permanent_visible", true)
}
