package ru.brirolor.updater

import ru.brirolor.updater.domain.UpdateInteractor

internal class UpdateHandler(
    val contextHolder: UpdateContextHolder,
    val updateInteractor: UpdateInteractor,
)
