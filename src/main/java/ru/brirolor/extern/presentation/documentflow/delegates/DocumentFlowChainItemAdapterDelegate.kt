/*
 * Binds one row of the document-flow timeline: a marker (a large circle with an icon, or a small
 * dot), a vertical line joining rows, colours from the chain type, and the title, subtitle and
 * date texts. The row's position type decides which marker shows and where the line is anchored,
 * and the line's constraints are rewritten on every bind. Each view property, the click listener
 * included, is set on every bind, so a reused row keeps nothing from its previous item.
 */
package ru.brirolor.extern.presentation.documentflow.delegates

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import ru.brirolor.extern.R
import ru.brirolor.extern.entity.DocumentFlowChainType
import ru.brirolor.extern.extensions.DateFormat
import ru.brirolor.extern.extensions.format
import ru.brirolor.extern.extensions.setIsVisible
import ru.brirolor.extern.presentation.documentflow.DocumentFlowViewModel
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowChainItemVM
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowChainItemVMType
import ru.brirolor.extern.view.delegate.KAdapterDelegate
import ru.brirolor.extern.view.delegate.ViewModel

/**
 * The parent view model is used only to report which chain item was tapped.
 */
class DocumentFlowChainItemAdapterDelegate(
    private val parent: DocumentFlowViewModel
) : KAdapterDelegate() {

    override val layoutId: Int = R.layout.view_document_flow_chain_item

    /**
     * The cast throws for any other model type, so this relies on isForViewType having matched the
     * item first.
     */
    override fun getItemId(model: ViewModel): Any {
        return (model as DocumentFlowChainItemVM).id
    }

    override fun isForViewType(item: Any): Boolean {
        return item is DocumentFlowChainItemVM
    }

    override fun onBind(holder: KViewHolder, model: ViewModel) {
        model as DocumentFlowChainItemVM

        // Начертание
        val type = model.type
        // Begin and Lonely rows show the large circle with its icon, and Middle and End rows show
        // the small one; the two attachment types show neither.
        val isBigCircleVisible = type == DocumentFlowChainItemVMType.Begin ||
                type == DocumentFlowChainItemVMType.Lonely
        val isSmallCircleVisible = type == DocumentFlowChainItemVMType.Middle ||
                type == DocumentFlowChainItemVMType.End

        holder.containerView.findViewById<ImageView>(R.id.documentFlowChainBigCircle).setIsVisible(isBigCircleVisible)
        holder.containerView.findViewById<ImageView>(R.id.documentFlowChainBigCircleImage).setIsVisible(isBigCircleVisible)
        holder.containerView.findViewById<ImageView>(R.id.documentFlowChainSmallCircle).setIsVisible(isSmallCircleVisible)

        // Only AttachmentEnd hides the line; every other type sets it back to visible, which
        // matters when the view is reused.
        holder.containerView.findViewById<View>(R.id.documentFlowChainVerticalLine).isInvisible =
            model.type == DocumentFlowChainItemVMType.AttachmentEnd

        val documentFlowChainType = model.chainType

        // The when is exhaustive over DocumentFlowChainType, so a new chain type will not compile
        // until it gets an icon; Solution, Incoming and Outgoing share the check mark.
        holder.containerView.findViewById<ImageView>(R.id.documentFlowChainBigCircleImage).setImageResource(
            when (documentFlowChainType) {
                DocumentFlowChainType.Solution -> R.drawable.ic_check
                DocumentFlowChainType.Rejected -> R.drawable.ic_clear
                DocumentFlowChainType.Incoming -> R.drawable.ic_check
                DocumentFlowChainType.Outgoing -> R.drawable.ic_check
                DocumentFlowChainType.Ready -> R.drawable.ic_clock
            }
        )

        // One colour tints both circles and the line, so a Rejected item, for example, is drawn
        // red from marker to line; Outgoing and Ready both come out gray.
        val color = ContextCompat.getColor(holder.containerView.context, when (documentFlowChainType) {
            DocumentFlowChainType.Solution -> R.color.green
            DocumentFlowChainType.Rejected -> R.color.red

            DocumentFlowChainType.Incoming -> R.color.orange

            DocumentFlowChainType.Outgoing -> R.color.gray
            DocumentFlowChainType.Ready -> R.color.gray
        })

        holder.containerView.findViewById<ImageView>(R.id.documentFlowChainSmallCircle).imageTintList = ColorStateList.valueOf(color)
        holder.containerView.findViewById<ImageView>(R.id.documentFlowChainBigCircle).imageTintList = ColorStateList.valueOf(color)
        holder.containerView.findViewById<View>(R.id.documentFlowChainVerticalLine).setBackgroundColor(color)

        with(holder.containerView.findViewById<ConstraintLayout>(R.id.documentFlowChainParent)) {
            // Cloning starts from the layout's current constraints, which on a reused view belong
            // to the previous item, so each branch below sets both the top and bottom anchor of
            // the line to overwrite them.
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)

            // The trailing let makes this when an expression, so the compiler requires a branch
            // for every row type. Begin runs the line from the circle down to the row's bottom,
            // and End runs it from the row's top to the small circle, so a Begin row, Middle rows
            // and an End row join into one continuous line.
            when (model.type) {
                DocumentFlowChainItemVMType.Begin -> {
                    constraintSet.connect(
                        R.id.documentFlowChainVerticalLine,
                        ConstraintSet.TOP,
                        R.id.documentFlowChainBigCircle,
                        ConstraintSet.TOP
                    )

                    constraintSet.connect(R.id.documentFlowChainVerticalLine, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                DocumentFlowChainItemVMType.Middle -> {
                    constraintSet.connect(R.id.documentFlowChainVerticalLine, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.connect(R.id.documentFlowChainVerticalLine, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                DocumentFlowChainItemVMType.End -> {
                    constraintSet.connect(R.id.documentFlowChainVerticalLine, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.connect(R.id.documentFlowChainVerticalLine, ConstraintSet.BOTTOM, R.id.documentFlowChainSmallCircle, ConstraintSet.BOTTOM)
                }
                // A Lonely item has no neighbours, so the line is held between the big circle's
                // top and bottom and does not reach out of the row.
                DocumentFlowChainItemVMType.Lonely -> {
                    constraintSet.connect(
                        R.id.documentFlowChainVerticalLine,
                        ConstraintSet.TOP,
                        R.id.documentFlowChainBigCircle,
                        ConstraintSet.TOP
                    )
                    constraintSet.connect(
                        R.id.documentFlowChainVerticalLine,
                        ConstraintSet.BOTTOM,
                        R.id.documentFlowChainBigCircle,
                        ConstraintSet.BOTTOM
                    )
                }
                DocumentFlowChainItemVMType.AttachmentMiddle -> {
                    constraintSet.connect(R.id.documentFlowChainVerticalLine, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.connect(R.id.documentFlowChainVerticalLine, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                DocumentFlowChainItemVMType.AttachmentEnd -> {
                    // The line is invisible here, so its constraints are left as they are
                }
            }.let {  }

            // Nothing changes on screen until applyTo writes the edited set back to the layout.
            constraintSet.applyTo(this)
        }

        // Тексты
        holder.containerView.findViewById<TextView>(R.id.documentFlowChainTitleTV).text = model.title

        // Attachment rows never show a title, and other rows hide it when the title is empty.
        holder.containerView.findViewById<TextView>(R.id.documentFlowChainTitleTV).apply {
            setIsVisible(
                !(model.type == DocumentFlowChainItemVMType.AttachmentEnd || model.type == DocumentFlowChainItemVMType.AttachmentMiddle) &&
                        model.title.isNotEmpty()
            )
        }

        holder.containerView.findViewById<TextView>(R.id.documentFlowChainSubtitleTV).apply {
            text = model.subtitle
        }

        val date = model.date

        // A null date hides the field; otherwise the date is shown formatted with the
        // D_MMMM_YYYY_HH_MM pattern.
        holder.containerView.findViewById<TextView>(R.id.documentFlowChainDateTV).apply {
            if (date != null) {
                text = date.format(DateFormat.D_MMMM_YYYY_HH_MM)

                isVisible = true
            } else {
                isVisible = false
            }
        }

        // Отображение "стрелочки"
        holder.containerView.findViewById<AppCompatImageView>(R.id.documentFlowChainArrow).setIsVisible(model.isClickable)

        // The listener captures this model's id and is removed for non-clickable items, so a
        // reused row cannot report the id of an item it showed earlier.
        if (model.isClickable) {
            holder.containerView.findViewById<ConstraintLayout>(R.id.documentFlowChainParent).setOnClickListener {
                parent.selectDocumentFlowDocument(model.id)
            }
        } else {
            holder.containerView.findViewById<ConstraintLayout>(R.id.documentFlowChainParent).setOnClickListener(null)
        }
    }
}
