/*
 * Maps each document-flow status to the drawable shown as its icon.
 */
package ru.brirolor.extern.common.shared.entity

import ru.brirolor.extern.R

enum class DocumentFlowStatusIcon {
    Waiting,
    Failure,
    Success,
    Warning,
    Sending,
    Letter,
    Document,
    Broadcast;


    /**
     * The when has no else branch, so adding a constant without an icon mapping stops compilation.
     */
    val iconRes
        get() = when (this) {
            Waiting -> R.drawable.ic_clock
            Failure -> R.drawable.ic_clear
            Success -> R.drawable.ic_check
            Warning -> R.drawable.ic_warning
            Sending -> R.drawable.ic_send
            Letter -> R.drawable.ic_mail
            Document -> R.drawable.ic_document
            Broadcast -> R.drawable.ic_rss_feed
        }
}
