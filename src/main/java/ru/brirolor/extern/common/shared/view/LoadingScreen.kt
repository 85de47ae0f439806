/*
 * Fills the available space with a spinner shown while content loads, and tags the box so UI tests
 * can find it by that tag.
 */
package ru.brirolor.extern.common.shared.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .testTag(LoadingScreenTestTag),
        contentAlignment = Alignment.TopStart
    ) {
        // The indicator's own Center alignment overrides the box's TopStart content alignment, so
        // the spinner sits in the middle.
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

private const val LoadingScreenTestTag = "LoadingScreen"
