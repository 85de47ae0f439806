/*
 * Shows a document's text on a full-screen page built from a DocumentTextComponent. The component
 * supplies the title and text as observed state and receives the back and share clicks. The page
 * has a toolbar with a share button, a fixed caption, and the scrollable text below it.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentText.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.view.KonturToolbar
import ru.brirolor.extern.feature.documentflow.domain.documentText.decompose.DocumentTextComponent

@Composable
fun DocumentTextScreen(component: DocumentTextComponent) {
    // collectAsState without an initial value reads the flow's current value, so the first frame
    // already has a title and text. Reading state.value below makes the screen recompose whenever
    // the component emits.
    val state = component.state.collectAsState()

    // The Scaffold's content padding is applied after verticalScroll, so it scrolls with the text.
    // The background comes before the scroll, so it fills the whole viewport even when the text is
    // short.
    Scaffold(
        modifier = Modifier
            .testTag("DocumentTextScreen")
            .fillMaxSize(),
        topBar = {
            KonturToolbar(
                text = state.value.title,
                onBackClickListener = component::onNavigateBack,
                rightContent = {
                    IconButton(onClick = component::onShareClicked) {
                        // The contentDescription gives screen readers a label for the icon.
                        // Tinting it with the text colour keeps it matched to the toolbar title.
                        Icon(
                            painter = painterResource(R.drawable.ic_share_24),
                            contentDescription = stringResource(R.string.common_share_title),
                            tint = LocalColors.current.text
                        )
                    }
                }
            )
        }
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.lightBackground, RectangleShape)
                .verticalScroll(rememberScrollState())
                .padding(paddings)
                .padding(top = 24.dp, start = 24.dp, end = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This caption comes from resources and is the same for every document. Only the body
            // below depends on state.
            Text(
                text = stringResource(R.string.document_text_negative_reason),
                color = LocalColors.current.secondaryText,
                style = LocalTypography.current.bodyS
            )
            // Fixed 16dp gap between the caption and the document text.
            Spacer(Modifier.height(16.dp))
            // The test tag lets UI tests find the body text.
            Text(
                modifier = Modifier
                    .testTag("DocumentTextScreenText"),
                text = state.value.text,
                style = LocalTypography.current.bodyM
            )
        }
    }
}
