/*
 * Defines the commands the TOTP screen accepts; by default each keeps only its latest call and
 * replays it to a reattached view.
 */
package ru.brirolor.auth.presentation.totp

import androidx.annotation.StringRes
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.auth.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface TotpView : BaseView {

    /**
     * Runs once, so a recreated view does not reopen the error dialog.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setError(@StringRes title: Int, @StringRes message: Int)

    fun setLoadingVisible(visible: Boolean)

    fun setPushExpirationTime(seconds: Long)

    fun setPushExpirationTimerVisible(visible: Boolean)

    fun setRepeatPushVisible(visible: Boolean)
}
