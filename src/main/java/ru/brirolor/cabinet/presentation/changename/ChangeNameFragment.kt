/*
 * A screen for editing a person's last, first and middle name. newInstance stores a UserNameEntity
 * in the arguments, and onViewCreated copies its three names into the edit fields. The confirm
 * button or Enter in the middle-name field sends the current text to ChangeNamePresenter. The
 * presenter calls back through ChangeNameView to show progress, show the format error or navigate
 * back.
 */
package ru.brirolor.cabinet.presentation.changename

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import moxy.presenter.InjectPresenter

import ru.brirolor.cabinet.databinding.RuKonturCabinetChangeNameBinding
import ru.brirolor.cabinet.presentation.base.BaseBindingFragment
import ru.brirolor.cabinet.presentation.extensions.setVisible
import ru.brirolor.extern.R

internal class ChangeNameFragment : BaseBindingFragment<RuKonturCabinetChangeNameBinding>(),
    ChangeNameView {
    @InjectPresenter
    lateinit var mainPresenter: ChangeNamePresenter

    /**
     * The presenter calls this when the change is rejected as WrongFormat. It reuses the
     * instruction text view and switches its colour and text to the error versions instead of
     * using a separate error view.
     */
    override fun handleWrongFormat() {
        binding.ruKonturCabinetTvInstructionDescriptionChangeName.apply {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.ru_brirolor_cabinet_errorTextColor))
            setText(R.string.ru_brirolor_cabinet_error_change_name)
        }
    }

    /**
     * Inflates through a clone of the inflater wrapped in the cabinet theme overlay, so the layout
     * takes those styles on top of the host context's theme. attachToRoot is false because the
     * fragment attaches the returned view itself.
     */
    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RuKonturCabinetChangeNameBinding = RuKonturCabinetChangeNameBinding.bind(
        inflater.cloneInContext(
            ContextThemeWrapper(requireContext(), R.style.ru_brirolor_cabinet_Theme_Overlay)
        ).inflate(R.layout.ru_brirolor_cabinet_change_name, container, false)
    )

    override fun onBackPressed() = navigateBack()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared by the button and the Enter key. The text is read when the lambda runs, not when
        // it is built. An empty or missing Editable reaches the presenter as an empty string or
        // null.
        val confirmAction = {
            mainPresenter.confirm(
                lastName = binding.ruKonturCabinetEtSurnameValueChangeName.text?.toString(),
                firstName = binding.ruKonturCabinetEtNameValueChangeName.text?.toString(),
                middleName = binding.ruKonturCabinetEtMiddleNameValueChangeName.text?.toString()
            )
        }
        binding.ruKonturCabinetIvConfirmChangeName.setOnClickListener {
            // Only the button path hides the keyboard; the Enter path calls confirmAction
            // directly.
            hideKeyboard()
            confirmAction.invoke()
        }
        binding.ruKonturCabinetEtMiddleNameValueChangeName.setOnEnterListener(confirmAction)
        binding.ruKonturCabinetIvCloseChangeName.setOnClickListener { navigateBack() }
        // The `!!` throws if the fragment was not created through newInstance, because then no
        // entity is stored under this key.
        val args: UserNameEntity =
            arguments?.getParcelable<UserNameEntity>("user_name_entity")!!
        binding.ruKonturCabinetEtSurnameValueChangeName.setText(args.lastName)
        binding.ruKonturCabinetEtNameValueChangeName.setText(args.firstName)
        binding.ruKonturCabinetEtMiddleNameValueChangeName.setText(args.middleName)
        // Opens the keyboard on the surname field, the first of the three inputs.
        showKeyboard(binding.ruKonturCabinetEtSurnameValueChangeName)
    }

    /**
     * The spinner and the inputs are shown in opposite states. For example, setProgress(true)
     * shows the progress view and hides the instruction, the confirm button and all three fields,
     * so no second confirm can be tapped while a request runs.
     */
    override fun setProgress(progress: Boolean) {
        binding.ruKonturCabinetSecretChangeNameProgress.setVisible(progress)
        val notProgress = !progress
        binding.ruKonturCabinetTvInstructionDescriptionChangeName.setVisible(notProgress)
        binding.ruKonturCabinetIvConfirmChangeName.setVisible(notProgress)
        binding.ruKonturCabinetEtSurnameValueChangeName.setVisible(notProgress)
        binding.ruKonturCabinetEtNameValueChangeName.setVisible(notProgress)
        binding.ruKonturCabinetEtMiddleNameValueChangeName.setVisible(notProgress)
    }

    companion object {
        fun newInstance(userNameEntity: UserNameEntity): ChangeNameFragment = ChangeNameFragment().apply {
            // This key must match the one read in onViewCreated.
            arguments = bundleOf("user_name_entity" to userNameEntity)
        }
    }
}
