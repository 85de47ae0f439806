/*
 * Commands of the TOTP ban screen; the latest call of each is replayed when a view reattaches.
 */
package ru.brirolor.auth.presentation.totp.ban

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.auth.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
internal interface TotpBanView : BaseView {

    fun setBanExpiredTime(seconds: Long)

    fun setEnterEnabled(enabled: Boolean)
}
