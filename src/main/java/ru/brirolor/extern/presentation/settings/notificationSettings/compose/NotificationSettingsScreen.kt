/*
 * Shows the notification settings screen for a NotificationSettingsComponent, which supplies both
 * the state and the user actions. The screen reads the component's state flow and switches on its
 * ILCE screen state. On Complete, it renders a list of NotificationSettingsUiItem values: group
 * titles, cards of switch rows, and a banner shown when notifications are denied. Every user
 * action goes straight back to the component: back, retry, group toggle and opening settings. The
 * screen keeps no state of its own apart from scroll positions.
 */
package ru.brirolor.extern.presentation.settings.notificationSettings.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.KonturTheme
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.view.KonturToolbar
import ru.brirolor.extern.common.shared.view.NoInternetPlaceholder
import ru.brirolor.extern.presentation.settings.compose.BlockDivider
import ru.brirolor.extern.presentation.settings.compose.SettingsCard
import ru.brirolor.extern.presentation.settings.compose.SettingsItemWithSwitch
import ru.brirolor.extern.presentation.settings.notificationSettings.builder.NotificationSettingsUiItem.GroupTitleUi
import ru.brirolor.extern.presentation.settings.notificationSettings.builder.NotificationSettingsUiItem.NotificationDenied
import ru.brirolor.extern.presentation.settings.notificationSettings.builder.NotificationSettingsUiItem.NotificationGroupsUi
import ru.brirolor.extern.store.settings.notificationSettings.decompose.NotificationSettingsComponent

/**
 * Root composable of the screen; a toolbar sits above a Box, and the Box's content depends only on
 * the current screenState.
 */
@Composable
internal fun NotificationSettingsScreen(component: NotificationSettingsComponent) {
    // collectAsState subscribes to the component's state, so every new value recomposes the screen
    // from here down.
    val state = component.state.collectAsState()
    Scaffold(
        topBar = {
            KonturToolbar(
                text = stringResource(id = R.string.notification_settings_title),
                onBackClickListener = component::navigateBack
            )
        }
    ) { innerPadding ->
        Box(
            Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // Error shows a retry placeholder that calls refreshSettingsState. Init and Loading
            // share the same centred spinner. Only Complete builds the list.
            when (val screenState = state.value.screenState) {
                is ILCE.Error -> NoInternetPlaceholder(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .align(Alignment.Center),
                    onRetry = component::refreshSettingsState
                )

                is ILCE.Init,
                is ILCE.Loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                is ILCE.Complete -> {
                    LazyColumn(
                        contentPadding = PaddingValues(bottom = 24.dp),
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // This local shadows the outer collected state inside the list scope: here
                        // it is the list of UI items, and each row is picked by its index.
                        val state = screenState.value
                        items(
                            count = state.size,
                        ) { index ->
                            when (val item = state[index]) {
                                is GroupTitleUi -> {
                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,
                                    ) {
                                        // The 32dp spacer adds to the text's 32dp top padding, so
                                        // a title starts 64dp below the previous item.
                                        Spacer(modifier = Modifier.height(32.dp))
                                        Text(
                                            modifier = Modifier.padding(
                                                start = 40.dp,
                                                end = 24.dp,
                                                top = 32.dp,
                                            ),
                                            text = when (item) {
                                                is GroupTitleUi.Resource -> stringResource(id = item.titleRes)
                                                is GroupTitleUi.Text -> item.title
                                            }.uppercase(),
                                            style = ExternTheme.typography.uppercaseL,
                                            color = ExternTheme.colors.secondaryText,
                                            textAlign = TextAlign.Start,
                                        )
                                        Spacer(modifier = Modifier.height(8.dp))
                                    }
                                }

                                is NotificationGroupsUi -> {
                                    // Each group card reports switch changes to
                                    // toggleNotificationGroup, with the group key and the new
                                    // enabled flag.
                                    NotificationGroupsView(
                                        ui = item,
                                        toggleChange = component::toggleNotificationGroup,
                                        modifier = Modifier.padding(horizontal = 24.dp),
                                    )
                                }

                                // Matched by equality rather than with is, so NotificationDenied
                                // is treated as a single value, not as a type.
                                NotificationDenied -> {
                                    NotificationDeniedView(
                                        modifier = Modifier
                                            .padding(top = 24.dp, start = 24.dp, end = 24.dp),
                                        onNavigateSettingClick = component::navigateSettings,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Banner for the denied-notifications case: heading and explanation text beside a bell image,
 * followed by a button that runs onNavigateSettingClick.
 */
@Composable
private fun NotificationDeniedView(
    onNavigateSettingClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding is applied after the background, so the rounded 16dp card keeps the caller's outer
    // margins and gets 16dp inner spacing, with only 8dp on the end side.
    Column(
        modifier = modifier
            .background(
                ExternColors.onPrimary,
                RoundedCornerShape(16.dp),
            )
            .padding(top = 16.dp, start = 16.dp, end = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text column whatever width is left after the 8dp spacer and the
            // 64dp image, so long text wraps instead of pushing the image off screen.
            Column(Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.notification_settings_notification_disabled),
                    style = ExternTheme.typography.subtitleS,
                    color = ExternTheme.colors.text,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.notification_settings_notification_enable_info),
                    style = ExternTheme.typography.captionL,
                    color = ExternTheme.colors.secondaryText,
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // The null contentDescription marks the bell as decorative, so accessibility services
            // skip it.
            Image(
                modifier = Modifier.size(64.dp),
                painter = painterResource(id = R.mipmap.ic_bell),
                contentDescription = null,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        KonturButton(
            onClick = onNavigateSettingClick,
        ) {
            Text(
                text = AnnotatedString(stringResource(id = R.string.notification_settings_notification_supplicate)),
                style = KonturTheme.typography.buttonM,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Draws one SettingsCard containing a switch row for each entry in ui.groups, in list order. Every
 * row forwards its changes to toggleChange.
 */
@Composable
private fun NotificationGroupsView(
    ui: NotificationGroupsUi,
    toggleChange: (groupKey: String, isEnabled: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) = SettingsCard(
    modifier = modifier,
    content = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each row reads its id, test tag, title and flags from one group entry. The groupId
            // serves as both the switch id and the test tag.
            ui.groups.forEachIndexed { index, data ->
                SettingsItemWithSwitch(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    switchId = data.groupId,
                    testTagName = data.groupId,
                    isEnabled = data.isEnabled,
                    isToggleEnable = data.isChecked,
                    isLoadingCurrent = data.isLoading,
                    title = data.title,
                    onCheckedChange = toggleChange,
                )
                // A divider goes between rows but not after the last one: three groups get two
                // dividers, one group gets none, and an empty list draws an empty card.
                if (index != ui.groups.lastIndex)
                    BlockDivider()
            }
        }
    }
)
