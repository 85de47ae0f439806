/*
 * Confirming the cancellation dialog asks the crypto screen's view model to navigate to the DSS
 * application.
 */
package ru.brirolor.extern.presentation.dss

import android.content.DialogInterface

class CancellationDialogClickListener(
    private val fragment: DssCryptoFragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        fragment.viewModel.navigateDssApplication()
    }
}
