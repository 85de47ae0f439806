/*
 * Parcelable screen arguments carrying a document flow identifier and a notification-context flag.
 */
package ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentFlowArgs(
    val documentFlowId: String,
    val isNotificationContext: Boolean
) : Parcelable
