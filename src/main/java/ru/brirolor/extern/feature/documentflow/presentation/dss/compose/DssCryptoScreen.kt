/*
 * Renders a screen driven by a DssCryptoComponent: it collects the component's state, shows a
 * spinner while loading, and otherwise shows a scrollable column with the application icon,
 * optional title, description and buttons, and an expandable help list. A cancellation dialog is
 * drawn on top when the state asks for it. Every user action is handed back to the component, such
 * as navigateBack, navigateDssApplication, onReferenceClicked, dismissCancellationDialog and
 * acceptExit. Any resulting change returns only through the state flow. Beyond that state, the UI
 * keeps only the scroll position and the arrow rotation animation.
 */
package ru.brirolor.extern.feature.documentflow.presentation.dss.compose

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.brirolor.design_compose.KonturTypography
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonSize
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.design_compose_icons.arrows.arrowCRight.ArrowCRight16Regular
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon
import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType
import ru.brirolor.extern.common.shared.view.ExternDialog
import ru.brirolor.extern.common.shared.view.ExternDivider
import ru.brirolor.extern.common.shared.view.KonturToolbar
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoReferenceType
import ru.brirolor.extern.feature.documentflow.domain.dss.decompose.DssCryptoComponent
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.TopBorderView
import ru.brirolor.extern.feature.documentflow.presentation.dss.DssCryptoReferenceItemUi

@Composable
fun DssCryptoScreen(component: DssCryptoComponent) {
    // collectAsState recomposes the screen on each new state emission, and every branch below
    // reads from this snapshot.
    val state by component.state.collectAsState()
    // Created at this level rather than inside the content so that the toolbar divider and the
    // content's verticalScroll share one offset. It also survives switches between the loading and
    // content branches.
    val scrollState = rememberScrollState()
    Scaffold(
        modifier = Modifier
            .testTag("DssCryptoScreen")
            .fillMaxSize()
            .background(
                color = ExternColors.grayBackground
            ),
        topBar = {
            Column {
                // Back presses go to the component. The divider's alpha is the scroll offset in
                // pixels divided by 100 and capped at 0.4, so 25 px gives 0.25 and 40 px or more
                // gives 0.4.
                KonturToolbar(
                    onBackClickListener = { component.navigateBack() }
                )
                // Divider fades in as the content is scrolled
                ExternDivider(
                    modifier = Modifier.alpha((scrollState.value.toFloat() / 100).coerceAtMost(0.4f)),
                    color = Color.LightGray
                )
            }
        }
    ) { paddingValues ->
        if (state.isLoading) {
            // While loading, this full-size box with a centred spinner replaces all content, so
            // only the toolbar stays interactive.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.testTag("DssCryptoScreenLoader").align(Alignment.Center)
                )
            }
        } else {
            // Scaffold padding is applied here so the scrolled content starts below the top bar.
            DssCryptoContentView(
                scrollState = scrollState,
                state = state,
                component = component,
                modifier = Modifier.padding(paddingValues)
            )
        }

        // This check sits outside the loading branch, so the dialog can appear over either the
        // spinner or the content. It stays until the component clears the flag in state.
        if (state.showCancellationDialog) {
            CancellationDialog(
                component = component,
                type = state.type
            )
        }
    }
}

/**
 * Draws one help entry: a title with an arrow that turns 90 degrees when expanded, and the entry's
 * content below it while expanded. The item does not toggle itself; it only reports its type on
 * click, and expansion comes from reference.isExpanded.
 */
