/*
 * Shows the notification-permission step of the SMS subscription flow. On first composition it
 * checks whether POST_NOTIFICATIONS is granted and reports a boolean to the component, either
 * directly or once the system permission dialog answers. The screen then reads two request
 * statuses from the component's state to choose what to draw: a loading screen, a retry
 * placeholder when the push token request failed, or a bell placeholder whose button calls
 * onNextClick.
 */
package ru.brirolor.extern.presentation.smsSubscription.compose

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.view.ButtonData
import ru.brirolor.extern.common.shared.view.LoadingScreen
import ru.brirolor.extern.common.shared.view.NoInternetPlaceholder
import ru.brirolor.extern.common.shared.view.Placeholder
import ru.brirolor.extern.store.smsSubscription.SmsSubscriptionState
import ru.brirolor.extern.store.smsSubscription.decompose.SmsSubscriptionComponent

@Composable
internal fun SmsSubscriptionNotificationScreen(
    component: SmsSubscriptionComponent,
    modifier: Modifier = Modifier
) {
    // Recomposes whenever the component's state flow emits a new value.
    val state: SmsSubscriptionState by component.state.collectAsState()
    // The launcher is registered during composition so the effect below can launch it; its
    // callback sends the user's answer to the same handler the effect calls directly.
    val notificationPermissionResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            component.onNotificationPermissionRequestResult(it)
        }
    // The cast throws if the hosting context is not an Activity, which the rationale check
    // requires.
    val activity = LocalContext.current as Activity
    // The Unit key runs this check once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        // only for Android 33+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // If a rationale would be shown, report the permission as not granted instead of asking
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    component.onNotificationPermissionRequestResult(false)
                } else {
                    notificationPermissionResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                // Permission granted
                component.onNotificationPermissionRequestResult(true)
            }
        } else {
            // Below API 33 notifications need no runtime permission, so the result is reported as
            // granted.
            component.onNotificationPermissionRequestResult(true)
        }
    }
    Box(
        modifier = modifier
            .testTag("SmsSubscriptionNotificationScreen")
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // An Error on the permission request falls through to the loading screen, the same as Init
        // and Loading.
        when (state.notificationPermissionRequest) {
            is ILCE.Complete -> {
                when (state.pushTokenRequest) {
                    is ILCE.Loading, is ILCE.Init -> LoadingScreen()

                    is ILCE.Complete -> {
                        // When this flag is false, nothing is drawn inside the Box.
                        if (state.isNeedShowNotification) {
                            Placeholder(
                                drawableId = R.drawable.ic_bell,
                                titleId = R.string.sms_subscription_notification_title,
                                descriptionId = R.string.sms_subscription_notification_description,
                                primaryButton = ButtonData(
                                    textId = R.string.sms_subscription_notification_button_text,
                                    clickListener = component::onNextClick
                                )
                            )
                        }
                    }

                    is ILCE.Error -> NoInternetPlaceholder(
                        onRetry = component::onRefreshClick,
                    )

                    else -> {}
                }
            }

            is ILCE.Error,
            is ILCE.Loading,
            is ILCE.Init -> LoadingScreen()

            else -> {}
        }
    }
}
