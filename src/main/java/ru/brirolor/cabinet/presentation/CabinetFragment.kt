/*
 * Hosts the cabinet flow with Moxy's injected CabinetPresenter and sends the activity's back
 * presses to FlowFragment's onBackPressed.
 */
package ru.brirolor.cabinet.presentation

import android.content.Context
import androidx.activity.OnBackPressedCallback
import moxy.presenter.InjectPresenter
import ru.brirolor.cabinet.presentation.base.FlowFragment

class CabinetFragment : FlowFragment(), CabinetView {

    @InjectPresenter
    lateinit var presenter: CabinetPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@CabinetFragment.onBackPressed()
            }
        }
        // Passing the fragment as lifecycle owner means the callback works only while the fragment
        // is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
}
