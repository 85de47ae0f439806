/*
 * Confirming the error dialog opens the chat screen through the crypto view model's router,
 * passing along its chat manager.
 */
package ru.brirolor.extern.presentation.dss

import android.content.DialogInterface

import ru.brirolor.extern.presentation.Screens

class ErrorDialogClickListener(
    private val fragment: DssCryptoFragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        fragment.viewModel.let {
            it.router.navigateTo(Screens.Chat(it.chatManager))
        }
    }
}
