/*
 * Holds resource ids for one onboarding page, and the negative button text id may be null.
 */
package ru.brirolor.extern.presentation.onboarding

data class OnboardingScreenState(
    val imageRes: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val positiveButtonTextRes: Int,
    val negativeButtonTextRes: Int?,
)
