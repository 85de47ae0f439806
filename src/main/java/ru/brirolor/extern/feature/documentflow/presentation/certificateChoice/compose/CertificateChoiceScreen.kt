/*
 * Shows a list of certificates to choose from for a signature, one card per item in the
 * component's state, under a toolbar whose back button calls the component's onBackClick. Tapping
 * a card sends that item's thumbprint and serial number to the component's selectCertificate; what
 * happens after a choice is left to the component. Each card displays the item's description and
 * validTo text. Test tags mark the screen, the list and each card's two text fields.
 */
package ru.brirolor.extern.feature.documentflow.presentation.certificateChoice.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.presentation.semantics.lazyListIndexSemantic
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.common.shared.view.KonturToolbar
import ru.brirolor.extern.feature.documentflow.domain.certificateChoice.decompose.CertificateChoiceComponent
import ru.brirolor.extern.feature.documentflow.presentation.certificateChoice.CertificateChoiceUiItem

@Composable
fun CertificateChoiceScreen(component: CertificateChoiceComponent) {
    // Collecting the state flow makes the screen recompose whenever the component emits a new
    // state, so the list always reflects the latest items.
    val screenState by component.state.collectAsState()
    Scaffold(
        modifier = Modifier.testTag("CertificateChoiceScreen"),
        topBar = {
            KonturToolbar(
                text = stringResource(R.string.document_flow_certificate_choice_signature),
                onBackClickListener = component::onBackClick
            )
        },
        content = { contentPadding ->
            LazyColumn(
                modifier = Modifier.testTag("CertificateChoiceScreenCertificateList")
                    .fillMaxSize()
                    .padding(contentPadding)
                    .padding(horizontal = 24.dp)
            ) {
                // An empty items list leaves the column blank, with no placeholder.
                val uiItems = screenState.items
                // The item index is passed on so each card gets lazyListIndexSemantic(index) as
                // its modifier, which the card chains its own modifiers onto.
                itemsIndexed(uiItems) { index, certificateChoiceUiItem ->
                    Spacer(modifier = Modifier.height(20.dp))
                    // The Spacer above every card, including the first, puts 20dp of space before
                    // each one.
                    CertificateItemView(
                        certificateChoiceUiItem,
                        component::selectCertificate,
                        lazyListIndexSemantic(index)
                    )
                }
            }
        }
    )
}

@Composable
private fun CertificateItemView(
    item: CertificateChoiceUiItem,
    selectCertificate: (certificateInfo: CertificateInfo) -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. The rounded background is drawn first, and clip comes before
    // clickable so the press ripple stays inside the corners. Padding is applied last, so the 16dp
    // inset is still part of the tappable area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .background(
                ExternTheme.colors.lightBackground,
                RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable {
                // Only thumbprint and serialNumber identify the chosen certificate; description
                // and validTo are used for display only.
                selectCertificate(
                    CertificateInfo(
                        thumbprint = item.thumbprint,
                        serialNumber = item.serialNumber
                    )
                )
            }
            .padding(16.dp)
    ) {
        Text(
            modifier = Modifier.testTag("CertificateChoiceScreenName"),
            text = item.description,
            style = ExternTheme.typography.subtitleS,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The validTo string is shown exactly as the item holds it, with no date formatting on
        // this screen.
        Text(
            modifier = Modifier.testTag("CertificateChoiceScreenDate"),
            text = item.validTo,
            style = ExternTheme.typography.bodyS,
            color = ExternTheme.colors.secondaryText
        )
    }
}
