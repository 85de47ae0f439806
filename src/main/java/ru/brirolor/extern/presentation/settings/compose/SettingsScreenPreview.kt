/*
 * Renders SettingsScreen in the IDE preview with fixed sample state and an empty component, so no
 * real store is needed.
 */
package ru.brirolor.extern.presentation.settings.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.brirolor.extern.presentation.settings.SettingsScreenState
import ru.brirolor.extern.store.settings.decompose.SettingsComponent

@Preview
@Composable
fun SettingsScreenPreview() {
    // SettingsScreenState is built from positional arguments, so their order must match its
    // constructor. These are a boolean, a long quoted organization name, an identifier string, a
    // person name, then six booleans.
    SettingsScreen(
        SettingsScreenState(
            false,
            "ООО \"Просто огромное название организации, кто его вообще придумал?!\"",
            "12345-54321",
            "Иван Петров",
            false,
            false,
            true,
            true,
            true,
            false,
        ),
        SettingsComponent.empty,
    )
}
