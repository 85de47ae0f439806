/*
 * Shows a screen where the user confirms an action by typing a password or a code sent to an email
 * address or phone, and it serves as the view for ConfirmationPresenter. The presenter drives it
 * through the ConfirmationView calls. setData fills in the title and input mode,
 * setConfirmProgress swaps the input for a progress indicator, setTryAgainTimer starts the resend
 * countdown, and the handle methods put an error message into the description. User actions go
 * back only through presenter.confirm and presenter.requestCodeAgain. The countdownTimer field is
 * shared by setTryAgainTimer and the onStart/onStop lifecycle calls.
 */
package ru.brirolor.cabinet.presentation.confirmationflow.confirmation

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.google.android.material.textfield.TextInputLayout

import java.util.concurrent.TimeUnit

import moxy.presenter.InjectPresenter

import ru.brirolor.cabinet.databinding.RuKonturCabinetConfirmationBinding
import ru.brirolor.cabinet.presentation.base.BaseBindingFragment
import ru.brirolor.cabinet.presentation.common.TextChangedWatcher
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationParentFlow
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationTypeParcelable
import ru.brirolor.cabinet.presentation.extensions.formatPhone
import ru.brirolor.cabinet.presentation.extensions.setVisible
import ru.brirolor.cabinetcore.entity.ConfirmationType
import ru.brirolor.extern.R

