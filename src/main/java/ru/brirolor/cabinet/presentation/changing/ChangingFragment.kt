/*
 * Drives one screen for changing the password, phone or email. onViewCreated reads the flow name
 * from the arguments and sets up a single text field, its confirm icon and the Enter key for that
 * flow, and each action passes the field's text to the presenter. The presenter then calls back
 * through the view methods to show progress or an error description, or to switch to the
 * confirmation step. In that step the same field is reused for a code, and the resend button
 * repeats the first request. setTryAgainTimer runs a two-minute countdown kept in countDownTimer,
 * which onStop cancels.
 */
package ru.brirolor.cabinet.presentation.changing

import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.google.android.material.textfield.TextInputLayout

import java.util.concurrent.TimeUnit

import moxy.presenter.InjectPresenter

import ru.brirolor.cabinet.databinding.RuKonturCabinetChangingBinding
import ru.brirolor.cabinet.presentation.base.BaseBindingFragment
import ru.brirolor.cabinet.presentation.common.TextChangedWatcher
import ru.brirolor.cabinet.presentation.extensions.formatPhone
import ru.brirolor.cabinet.presentation.extensions.setVisible
import ru.brirolor.extern.R

/**
 * Implements ChangingView, so the presenter drives the later steps through setProgress,
 * setDescriptionError, setTryAgainTimer and the two confirmation-data methods.
 */
class ChangingFragment : BaseBindingFragment<RuKonturCabinetChangingBinding>(), ChangingView {

    /**
     * Assigned by ChangingFragment$$PresentersBinder, which builds a ChangingPresenter from the
     * scope singletons and the same "changing_flow" argument.
     */
    @InjectPresenter
    internal lateinit var presenter: ChangingPresenter

    /**
     * Kept as a field so setPhoneConfirmationData can remove the exact instance that the phone
     * flow added when the field switches to code entry.
     */
    val phoneNumberFormattingTextWatcher = PhoneNumberFormattingTextWatcher()
    /**
     * Holds the resend countdown so onStop can cancel it; it is null until setTryAgainTimer first
     * runs.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Inflates through a theme-overlay context, so the views take their styles from
     * ru_brirolor_cabinet_Theme_Overlay rather than only from the host activity's theme.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): RuKonturCabinetChangingBinding =
        RuKonturCabinetChangingBinding.inflate(
            inflater.cloneInContext(
                ContextThemeWrapper(requireContext(), R.style.ru_brirolor_cabinet_Theme_Overlay)
            ),
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ruKonturCabinetIvCloseChanging.setOnClickListener { navigateBack() }
            // The confirm icon stays disabled while the field is empty; because the watcher sits
            // on the shared field, this also applies to the code typed in the confirmation step.
            val formatWatcher = TextChangedWatcher {
                ruKonturCabinetIvConfirmChanging.isEnabled = it.isNotEmpty()
            }
            ruKonturCabinetEtSecretChanging.addTextChangedListener(formatWatcher)
            // The flow name must be present under "changing_flow" and match a ChangingFlow
            // constant, otherwise the !! or valueOf throws and the screen fails to open.
            when (ChangingFlow.valueOf(arguments?.getString("changing_flow")!!)) {
                ChangingFlow.Password -> {
                    ruKonturCabinetTvTitleChanging.setText(R.string.ru_brirolor_cabinet_change_title_password)
                    ruKonturCabinetTvInstructionTitleChanging.setText(R.string.ru_brirolor_cabinet_init_changing_title_password)
                    ruKonturCabinetTvInstructionDescriptionChanging.text =
                        getString(R.string.ru_brirolor_cabinet_init_changing_subtitle_password)
                    with(ruKonturCabinetEtSecretChanging) {
                        // The password variation together with the transformation method masks the
                        // text, and the end icon lets the user toggle its visibility.
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        transformationMethod = PasswordTransformationMethod.getInstance()
                        ruKonturCabinetTilSecretChanging.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                        ruKonturCabinetIvConfirmChanging.setImageResource(R.drawable.ru_brirolor_cabinet_ic_check)
                        ruKonturCabinetIvConfirmChanging.setOnClickListener {
                            hideKeyboard(ruKonturCabinetEtSecretChanging)
                            setNewPassword()
                        }
                        // The Enter handler calls setNewPassword directly, without the
                        // hideKeyboard step the confirm icon performs.
                        setOnEnterListener { setNewPassword() }
                        gravity = Gravity.START
                    }
                }
                ChangingFlow.Phone -> {
                    with(ruKonturCabinetTvTitleChanging) { setText(R.string.ru_brirolor_cabinet_change_title_phone) }
                    val instructionHeaderView = ruKonturCabinetTvInstructionTitleChanging
                    instructionHeaderView.setText(R.string.ru_brirolor_cabinet_init_changing_title_phone)
                    val instructionTextView = ruKonturCabinetTvInstructionDescriptionChanging
                    instructionTextView.setText(R.string.ru_brirolor_cabinet_init_changing_subtitle_phone)
                    with(ruKonturCabinetEtSecretChanging) {
                        inputType = InputType.TYPE_CLASS_PHONE
                        ruKonturCabinetIvConfirmChanging.setOnClickListener {
                            hideKeyboard(ruKonturCabinetEtSecretChanging)
                            initPhoneChange()
                        }
                        setOnEnterListener { initPhoneChange() }
                        // The field starts with the +7 prefix; the formatting watcher is added
                        // after this setText, so it sees only later edits and formats them as a
                        // phone number.
                        setText("+7 ")
                        addTextChangedListener(phoneNumberFormattingTextWatcher)
                    }
                }
                else -> setEmailData()
            }
            // Opens the keyboard on the shared field once the chosen flow has configured it.
            showKeyboard(ruKonturCabinetEtSecretChanging)
        }
    }

    /**
     * While inProgress is true, the spinner replaces the confirm icon, the description and the
     * input; on false the input returns and the keyboard reopens.
     */
    override fun setProgress(inProgress: Boolean) {
        with(binding) {
            ruKonturCabinetSecretChangingProgress.setVisible(inProgress)
            ruKonturCabinetIvConfirmChanging.setVisible(!inProgress)
            ruKonturCabinetTvInstructionDescriptionChanging.setVisible(!inProgress)
            ruKonturCabinetTilSecretChanging.setVisible(!inProgress)
        }
        if (!inProgress) showKeyboard(binding.ruKonturCabinetEtSecretChanging)
    }

