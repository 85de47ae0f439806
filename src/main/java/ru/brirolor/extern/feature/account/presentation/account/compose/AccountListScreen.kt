/*
 * Renders the account list screen from an AccountComponent's state flow. The loading state picks
 * what the content area shows: a loader, an error placeholder with retry, or the loaded accounts.
 * User actions (exit, pull-to-refresh, retry, account selection, support) are passed straight back
 * to the component as method references. The loaded branch shows either an empty placeholder or a
 * lazy list of cards, each followed by a support button at the bottom of a column. Cards for
 * accounts without access are dimmed and can't be tapped.
 */
package ru.brirolor.extern.feature.account.presentation.account.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.KonturTypography
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.extensions.compose.ImmutableList
import ru.brirolor.extern.common.shared.extensions.compose.asImmutable
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.presentation.semantics.lazyListIndexSemantic
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.view.ExternSwipeRefresh
import ru.brirolor.extern.common.shared.view.KonturToolbar
import ru.brirolor.extern.common.shared.view.LoadingScreen
import ru.brirolor.extern.common.shared.view.NoInternetPlaceholder
import ru.brirolor.extern.feature.account.domain.decompose.accounts.AccountComponent
import ru.brirolor.extern.feature.account.presentation.account.AccountListUiItem

@Composable
internal fun AccountListScreen(component: AccountComponent, modifier: Modifier = Modifier) {
    // Delegating to collectAsState recomposes the screen on every emission, so each read of state
    // below sees the latest value.
    val state by component.state.collectAsState()
    // The padding values the Scaffold provides are applied to the swipe-refresh wrapper so the
    // content is laid out below the toolbar.
    Scaffold(modifier = modifier
        .testTag("AccountListScreen")
        .fillMaxSize()
        .background(ExternTheme.colors.background),
        topBar = {
            AccountListToolbar(
                state = state.loadingState,
                onExitClick = component::onExitClick
            )
        },
        content = { values ->
            ExternSwipeRefresh(
                isRefreshing = state.isRefreshing,
                onRefresh = component::refreshAccounts,
                content = {
                    when (val lcState = state.loadingState) {
                        is ILCE.Init, is ILCE.Loading -> {
                            // Init and Loading look the same here; the pull-to-refresh indicator
                            // is driven separately by isRefreshing, not by this branch.
                            LoadingScreen()
                        }

                        is ILCE.Complete -> {
                            // The loaded list is wrapped with asImmutable because the complete
                            // screen takes an ImmutableList parameter.
                            AccountListCompleteScreen(
                                state = lcState.value.asImmutable(),
                                component = component
                            )
                        }

                        is ILCE.Error -> {
                            // The scroll modifier gives the full-size placeholder a scrollable
                            // container inside the swipe-refresh wrapper; retry calls the same
                            // refresh as a pull.
                            NoInternetPlaceholder(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState()),
                                onRetry = component::refreshAccounts
                            )
                        }
                    }
                },
                modifier = Modifier.padding(values)
            )
        }
    )
}

// The toolbar is shown only once the accounts have been loaded.
@Composable
private fun AccountListToolbar(
    state: ILCE<List<AccountListUiItem>>,
    onExitClick: () -> Unit,
) {
    // In Init, Loading and Error no toolbar is composed at all, so the exit button is unavailable.
    // With zero accounts the toolbar still appears with the exit button, but without a title.
    if (state is ILCE.Complete) {
        AccountListToolbar(
            isTitleVisible = state.value.isNotEmpty(),
            onExitClick = onExitClick
        )
    }
}

/**
 * This variant takes only the title flag, so it can be composed without any loading state. The
 * exit button is always rendered; only the title text changes.
 */
@Composable
internal fun AccountListToolbar(
    isTitleVisible: Boolean,
    onExitClick: () -> Unit,
) {
    KonturToolbar(
        text = if (isTitleVisible) {
            stringResource(R.string.account_list_title)
        } else {
            ""
        },
        rightContent = {
            TextButton(
                onClick = onExitClick,
                modifier = Modifier
                    .testTag("RightButton")
                    .padding(end = 16.dp),
                content = {
                    Text(
                        text = stringResource(R.string.account_list_exit_button_label),
                        style = KonturTypography.subtitleS
                    )
                }
            )
        }
    )
}

