/*
 * Click handler that takes the given fragment's presenter and has its view state replace the
 * current screen with Screens.Totp.
 */
package ru.brirolor.updater.presentation

import android.view.View
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.totp.refuse.TotpRefuseFragment

class TotpRefuseOnClickListener(
    private val fragment: TotpRefuseFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val presenter = fragment.presenter
        presenter.viewState.navigateReplaceTo(Screens.Totp, presenter.context)
    }
}
