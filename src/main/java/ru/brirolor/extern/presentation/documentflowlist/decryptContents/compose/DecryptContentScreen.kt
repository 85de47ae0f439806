/*
 * Draws a vertically scrollable, centred column that explains decrypting contents. It shows a lock
 * image, a title, two paragraphs and two full-width buttons. The proceed button calls
 * onContinueClick, and the tertiary button calls onNavigateToSettingClick. The screen holds no
 * state of its own. The component decides what each click does. Every element gets a test tag so
 * UI tests can find it.
 */
package ru.brirolor.extern.presentation.documentflowlist.decryptContents.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonSize
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.TestTag.EnableDecryptContent
import ru.brirolor.extern.presentation.documentflowlist.decryptContents.DecryptContentComponent

@Composable
fun DecryptContentScreen(
    component: DecryptContentComponent, modifier: Modifier = Modifier
) {
    // Only lightBackground is used from the colour set, as the column's fill.
    val colors = LocalColors.current
    // Modifier order matters here. The background comes before padding, so it fills the whole
    // width including the 24dp margins. The scroll comes after padding, so the scrolled content
    // stays inside those margins.
    Column(
        modifier = modifier
            .testTag("EnableDecryptContent")
            .background(colors.lightBackground, RectangleShape)
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // Tag is the TestTag class name followed by the non-null parts, each prefixed with '|'
        val iconTag = arrayOf<Any?>(R.drawable.ic_document_lock, null, "EnableDecryptContentIcon", null)
            .filterNotNull()
            .fold(EnableDecryptContent::class.java.canonicalName ?: "") { tag, part -> "$tag|$part" }
        // With both nulls dropped, the tag is the class name, then "|", the drawable's integer id,
        // then "|EnableDecryptContentIcon". If canonicalName is null, the tag starts with "|".
        Image(
            modifier = Modifier.testTag(iconTag),
            painter = painterResource(R.drawable.ic_document_lock),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(16.dp))
        val h4 = ExternTheme.typography.H4
        Text(
            modifier = Modifier.testTag("EnableDecryptContentHeader"),
            text = stringResource(R.string.enable_decrypt_contents_title),
            textAlign = TextAlign.Center,
            style = h4,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The same bodyM style is read again directly for the second paragraph, so both paragraphs
        // match.
        val style = ExternTheme.typography.bodyM
        Text(
            modifier = Modifier.testTag("EnableDecryptContentParagraph1"),
            text = stringResource(R.string.enable_decrypt_contents_description1),
            textAlign = TextAlign.Center,
            style = style,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier.testTag("EnableDecryptContentParagraph2"),
            text = stringResource(R.string.enable_decrypt_contents_description2),
            textAlign = TextAlign.Center,
            style = ExternTheme.typography.bodyM,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Both buttons share this size, so they render at the same height.
        val size = KonturButtonSize.Large
        // The proceed button is the default style and the only primary action. It reports the
        // click to the component, which decides what happens.
        KonturButton(
            modifier = Modifier.testTag("EnableDecryptContentProceedButton").fillMaxWidth(),
            onClick = { component.onContinueClick() },
            size = size,
        ) {
            // Button labels take their style from LocalTypography rather than ExternTheme.
            Text(
                text = stringResource(R.string.enable_decrypt_contents_proceed),
                style = LocalTypography.current.buttonMediumL,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        // The Tertiary style marks this as the secondary choice. It sends the user towards
        // settings instead of continuing.
        KonturButton(
            modifier = Modifier.testTag("EnableDecryptContentDisableButton").fillMaxWidth(),
            onClick = { component.onNavigateToSettingClick() },
            size = size,
            style = KonturButtonStyle.Tertiary,
        ) {
            Text(
                text = stringResource(R.string.enable_decrypt_contents_disable),
                style = LocalTypography.current.buttonMediumL,
            )
        }
        // This bottom spacer sits inside the scrolling column, so the last button never ends flush
        // with the bottom edge when scrolled to the end.
        Spacer(modifier = Modifier.height(48.dp))
    }
}
