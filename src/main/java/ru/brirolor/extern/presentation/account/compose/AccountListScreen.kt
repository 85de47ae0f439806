/*
 * Renders the account picker from the state stream of AccountsComponent. AccountListScreen
 * subscribes to that stream and branches on the ILCE loading state. Init and Loading show a
 * loading screen, Error shows a retry placeholder, and Complete shows either an empty view or a
 * lazy list of account cards. Pull-to-refresh and the retry button both call refreshAccounts.
 * Tapping a card passes the account id to selectAccount, and a bottom button calls
 * navigateSupport. The toolbar is composed only for Complete, and its title appears only when the
 * list has items.
 */
package ru.brirolor.extern.presentation.account.compose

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.listIndex
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.view.ExternSwipeRefresh
import ru.brirolor.extern.common.shared.view.KonturToolbar
import ru.brirolor.extern.common.shared.view.LoadingScreen
import ru.brirolor.extern.common.shared.view.NoInternetPlaceholder
import ru.brirolor.extern.presentation.account.AccountListScreenState
import ru.brirolor.extern.presentation.account.AccountListUiItem
import ru.brirolor.extern.store.account.decompose.AccountsComponent

@Composable
fun AccountListScreen(component: AccountsComponent) {
    // Until the stream emits, this initial value applies: Init with isRefreshing false. So the
    // first frame shows the loading screen with no toolbar.
    val state by component.state.subscribeAsState(
        AccountListScreenState(
            loadingState = ILCE.Init(),
            isRefreshing = false
        )
    )

    Scaffold(
        modifier = Modifier
            .testTag("AccountListScreen")
            .fillMaxSize()
            .background(LocalColors.current.background),
        topBar = {
            AccountListToolbar(
                state = state.loadingState,
                onExitClick = component::onExitClick
            )
        },
        content = { values ->
            ExternSwipeRefresh(
                modifier = Modifier.padding(values),
                refreshing = state.isRefreshing,
                onRefresh = component::refreshAccounts
            ) {
                // Binding the state to a local val lets the smart cast expose value for Complete.
                // Any other ILCE subtype renders nothing inside the refresh container.
                when (val loadingState = state.loadingState) {
                    is ILCE.Init, is ILCE.Loading -> LoadingScreen()
                    is ILCE.Complete -> AccountListCompleteScreen(state = loadingState.value, component = component)
                    is ILCE.Error -> {
                        // Retrying from the error placeholder goes through the same
                        // refreshAccounts call as pull-to-refresh.
                        val refreshScreen: () -> Unit = component::refreshAccounts
                        NoInternetPlaceholder(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState()),
                            onClick = refreshScreen
                        )
                    }
                    else -> {}
                }
            }
        }
    )
}

// The toolbar is shown only once the account list has loaded
@Composable
private fun AccountListToolbar(state: ILCE<List<AccountListUiItem>>, onExitClick: () -> Unit) {
    // This private overload wraps the public toolbar. For Init, Loading and Error it composes
    // nothing, which leaves the top bar slot empty. For example, Complete(emptyList()) still
    // composes the toolbar and its exit button, but with a blank title.
    if (state is ILCE.Complete) {
        AccountListToolbar(
            isTitleVisible = state.value.isNotEmpty(),
            onExitClick = onExitClick
        )
    }
}

@Composable
fun AccountListToolbar(isTitleVisible: Boolean, onExitClick: () -> Unit) {
    // When isTitleVisible is false, the title is an empty string rather than being left out. The
    // right button forwards clicks to onExitClick in both cases.
    KonturToolbar(
        title = if (isTitleVisible) {
            stringResource(R.string.account_list_title)
        } else {
            ""
        },
        rightButton = {
            TextButton(
                modifier = Modifier
                    .testTag("RightButton")
                    .padding(end = 16.dp),
                onClick = onExitClick
            ) {
            }
        }
    )
}

/**
 * Declaring this as a ColumnScope extension makes align(Alignment.CenterHorizontally) available.
 * It can therefore only be called inside a Column, as AccountListCompleteScreen does.
 */
@Composable
fun ColumnScope.DemandBottomButtonBuilder(
    navigateSupport: () -> Unit
) {
    TextButton(
        modifier = Modifier
            .padding(40.dp)
            .align(Alignment.CenterHorizontally),
        onClick = navigateSupport
    ) {
    }
}

@Composable
private fun AccountListCompleteScreen(state: List<AccountListUiItem>, component: AccountsComponent) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both branches take weight(1f), so they fill the height the Column has left and keep the
        // support button at its bottom edge.
        if (state.isEmpty()) {
            AccountListEmpty(
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .testTag("AccountList")
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                itemsIndexed(state) { index, item ->
                    AccountListScreenItem(
                        modifier = Modifier.listIndex(index),
                        account = item,
                        selectAccount = component::selectAccount
                    )
                }
            }
        }
        // This sits after the if/else, so the support button appears whether the list is empty or
        // not.
        DemandBottomButtonBuilder(component::navigateSupport)
    }
}

@Composable
private fun AccountListScreenItem(
    modifier: Modifier = Modifier,
    account: AccountListUiItem,
    selectAccount: (String) -> Unit
) {
    // Only accounts with access get a click handler. The incoming modifier, which carries
    // listIndex, is kept in both branches. A card without access is still drawn but ignores taps,
    // so selectAccount is never called for it.
    val clickableModel = if (account.hasAccess) {
        modifier.clickable { selectAccount(account.id) }
    } else {
        modifier
    }
    // Modifier order matters here. Clipping first keeps the click indication and the background
    // inside the 16.dp rounded corners. Padding last insets only the text, not the clickable area.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .then(clickableModel)
            .fillMaxWidth()
            .background(ExternTheme.colors.lightBackground)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The name and the requisites both switch to disabledText when hasAccess is false, which
        // matches the missing click handler.
        Text(
            modifier = Modifier.testTag("AccountListScreenItemName"),
            text = account.name,
            style = ExternTheme.typography.subtitleS,
            color = if (account.hasAccess) {
                ExternTheme.colors.text
            } else {
                ExternTheme.colors.disabledText
            }
        )
        Text(
            modifier = Modifier.testTag("AccountListScreenItemRequisites"),
            text = account.requisites,
            style = ExternTheme.typography.bodyS,
            color = if (account.hasAccess) {
                ExternTheme.colors.secondaryText
            } else {
                ExternTheme.colors.disabledText
            }
        )
        // The extra no-access label is added only for inaccessible accounts. It sets no color and
        // so uses the Text default.
        if (!account.hasAccess) {
            Text(
                modifier = Modifier
                    .testTag("AccountListScreenItemNoAccessText")
                    .padding(top = 4.dp),
                text = stringResource(R.string.account_list_no_access),
                style = ExternTheme.typography.bodyS
            )
        }
    }
}
