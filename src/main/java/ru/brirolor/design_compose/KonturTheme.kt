package ru.brirolor.design_compose

import androidx.compose.runtime.Composable

/**
 * Контейнер для доступа к свойствам [KonturTypography] через [LocalTypography].
 * Внутре компаунтных функций, для получения значения свойства нужно воспользоваться выражением. Пример:
 * ```
 * KonturTheme.typography.H1
 * ```
 */
object KonturTheme {

    /**
     * Reads the composition local, so a provider higher in the tree can swap the styles. It can
     * only be read inside composable code.
     */
    val typography: KonturTypography
        @Composable get() = LocalTypography.current
}
