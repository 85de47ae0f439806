/*
 * Renders the settings screen from a SettingsScreenState snapshot and sends every click, toggle
 * and refresh to a SettingsComponent; the screen holds no state of its own. SettingsScreen wraps
 * the content in pull-to-refresh and chooses between an empty body while loading, a retry
 * placeholder on error, and the full Settings column. Settings stacks the account header, a card
 * with the decrypted-content switch and notification entry, the security card (FirstBlock), the
 * support and info links (SecondBlock) and a logout card. The only local behaviour is a one-shot
 * background flash on the decrypted-content switch, which calls back into the component when it
 * finishes so the request flag can be cleared.
 */
package ru.brirolor.extern.presentation.settings.compose

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.view.NoInternetPlaceholder
import ru.brirolor.extern.presentation.settings.SettingsScreenState
import ru.brirolor.extern.store.settings.decompose.SettingsComponent

/**
 * Entry point for the settings tab. The bottom padding uses the navigation bar height dimension so
 * the last card is not drawn under the app's bottom bar.
 */
@Composable
fun SettingsScreen(
    state: SettingsScreenState,
    component: SettingsComponent,
) {
    Scaffold(
        modifier = Modifier
            .testTag("SettingsScreenScaffold")
            .padding(bottom = dimensionResource(id = R.dimen.navigation_bar_height)),
        content = { scaffoldPaddings ->
            val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = state.isLoading)
            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = component::refreshSettingsState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaffoldPaddings),
            ) {
                // The refresh indicator is driven by state.isLoading, so after onRefresh the
                // spinner shows whatever loading flag the component publishes next. While loading,
                // this lambda emits nothing, so only the indicator is visible and stale content is
                // not shown.
                if (!state.isLoading) {
                    // The error check is made before the content is shown. The placeholder gets
                    // its own vertical scroll so the pull gesture still has scrollable content to
                    // act on, and a pull refreshes just as the retry button does.
                    if (state.isErrorVisible) {
                        NoInternetPlaceholder(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState()),
                            onRetry = component::refreshSettingsState,
                        )
                    } else {
                        // The highlight flag is passed as its own parameter even though it comes
                        // from the same state. A null value is treated the same as false further
                        // down.
                        Settings(
                            state = state,
                            needToHighlightDecryptedContentSwitchItem = state.highlightDecryptedSwitch,
                            component = component,
                        )
                    }
                }
            }
        },
    )
}

/**
 * Lays out the whole settings page as one column. Every action goes straight to a component method
 * reference or lambda.
 */
