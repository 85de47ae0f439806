/*
 * Shows a DSS certificate request form in a WebView, using the DssQueries passed in the "queries"
 * argument. onViewCreated configures the WebView, asks initWebViewAndGetUrl for the URL and only
 * then loads it, so the custom client is installed before the first page starts. The new form gets
 * a URL with the applicant's data as query parameters and keeps only send-request links inside the
 * WebView. The old form loads a fixed URL with default link handling. A progress indicator stays
 * up until the first page finishes.
 */
package ru.brirolor.extern.presentation.dss

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible

import com.google.android.material.progressindicator.CircularProgressIndicator

import ru.brirolor.extern.R
import ru.brirolor.extern.entity.UrlCertificateRequestQueries
import ru.brirolor.extern.presentation.base.BaseFragment
import ru.brirolor.extern.store.dssRequest.DssQueries

class DssRequestFragment : BaseFragment(R.layout.fragment_dss_request) {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws when there are no arguments, and the non-null cast throws when
        // "queries" is missing or has another type.
        val dssQueries = requireArguments().getSerializable("queries") as DssQueries
        val webView = requireView().findViewById<WebView>(R.id.webView)!!
        webView.clearHistory()
        // With LOAD_NO_CACHE the form is always fetched from the network and never served from
        // cache.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.javaScriptEnabled = true
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        // NewForm passes its queries, while OldForm passes null, which selects the old URL and
        // also turns off link interception in the client.
        val url = when(dssQueries){
            is DssQueries.NewForm -> initWebViewAndGetUrl(dssQueries.queries)
            is DssQueries.OldForm -> initWebViewAndGetUrl(null)
        }
        requireView().findViewById<WebView>(R.id.webView)!!.loadUrl(url)

        val toolbar = requireView().findViewById<Toolbar>(R.id.dssRequestToolbar)!!
        setSupportActionBar(toolbar)
        setDisplayHomeAsUpEnabled()

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun initWebViewAndGetUrl(queries: UrlCertificateRequestQueries?): String {
        requireView().findViewById<WebView>(R.id.webView)!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Once the fragment's view is gone, view is null, so the safe calls make a late
                // page-finished callback do nothing.
                this@DssRequestFragment.view?.findViewById<CircularProgressIndicator>(R.id.dssRequestProgressBar)
                    ?.isVisible = false
                this@DssRequestFragment.view?.findViewById<WebView>(R.id.webView)
                    ?.isVisible = true
            }

            /**
             * Если нет аргумента queries, то обработка по умолчанию,
             * если есть, то ссылки без адреса отправки заявки открываются во внешнем приложении
             */
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (queries == null) return super.shouldOverrideUrlLoading(view, request)
                val requestedUrl = (request?.url).toString()
                // This is a plain substring test against the resource string, so any URL
                // containing it stays in the WebView.
                if (!requestedUrl.contains(getString(R.string.dss_info_send_request))) {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(requestedUrl)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this link; it is left unopened.
                    }
                } else {
                    view?.loadUrl(request?.url.toString())
                }
                // Returning true tells the WebView that the navigation was handled here. It
                // therefore never loads the original request itself, which is why the send-request
                // branch calls loadUrl explicitly.
                return true
            }
        }
        return if (queries != null) Uri.parse(getString(R.string.app_send_request_url)).buildUpon()
            .appendQueryParameter("LastName", queries.lastName)
            .appendQueryParameter("Email", queries.email)
            .appendQueryParameter("Phone", queries.phone)
            .appendQueryParameter("CompanyName", queries.companyName)
            .appendQueryParameter("Inn", queries.inn)
            .appendQueryParameter("Kpp", queries.kpp)
            .build().toString()
        else getString(R.string.old_dss_request_url)
    }
}
