/*
 * Renders the empty state of an account list as a centered column with an illustration, a title, a
 * description and four numbered steps. AccountListEmpty builds the column and calls
 * AccountListEmptyItem once per step with a number and a string resource. Each item draws its
 * number in a filled circle beside the step text. Item test tags end with the position, so
 * position 3 yields "AccountListScreenEmptyScreenText3".
 */
package ru.brirolor.extern.feature.account.presentation.account.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternTheme

@Composable
fun AccountListEmpty(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then fillMaxSize and uneven side padding (32dp start,
    // 40dp end). Arrangement.Center centers the whole group vertically.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 32.dp, end = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null contentDescription, accessibility services treat the image as decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_no_account),
            contentDescription = null,
            modifier = Modifier.testTag("AccountListScreenEmptyScreenImage")
        )
        Text(
            text = stringResource(id = R.string.account_list_empty_title),
            modifier = Modifier.testTag("AccountListScreenEmptyScreenTitle"),
            style = LocalTypography.current.H4
        )
        Text(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .testTag("AccountListScreenEmptyScreenDescription"),
            text = stringResource(id = R.string.account_list_empty_description),
            style = LocalTypography.current.bodyM
        )
        // The position sets both the shown digit and the test tags, so positions must stay
        // distinct to keep the tags unique.
        AccountListEmptyItem(position = 1, stringId = R.string.account_list_empty_step1_label)
        AccountListEmptyItem(position = 2, stringId = R.string.account_list_empty_step2_label)
        AccountListEmptyItem(position = 3, stringId = R.string.account_list_empty_step3_label)
        AccountListEmptyItem(position = 4, stringId = R.string.account_list_empty_step4_label)
    }
}

@Composable
fun AccountListEmptyItem(
    position: Int,
    @StringRes stringId: Int,
) {
    // Alignment.Top keeps the circle level with the first line when the step text wraps.
    Row(
        modifier = Modifier
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The clip comes before the background, so the 24dp box paints as a filled circle rather
        // than a square.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(color = ExternTheme.colors.primary),
            contentAlignment = Alignment.Center
        ) {
            // The lightBackground colour makes the digit contrast with the primary-coloured
            // circle.
            Text(
                text = "$position",
                modifier = Modifier.testTag("AccountListScreenEmptyScreenPositionText$position"),
                color = ExternTheme.colors.lightBackground,
                style = ExternTheme.typography.subtitleS
            )
        }
        Text(
            modifier = Modifier
                .padding(start = 8.dp)
                .testTag("AccountListScreenEmptyScreenText$position"),
            text = stringResource(id = stringId),
            style = ExternTheme.typography.bodyM
        )
    }
}
