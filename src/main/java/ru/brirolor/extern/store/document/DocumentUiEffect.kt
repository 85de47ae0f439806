/*
 * UI effects to share a file or open it in suitable apps, given its URI and MIME type.
 */
package ru.brirolor.extern.store.document

import java.net.URI

import ru.brirolor.extern.store.UiEffect

sealed class DocumentUiEffect : UiEffect {
    data class ShareDocument(val path: URI, val mimeType: String) : DocumentUiEffect()
    data class NavigateSuitableApps(val path: URI, val mimeType: String) : DocumentUiEffect()
}
