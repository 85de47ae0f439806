/*
 * Shows the notification step of the SMS subscription flow. It reads the component's state stream
 * and settles the notification permission once, when the screen is first composed. Every
 * permission outcome, whether from a direct check or from the system dialog, goes to the component
 * through the same callback. The screen then picks its content from two request states: the
 * permission result first, then the push token request.
 */
package ru.brirolor.extern.presentation.sms_subscription.compose

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ru.brirolor.extern.R
import ru.brirolor.extern.common.domain.models.smsSubscription.SmsSubscriptionFeature
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.view.ButtonData
import ru.brirolor.extern.common.shared.view.LoadingScreen
import ru.brirolor.extern.common.shared.view.NoInternetPlaceholder
import ru.brirolor.extern.common.shared.view.Placeholder
import ru.brirolor.extern.store.smsSubscription.SmsSubscriptionState
import ru.brirolor.extern.store.smsSubscription.decompose.SmsSubscriptionComponent

/**
 * POST_NOTIFICATIONS exists only from API 33, and it is read only inside the TIRAMISU version
 * check below.
 */
@SuppressLint("InlinedApi")
@Composable
fun SmsSubscriptionNotificationScreen(
    component: SmsSubscriptionComponent
) {
    // The screen draws this value until the stream emits. Both requests start as Init, so the
    // first frame is the loading screen.
    val state by component.state.subscribeAsState(
        SmsSubscriptionState(ILCE.Init(), ILCE.Init(), false, SmsSubscriptionFeature.Main)
    )
    // The system dialog's granted flag goes to the same handler that the direct checks below call.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(), component::onNotificationPermissionRequestResult,
    )
    // The permission checks below need an Activity, so this cast throws if the composition is
    // hosted by a non-Activity context.
    val activity = LocalContext.current as Activity

    // The Unit key runs this once per entry into composition and never again on recomposition.
    LaunchedEffect(Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> component.onNotificationPermissionRequestResult(true)

                // A true rationale means the user has refused before. That case is reported as
                // denied, and no dialog is shown.
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.POST_NOTIFICATIONS
                ) -> component.onNotificationPermissionRequestResult(false)

                else -> requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else component.onNotificationPermissionRequestResult(true)
    }

    Box(modifier = Modifier
        .testTag("SmsSubscriptionNotificationScreen")
        .fillMaxSize(),
        contentAlignment = Alignment.Center) {
        // Until the permission result is Complete, the screen keeps showing loading, even when
        // that result is Error.
        when (state.notificationPermissionRequest) {
            is ILCE.Complete -> {
                when (state.pushTokenRequest) {
                    is ILCE.Init, is ILCE.Loading -> LoadingScreen()
                    is ILCE.Complete -> {
                        // When the flag is false, the Box stays empty.
                        if (state.isNeedShowNotification) Placeholder(
                            imageResource = R.drawable.ic_bell,
                            titleResource = R.string.sms_subscription_notification_title,
                            descriptionResource = R.string.sms_subscription_notification_description,
                            button = ButtonData(R.string.sms_subscription_notification_button_text, component::onNextClick)
                        )
                    }

                    is ILCE.Error -> NoInternetPlaceholder { component.onRefreshClick() }
                }
            }

            is ILCE.Init, is ILCE.Loading, is ILCE.Error -> LoadingScreen()
        }
    }
}
