/*
 * Renders the document-file screen from the state flow of a DocumentFileComponent. A toolbar shows
 * the title and a back action, and a vertically scrolling, centred body picks one of four views
 * from the current screen state: a loading caption with a progress bar, an error placeholder, a
 * card for a non-image document, or a zoomable image. The share button appears in the toolbar only
 * for the Document and Image states. Each user action goes back to the component: navigateBack,
 * shareDocument, the error state's own action, or navigateSuitableApps.
 */
package ru.brirolor.extern.feature.documentflow.presentation.document.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose.R as UIKitR
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.extern.common.shared.extensions.getDocumentTypeIconId
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.view.ButtonData
import ru.brirolor.extern.common.shared.view.KonturToolbar
import ru.brirolor.extern.common.shared.view.Placeholder
import ru.brirolor.extern.feature.documentflow.domain.document.decompose.DocumentFileComponent
import ru.brirolor.extern.feature.documentflow.presentation.document.DocumentFileScreenState

@Composable
public fun DocumentFileScreen(component: DocumentFileComponent) {
    // collectAsState subscribes to component.state and triggers recomposition on each emission.
    // The toolbar and body lambdas read state.value, so both always show the latest emitted state.
    val state = component.state.collectAsState()
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("DocumentFileScreen"),
        topBar = {
            KonturToolbar(
                backgroundColor = LocalColors.current.background,
                text = state.value.title,
                onBackClickListener = { component.navigateBack() },
                rightContent = {
                    when (state.value.screenState) {
                        // Loading and Error leave the right side of the toolbar empty. Sharing is
                        // offered only once a Document or Image state is present.
                        DocumentFileScreenState.ScreenState.Loading,
                        is DocumentFileScreenState.ScreenState.Error
                        -> {
                            // do nothing
                        }
                        is DocumentFileScreenState.ScreenState.Document,
                        is DocumentFileScreenState.ScreenState.Image -> IconButton(
                            onClick = { component.shareDocument() }
                        ) {
                            // The share icon uses the theme text colour and a shared string as its
                            // content description, so screen readers can announce it.
                            Icon(
                                painter = painterResource(UIKitR.drawable.ic_share_24),
                                contentDescription = stringResource(
                                    ru.brirolor.extern.R.string.common_share_title
                                ),
                                tint = LocalColors.current.text
                            )
                        }
                    }
                },
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Binding screenState with val lets Kotlin smart-cast it in each branch. That
                // gives access to subtype fields such as titleResId, path and mimeType.
                when (val screenState = state.value.screenState) {
                    // While loading, the body shows only a caption and a progress bar, with no
                    // document content.
                    DocumentFileScreenState.ScreenState.Loading -> LoadingView()
                    is DocumentFileScreenState.ScreenState.Error -> Placeholder(
                        drawableId = ru.brirolor.extern.R.drawable.ic_internet_connection,
                        titleId = screenState.titleResId,
                        descriptionId = screenState.messageResId,
                        primaryButton = ButtonData(
                            screenState.actionMessageResId,
                            screenState.action
                        )
                    )
                    is DocumentFileScreenState.ScreenState.Document -> {
                        // The component is passed down so the card's button can call
                        // navigateSuitableApps on the same instance.
                        DocumentView(screenState, component)
                    }
                    is DocumentFileScreenState.ScreenState.Image -> {
                        // The zoom state is remembered, so pinch scale and pan survive
                        // recompositions while the Image state stays on screen. It is dropped when
                        // another state replaces it. maxScale caps zoom at five times the fitted
                        // size.
                        val zoomState = rememberZoomState(
                            maxScale = 5f,
                            contentSize = Size.Zero
                        )

                        // The path is turned into a URL string for Coil to load. If toURL returns
                        // null, the model passed is null as well.
                        AsyncImage(
                            model = screenState.path.toURL()?.toString(),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .zoomable(zoomState = zoomState)
                                .testTag("DocumentFileScreenImage"),
                        )
                    }
                }

            }
        }
    )
}

/**
 * Builds the card shown for a non-image file. It stacks a type icon, the document title, an
 * explanatory line and a button that hands off to other apps.
 */
@Composable
private fun DocumentView(
    document: DocumentFileScreenState.ScreenState.Document,
    component: DocumentFileComponent,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon depends on both the MIME type and the decryption state, so the same type can
        // get a different picture when it is not decrypted. Its size is fixed at 64 by 84 dp.
        Image(
            painter = painterResource(
                id = getDocumentTypeIconId(document.mimeType, document.documentDecryptedState)
            ),
            modifier = Modifier.size(
                width = 64.dp,
                height = 84.dp
            ),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The title comes from the state as plain text, not from a resource, and it is centred for
        // multi-line names.
        Text(
            text = document.documentOpenTitle,
            style = LocalTypography.current.H4,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(
                ru.brirolor.extern.R.string.document_flow_document_open_description
            ),
            style = LocalTypography.current.bodyM,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The method reference is bound to this component, so a click calls navigateSuitableApps
        // without an extra lambda.
        KonturButton(
            onClick = component::navigateSuitableApps,
            style = KonturButtonStyle.Tertiary
        ) {
            Text(
                text = stringResource(
                    ru.brirolor.extern.R.string.document_flow_document_open_button_text
                )
            )
        }
    }
}

/**
 * Shows the loading caption above a progress bar. The caller places both in the middle of the
 * screen.
 */
@Composable
private fun LoadingView(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The column aligns its children to the start. Only this caption overrides that to centre
        // itself within the column's width.
        Text(
            text = stringResource(ru.brirolor.extern.R.string.document_flow_document_loading_title),
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            style = LocalTypography.current.bodyM,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // With no progress value given, the Material bar is indeterminate and animates until the
        // state changes.
        LinearProgressIndicator()
    }
}
