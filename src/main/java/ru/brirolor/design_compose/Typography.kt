/*
 * Exposes the custom typography in two forms: a static composition local that defaults to the
 * KonturTypography object, and a Material Typography built once from that object's styles.
 */
package ru.brirolor.design_compose

import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Because it is static, a new provided value recomposes the whole provided subtree. Reads with no
 * provider return KonturTypography.
 */
val LocalTypography: ProvidableCompositionLocal<KonturTypography> = staticCompositionLocalOf {
    KonturTypography
}

/**
 * Maps each Material slot to one Kontur style, for example body1 to bodyM and overline to
 * uppercaseL. Slots not listed keep Material defaults.
 */
val MaterialTypography: Typography = KonturTypography.run {
    Typography(
        defaultFontFamily = this.defaultFontFamily,
        h1 = this.H1,
        h2 = this.H2,
        h3 = this.H3,
        h4 = this.H4,
        subtitle1 = this.subtitleL,
        subtitle2 = this.subtitleS,
        body1 = this.bodyM,
        body2 = this.bodyS,
        button = this.buttonMediumM,
        caption = this.captionL,
        overline = this.uppercaseL
    )
}
