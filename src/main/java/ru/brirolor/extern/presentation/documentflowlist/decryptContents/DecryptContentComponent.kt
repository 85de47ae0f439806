/*
 * Declares the two user actions that the decrypt-contents screen hands to its component.
 */
package ru.brirolor.extern.presentation.documentflowlist.decryptContents

interface DecryptContentComponent {

    fun onContinueClick()
    fun onNavigateToSettingClick()
}
