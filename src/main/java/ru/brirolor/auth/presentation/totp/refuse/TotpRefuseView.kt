package ru.brirolor.auth.presentation.totp.refuse

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.auth.presentation.base.BaseView

/** The push-refused screen only navigates. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface TotpRefuseView : BaseView
