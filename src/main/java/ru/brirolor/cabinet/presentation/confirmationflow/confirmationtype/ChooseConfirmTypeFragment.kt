/*
 * Shows the screen where the user picks how to confirm an account change. newInstance puts the
 * parent flow into the arguments, and both the presenter binder and navigation read it from there.
 * The presenter drives the title, the progress bar, the error panel and the visible choice buttons
 * through the view callbacks. A tapped button navigates to the confirmation screen with the chosen
 * type and the same parent flow. So does the presenter directly when only one type exists. The
 * retry button in the error panel runs the presenter's load again.
 */
package ru.brirolor.cabinet.presentation.confirmationflow.confirmationtype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf

import moxy.presenter.InjectPresenter

import ru.brirolor.cabinet.databinding.RuKonturCabinetChooseConfirmTypeBinding
import ru.brirolor.cabinet.presentation.Screens
import ru.brirolor.cabinet.presentation.base.BaseBindingFragment
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationParentFlow
import ru.brirolor.cabinet.presentation.extensions.setVisible
import ru.brirolor.cabinetcore.entity.ConfirmationType
import ru.brirolor.extern.R

class ChooseConfirmTypeFragment : BaseBindingFragment<RuKonturCabinetChooseConfirmTypeBinding>(),
    ChooseConfirmTypeView {

    @InjectPresenter
    lateinit var presenter: ChooseConfirmTypePresenter

    /**
     * The inflater is cloned with a context wrapped in the cabinet theme overlay, so the layout's
     * attributes resolve against that overlay on top of the host context's theme.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RuKonturCabinetChooseConfirmTypeBinding.inflate(
            inflater.cloneInContext(
                ContextThemeWrapper(requireContext(), R.style.ru_brirolor_cabinet_Theme_Overlay)
            ),
            container,
            false
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.ruKonturCabinetIvClose.setOnClickListener { finishFlow() }
        // Retry only restarts loading; setProgress(true) then hides this error panel again.
        binding.ruKonturCabinetLoadingError.ruKonturCabinetBtnTryAgain.setOnClickListener {
            presenter.loadConfirmationTypes()
        }
    }

    override fun setTitle(parentFlow: ConfirmationParentFlow) {
        // The when is exhaustive over ConfirmationParentFlow; ChangeEmail and SetEmailAndPassword
        // share the email title, and every ChangeSecondFactorToggle instance gets the
        // second-factor title.
        val title = when (parentFlow) {
            ConfirmationParentFlow.ChangePassword -> R.string.ru_brirolor_cabinet_change_title_password
            ConfirmationParentFlow.ChangeEmail,
            ConfirmationParentFlow.SetEmailAndPassword -> R.string.ru_brirolor_cabinet_change_title_email
            ConfirmationParentFlow.ChangePhone -> R.string.ru_brirolor_cabinet_change_title_phone
            is ConfirmationParentFlow.ChangeSecondFactorToggle -> R.string.ru_brirolor_cabinet_change_title_second_factor
        }
        binding.ruKonturCabinetTvChangeTitle.setText(title)
    }

    /**
     * Buttons are only made visible, never hidden, so a later call adds to what an earlier call
     * showed. Email and phone entries with a null or empty contact are skipped. For example,
     * [Password, Email(mail = "")] shows only the password button, although the list had two
     * entries.
     */
    override fun setTypes(types: List<ConfirmationType>) = with(binding) {
        ruKonturCabinetLlContentConfirmType.setVisible(true)

        for (type in types) {
            when (type) {
                ConfirmationType.Password -> {
                    ruKonturCabinetBtnConfirmByPassword.setVisible(true)
                    ruKonturCabinetBtnConfirmByPassword.setOnClickListener {
                        navigateToConfirmationScreen(type)
                    }
                }
                is ConfirmationType.Email -> {
                    if (!type.mail.isNullOrEmpty()) {
                        ruKonturCabinetBtnConfirmByMail.setVisible(true)
                        ruKonturCabinetBtnConfirmByMail.setOnClickListener {
                            navigateToConfirmationScreen(type)
                        }
                    }
                }
                is ConfirmationType.Phone -> {
                    if (!type.phone.isNullOrEmpty()) {
                        ruKonturCabinetBtnConfirmByPhone.setVisible(true)
                        ruKonturCabinetBtnConfirmByPhone.setOnClickListener {
                            navigateToConfirmationScreen(type)
                        }
                    }
                }
            }
        }
    }

    override fun setProgress(inProgress: Boolean) {
        with(binding) {
            ruKonturCabinetProgressBarConfirmType.setVisible(inProgress)
            // Starting progress clears an earlier error panel. Ending progress leaves the panel
            // alone, because showErrorScreen may have just shown it for this very load.
            if (inProgress) {
                ruKonturCabinetLoadingError.root.setVisible(false)
            }
        }
    }

    override fun showErrorScreen() {
        binding.ruKonturCabinetLoadingError.root.setVisible(true)
    }

    /**
     * Called both by the buttons and by the presenter when exactly one type comes back. The parent
     * flow is re-read from the arguments, so this throws if they lack the key.
     */
    override fun navigateToConfirmationScreen(confirmationType: ConfirmationType) {
        navigateTo(
            Screens.ConfirmationScreen(
                confirmationType,
                parentFlow = arguments?.getParcelable<ConfirmationParentFlow>("ConfirmationParentFlow")!!
            )
        )
    }

    companion object {
        fun newInstance(parentFlow: ConfirmationParentFlow): ChooseConfirmTypeFragment =
            ChooseConfirmTypeFragment().apply {
                // This key must match the one read in navigateToConfirmationScreen and in the
                // presenter binder.
                arguments = bundleOf("ConfirmationParentFlow" to parentFlow)
            }
    }
}
