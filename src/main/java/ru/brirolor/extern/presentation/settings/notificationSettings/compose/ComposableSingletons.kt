package ru.brirolor.extern.presentation.settings.notificationSettings.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.presentation.settings.notificationSettings.NotificationSettingsScreenState
import ru.brirolor.extern.presentation.settings.notificationSettings.builder.NotificationSettingsUiItem
import ru.brirolor.extern.presentation.settings.notificationSettings.builder.NotificationSettingsUiItem.GroupTitleUi
import ru.brirolor.extern.presentation.settings.notificationSettings.builder.NotificationSettingsUiItem.NotificationGroupsUi
import ru.brirolor.extern.presentation.settings.notificationSettings.builder.NotificationSettingsUiItem.NotificationGroupsUi.NotificationGroupUi
import ru.brirolor.extern.store.settings.notificationSettings.decompose.NotificationSettingsComponent

// Content of the "enable notifications" button
internal val enableNotificationsButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(
            id = R.string.notification_settings_enable_button
        ),
        style = LocalTypography.current.buttonRegularS
    )
}

// Sample screen content with fixed groups for previewing
private val notificationSettingsPreviewContent: @Composable () -> Unit = {
    NotificationSettingsScreen(
        NotificationSettingsComponent.empty(
            NotificationSettingsScreenState(
                ILCE.Complete(
                    listOf(
                        NotificationSettingsUiItem.NotificationDenied,
                        GroupTitleUi.Text(
                            title = "Группа"
                        ),
                        NotificationGroupsUi(
                            listOf(
                                NotificationGroupUi(
                                    title = "Требования",
                                    groupId = "",
                                    isChecked = true,
                                    isLoading = false,
                                    isEnabled = false
                                ),
                                NotificationGroupUi(
                                    title = "Отказы, ошибки или уточнения в отчетности, письмо из ФНС",
                                    groupId = "",
                                    isChecked = false,
                                    isLoading = false,
                                    isEnabled = true
                                ),
                                NotificationGroupUi(
                                    title = "Уведомления о запросе документов СФР",
                                    groupId = "",
                                    isChecked = false,
                                    isLoading = true,
                                    isEnabled = true
                                )
                            )
                        )
                    )
                )
            )
        )
    )
}
