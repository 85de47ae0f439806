/*
 * Shows a web page in a Compose screen whose URL comes from a fragment argument. The fragment
 * builds a DefaultWebViewComponent from that URL, the activity's back-press dispatcher and
 * dependencies taken from the root Toothpick scope. The composable forwards toolbar back clicks
 * and PDF download URLs to the component. The WebView stays invisible behind a centered spinner
 * until loading finishes.
 */
package ru.brirolor.extern.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ComposeView
import com.arkivanov.decompose.defaultComponentContext
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import ru.brirolor.extern.common.baseFeature.fragment.BaseDecomposeFragment
import ru.brirolor.extern.common.shared.presentation.ExternColors
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.util.fragmentArgument
import ru.brirolor.extern.common.shared.view.KonturToolbar
import ru.brirolor.extern.store.webView.DefaultWebViewComponent
import ru.brirolor.extern.store.webView.WebViewComponent
import ru.brirolor.extern.store.webView.WebViewDependencies
import toothpick.ktp.KTP
import toothpick.ktp.extension.getInstance

/**
 * Фрагмент для вывода веб-ресурсов
 */
internal class WebViewFragment : BaseDecomposeFragment() {

    /**
     * Must be set before the component is first read, because the lazy builder copies the URL only
     * once, at creation.
     */
    var loadingUrl: String by fragmentArgument()

    /**
     * Unsynchronized lazy, so it is built on first composition and then reused across
     * recompositions.
     */
    private val component: DefaultWebViewComponent by lazy(LazyThreadSafetyMode.NONE) {
        DefaultWebViewComponent(
            context = defaultComponentContext(
                requireActivity().onBackPressedDispatcher
            ),
            argumentLoadingUrl = loadingUrl,
            dependencies = KTP.openRootScope().getInstance<WebViewDependencies>()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(
        context = requireContext()
    ).apply {
        // The composition reads component, so this is where the lazy component is first created.
        setContent {
            ExternTheme {
                WebViewScreen(
                    component = component
                )
            }
        }
    }

    @Composable
    private fun WebViewScreen(component: WebViewComponent) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                KonturToolbar(
                    backgroundColor = ExternColors.lightBackground,
                    onBackClickListener = component::onBackClicked
                )
            }
        ) {
            Box(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The state is remembered, so recompositions reuse the same WebView state rather
                // than starting a fresh load.
                val webViewState = rememberWebViewState(url = component.loadingUrl)
                WebView(
                    state = webViewState,
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(
                            when (webViewState.loadingState) {
                                is LoadingState.Finished -> 1f
                                else -> 0f
                            }
                        ),
                    captureBackPresses = false,
                    onCreated = { webView ->
                        webView.apply {
                            // Clears back history each time the WebView is created.
                            clearHistory()
                            settings.javaScriptEnabled = true
                            // Ignores the cache, so every load is fetched from the network.
                            settings.cacheMode = WebSettings.LOAD_NO_CACHE
                            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                            // Only the URL is inspected; the user agent, content disposition, MIME
                            // type and length are ignored.
                            setDownloadListener { url: String, _: String?, _: String?, _: String?, _: Long ->
                                when {
                                    // This is a substring match anywhere in the URL, so
                                    // "file.pdf?v=2" matches. Downloads without ".pdf" are
                                    // ignored.
                                    url.contains(".pdf") -> component.openUrl(url)
                                    else -> {}
                                }
                            }
                        }
                    }
                )
                // This is the inverse of the alpha check above: the spinner shows exactly while
                // the WebView is transparent.
                if (webViewState.loadingState !is LoadingState.Finished) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}
