package ru.brirolor.extern.interactor

import ru.brirolor.extern.common.shared.interactor.SessionInteractor
import ru.brirolor.extern.repository.DssSettingsRepository
import ru.brirolor.extern.store.global.GlobalStore

/**
 * Only holds the session interactor, DSS settings repository and global store.
 */
class DssCryptoInteractor(
    private val sessionInteractor: SessionInteractor,
    private val dssSettingsRepository: DssSettingsRepository,
    private val store: GlobalStore
)
