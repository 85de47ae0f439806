// Anchors and animateTo of ModalBottomSheetState are internal to the material library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("DeclarativeModalBottomSheetStateKt")

package ru.brirolor.extern.common.shared.presentation.composeView

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.arkivanov.decompose.Child
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import ru.brirolor.extern.R

/**
 * Fallback content, a top-padded empty Box, used before any child arrives and after the sheet
 * hides.
 */
private val emptyContent: (@Composable ColumnScope.() -> Unit) = {
    Box(modifier = Modifier.padding(top = dimensionResource(R.dimen.bottom_sheet_empty_content_padding)))
}

/**
 * A non-null child sets the content and shows the sheet, a null child hides it, and every later
 * hide calls onDismiss.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun <T : Any> rememberDeclarativeModalBottomSheetState(
    child: Child.Created<*, T>?,
    onDismiss: () -> Unit,
    sheetContent: @Composable (Child.Created<*, T>.() -> Unit)
): DeclarativeModalBottomSheetState {
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val childContent = remember { mutableStateOf(emptyContent) }

    // Listen sheetState to see drag to hide action
    LaunchedEffect(sheetState) {
        // drop(1) skips the initial value, so only later changes to hidden call onDismiss,
        // including hides caused by a null child.
        snapshotFlow { sheetState.isVisible }
            .distinctUntilChanged()
            .drop(1)
            .collect { isVisible ->
                if (!isVisible) onDismiss()
            }
    }

    // Listen child to set content and show, or hide
    LaunchedEffect(child == null) {
        // Keyed on child == null, so swapping one non-null child for another does not re-animate;
        // only the DisposableEffect updates the content.
        if (child != null) {
            var showState = ModalBottomSheetValue.HalfExpanded
            // HalfExpanded is used only when the sheet has an anchor for it, otherwise Expanded.
            if (!sheetState.anchoredDraggableState.anchors.hasAnchorFor(showState))
                showState = ModalBottomSheetValue.Expanded
            sheetState.animateTo(showState)
        } else {
            sheetState.hide()
            // Cleared only after hide() returns, so the old content stays visible while the sheet
            // hides.
            childContent.value = emptyContent
        }
    }

    DisposableEffect(child) {
        // Runs on each child change and stores a new lambda that calls that child's sheetContent.
        if (child != null) childContent.value = { child.sheetContent() }
        onDispose { }
    }

    // Remembered once, so every recomposition returns the same object; callers see updates through
    // childContent.
    return remember { DeclarativeModalBottomSheetState(childContent, sheetState) }
}
