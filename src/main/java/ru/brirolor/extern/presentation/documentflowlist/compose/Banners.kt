/*
 * Draws a horizontally scrolling row of banner cards. BannerItemCard is the shared frame: a
 * rounded, clickable box as wide as the screen minus 40 dp, with an optional drawable stretched
 * behind the caller's content. Banners lays the items out in a snapping LazyRow, takes each cell's
 * UI from BannerItemContent, and calls onBannerNextSlide when scrolling moves past the first item.
 * ViewedNewYearBanner fills one card with a cropped image, and CloseButton is a 20 dp icon button.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import ru.brirolor.extern.common.shared.presentation.banner.BannerItemUi
import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ru.brirolor.extern.common.shared.extensions.compose.ImmutableList
import ru.brirolor.extern.common.shared.presentation.ExternColors

/**
 * Width keeps 20 dp free on each side, so a 360 dp screen gives a 320 dp card. The clip after the
 * background cuts the image and the click ripple to the same 16 dp corners.
 */
@Composable
fun BannerItemCard(
    background: Int?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    backgroundScale: ContentScale = ContentScale.FillBounds,
    backgroundColor: Color = ExternColors.primary,
    content: @Composable () -> Unit
) = Box(
    modifier = modifier
        .width((LocalConfiguration.current.screenWidthDp - 2 * 20).dp)
        .background(backgroundColor, RoundedCornerShape(16.dp))
        .clip(RoundedCornerShape(16.dp))
        .clickable(onClick = onClick),
    contentAlignment = Alignment.TopStart
) {
    // With a null background, only backgroundColor shows behind the content.
    if (background != null) {
        // matchParentSize sizes the image to the box without taking part in its measuring, so the
        // content alone sets the card's height.
        Image(
            painter = painterResource(background),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = backgroundScale
        )
    }

    // Drawn after the image so it sits on top of it.
    content()
}

@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongParameterList")
@Composable
fun ColumnScope.Banners(
    itemsList: ImmutableList<BannerItemUi>,
    onNewYearBannerCloseClick: () -> Unit,
    onNewYearBannerClick: () -> Unit,
    onBannerNextSlide: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One state is shared by the snap fling and the effect below, so both follow the same scroll
    // position.
    val state = rememberLazyListState()

    val flingBehavior = rememberSnapFlingBehavior(lazyListState = state)

    LaunchedEffect(state) {
        // snapshotFlow emits only when the index changes, so scrolling 0→1→2 calls
        // onBannerNextSlide twice, and returning to index 0 calls it zero times.
        snapshotFlow { state.firstVisibleItemIndex }
            .map { it > 0 }
            .filter { it }
            .collect { onBannerNextSlide() }
    }

    // A lone banner gets no side padding and no spacing and is centred. Several banners get 8 dp
    // side padding and 16 dp gaps and start at the left.
    val isSingleItem = itemsList.size == 1
    val horizontalPadding = if (isSingleItem) {
        0.dp
    } else {
        8.dp
    }
    val horizontalArrangement = if (isSingleItem) {
        0.dp
    } else {
        16.dp
    }

    // align comes from ColumnScope, which is why Banners is an extension on it.
    LazyRow(
        modifier = modifier.align(
            alignment = if (isSingleItem) {
                Alignment.CenterHorizontally
            } else {
                Alignment.Start
            }
        ),
        state = state,
        contentPadding = PaddingValues(
            start = horizontalPadding,
            end = horizontalPadding
        ),
        horizontalArrangement = Arrangement.spacedBy(horizontalArrangement),
        flingBehavior = flingBehavior
    ) {
        // BannerItemContent returns a lambda, which is run here with this item scope and the
        // index.
        items(itemsList.size) { idx ->
            BannerItemContent(
                itemsList,
                onNewYearBannerClick,
                onNewYearBannerCloseClick
            ).invoke(this, idx)
        }
    }
}

@Composable
internal fun CloseButton(color: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // CloseButtonIcon(color) also returns a composable lambda, and it is invoked inside the
    // button.
    IconButton(onClick = onClick, modifier = modifier.size(20.dp)) {
        CloseButtonIcon(color).invoke()
    }
}

/**
 * Crop fills the card while keeping the image's aspect ratio and cuts off the overflow, unlike the
 * FillBounds default.
 */
@Composable
internal fun ViewedNewYearBanner(
    text: String,
    @DrawableRes imageRes: Int,
    onClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) = BannerItemCard(
    background = imageRes,
    onClick = onClick,
    backgroundScale = ContentScale.Crop,
    modifier = modifier,
    content = {
        ViewedNewYearBannerContent(text, onCloseClick)
    }
)
