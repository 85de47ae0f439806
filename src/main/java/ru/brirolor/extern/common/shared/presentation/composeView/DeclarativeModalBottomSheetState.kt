/*
 * Holds the pair a modal bottom sheet needs: the current sheet content as Compose State and the
 * material sheet state that drives its visibility.
 */
package ru.brirolor.extern.common.shared.presentation.composeView

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@OptIn(ExperimentalMaterialApi::class)
internal class DeclarativeModalBottomSheetState(
    val sheetContent: State<@Composable (ColumnScope.() -> Unit)>,
    val sheetState: ModalBottomSheetState
)
