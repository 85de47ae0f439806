/*
 * Draws the Compose screen for the child currently shown in a Decompose slot of the document flow
 * list, picking the screen by the child's subtype and passing it that child's component.
 */
package ru.brirolor.extern.presentation.documentflowlist

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.brirolor.extern.common.feedback.presentation.FeedbackScreen
import ru.brirolor.extern.presentation.documentflowlist.decryptContents.compose.DecryptContentScreen
import ru.brirolor.extern.store.documentflowlist.decompose.DocumentFlowListComponent

@Composable
fun ChildSlotContent(
    childSlot: Child.Created<*, *>
) {

    // Precondition: the slot instance must be a SlotChild, or the cast throws; any subtype not
    // matched below draws nothing.
    when (val instance = childSlot.instance as DocumentFlowListComponent.SlotChild) {
        is DocumentFlowListComponent.SlotChild.Feedback -> {
            FeedbackScreen(component = instance.component)
        }
        is DocumentFlowListComponent.SlotChild.DecryptContent -> {
            DecryptContentScreen(component = instance.component)
        }
        else -> Unit
    }
}