class ConfirmationFragment :
    BaseBindingFragment<RuKonturCabinetConfirmationBinding>(), ConfirmationView {

    /**
     * Moxy injects this through the presenter binder in this package, so it is set before any view
     * callback uses it.
     */
    @InjectPresenter
    lateinit var presenter: ConfirmationPresenter

    /**
     * Stays null until setTryAgainTimer first runs, and after that it holds only the most recent
     * timer.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Inflates through a context wrapped in the cabinet overlay theme, so the views take that
     * theme whatever theme the host activity uses.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RuKonturCabinetConfirmationBinding.inflate(
            inflater.cloneInContext(
                ContextThemeWrapper(
                    requireContext(),
                    R.style.ru_brirolor_cabinet_Theme_Overlay
                )
            ), container, false
        )

    override fun onStart() {
        super.onStart()
        // CountDownTimer.start counts from its full duration, so a timer cancelled in onStop
        // starts again at two minutes when the screen returns.
        countDownTimer?.start()
    }

    override fun onStop() {
        // Cancels before super.onStop so that no tick changes the views while the fragment is
        // stopped.
        countDownTimer?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ruKonturCabinetIvCloseConfirmation.setOnClickListener {
                finishFlow()
            }
            // The keyboard enter action submits the field directly, so the empty-text check that
            // guards the confirm button does not apply here.
            ruKonturCabinetEtSecretConfirmation.setOnEnterListener {
                confirm()
            }
            ruKonturCabinetIvConfirmConfirmation.setOnClickListener {
                confirm()
                // The keyboard is hidden only on the button path, after the text has been handed
                // to the presenter.
                hideKeyboard(ruKonturCabinetEtSecretConfirmation)
            }
            ruKonturCabinetSendCodeAgain.ruKonturCabinetBtnGetCodeAgain.setOnClickListener {
                presenter.requestCodeAgain()
            }
            ruKonturCabinetEtSecretConfirmation.addTextChangedListener(TextChangedWatcher {
                // The confirm button is enabled only while the field has text, for example
                // disabled again once the user erases the last character.
                ruKonturCabinetIvConfirmConfirmation.isEnabled = it.isNotEmpty()
            })
        }
    }

    /**
     * While a check runs, the progress indicator replaces the description, the input field and the
     * confirm button, and the same views come back once it ends.
     */
    override fun setConfirmProgress(isInProgress: Boolean) {
        with(binding) {
            ruKonturCabinetSecretConfirmationProgress.setVisible(isInProgress)
            ruKonturCabinetTvInstructionDescriptionConfirmation.setVisible(!isInProgress)
            ruKonturCabinetTilSecretConfirmation.setVisible(!isInProgress)
            ruKonturCabinetIvConfirmConfirmation.setVisible(!isInProgress)
            if (!isInProgress) {
                // Reopens the keyboard when the input comes back, so the user can retype the
                // secret straight away.
                showKeyboard(ruKonturCabinetEtSecretConfirmation)
            }
        }
    }

    override fun setData(
        confirmationType: ConfirmationTypeParcelable,
        parentFlow: ConfirmationParentFlow
    ) {
        // The title depends on the parent flow, and ChangeEmail and SetEmailAndPassword share the
        // email title.
        val titleRes = when (parentFlow) {
            ConfirmationParentFlow.ChangePassword -> R.string.ru_brirolor_cabinet_change_title_password
            ConfirmationParentFlow.ChangeEmail,
            ConfirmationParentFlow.SetEmailAndPassword -> R.string.ru_brirolor_cabinet_change_title_email
            ConfirmationParentFlow.ChangePhone -> R.string.ru_brirolor_cabinet_change_title_phone
            is ConfirmationParentFlow.ChangeSecondFactorToggle -> R.string.ru_brirolor_cabinet_change_title_second_factor
        }
        binding.ruKonturCabinetTvTitleConfirmation.setText(titleRes)
        // The instruction text and input mode depend on the confirmation type.
        when (confirmationType) {
            ConfirmationTypeParcelable.Password -> with(binding) {
                ruKonturCabinetTvInstructionTitleConfirmation.setText(
                    R.string.ru_brirolor_cabinet_confirmation_instruction_title_password
                )
                val descriptionText =
                    getString(R.string.ru_brirolor_cabinet_confirmation_instruction_subtitle_password)

                ruKonturCabinetTvInstructionDescriptionConfirmation.text = descriptionText
                ruKonturCabinetEtSecretConfirmation.apply {
                    // Masks the typed characters and adds a visibility toggle icon, so the
                    // password is hidden by default.
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    transformationMethod = PasswordTransformationMethod.getInstance()
                }
                ruKonturCabinetTilSecretConfirmation.endIconMode =
                    TextInputLayout.END_ICON_PASSWORD_TOGGLE
                ruKonturCabinetEtSecretConfirmation.gravity = Gravity.START
            }
            is ConfirmationTypeParcelable.Email -> with(binding) {
                val subtitle =
                    getString(R.string.ru_brirolor_cabinet_confirmation_instruction_subtitle_mail)
                ruKonturCabinetTvInstructionTitleConfirmation.setText(R.string.ru_brirolor_cabinet_confirmation_instruction_title_mail)
                ruKonturCabinetTvInstructionDescriptionConfirmation.text =
                    subtitle.createSpannable(confirmationType.mail)
                // Email codes are typed with the keyboard set to capital letters.
                ruKonturCabinetEtSecretConfirmation.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            }
            is ConfirmationTypeParcelable.Phone -> with(binding) {
                val subtitle =
                    getString(R.string.ru_brirolor_cabinet_confirmation_instruction_subtitle_phone)
                ruKonturCabinetTvInstructionTitleConfirmation.setText(R.string.ru_brirolor_cabinet_confirmation_instruction_title_phone)
                // The formatted phone number is appended on its own line and highlighted by
                // createSpannable.
                ruKonturCabinetTvInstructionDescriptionConfirmation.text =
                    subtitle.createSpannable(formatPhone(confirmationType.phone))
                // Phone codes use the numeric keyboard.
                ruKonturCabinetEtSecretConfirmation.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
    }

    override fun setTryAgainTimer() {
        with(binding.ruKonturCabinetSendCodeAgain) {
            // Hides the resend button and shows the countdown text until onFinish swaps them back.
            ruKonturCabinetFlGetCodeAgain.setVisible(true)
            ruKonturCabinetTvGetCodeAgainTimer.setVisible(true)
            ruKonturCabinetBtnGetCodeAgain.setVisible(false)
            // Assigns a new timer to the field, so that onStart and onStop act on this one.
            countDownTimer =
                object : CountDownTimer(COUNTDOWN_MILLIS, COUNTDOWN_INTERVAL) {
                    override fun onFinish() {
                        ruKonturCabinetTvGetCodeAgainTimer.setVisible(false)
                        ruKonturCabinetBtnGetCodeAgain.setVisible(true)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // For example, 95400 ms left gives 1 minute, and 95 − 60 gives 35 seconds.
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(minutes)
                        ruKonturCabinetTvGetCodeAgainTimer.text =
                            getString(R.string.ru_brirolor_cabinet_try_again_timer, minutes, seconds)
                    }
                }
            countDownTimer?.start()
        }
    }

    /**
     * Each handler below maps the confirmation type to a message resource and shows it through
     * setDescriptionError.
     */
    override fun handleWrongFormat(confirmationType: ConfirmationTypeParcelable) {
        when (confirmationType) {
            ConfirmationTypeParcelable.Password -> 0 // no format for password
            is ConfirmationTypeParcelable.Email -> R.string.ru_brirolor_cabinet_error_wrong_format_email
            is ConfirmationTypeParcelable.Phone -> R.string.ru_brirolor_cabinet_error_wrong_format_phone
        }.let { setDescriptionError(it) }
    }

    override fun handleWrongSecret(confirmationType: ConfirmationTypeParcelable) {
        when (confirmationType) {
            ConfirmationTypeParcelable.Password -> R.string.ru_brirolor_cabinet_error_wrong_password
            is ConfirmationTypeParcelable.Email -> R.string.ru_brirolor_cabinet_error_wrong_secret_email
            is ConfirmationTypeParcelable.Phone -> R.string.ru_brirolor_cabinet_error_wrong_secret_phone
        }.let { setDescriptionError(it) }
    }

    override fun handleTooManyIncorrectAttempts(confirmationType: ConfirmationTypeParcelable) {
        when (confirmationType) {
            // Email and phone codes share one message for too many attempts, while a password gets
            // its own.
            ConfirmationTypeParcelable.Password -> R.string.ru_brirolor_cabinet_error_password_too_many_attempts
            is ConfirmationTypeParcelable.Email,
            is ConfirmationTypeParcelable.Phone -> R.string.ru_brirolor_cabinet_error_too_many_attempts
        }.let { setDescriptionError(it) }
    }

    private fun confirm() {
        // Sends the raw field text, and any format check is left to the presenter.
        presenter.confirm(binding.ruKonturCabinetEtSecretConfirmation.text.toString())
    }

    /**
     * Turns the description text to the error color and replaces the instruction text with the
     * message.
     */
    private fun setDescriptionError(@StringRes error: Int) {
        with(binding) {
            val colorError =
                ContextCompat.getColor(requireContext(), R.color.ru_brirolor_cabinet_errorTextColor)
            val descriptionView = ruKonturCabinetTvInstructionDescriptionConfirmation
            descriptionView.setTextColor(colorError)
            descriptionView.setText(error)
        }
    }

    private fun String.createSpannable(first: String): SpannableString =
        "$this\n$first".run {
            val color = getThemeColor(android.R.attr.textColorPrimary)
            SpannableString(this).apply {
                setSpan(
                    ForegroundColorSpan(color),
                    this@createSpannable.length,
                    length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }

    companion object {
        /**
         * The presenter binder reads the type as a ConfirmationTypeParcelable under
         * "CONFIRMATION_TYPE" and the flow under the key ConfirmationFlowFragment uses.
         */
        fun newInstance(confirmationType: ConfirmationType, parentFlow: ConfirmationParentFlow): ConfirmationFragment =
            ConfirmationFragment().apply {
                // A null mail or phone becomes an empty string, so the parcelable always carries a
                // non-null value.
                val type = when (confirmationType) {
                    ConfirmationType.Password -> ConfirmationTypeParcelable.Password
                    is ConfirmationType.Email -> ConfirmationTypeParcelable.Email(confirmationType.mail.orEmpty())
                    is ConfirmationType.Phone -> ConfirmationTypeParcelable.Phone(confirmationType.phone.orEmpty())
                }
                // These keys must match the ones that the presenter binder reads back when it
                // builds the presenter.
                arguments = bundleOf(
                    "CONFIRMATION_TYPE" to type,
                    "ConfirmationFlowFragment_ConfirmationParentFlow" to parentFlow
                )
            }

        /**
         * The resend countdown runs for two minutes and updates the text once a second.
         */
        private const val COUNTDOWN_MILLIS = 120000L
        private const val COUNTDOWN_INTERVAL = 1000L
    }
}
