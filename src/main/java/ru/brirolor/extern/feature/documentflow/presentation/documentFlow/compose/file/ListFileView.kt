/*
 * Draws one list-type document row on the document flow screen: a tappable column framed by
 * caller-supplied dividers. It shows either a blank page icon with a small spinner while the item
 * is loading, or the item's own icon, followed by its title and size. Tapping anywhere on the row
 * passes the item's id to onDocumentClick. Test tags on the icon and both texts come from
 * listFileTestTag, so UI tests can find each part by item id.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.file

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.LocalColors
import ru.brirolor.extern.common.shared.presentation.TestTag
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

@Composable
fun ListFileView(
    item: DocumentFlowScreenUiItems.Content.DocumentUi.ListUi,
    onDocumentClick: (String) -> Unit,
    topDivider: @Composable () -> Unit,
    bottomDivider: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    val id = item.id
    // Fill width and clickable come before the caller's modifier, so any padding the caller adds
    // lies inside the tappable area rather than outside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onDocumentClick(id) }
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        topDivider()
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // While loading, a fixed blank icon replaces item.iconRes and gets no test tag, so a
            // test looking up the file icon by its tag only matches loaded rows.
            if (item.isLoading) {
                Box(contentAlignment = Alignment.Center) {
                    Image(
                        modifier = Modifier.size(32.dp, 48.dp),
                        painter = painterResource(
                            R.drawable.ic_document_flow_document_blank,
                        ),
                        contentDescription = null,
                    )
                    // The Box's center alignment places this 16 dp spinner over the middle of the
                    // 32 by 48 dp page icon.
                    CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                }
            } else {
                val iconRes = item.iconRes
                // The icon's resource id becomes part of its tag: for id "7" and iconRes n, the
                // tag reads "<ListFile canonical name>|n|DocumentFlowScreenListFileFile7".
                Image(
                    modifier = Modifier
                        .size(32.dp, 48.dp)
                        .testTag(listFileTestTag(
                            iconRes,
                            "DocumentFlowScreenListFileFile$id",
                        )),
                    painter = painterResource(iconRes),
                    contentDescription = null,
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier
                        .testTag(listFileTestTag(
                            "DocumentFlowScreenListFileDescriptionText$id",
                        )),
                    text = item.title,
                    style = LocalTypography.current.subtitleS,
                    color = LocalColors.current.text
                )
                Text(
                    modifier = Modifier
                        .testTag(listFileTestTag(
                            "DocumentFlowScreenListFileSize$id",
                        )),
                    text = item.size,
                    style = LocalTypography.current.bodyS,
                    color = LocalColors.current.text
                )
            }
        }
        // Matches the 12 dp spacer above, so the content sits evenly between the two dividers.
        Spacer(modifier = Modifier.height(12.dp))
        bottomDivider()
    }
}

// Builds a test tag as the ListFile tag class name followed by each non-null part, separated by "|".
private fun listFileTestTag(vararg parts: Any?): String {
    // If the class has no canonical name, the prefix is empty and the resulting tag starts with
    // "|".
    var tag = TestTag.DocumentFlowScreen.ListItemsTest.ListFile::class.java.canonicalName ?: ""
    // Null parts are dropped rather than written as "null"; with no parts at all, the tag is just
    // the class name.
    for (part in parts.filterNotNull()) {
        tag = "$tag|$part"
    }
    return tag
}
