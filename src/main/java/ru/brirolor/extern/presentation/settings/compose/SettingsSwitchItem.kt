/*
 * Draws one settings row: a title on the left and a switch on the right. Tapping the row or the
 * switch calls onCheckedChange with switchId and the requested checked value. The loading flag
 * from the caller is copied into local state with a delay. While that local flag is set, a spinner
 * shows in place of the hidden switch.
 */
package ru.brirolor.extern.presentation.settings.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.common.shared.presentation.ExternColors

@Composable
fun SettingsItemWithSwitch(
    switchId: String,
    title: String,
    isToggleEnable: Boolean,
    testTagName: String,
    onCheckedChange: (switchId: String, checked: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isLoadingCurrent: Boolean = false,
    isEnabled: Boolean = true
) {
    // Because remember has no key, isLoadingCurrent seeds this state only on first composition;
    // later changes arrive through the effect below.
    val isLoading = remember { mutableStateOf(isLoadingCurrent) }

    // Applies a change of the loading state only after a short delay
    LaunchedEffect(isLoadingCurrent) {
        // A new isLoadingCurrent cancels the pending effect. So true then false within 200 ms
        // never shows the spinner: the second run finds both values false and skips the delay.
        if (isLoadingCurrent && !isLoading.value) delay(300L)
        else if (!isLoadingCurrent && isLoading.value) delay(300L)
        isLoading.value = isLoadingCurrent
    }
    val rowModifier = if (isEnabled)
        // The row click sends the negation of the caller's current value, so the row acts as a
        // toggle. Placing clickable before the caller's modifier makes any padding in it part of
        // the tap area.
        Modifier.clickable {
            onCheckedChange(
                switchId,
                !isToggleEnable
            )
        }.then(modifier)
    else {
        // When disabled, the row has no click handling and the switch is disabled too.
        modifier
    }
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(vertical = 12.dp)
                .weight(1f),
            style = LocalTypography.current.bodyM
        )
        Box(
            contentAlignment = Alignment.Center
        ) {
            if (isLoading.value) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            }

            // The checked state is fully controlled: the switch only moves when the caller passes
            // a new isToggleEnable.
            Switch(
                checked = isToggleEnable,
                onCheckedChange = { onCheckedChange(switchId, it) },
                modifier = Modifier
                    .testTag(testTagName)
                    .alpha(if (isLoading.value) 0f else 1f),
                enabled = isEnabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = ExternColors.primary,
                    checkedTrackColor = ExternColors.onPrimary
                )
            )
        }
    }
}
