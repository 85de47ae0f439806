/*
 * Lets a caller show or hide a Material modal bottom sheet with a boolean and learn when it
 * closes. Changes to isVisible animate the sheet open or hide it. Whenever the sheet's drag target
 * turns to Hidden from another state, onDismiss runs, even when the caller's own isVisible change
 * started the hide. previousState carries the last target between runs of that effect. The
 * file-wide suppression is there so the code can read the sheet's anchoredDraggableState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.brirolor.extern.common.shared.view.modal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue.Expanded
import androidx.compose.material.ModalBottomSheetValue.HalfExpanded
import androidx.compose.material.ModalBottomSheetValue.Hidden
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppModalBottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    skipHalfExpanded: Boolean = false,
    isTransparent: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Starts as Hidden, so the Hidden target at first composition does not fire onDismiss.
    val previousState = remember { mutableStateOf(Hidden) }
    val sheetState = rememberModalBottomSheetState(
        initialValue = Hidden,
        skipHalfExpanded = skipHalfExpanded,
    )

    // Notify once when the sheet starts moving to Hidden from another state
    LaunchedEffect(sheetState.anchoredDraggableState.targetValue) {
        if ((sheetState.anchoredDraggableState.targetValue == Hidden) &&
            (previousState.value != Hidden)
        ) {
            onDismiss.invoke()
        }
        // Stored after the check, so the next run compares against this target.
        previousState.value = sheetState.anchoredDraggableState.targetValue
    }

    LaunchedEffect(isVisible) {
        if (isVisible) {
            // Opens half-way when the HalfExpanded anchor exists. When it is absent, for example
            // with skipHalfExpanded true, the sheet expands fully.
            val to = if (sheetState.anchoredDraggableState.anchors.hasAnchorFor(HalfExpanded)) {
                HalfExpanded
            } else {
                Expanded
            }
            sheetState.animateTo(to)
        } else {
            sheetState.hide()
        }
    }

    // Needed because hide suspends and the back callback does not.
    val coroutineScope = rememberCoroutineScope()
    // Enabled only while the sheet shows. It hides the sheet, and the move to Hidden reports the
    // dismissal through onDismiss.
    BackHandler(sheetState.isVisible) {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    // The two branches differ only in the transparent sheet background. Both use 24dp top-start
    // and top-end corners.
    if (isTransparent) {
        ModalBottomSheetLayout(
            sheetContent = sheetContent,
            modifier = modifier,
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(24.dp, 24.dp),
            sheetBackgroundColor = Color.Transparent,
            content = content,
        )
    } else {
        ModalBottomSheetLayout(
            sheetContent = sheetContent,
            modifier = modifier,
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(24.dp, 24.dp),
            content = content,
        )
    }
}
