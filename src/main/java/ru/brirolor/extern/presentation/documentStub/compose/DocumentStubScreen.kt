/*
 * Shows a placeholder screen for a document that cannot be shown, picking its body from the stub
 * type passed in. DocumentStubScreen wraps a back-button toolbar and a centred column in a
 * Scaffold, then hands off to one of two private views. Each view places a Placeholder between two
 * equal-weight spacers inside a scrollable column.
 */
package ru.brirolor.extern.presentation.documentStub.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentStub.DocumentStubArgs
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.view.KonturToolbar
import ru.brirolor.extern.common.shared.view.Placeholder

/**
 * The toolbar gets an empty text, and onBackClick is passed straight through as its back listener.
 */
@Composable
fun DocumentStubScreen(
    stubType: DocumentStubArgs.Type,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = modifier,
        topBar = { KonturToolbar(text = "", onBackClickListener = onBackClick) },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // SfrStub is matched by equality, while UnknownDocumentFlowStub is matched with is
                // because it carries title and subtitle. Any other type leaves the column empty.
                when (stubType) {
                    DocumentStubArgs.Type.SfrStub -> {
                        // Each branch builds its own fillMaxSize plus verticalScroll modifier, so
                        // the column inside can scroll when its content is taller than the space
                        // the Scaffold leaves.
                        DocumentSfrStubView(Modifier.fillMaxSize().verticalScroll(rememberScrollState()))
                    }
                    is DocumentStubArgs.Type.UnknownDocumentFlowStub -> {
                        UnknownDocumentFlowStubView(
                            stubType.title,
                            stubType.subtitle,
                            Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                        )
                    }
                    else -> {}
                }
            }
        }
    )
}

@Composable
private fun DocumentSfrStubView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spacers before and after the placeholder have equal weight, so they split the spare
        // height evenly.
        Spacer(modifier = Modifier.weight(1f, fill = true))
        // Only resource ids are passed here, so Placeholder looks up the title and description
        // text itself.
        Placeholder(
            drawableId = R.drawable.ic_documents_empty,
            titleId = R.string.document_stub_title,
            descriptionId = R.string.document_stub_description,
        )
        Spacer(modifier = Modifier.weight(1f, fill = true))
    }
}

@Composable
private fun UnknownDocumentFlowStubView(title: String, subtitle: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f, fill = true))
        // ifBlank treats empty and whitespace-only strings alike. For example, a title of "  "
        // shows the generic empty-title string. With a blank subtitle, the generic description
        // appears inside the placeholder and the Text below is skipped, so that string is shown
        // exactly once in both cases.
        Placeholder(
            drawableId = R.drawable.ic_documents_empty,
            title = title.ifBlank { stringResource(R.string.document_stub_unknown_document_flow_empty_title) },
            description = subtitle.ifBlank { stringResource(R.string.document_stub_unknown_document_flow_description) }
        )
        Spacer(modifier = Modifier.weight(1f, fill = true))
        // When the subtitle takes the placeholder's place, the generic description is shown below instead
        if (subtitle.isNotBlank()) {
            Text(
                text = stringResource(R.string.document_stub_unknown_document_flow_description),
                style = LocalTypography.current.bodyM,
                color = LocalColors.current.secondaryText,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 32.dp),
            )
        }
        // A fixed 40dp gap closes the column, keeping the optional description clear of the bottom
        // edge.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