@Composable
fun ReferenceItemView(
    reference: DssCryptoReferenceItemUi,
    onReferenceClick: (DssCryptoReferenceType) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the angle keeps its value across recompositions. It starts at 0 even for an
    // item that is already expanded, so such an item animates from 0 to 90 on first display.
    val degrees = remember { Animatable(0f) }
    // Keyed on isExpanded, so each toggle cancels any running animation and restarts from the
    // current angle toward the new target over 300 ms.
    LaunchedEffect(reference.isExpanded) {
        degrees.animateTo(
            targetValue = if (reference.isExpanded) 90f else 0f,
            animationSpec = tween(durationMillis = 300)
        )
    }
    // animateContentSize smooths the height change when the text appears or disappears. Because
    // clickable comes before padding, the full width, including the 32 dp side padding, reacts to
    // taps.
    Column(modifier = modifier
        .fillMaxWidth()
        .animateContentSize()
        .clickable {
            onReferenceClick(reference.type)
        }
        .padding(horizontal = 32.dp)) {
        Spacer(modifier = Modifier.height(10.dp))
        Row {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(reference.titleRes),
                style = KonturTypography.bodyM
            )
            ExternIcon(
                imageVector = ArrowCRight16Regular,
                contentDescription = null,
                modifier = when (degrees.value) {
                    // At exactly 0 no graphics layer is added. Any other value, such as 45
                    // mid-animation, rotates the arrow around Z.
                    0f -> Modifier
                    else -> Modifier.graphicsLayer(rotationZ = degrees.value)
                }
            )
        }
        // The content is composed only while expanded, so collapsing removes the TextView from
        // composition.
        if (reference.isExpanded) {
            Spacer(modifier = Modifier.height(8.dp))

            val context = LocalContext.current
            // This is remembered inside the expanded branch, so a fresh TextView is built each
            // time the item expands again.
            val textView = remember {
                TextView(context)
            }
            // A platform TextView is used so that LinkMovementMethod can make link spans in the
            // content clickable. The update block runs again when reference data read in it
            // changes.
            AndroidView(
                factory = { textView },
                update = { textView ->
                    textView.setTextAppearance(R.style.Kontur_Text_Body2)
                    textView.movementMethod = LinkMovementMethod.getInstance();
                    textView.text = reference.content
                    textView.setLineSpacing(0f, 1.2f)
                }
            )
        }
        // Bottom spacing and a divider separate this item from the next one.
        Spacer(modifier = Modifier.height(10.dp))
        ExternDivider()
    }
}

/**
 * Builds the help section: a top border, an uppercased header, then one ReferenceItemView per
 * reference, with clicks forwarded unchanged. An empty list leaves just the header and the bottom
 * spacer.
 */
@Composable
fun ReferenceInfoView(
    references: List<DssCryptoReferenceItemUi>,
    onReferenceClick: (DssCryptoReferenceType) -> Unit
) {
    // This is emitted outside the Column below, so the caller's layout places it directly above
    // the section's background.
    TopBorderView()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ExternColors.lightBackground)
    ) {
        // The header is uppercased at runtime by Kotlin's uppercase(), which is
        // locale-independent.
        Text(
            modifier = Modifier.padding(horizontal = 32.dp),
            text = stringResource(R.string.dss_crypto_help_label).uppercase(),
            color = ExternColors.secondaryText,
            style = KonturTypography.uppercaseL
        )
        references.forEach { reference ->
            ReferenceItemView(
                reference = reference,
                onReferenceClick = onReferenceClick
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Lays out the main content inside the scroll state shared with the toolbar. The icon, texts and
 * buttons sit in a padded inner column, and the help section follows at full width.
 */
@Composable
private fun DssCryptoContentView(
    scrollState: ScrollState,
    state: DssCryptoScreenState,
    component: DssCryptoComponent,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 32 dp horizontal padding applies only to this block, so the help section below spans
        // edge to edge.
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(80.dp))
            // The 12 dp top and end padding on the icon leaves room for the processing spinner,
            // which is aligned TopEnd, to overlap the icon's corner.
            Box(contentAlignment = Alignment.TopStart) {
                Box(
                    modifier = Modifier.padding(top = 12.dp, end = 12.dp)
                ) {
                    Image(
                        modifier = Modifier.testTag("DssCryptoScreenDssIcon"),
                        painter = painterResource(
                            when (state.type) {
                                // This when is an argument, so it must cover every
                                // DssApplicationType, and a new type will not compile until it
                                // gets an icon here.
                                DssApplicationType.MyDss -> R.drawable.ic_mydss_launcher
                                DssApplicationType.KonturSignature -> R.drawable.ic_kontur_signature
                            }
                        ),
                        contentDescription = null
                    )
                }
                if (state.isProcessing) {
                    // The spinner is 32 dp with two clip, background and padding layers. The outer
                    // 4 dp ring uses the background colour and the inner 4 dp disc is white, which
                    // leaves 16 dp for the spinner stroke.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(ExternColors.background)
                            .padding(4.dp)
                            .clip(CircleShape)
                            .background(ExternColors.white)
                            .padding(4.dp)
                            .align(Alignment.TopEnd),
                        strokeWidth = (1.5).dp
                    )
                }
            }
            // Title, description and both buttons are each optional. A null resource skips both
            // the spacer and the element, so gaps never pile up.
            state.titleRes?.let { titleRes ->
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.testTag("DssCryptoScreenTitle"),
                    textAlign = TextAlign.Center,
                    style = KonturTypography.H4
                )
            }
            state.descriptionRes?.let { descriptionRes ->
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    modifier = Modifier.testTag("DssCryptoScreenSubtitle"),
                    text = stringResource(descriptionRes),
                    textAlign = TextAlign.Center,
                    style = KonturTypography.bodyM
                )
            }
            state.actionPrimaryRes?.let { actionPrimaryRes ->
                Spacer(modifier = Modifier.height(24.dp))
                // The primary action opens the DSS application.
                KonturButton(
                    onClick = { component.navigateDssApplication() },
                    modifier = Modifier.fillMaxWidth(),
                    size = KonturButtonSize.Large
                ) {
                    Text(
                        text = stringResource(id = actionPrimaryRes),
                        style = KonturTypography.buttonMediumM
                    )
                }
            }
            state.actionSecondaryRes?.let { actionSecondaryRes ->
                Spacer(modifier = Modifier.height(8.dp))
                // The secondary action behaves like the toolbar back button.
                KonturButton(
                    onClick = { component.navigateBack() },
                    modifier = Modifier.fillMaxWidth(),
                    style = KonturButtonStyle.Secondary,
                    size = KonturButtonSize.Large
                ) {
                    Text(
                        text = stringResource(id = actionSecondaryRes),
                        style = KonturTypography.buttonMediumM
                    )
                }
            }
        }
        // This is a fixed 32 dp gap between the buttons and the help section.
        Spacer(modifier = Modifier.height(32.dp))
        Spacer(modifier = Modifier.weight(1f))
        // Expansion is decided by the component, and the new isExpanded values come back through
        // state.references.
        ReferenceInfoView(state.references, component::onReferenceClicked)
    }
}

