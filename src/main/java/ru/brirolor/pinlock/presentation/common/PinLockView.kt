/*
 * Presents a PIN keypad as a three-column RecyclerView grid and keeps the entered digits in
 * pinValue. Digit, delete and biometric taps come from PinLockAdapter callbacks wired in init, and
 * every edit goes through the pinValue setter, which repaints the attached PinLockDots and shows
 * or hides the adapter's delete key. When the entry reaches pinLength, the listener's onComplete
 * receives it. pinValue, pinLength and biometricEnabled are saved to and restored from a Bundle
 * that also wraps the RecyclerView's own state.
 */
package ru.brirolor.pinlock.presentation.common

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PinLockView(
    context: Context, attrs: AttributeSet
) : RecyclerView(context, attrs) {

    private val pinLockAdapter: PinLockAdapter

    /**
     * Optional; while it is null, the pinLength and pinValue setters skip all dot updates.
     */
    internal var pinLockDots: PinLockDots? = null

    internal var pinLockListener: PinLockListener? = null

    var biometricEnabled = false
        set(value) {
            field = value
            pinLockAdapter.apply {
                // Rebinds only the biometric item, and only when its visibility actually changes.
                if (value != isBiometricButtonVisible) {
                    isBiometricButtonVisible = value
                    notifyItemChanged(entities.indexOf(PinLockAdapterEntity.Biometric))
                }
            }
        }

    var pinLength = 0
        set(value) {
            field = value
            pinLockDots?.apply {
                setDotCount(value)
            }
        }

    var pinValue = ""
        set(value) {
            field = value

            pinLockDots?.apply {
                val stringLength = value.length
                // Dots whose index is below the PIN length are filled. For example, "12" with four
                // dots fills dots 0 and 1 and empties dots 2 and 3.
                for (position in 0..<childCount) {
                    val view = getChildAt(position)
                    if (stringLength > position) {
                        view.setBackgroundResource(dotBackgroundFill)
                    } else {
                        view.setBackgroundResource(dotBackgroundEmpty)
                    }
                }
            }

            pinLockAdapter.apply {
                // The delete key is shown only while at least one digit has been entered.
                val deleteVisible = value.isNotEmpty()
                if (deleteVisible != isDeleteButtonVisible) {
                    isDeleteButtonVisible = deleteVisible
                    notifyItemChanged(entities.indexOf(PinLockAdapterEntity.Delete))
                }
            }
        }

    init {
        pinLockAdapter = PinLockAdapter().apply {
            setOnDeleteClickListener(object : PinLockAdapter.OnDeleteClickListener {
                override fun onDeleteClicked() {
                    pinValue = pinValue.dropLast(1)
                }
            })

            setNumberClickListener(object : PinLockAdapter.OnNumberClickListener {
                override fun onNumberClicked(number: String) {
                    val newPinValue = pinValue + number
                    // Digits past pinLength are dropped. With pinLength 4 and "1234" entered, a
                    // fifth tap changes nothing, and with pinLength 0 every tap is ignored.
                    if (newPinValue.length > pinLength) {
                        return
                    }
                    pinValue = newPinValue
                    // onComplete fires once, on the tap that makes the length equal to pinLength.
                    if (newPinValue.length == pinLength) {
                        pinLockListener?.onComplete(newPinValue)
                    }
                }
            })

            setBiometricClickListener(object : PinLockAdapter.OnBiometricClickListener {
                override fun onBiometricClicked() {
                    pinLockListener?.onBiometric()
                }
            })
        }

        adapter = pinLockAdapter

        layoutManager = GridLayoutManager(this.context, 3)
        overScrollMode = OVER_SCROLL_NEVER
        setHasFixedSize(true)
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // pinValue is restored before pinLength, so it is assigned again after pinLength's setter
        // has run, which reapplies the fill to the dots as they stand after setDotCount.
        val state = if (parcelable is Bundle) {
            this.pinValue = parcelable.getString(BUNDLE_KEY_PIN_VALUE).orEmpty()
            this.biometricEnabled = parcelable.getBoolean(BUNDLE_KEY_BIO_ENABLED)
            this.pinLength = parcelable.getInt(BUNDLE_KEY_PIN_LENGTH)

            this.pinValue = pinValue

            parcelable.getParcelable<Parcelable>(BUNDLE_KEY_SUPER_STATE)
        } else {
            // Any state that is not a Bundle is passed to the superclass unchanged.
            parcelable
        }
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            // The superclass state is nested under its own key so that onRestoreInstanceState can
            // unwrap it.
            putParcelable(BUNDLE_KEY_SUPER_STATE, super.onSaveInstanceState())
            putString(BUNDLE_KEY_PIN_VALUE, pinValue)
            putBoolean(BUNDLE_KEY_BIO_ENABLED, biometricEnabled)
            putInt(BUNDLE_KEY_PIN_LENGTH, pinLength)
        }
    }

    private companion object {
        const val BUNDLE_KEY_SUPER_STATE = "superState"
        const val BUNDLE_KEY_PIN_VALUE = "pinValue"
        const val BUNDLE_KEY_BIO_ENABLED = "biometricEnabled"
        const val BUNDLE_KEY_PIN_LENGTH = "pinLength"
    }
}
