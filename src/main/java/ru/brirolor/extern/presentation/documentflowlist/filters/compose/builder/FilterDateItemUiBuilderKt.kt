/*
 * Declares a fixed earliest date, named as the date picker's lower bound.
 */
@file:JvmName("FilterDateItemUiBuilderKt")

package ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder

import org.threeten.bp.LocalDate

internal val FILTER_DATE_PICKER_MIN_DATE = LocalDate.of(2014, 1 ,1)
