/*
 * Shows an invoice payment page in a WebView. The fragment reads PayInvoiceParams from its
 * arguments and passes the invoice secret to Koin to build PaymentViewModel. It then posts a
 * LoadUrl built from the view model's url and the current language, which observeViewAction loads.
 * PaymentWebViewClient drives the progress bar, keeps http and https navigation in the web view
 * and hands other links out. It also runs a script once that makes a page image transparent.
 */
package app.payment

import analytics.trackScreen
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.accountsettings.TextUtils2
import app.binding.WebContentBinding
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screen.Screen
import ids.IdGenerator

/**
 * All things payment
 */
class PaymentWebFragment : BaseFragment(R.layout.fragment_web_view_without_toolbar) {
    companion object {
        const val PARAMETERS_KEY = "PaymentWebView.args_parameters"
    }

    /**
     * Resolved on first use, which is when the view model is created; throws if the arguments are
     * missing or hold another type under PARAMETERS_KEY.
     */
    private val params: PayInvoiceParams by lazy {
        val value = arguments?.get(PARAMETERS_KEY)
        if (value !is PayInvoiceParams) {
            throw IllegalArgumentException(
                "Extra with key \"$PARAMETERS_KEY\" from type ${PayInvoiceParams::class.java.canonicalName} was not found"
            )
        }
        value
    }

    override val binding: WebContentBinding by viewBinding(WebContentBinding::bind)
    /**
     * The invoice secret is the sole Koin parameter for the view model definition.
     */
    override val viewModel by viewModel<PaymentViewModel> {
        parametersOf(params.invoiceSecret)
    }

    /**
     * Set after the transparency script has run once, so later intercepted requests skip it.
     */
    private var loaded = false

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        // LoadUrl is the only action handled; any other action is ignored.
        when (action) {
            is LoadUrl -> binding.webView.loadUrl(action.url)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen(this, Screen.SCREEN_PAY_INVOICE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears cached content and disables caching so each visit fetches the payment page
        // afresh.
        binding.webView.clearCache(true)
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        binding.webView.setBackgroundColor(Color.TRANSPARENT)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.setSupportZoom(true)

        binding.webView.settings.setSupportMultipleWindows(true)

        binding.webView.webViewClient = PaymentWebViewClient()

        // Builds the address with client set to the view model's url and lang to the current
        // language, e.g. client=abc and lang=nl.
        with(viewModel) {
            postAction(
                LoadUrl(
                    String.format(
                        "https://pay.example/customer/payments/app/pay?client=%1\$s&lang=%2\$s",
                        url,
                        TextUtils2.currentLanguage()
                    )
                )
            )
        }
    }

    inner class PaymentWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgressBar()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgressBar(true, false)
        }

        /**
         * Returning false lets the web view load the URL itself; returning true cancels the load.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val requestedUrl = request?.url.toString()
            if (requestedUrl.isNotEmpty()) {
                // http and https URLs stay in the web view; any other non-empty URL is opened
                // externally and its load cancelled.
                if (URLUtil.isNetworkUrl(requestedUrl)) {
                    return false
                } else {
                    // Non-network links (e.g. app schemes) are handed off outside the web view
                    IdGenerator.openExternalUrl(this@PaymentWebFragment, requestedUrl)
                }
            }
            return true
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // WebView calls this off the UI thread, so UI work is posted to the view. isAdded is
            // checked again inside because the fragment may detach before the post runs.
            return if (view != null && isAdded) {
                view.post {
                    if (isAdded) {
                        hideProgressBar()
                        if (!loaded) {
                            loaded = true

                            val js =
                                "javascript:(function setTransparent() { var imageNode = document.querySelector('.aspectRatio--web img');imageNode.setAttribute('style','background:transparent');})()"
                            view.evaluateJavascript(js, null)
                        }
                    }
                }
                // Both branches return the default response, so requests are never modified here.
                super.shouldInterceptRequest(view, request)
            } else {
                super.shouldInterceptRequest(view, request)
            }
        }
    }
}