    override fun setTryAgainTimer() {
        with(binding.ruKonturCabinetSendCodeAgain) {
            // Shows the resend block in its countdown state, with the timer text visible and the
            // resend button hidden until onFinish.
            ruKonturCabinetFlGetCodeAgain.setVisible(true)
            ruKonturCabinetTvGetCodeAgainTimer.setVisible(true)
            ruKonturCabinetBtnGetCodeAgain.setVisible(false)
            // 120000 ms in total with 1000 ms ticks gives a two-minute countdown that updates once
            // a second.
            countDownTimer = object : CountDownTimer(120000, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    // Splits the remaining time into whole minutes and leftover seconds: at 95000
                    // ms, minutes is 1 and seconds is 95 - 60 = 35, passed to the format string in
                    // that order.
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(minutes)
                    this@with.ruKonturCabinetTvGetCodeAgainTimer.text =
                        getString(R.string.ru_brirolor_cabinet_try_again_timer, minutes, seconds)
                }

                // When time runs out the countdown text hides and the resend button appears; its
                // click action is set by initPhoneChange or by the confirmation-data methods.
                override fun onFinish() {
                    ruKonturCabinetTvGetCodeAgainTimer.setVisible(false)
                    ruKonturCabinetBtnGetCodeAgain.setVisible(true)
                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * Shows the given string resource in the error color; setEmailConfirmationData and
     * setPhoneConfirmationData set the color back to textColorPrimary.
     */
    override fun setDescriptionError(descriptionResId: Int) {
        with(binding.ruKonturCabinetTvInstructionDescriptionChanging) {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.ru_brirolor_cabinet_errorTextColor))
            setText(descriptionResId)
        }
    }

    /**
     * Moves the email flow to the code step: the description shows the prompt followed by the
     * email, and the field then takes the code.
     */
    override fun setEmailConfirmationData(email: String) {
        with(binding) {
            val firstPartDescriptionText =
                getString(R.string.ru_brirolor_cabinet_continue_changing_subtitle_mail)
            ruKonturCabinetTvInstructionTitleChanging.setText(
                R.string.ru_brirolor_cabinet_continue_changing_title_mail
            )
            ruKonturCabinetTvInstructionDescriptionChanging.apply {
                text = createSpannable(firstPartDescriptionText, email)
                setTextColor(getThemeColor(android.R.attr.textColorPrimary))
            }
            with(ruKonturCabinetEtSecretChanging) {
                // TYPE_TEXT_FLAG_CAP_CHARACTERS asks the keyboard for upper-case input for the
                // code.
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                ruKonturCabinetIvConfirmChanging.setImageResource(R.drawable.ru_brirolor_cabinet_ic_check)
                ruKonturCabinetIvConfirmChanging.setOnClickListener {
                    hideKeyboard(ruKonturCabinetEtSecretChanging)
                    confirmEmail()
                }
                setOnEnterListener { confirmEmail() }
                // Clears the typed email so the same field can take the code; the empty text also
                // disables the confirm icon through formatWatcher.
                setText("")
                // Resending repeats initEmailChange with the email the presenter passed in, not
                // with the current field text.
                ruKonturCabinetSendCodeAgain.ruKonturCabinetBtnGetCodeAgain.setOnClickListener {
                    presenter.initEmailChange(email)
                }
            }
        }
    }

    /**
     * Moves the phone flow to the code step, with numeric input and the formatted phone shown
     * after the prompt.
     */
    override fun setPhoneConfirmationData(phone: String) {
        val firstPartDescriptionText =
            getString(R.string.ru_brirolor_cabinet_continue_changing_subtitle_phone)
        with(binding) {
            with(ruKonturCabinetTvTitleChanging) {
                setText(R.string.ru_brirolor_cabinet_continue_changing_title_phone)
            }
            ruKonturCabinetTvInstructionDescriptionChanging.apply {
                // The phone is passed through formatPhone before it is shown.
                text = createSpannable(firstPartDescriptionText, formatPhone(phone))
                setTextColor(getThemeColor(android.R.attr.textColorPrimary))
            }
            with(ruKonturCabinetEtSecretChanging) {
                inputType = InputType.TYPE_CLASS_NUMBER
                ruKonturCabinetIvConfirmChanging.setImageResource(R.drawable.ru_brirolor_cabinet_ic_check)
                ruKonturCabinetIvConfirmChanging.setOnClickListener {
                    hideKeyboard(ruKonturCabinetEtSecretChanging)
                    confirmPhone()
                }
                setOnEnterListener { confirmPhone() }
                setText("")
                ruKonturCabinetSendCodeAgain.ruKonturCabinetBtnGetCodeAgain.setOnClickListener {
                    presenter.initPhoneChange(phone)
                }
                // Stops phone formatting so the digits of the code are not reshaped as a phone
                // number.
                removeTextChangedListener(phoneNumberFormattingTextWatcher)
            }
        }
    }

    /**
     * Cancelling before super.onStop keeps the timer's ticks from updating the views after the
     * fragment stops.
     */
    override fun onStop() {
        countDownTimer?.cancel()
        super.onStop()
    }

    override fun onBackPressed() {
        navigateBack()
    }

    /**
     * Sets up the email flow's first step; the confirm icon and Enter both send the raw field text
     * to initEmailChange, and setEmailConfirmationData wires the resend button later.
     */
    fun setEmailData() {
        with(binding) {
            with(ruKonturCabinetTvTitleChanging) {
                setText(R.string.ru_brirolor_cabinet_change_title_email)
            }
            val instructionHeaderView = ruKonturCabinetTvInstructionTitleChanging
            instructionHeaderView.setText(R.string.ru_brirolor_cabinet_init_changing_title_mail)
            val instructionTextView = ruKonturCabinetTvInstructionDescriptionChanging
            instructionTextView.setText(R.string.ru_brirolor_cabinet_init_changing_subtitle_mail)
            with(ruKonturCabinetEtSecretChanging) {
                inputType = InputType.TYPE_CLASS_TEXT
                ruKonturCabinetIvConfirmChanging.setOnClickListener {
                    hideKeyboard(ruKonturCabinetEtSecretChanging)
                    presenter.initEmailChange(ruKonturCabinetEtSecretChanging.text.toString())
                }
                setOnEnterListener {
                    presenter.initEmailChange(ruKonturCabinetEtSecretChanging.text.toString())
                }
            }
        }
    }

    /**
     * setNewPassword, confirmEmail and confirmPhone each pass the field text to the matching
     * presenter method, with no trimming or checking in this class.
     */
    fun setNewPassword() {
        presenter.setNewPassword(binding.ruKonturCabinetEtSecretChanging.text.toString())
    }

    fun confirmEmail() {
        presenter.confirmEmail(binding.ruKonturCabinetEtSecretChanging.text.toString())
    }

    fun confirmPhone() {
        presenter.confirmPhone(binding.ruKonturCabinetEtSecretChanging.text.toString())
    }

    fun createSpannable(
        firstPartText: String,
        secondPartText: String,
    ): SpannableString {
        val secondPartColor = getThemeColor(android.R.attr.textColorPrimary)
        val text = "$firstPartText\n$secondPartText"
        return SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(secondPartColor),
                firstPartText.length,
                text.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * Strips every non-digit, so "+7 912 345-67-89" becomes "79123456789". That number is also
     * captured for the resend button, so a resend repeats the same request.
     */
    fun initPhoneChange() {
        val phone = binding.ruKonturCabinetEtSecretChanging.text.toString()
            .filter { it.isDigit() }
        presenter.initPhoneChange(phone)
        binding.ruKonturCabinetSendCodeAgain.ruKonturCabinetBtnGetCodeAgain
            .setOnClickListener {
                presenter.initPhoneChange(phone)
            }
    }

    companion object {
        /**
         * The presenter binder and onViewCreated read the flow's name under "changing_flow".
         */
        internal fun newInstance(changingFlow: ChangingFlow): ChangingFragment = ChangingFragment().apply {
            arguments = bundleOf("changing_flow" to changingFlow.name)
        }
    }
}
