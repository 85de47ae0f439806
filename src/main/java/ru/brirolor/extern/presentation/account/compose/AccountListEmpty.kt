/*
 * Renders the placeholder shown when the account list has no entries: an image, a title and a
 * description, followed by four numbered step rows. AccountListEmpty lays out the header and calls
 * AccountListEmptyItem once per step with a step number and a string resource. Each row draws its
 * number in a filled circle beside the label. Every element carries a test tag, and the row tags
 * embed the step number so tests can find each step.
 */
package ru.brirolor.extern.presentation.account.compose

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
import ru.brirolor.design_compose.KonturTypography
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternColors

@Composable
internal fun AccountListEmpty(modifier: Modifier = Modifier) {
    // The column takes all available space and centres its children on both axes, with 32 dp start
    // and 40 dp end padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 32.dp, end = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_no_account),
            contentDescription = null, // decorative element
            modifier = Modifier.testTag(tag = "AccountListScreenEmptyScreenImage")
        )
        Text(
            text = stringResource(id = R.string.account_list_empty_title),
            modifier = Modifier.testTag(tag = "AccountListScreenEmptyScreenTitle"),
            style = KonturTypography.H4
        )
        // Only the description has bottom padding, which sets the header apart from the step rows.
        Text(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .testTag(tag = "AccountListScreenEmptyScreenDescription"),
            text = stringResource(id = R.string.account_list_empty_description),
            style = KonturTypography.bodyM
        )
        // The key is both the visible number and the test-tag suffix, so keys must stay unique;
        // key 2, for example, yields the tag "AccountListScreenEmptyScreenText2".
        AccountListEmptyItem(key = 1, R.string.account_list_empty_step1_label)
        AccountListEmptyItem(key = 2, R.string.account_list_empty_step2_label)
        AccountListEmptyItem(key = 3, R.string.account_list_empty_step3_label)
        AccountListEmptyItem(key = 4, R.string.account_list_empty_step4_label)
    }
}

@Composable
internal fun AccountListEmptyItem(key: Int, @StringRes stringId: Int) {
    // Top alignment keeps the badge level with the first line when a label wraps.
    Row(
        modifier = Modifier.padding(vertical = 4.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Clipping before the background keeps the primary colour inside the circle instead of
        // filling the square.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(shape = CircleShape)
                .background(color = ExternColors.primary),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = key.toString(),
                modifier = Modifier.testTag(tag = "AccountListScreenEmptyScreenPositionText$key"),
                color = ExternColors.lightBackground,
                style = KonturTypography.subtitleS
            )
        }
        Text(
            text = stringResource(id = stringId),
            modifier = Modifier
                .padding(start = 8.dp)
                .testTag(tag = "AccountListScreenEmptyScreenText$key"),
            style = KonturTypography.bodyM
        )
    }
}