/**
 * The ColumnScope receiver is required for align(CenterHorizontally), so this can only be called
 * inside a Column. It adds 40dp of padding on every side.
 */
@Composable
internal fun ColumnScope.DemandBottomButtonBuilder(
    navigateSupport: () -> Unit
) {
    TextButton(
        modifier = Modifier
            .padding(40.dp)
            .align(Alignment.CenterHorizontally),
        onClick = navigateSupport,
        content = {
            Text(
                text = stringResource(id = R.string.account_list_support_button_label),
                style = KonturTypography.subtitleS
            )
        }
    )
}

@Composable
private fun AccountListCompleteScreen(
    state: ImmutableList<AccountListUiItem>,
    component: AccountComponent
) {
    // Both branches use the same Column layout. The element with weight(1f) takes the leftover
    // height, which keeps the support button at the bottom.
    if (state.isEmpty()) {
        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The weight lets the empty placeholder fill the space above the button, and
            // verticalScroll lets it scroll if it is taller than that space.
            AccountListEmpty(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            )
            DemandBottomButtonBuilder(component::navigateSupport)
        }
    } else {
        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Giving the list weight(1f) limits it to the remaining height, so a long list scrolls
            // inside that space instead of pushing the support button off screen.
            LazyColumn(
                modifier = Modifier
                    .testTag("AccountList")
                    .padding(
                        horizontal = 16.dp
                    )
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // No key is given, so items are identified by position; the index also feeds the
                // per-row semantics modifier.
                itemsIndexed(state) { index, item ->
                    AccountListScreenItem(
                        account = item,
                        selectAccount = component::selectAccount,
                        modifier = lazyListIndexSemantic(index)
                    )
                }
            }
            DemandBottomButtonBuilder(component::navigateSupport)
        }

    }
}


@Composable
internal fun AccountListScreenItem(
    account: AccountListUiItem,
    selectAccount: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only accessible accounts receive the clickable modifier; for others the caller's modifier is
    // used unchanged, so tapping them does nothing.
    val clickModifier = if (account.hasAccess) {
        // The lambda is remembered per account and callback. Bound references to the same receiver
        // and function compare equal, so component::selectAccount does not invalidate it on
        // recomposition.
        val onClick = remember(account, selectAccount) {
            { selectAccount(account.id) }
        }

        modifier
            .clickable(
                onClick = onClick
            )
    } else modifier

    // Clipping comes before the click modifier, so the ripple stays inside the rounded corners;
    // the caller's modifier is inserted after the clip through then.
    Column(
        Modifier
            .clip(RoundedCornerShape(16.dp))
            .then(clickModifier)
            .fillMaxWidth()
            .background(ExternTheme.colors.lightBackground)
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        content = {
            Text(
                text = account.name,
                modifier = Modifier
                    .testTag("AccountListScreenItemName"),
                style = ExternTheme.typography.subtitleS,
                color = if (account.hasAccess) {
                    // The name uses the disabled colour when there is no access, matching the
                    // requisites line below.
                    ExternTheme.colors.text
                } else ExternTheme.colors.disabledText,
            )

            Text(
                text = account.requisites,
                modifier = Modifier
                    .testTag("AccountListScreenItemRequisites"),
                style = ExternTheme.typography.bodyS,
                color = if (account.hasAccess) {
                    ExternTheme.colors.secondaryText
                } else ExternTheme.colors.disabledText
            )
            if (!account.hasAccess) {
                // This extra line appears only for inaccessible accounts, and explains why the
                // card does not react to taps.
                Text(
                    modifier = Modifier
                        .testTag("AccountListScreenItemNoAccessText")
                        .padding(top = 4.dp),
                    text = stringResource(R.string.account_list_no_access),
                    style = ExternTheme.typography.bodyS
                )
            }
        }
    )
}
