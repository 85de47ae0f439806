/*
 * A PIN entry screen that reports each lifecycle step to the configured lifecycle handler and
 * draws what its PinPresenter tells it to through the PinView methods. Typed PINs go from the
 * PinLockListener into presenter.pinFlow, and biometric results come back through
 * BiometricCallback. Both paths mostly write to presenter.viewState rather than the views, so Moxy
 * replays the commands to the attached view. On success the screen finishes, while leaving through
 * navigateHome sends the task to the background. The pin_mode and pin_options extras from
 * getStartIntent choose the mode and back behaviour, and PinScope.instance must be set before the
 * screen is used.
 */
package ru.brirolor.pinlock.presentation.pin

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

import androidx.core.view.isVisible

import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import moxy.presenter.InjectPresenter

import ru.brirolor.pinlock.PinMode
import ru.brirolor.pinlock.PinOptions
import ru.brirolor.pinlock.R
import ru.brirolor.pinlock.databinding.RuKonturPinlockActivityPinBinding
import ru.brirolor.pinlock.di.PinScope
import ru.brirolor.pinlock.presentation.base.BaseActivity
import ru.brirolor.pinlock.presentation.common.PinAnimator
import ru.brirolor.pinlock.presentation.common.PinBiometricManager
import ru.brirolor.pinlock.presentation.common.PinLockListener
import ru.brirolor.pinlock.presentation.pin.alert.AlertDialogFragment
import ru.brirolor.pinlock.presentation.pin.alert.AlertType
import ru.brirolor.pinlock.presentation.pin.biometric.BiometricDialogFragment
import ru.brirolor.pinlock.presentation.pin.biometric.BiometricDialogListener

internal class PinActivity : BaseActivity(), PinView, BiometricDialogListener {
    private lateinit var binding: RuKonturPinlockActivityPinBinding

    /**
     * Moxy fills this from PinActivity$$PresentersBinder, so it must not be read before
     * super.onCreate.
     */
    @InjectPresenter
    lateinit var presenter: PinPresenter

    private val pinLifecycle by lazy(LazyThreadSafetyMode.NONE) {
        PinScope.instance!!.config.lifecycle
    }

    /**
     * Built on first use with the mode taken from the intent, so the pin_mode extra must hold a
     * PinMode name; PinMode.valueOf throws on any other string.
     */
    private val pinManager by lazy(LazyThreadSafetyMode.NONE) {
        val scope = PinScope.instance!!
        PinBiometricManager(
            scope.secureStorage,
            scope.pinSensorInteractor,
            PinMode.valueOf(intent?.getStringExtra("pin_mode").orEmpty())
        )
    }

