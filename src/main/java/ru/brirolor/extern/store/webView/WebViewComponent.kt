/*
 * Contract for a web-view screen: its start URL, link opening and back handling.
 */
package ru.brirolor.extern.store.webView

interface WebViewComponent {
    val loadingUrl: String
    fun openUrl(url: String)
    fun onBackClicked()
}