@Composable
private fun Settings(
    state: SettingsScreenState,
    needToHighlightDecryptedContentSwitchItem: Boolean?,
    component: SettingsComponent,
) {
    // Only this outer column scrolls; the cards inside have no scroll of their own, so long
    // content extends the page.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The user name is limited to one line and clipped at the edge. The 64dp top padding
            // sets the header's distance from the top of the screen.
            Text(
                modifier = Modifier
                    .testTag("SettingsScreenUserName")
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 8.dp, end = 8.dp, top = 64.dp),
                text = state.activeUser,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = ExternTheme.typography.H2,
            )
            // The account name may wrap to two lines and then ends with an ellipsis. orEmpty turns
            // a null into empty text, so the row keeps its place in the layout.
            Text(
                modifier = Modifier
                    .testTag("SettingsActiveAccount")
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 8.dp, end = 8.dp, top = 4.dp),
                text = state.activeAccount.orEmpty(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ExternTheme.typography.bodyM,
            )
            // Requisites have no line limit, so they wrap freely. Like the account line, a null
            // becomes empty text.
            Text(
                modifier = Modifier
                    .testTag("SettingsRequisites")
                    .padding(top = 4.dp),
                text = state.activeAccountRequisites.orEmpty(),
                textAlign = TextAlign.Center,
                style = ExternTheme.typography.bodyM,
                color = ExternTheme.colors.secondaryText,
            )
            // The organization switcher is only shown when the state reports more than one
            // account.
            if (!state.isSingleAccount) {
                TextButton(
                    modifier = Modifier
                        .testTag("SettingsChangeOrganization")
                        .padding(top = 16.dp),
                    onClick = component::changeOrganization,
                ) {
                    Text(
                        text = stringResource(id = R.string.settings_change),
                        style = ExternTheme.typography.buttonM,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        // Briefly flashes the decrypted-content switch background, then resets the highlight request
        val backgroundColorFirstBlock = if (needToHighlightDecryptedContentSwitchItem == true) {
            // The Animatable starts from the normal card color. It is remembered only while this
            // branch is in composition: when the flag turns false the branch leaves, the
            // animatable and effect are dropped, and the next true value starts a fresh flash.
            val background = remember { Animatable(ExternColors.onPrimary) }
            // Keyed on Unit, so the effect runs once each time the branch enters composition. It
            // darkens for 800 ms and then returns for 400 ms, about 1.2 s in total. If the branch
            // leaves composition early, the coroutine is cancelled and the end callback below is
            // not reached.
            LaunchedEffect(Unit) {
                background.animateTo(
                    Color(0x4E000000),
                    animationSpec = tween(800, 0, LinearEasing),
                )
                background.animateTo(
                    ExternColors.onPrimary,
                    animationSpec = tween(400, 0, LinearEasing),
                )
                // Runs only after both animations finish. It tells the component the flash is over
                // so it can reset highlightDecryptedSwitch; otherwise the flag would stay set.
                component.endAnimationHighlightDecrypted()
            }
            // Reading the animated value during composition makes this screen recompose on every
            // animation frame while the flash runs.
            background.value
        } else {
            // Used for both null and false, so the row is painted in the normal card color.
            ExternColors.onPrimary
        }
        SettingsCard(
            modifier = Modifier
                .padding(start = 24.dp, top = 32.dp, end = 24.dp),
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The background modifier comes before the padding, so the flash fills the
                    // full row width including the 16dp side insets. The callback ignores its
                    // first argument and forwards the new checked value to the component.
                    SettingsItemWithSwitch(
                        switchId = "",
                        modifier = Modifier
                            .background(backgroundColorFirstBlock, RectangleShape)
                            .padding(start = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        title = stringResource(id = R.string.settings_documents_storage),
                        isToggleEnable = state.isDecryptedContentsEnabled,
                        testTagName = "SettingsIsDocumentsEnableDecryptedContentsSwitch",
                        onCheckedChange = { _, isChecked -> component.toggleEnableDecryptedContent(isChecked) },
                    )
                    BlockDivider()
                    SettingsButton(
                        text = R.string.settings_notification,
                        testTag = "SettingsNotificationSettings",
                        onClick = component::navigateNotification,
                    )
                }
            },
        )
        // The section title is upper-cased at runtime from the string resource, so the resource
        // itself can keep normal casing.
        Text(
            modifier = Modifier
                .padding(start = 40.dp, top = 32.dp, end = 24.dp),
            text = stringResource(id = R.string.settings_security).uppercase(),
            style = ExternTheme.typography.uppercaseL,
            color = ExternTheme.colors.secondaryText,
            textAlign = TextAlign.Start,
        )
        // The security card needs the state for the fingerprint row. The support card needs only
        // the component.
        FirstBlock(state, component)
        SecondBlock(component)

        // Выйти
        SettingsCard(
            modifier = Modifier
                .testTag("SettingsLogoutButton")
                .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 32.dp),
            content = {
                SettingsButton(
                    text = R.string.settings_logout,
                    onClick = component::logout,
                    iconTint = LocalColors.current.red,
                    testTag = "SettingsLogoutButton",
                )
            },
        )
    }
}

/**
 * Card with the security entries: cabinet, optional fingerprint switch, and PIN change.
 */
@Composable
fun FirstBlock(
    state: SettingsScreenState,
    component: SettingsComponent,
) {
    SettingsCard(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .padding(start = 24.dp, top = 8.dp, end = 24.dp),
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SettingsButton(
                    text = R.string.settings_security_cabinet,
                    testTag = "SettingsAuthSettings",
                    onClick = component::navigateCabinet,
                )
                BlockDivider()
                // The fingerprint row and its trailing divider appear or disappear together.
                // Dividers therefore always sit between two items, whether or not the device
                // supports the check. The switch callback ignores both arguments and just asks the
                // component to toggle, so the new value comes from the component's own state, not
                // from the switch.
                if (state.isFingerprintCheckSupported) {
                    SettingsItemWithSwitch(
                        switchId = "",
                        title = stringResource(id = R.string.settings_security_fingerprint),
                        isToggleEnable = state.isFingerprintCheckActive,
                        testTagName = "SettingsIsFingerprintCheckActive",
                        onCheckedChange = { _, _ -> component.toggleFingerprintAvailability() },
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                    )
                    BlockDivider()
                }
                SettingsButton(
                    text = R.string.settings_security_pin_change,
                    testTag = "SettingsChangePin",
                    onClick = component::navigatePinChange,
                )
            }
        },
    )
}

/**
 * Card with four navigation links separated by dividers. It reads no state, so it looks the same
 * for every account.
 */
@Composable
fun SecondBlock(
    component: SettingsComponent,
) {
    SettingsCard(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .padding(start = 24.dp, top = 32.dp, end = 24.dp),
        content = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 0.dp)
                    .padding(0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SettingsButton(
                    text = R.string.settings_chat,
                    testTag = "SettingsChat",
                    onClick = component::navigateChat,
                )
                BlockDivider()
                SettingsButton(
                    text = R.string.settings_rate,
                    testTag = "SettingsRateTheApp",
                    onClick = component::navigateRate,
                )
                BlockDivider()
                SettingsButton(
                    text = R.string.settings_write_us,
                    testTag = "SettingsWriteToUs",
                    onClick = component::navigateWriteFeedback,
                )
                BlockDivider()
                SettingsButton(
                    text = R.string.settings_policy,
                    testTag = "SettingsPolicy",
                    onClick = component::navigatePolicy,
                )
            }
        },
    )
}
