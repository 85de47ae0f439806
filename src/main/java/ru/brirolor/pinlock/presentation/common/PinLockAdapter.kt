/*
 * RecyclerView adapter for a PIN keypad built from a fixed list of twelve entities. Each entity's
 * kind picks a view type, and onCreateViewHolder inflates the matching layout. Each holder wires
 * its click to a listener that is read at click time, so the setters can be called after the
 * holders exist. The delete and biometric visibility flags are read only when a holder binds, so
 * changing them needs the items rebound.
 */
package ru.brirolor.pinlock.presentation.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.brirolor.extern.R
import ru.brirolor.pinlock.presentation.common.PinLockAdapterEntity.Number

internal class PinLockAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list order is the display order: digits 1 to 9, then biometric, 0 and delete, so
     * position 9 is biometric and position 10 is the digit 0.
     */
    val entities = mutableListOf<PinLockAdapterEntity>(
        Number(1),
        Number(2),
        Number(3),
        Number(4),
        Number(5),
        Number(6),
        Number(7),
        Number(8),
        Number(9),
        PinLockAdapterEntity.Biometric,
        Number(0),
        PinLockAdapterEntity.Delete
    )

    private var biometricClickListener: OnBiometricClickListener? = null
    fun setBiometricClickListener(it: OnBiometricClickListener) {
        biometricClickListener = it
    }

    private var numberClickListener: OnNumberClickListener? = null
    fun setNumberClickListener(it: OnNumberClickListener) {
        numberClickListener = it
    }

    private var deleteClickListener: OnDeleteClickListener? = null
    fun setOnDeleteClickListener(listener: OnDeleteClickListener) {
        deleteClickListener = listener
    }

    var isDeleteButtonVisible = false
    var isBiometricButtonVisible = false

    override fun getItemCount(): Int = entities.size

    /**
     * For example, position 11 holds Delete and maps to DELETE_HOLDER.
     */
    override fun getItemViewType(position: Int): Int {
        return when (entities[position]) {
            is PinLockAdapterEntity.Number -> NUMBER_HOLDER
            PinLockAdapterEntity.Delete -> DELETE_HOLDER
            PinLockAdapterEntity.Biometric -> BIOMETRIC_HOLDER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NumberViewHolder -> {
                val entity = entities[position]
                if (entity is Number) {
                    // Number(0) binds as "0"; this text is later read back by the click handler.
                    val text = entity.number.toString()
                    holder.button.text = text
                }
            }
            is DeleteViewHolder -> {
                // Uses GONE when hidden; the flag only takes effect on the next bind of this item.
                holder.button.visibility = if (isDeleteButtonVisible) View.VISIBLE else View.GONE
            }
            is BiometricViewHolder -> {
                holder.button.visibility =
                    if (isBiometricButtonVisible) View.VISIBLE else View.GONE
            }
            else -> {
                // Holders come only from onCreateViewHolder, which builds just these three types.
                throw IllegalStateException("Unexpected view holder type")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            NUMBER_HOLDER -> {
                NumberViewHolder(
                    inflater.inflate(
                        R.layout.ru_brirolor_pinlock_view_keypad_number,
                        parent,
                        false
                    )
                )
            }
            DELETE_HOLDER -> {
                DeleteViewHolder(
                    inflater.inflate(
                        R.layout.ru_brirolor_pinlock_view_keypad_delete,
                        parent,
                        false
                    )
                )
            }
            BIOMETRIC_HOLDER -> {
                BiometricViewHolder(
                    inflater.inflate(
                        R.layout.ru_brirolor_pinlock_view_keypad_biometric,
                        parent,
                        false
                    )
                )
            }
            else -> {
                throw IllegalStateException("Unexpected view type: $viewType")
            }
        }
    }

    private companion object {
        /**
         * View type ids only need to be distinct from each other.
         */
        private const val NUMBER_HOLDER = 1
        private const val DELETE_HOLDER = 3
        private const val BIOMETRIC_HOLDER = 4
    }

    interface OnNumberClickListener {
        fun onNumberClicked(value: String)
    }

    interface OnDeleteClickListener {
        fun onDeleteClicked()
    }

    interface OnBiometricClickListener {
        fun onBiometricClicked()
    }

    inner class NumberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! fails while the holder is being created if the layout lacks this id.
         */
        val button: TextView = view.findViewById<TextView>(R.id.ru_brirolor_pinlock_btnNumber)!!

        init {
            button.setOnClickListener {
                // The digit comes from the button's displayed text, so key 7 reports "7"; a view
                // that is not a TextView yields an empty string.
                val value = (it as? TextView)?.text?.toString().orEmpty()
                // With no listener set, the click is ignored.
                numberClickListener?.onNumberClicked(value)
            }
        }
    }

    inner class BiometricViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button: ImageView = view.findViewById<ImageView>(R.id.ru_brirolor_pinlock_btnBiometric)!!

        init {
            button.setOnClickListener {
                biometricClickListener?.onBiometricClicked()
            }
        }
    }

    inner class DeleteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button: View = view.findViewById<View>(R.id.ru_brirolor_pinlock_btnDelete)!!

        init {
            button.setOnClickListener {
                deleteClickListener?.onDeleteClicked()
            }
        }
    }
}