    /**
     * Explicit PinOptions decide on their own: back finishes, home backgrounds the task. Without
     * options, Setup and Check cannot be left by back, so the task is sent home, while Change
     * simply closes.
     */
    override fun onBackPressed() {
        presenter.pinOptions?.run {
            if (isBackNavigationAvailable) {
                presenter.viewState.navigateBack()
            } else {
                presenter.viewState.navigateHome()
            }
        } ?: when (presenter.pinMode) {
            PinMode.Setup -> presenter.viewState.navigateHome()
            PinMode.Check -> presenter.viewState.navigateHome()

            PinMode.Change -> presenter.viewState.navigateBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RuKonturPinlockActivityPinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val pinListener = PinLockCallback()
        binding.ruKonturPinlockPlView.pinLockListener = pinListener
        binding.ruKonturPinlockPlView.pinLockDots = binding.ruKonturPinlockInDots
        // The dot count is taken once, from the view's PIN length at creation.
        binding.ruKonturPinlockInDots.setDotCount(binding.ruKonturPinlockPlView.pinLength)
        binding.ruKonturPinlockBtnBack.setOnClickListener { finish() }
        binding.ruKonturPinlockTvForgotPin.setOnClickListener { showAlertDialog(AlertType.ForgotPin) }
        pinLifecycle.onCreated(this)
    }

    override fun onDestroy() {
        // The handler is told before super.onDestroy, while the activity is still intact; the
        // other callbacks report after super.
        pinLifecycle.onDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        pinLifecycle.onPaused(this)
    }

    override fun onResume() {
        super.onResume()
        pinLifecycle.onResumed(this)
    }

    override fun onStart() {
        super.onStart()
        pinLifecycle.onStarted(this)
    }

    override fun onStop() {
        super.onStop()
        pinLifecycle.onStopped(this)
    }

    override fun onUseBiometricClicked() {
        setBiometricActive(true)
    }

    /**
     * Choosing the PIN instead of biometrics stores biometrics as off, reports setup as complete
     * and closes the screen.
     */
    override fun onUsePinCodeClicked() {
        presenter.pinSensorInteractor.setBiometricActive(false)
        presenter.config.callback.onPinSetupComplete()
        presenter.viewState.onPinAuthorizationSucceed()
    }

    override fun setBackNavigationAvailable(available: Boolean) {
        binding.ruKonturPinlockBtnBack.visibility = if (available) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Enabling sets the view's flag and starts a new biometric prompt with a fresh callback each
     * time; disabling only clears the flag.
     */
    override fun setBiometricActive(active: Boolean) {
        binding.ruKonturPinlockPlView.biometricEnabled = active
        if (active) {
            val pinCallback = BiometricCallback()
            pinManager.authenticate(this, pinCallback)
        }
    }

    override fun setForgotAvailable(available: Boolean) {
        binding.ruKonturPinlockTvForgotPin.isVisible = available
    }

    override fun setPinLength(length: Int) {
        binding.ruKonturPinlockPlView.pinLength = length
    }

    override fun setPinValue(value: String) {
        binding.ruKonturPinlockPlView.pinValue = value
    }

    /**
     * Shake runs the PinAnimator values on the PIN view's X translation for one second.
     */
    override fun setPinWrong(shake: Boolean, vibrate: Boolean) {
        if (shake) PinAnimator(View.TRANSLATION_X)
            .let {
                ObjectAnimator.ofFloat(
                    binding.ruKonturPinlockPlView,
                    View.TRANSLATION_X,
                    *it.values
                ).setDuration(TimeUnit.SECONDS.toMillis(1))
            }
            .start()
        // Vibration problems are printed and swallowed, so a wrong PIN never crashes the screen.
        if (vibrate) {
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            runCatching {
                val duration = TimeUnit.MILLISECONDS.convert(400, TimeUnit.MILLISECONDS)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26+ this plays a single 400 ms pulse after no delay, with -1 meaning
                    // no repeat, and then returns from setPinWrong so the deprecated call below
                    // does not vibrate again.
                    vibrator.vibrate(
                        VibrationEffect.createWaveform(longArrayOf(0, duration), -1)
                    ).also { return }
                }
                vibrator.vibrate(duration)
            }.onFailure { it.printStackTrace() }
        }
    }

    override fun setTitle(titleRes: Int) {
        binding.ruKonturPinlockTvTitle.setText(titleRes)
    }

    override fun showBiometricConfigurationPrompt() {
        val fragment = supportFragmentManager.findFragmentByTag(BiometricDialogFragment::class.java.simpleName)
        // The tag lookup keeps repeated calls from stacking dialogs: a new one is shown only if
        // none exists or the existing one is hidden.
        if (fragment == null || !fragment.isVisible) {
            BiometricDialogFragment().show(
                supportFragmentManager,
                BiometricDialogFragment::class.java.simpleName
            )
        }
    }

    override fun showBiometricDisabledPrompt() {
        showAlertDialog(AlertType.BiometricDisabled)
    }

    override fun showPinAttemptsExceedPrompt() {
        showAlertDialog(AlertType.AttemptsExceed)
    }

    override fun unsetPinValue() {
        binding.ruKonturPinlockPlView.pinValue = ""
    }

    private fun showAlertDialog(type: AlertType) {
        val fragment = supportFragmentManager.findFragmentByTag(AlertDialogFragment::class.java.simpleName)
        if (fragment == null || !fragment.isVisible) {
            AlertDialogFragment()
                .apply {
                    // The dialog reads its type from the "AlertType" argument.
                    arguments = Bundle().apply { putSerializable("AlertType", type) }
                }
            .show(
                supportFragmentManager,
                AlertDialogFragment::class.java.simpleName
            )
        }
    }

    private inner class PinLockCallback : PinLockListener {
        override fun onBiometric() {
            // Tapping the biometric key reapplies the presenter's flag, and while it is true this
            // opens a new prompt.
            presenter.viewState.setBiometricActive(presenter.isBiometricActive)
        }

        /**
         * A null value is not a PIN and is ignored.
         */
        override fun onComplete(pinValue: String?) {
            // A null value is not a PIN and is ignored.
            presenter.pinFlow.continueFlow(pinValue ?: return)
        }
    }

    private inner class BiometricCallback : PinBiometricManager.Callback {
        override fun onAuthenticationError(error: PinBiometricManager.AuthenticationError) {
            // Only a Disabled error in Check mode also shows the alert; every other case just
            // changes the title.
            when {
                error == PinBiometricManager.AuthenticationError.Disabled && presenter.pinMode == PinMode.Check -> {
                    presenter.isBiometricActive = false
                    presenter.viewState.setBiometricActive(false)
                    presenter.viewState.setTitle(R.string.ru_brirolor_pinlock_pin_title_check_biometric_error_unavailable)
                    presenter.viewState.showBiometricDisabledPrompt()
                }

                else -> {
                    // Errors map to titles. For example, Timeout turns biometrics off and shows
                    // the common error title, and Lockout shows the lockout title. Canceled
                    // returns at once, keeping biometrics active and the title unchanged.
                    when (error) {
                        PinBiometricManager.AuthenticationError.Unknown,
                        PinBiometricManager.AuthenticationError.Timeout -> R.string.ru_brirolor_pinlock_pin_title_check_biometric_error_common
                        PinBiometricManager.AuthenticationError.Unavailable,
                        PinBiometricManager.AuthenticationError.Disabled -> R.string.ru_brirolor_pinlock_pin_title_check_biometric_error_unavailable
                        PinBiometricManager.AuthenticationError.Lockout -> R.string.ru_brirolor_pinlock_pin_title_check_biometric_error_lockout
                        PinBiometricManager.AuthenticationError.Canceled -> return
                    }.let {
                        presenter.isBiometricActive = false
                        presenter.viewState.setBiometricActive(false)
                        presenter.viewState.setTitle(it)
                    }
                }
            }
        }

        override fun onAuthenticationFailed() {
            presenter.viewState.setPinWrong(true, false)
        }

        override fun onAuthenticationSucceeded(biometryPermitted: Boolean) {
            // A biometric check counts as a correct PIN: failed attempts reset to zero, the
            // last-online time is stamped and the check callback runs before closing.
            if (presenter.pinMode == PinMode.Check) with(presenter) {
                // Fill all dots to show the input as complete
                viewState.setPinValue("0".repeat(config.pinLength))
                pinInteractor.pinRepository.wrongPinAttemptCount = 0
                pinInteractor.pinRepository.pinLastOnline = System.currentTimeMillis()
                config.callback.onPinCheckComplete()
                viewState.onPinAuthorizationSucceed()
            } else with(presenter) {
                pinSensorInteractor.setBiometricActive(biometryPermitted)
                config.callback.onPinSetupComplete()
                viewState.onPinAuthorizationSucceed()
            }
        }
    }

    override fun onPinAuthorizationSucceed() {
        finish()
    }

    override fun navigateBack() {
        finish()
    }

    /**
     * Leaves the app without passing the PIN screen: the task goes to the background with this
     * screen on top.
     */
    override fun navigateHome() {
        moveTaskToBack(true)
    }

    companion object {
        /**
         * The mode travels as its enum name and is read back with PinMode.valueOf. A null
         * pinOptions leaves back handling to the mode rules in onBackPressed.
         */
        fun getStartIntent(context: Context, pinMode: PinMode, pinOptions: PinOptions?): Intent {
            val intent = Intent(context, PinActivity::class.java)
            intent.putExtra("pin_mode", pinMode.name)
            intent.putExtra("pin_options", pinOptions)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            return intent
        }
    }
}
