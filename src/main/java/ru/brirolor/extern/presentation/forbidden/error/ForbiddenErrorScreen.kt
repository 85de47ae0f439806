/*
 * Shows a full-screen error placeholder for forbidden access, with a "write to support" text
 * button pinned to the bottom. The component supplies everything: isNoBillingAccess picks one of
 * two placeholder variants, and its logout and navigateSupport methods handle the clicks. The
 * screen keeps no state of its own and reads the flag from the component each time it composes.
 */
package ru.brirolor.extern.presentation.forbidden.error

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.view.ButtonData
import ru.brirolor.extern.common.shared.view.Placeholder
import ru.brirolor.extern.store.forbiddenError.decompose.ForbiddenErrorComponent

@Composable
fun ForbiddenErrorScreen(
    component: ForbiddenErrorComponent,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
    ) {
        // When true, the screen shows the no-account picture with a title and no description
        // (descriptionId is null). When false, it shows the download-error picture with both a
        // title and a description. Either way, the primary button calls logout.
        if (component.isNoBillingAccess) {
            Placeholder(
                drawableId = R.drawable.ic_no_account,
                modifier = Modifier
                    .fillMaxSize(),
                titleId = R.string.forbidden_error_cant_find_account,
                descriptionId = null,
                primaryButton = ButtonData(
                    textId = R.string.forbidden_error_enter_again_button,
                    clickListener = component::logout,
                )
            )
        } else {
            Placeholder(
                drawableId = R.drawable.ic_download_error,
                modifier = Modifier
                    .fillMaxSize(),
                titleId = R.string.forbidden_error_extern_forbidden,
                descriptionId = R.string.forbidden_error_extern_forbidden_description,
                primaryButton = ButtonData(
                    textId = R.string.forbidden_error_enter_again_button,
                    clickListener = component::logout,
                )
            )
        }
        // Declared after the placeholder inside the Box, so it is drawn on top of it. The
        // placeholder fills the whole box, so BottomCenter alignment with 40dp padding keeps the
        // button off the bottom edge.
        TextButton(
            onClick = component::navigateSupport,
            modifier = Modifier
                .padding(40.dp)
                .align(Alignment.BottomCenter),
        ) {
            // Uses the theme's primary color and labelMedium style.
            Text(
                text = stringResource(R.string.forbidden_error_write_to_support),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