/**
 * Binds the component's methods to the stateless dialog content, so that content can also be
 * composed without a component.
 */
@Composable
private fun CancellationDialog(
    component: DssCryptoComponent,
    type: DssApplicationType
) {
    CancellationDialogContent(
        type = type,
        onDismiss = component::dismissCancellationDialog,
        navigateDssApplication = component::navigateDssApplication,
        acceptExit = component::acceptExit,
    )
}

/**
 * Shows the exit confirmation, with its message chosen by application type. The positive button
 * opens the application and the negative button confirms leaving. Dismissal only reports
 * onDismiss, and the dialog disappears only when the caller stops composing it.
 */
@Composable
fun CancellationDialogContent(
    type: DssApplicationType,
    onDismiss: () -> Unit,
    navigateDssApplication: () -> Unit,
    acceptExit: () -> Unit,
) {
    ExternDialog(
        title = stringResource(R.string.dss_crypto_status_cancellation_title),
        subtitle = stringResource(
            when (type) {
                // This when is exhaustive like the icon mapping, so each application type needs
                // its own message.
                DssApplicationType.MyDss -> R.string.dss_crypto_my_dss_status_cancellation_message
                DssApplicationType.KonturSignature -> R.string.dss_crypto_kontur_signature_status_cancellation_message
            }
        ),
        onDismiss = onDismiss,
        positiveButton = {
            KonturButton(
                style = KonturButtonStyle.Tertiary,
                size = KonturButtonSize.Small,
                onClick = { navigateDssApplication() },
            ) {
                // The positive button uses the small size, so its label uses the matching smaller
                // text style.
                Text(
                    text = stringResource(R.string.dss_crypto_go_to_application),
                    style = KonturTypography.buttonS
                )
            }
        },
        negativeButton = {
            KonturButton(
                style = KonturButtonStyle.Tertiary,
                onClick = acceptExit
            ) {
                // The negative button keeps the default size with the regular button text style.
                Text(
                    text = stringResource(R.string.alert_button_leave),
                    style = KonturTypography.buttonM
                )
            }
        },
        modifier = Modifier
            .testTag("DssDialog")
    )
}
