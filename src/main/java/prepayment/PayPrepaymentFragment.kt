/*
 * Hosts the prepayment web page in a WebView and turns what happens on the page into navigation.
 * Once the view is created, the WebView is configured and Init is sent, and the view model answers
 * with a LoadUrl action that the fragment loads. The WebView client shows a progress bar while a
 * page loads, and on each resource request it checks the page URL for "success" or "fail",
 * reporting only the first match. The view model's effects lead to the final order summary, the
 * order-confirmed screen, or an error dialog whose buttons also return to the summary.
 */
package prepayment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.binding.WebContentBinding
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import dialog.showErrorDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.core.parameter.parametersOf
import order.model.OrderInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen
import app.device.DeviceInfo
import ids.IdGenerator

class PayPrepaymentFragment : BaseFragment(R.layout.fragment_web_view_without_toolbar) {

    /**
     * Read on first use; a missing or wrongly typed argument throws IllegalArgumentException, so
     * every navigation effect would throw without it.
     */
    private val orderInfo by lazy {
        val value = arguments?.get("PayPrepaymentFragment.args_parameters.order_info")
        if (value !is OrderInfo) {
            throw IllegalArgumentException(
                "Extra with key \"PayPrepaymentFragment.args_parameters.order_info\" from type " +
                    "${OrderInfo::class.java} was not found",
            )
        }
        value
    }

    /**
     * The arguments are checked only when the factory runs, at the view model's first creation; a
     * non-String secret or non-Boolean flag throws there.
     */
    override val viewModel: PrepaymentViewModel by viewModel {
        val invoiceSecret by lazy {
            val value = arguments?.get("PayPrepaymentFragment.args_parameters.invoice_secret")
            if (value !is String) {
                throw IllegalArgumentException(
                    "Extra with key \"PayPrepaymentFragment.args_parameters.invoice_secret\" from type " +
                        "${String::class.java} was not found",
                )
            }
            value
        }

        val isEmailVerified by lazy {
            val value = arguments?.get("PayPrepaymentFragment.args_parameters.is_email_verified")
            if (value !is Boolean) {
                throw IllegalArgumentException(
                    "Extra with key \"PayPrepaymentFragment.args_parameters.is_email_verified\" from type " +
                        "${Boolean::class.javaObjectType} was not found",
                )
            }
            value
        }

        // Passed to Koin as the view model's parameters, in this order.
        parametersOf(invoiceSecret, isEmailVerified)
    }

    override val binding by viewBinding { fragment: Fragment ->
        WebContentBinding.bind(fragment.requireView())
    }

    var backPressed = false

    /**
     * Only LoadUrl is handled; any other action does nothing.
     */
    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is LoadUrl -> binding.webView.loadUrl(action.url)
        }
    }

    /**
     * All failure and back paths rebuild the final order summary with the current order; only
     * BackToFinalOrderSummary passes true as the third argument, while both dialog buttons pass
     * false.
     */
    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is ShowPrepaymentFailedErrorDialog -> showErrorDialog(
                titleRes = R.string.final_order_summary_payment_error_title,
                subtitleRes = R.string.final_order_summary_payment_error_description,
                positiveTextRes = R.string.final_order_summary_payment_error_try_again,
                positiveListener = {
                    router.navigateTo(
                        screenList.finalOrderSummaryScreen(false, effect.isEmailVerified, false, orderInfo),
                    )
                },
                backListener = {
                    router.navigateTo(
                        screenList.finalOrderSummaryScreen(false, effect.isEmailVerified, false, orderInfo),
                    )
                },
            )
            is BackToFinalOrderSummary -> router.navigateTo(
                screenList.finalOrderSummaryScreen(false, effect.isEmailVerified, true, orderInfo),
            )
            is GoToOrderIsConfirmed -> router.navigateTo(
                screenList.orderConfirmedScreen(orderInfo, effect.isEmailVerified),
            )
        }
    }

    /**
     * The stack is not popped here; the view model answers with BackToFinalOrderSummary, which
     * does the navigation.
     */
    override fun onBackPressed() {
        backPressed = true
        viewModel.handleViewEvent(OnBackPressed)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on each resume, so returning to this screen counts again.
        DeviceInfo.trackScreen(this, Screen.SCREEN_PREPAYMENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.apply {
            // The cache is cleared and turned off, so each visit fetches the payment page from the
            // network.
            clearCache(true)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            // A colour of 0 is fully transparent, so the layout behind shows until the page
            // paints.
            setBackgroundColor(0)
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            settings.allowContentAccess = true
            settings.allowFileAccess = true
            settings.setSupportZoom(true)
            settings.setSupportMultipleWindows(true)
            // The client is set before Init, so the load that Init triggers already passes through
            // it.
            webViewClient = PrepaymentWebViewClient()
        }

        // Sent last because it leads to LoadUrl on this WebView, which must already be configured.
        viewModel.handleViewEvent(Init)
    }

    /**
     * An inner class, so it can reach the fragment's progress bar, view model and isAdded.
     */
    inner class PrepaymentWebViewClient : WebViewClient() {
        /**
         * Set on the first success or fail match, so the view model gets at most one result from
         * this client.
         */
        private var resultReported = false

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgressBar()
        }

        override fun onPageStarted(view: WebView?, url: String?, favourite: Bitmap?) {
            super.onPageStarted(view, url, favourite)
            showProgressBar(true, false)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // Returning false lets the WebView load the URL itself; returning true means the app
            // has handled it.
            val url = request?.url.toString()

            // Network URLs load in the WebView, any other scheme is handed to the system
            return if (url.isNotEmpty()) {
                if (URLUtil.isNetworkUrl(url)) {
                    false
                } else {
                    IdGenerator.openExternalUrl(this@PayPrepaymentFragment, url)
                    true
                }
            } else {
                // An empty URL is swallowed: the WebView stops and nothing opens.
                true
            }
        }

        /**
         * The default response is always returned, so loading is never altered; the URL check is
         * only a side effect, queued for the main thread while the fragment is added.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?,
        ): WebResourceResponse? {
            // Called off the main thread for every resource, so the result is reported only the
            // first time it is seen.
            return if (view != null && isAdded) {
                // Checks the page URL on the main thread to report the payment result
                view.post {
                    // Several posted checks can queue before the first runs, so this drops all but
                    // the first match.
                    if (resultReported) return@post
                    // The current page URL is checked, not the requested resource; a null URL
                    // becomes empty and matches nothing.
                    val currentUrl = view.url.orEmpty()
                    // Checked in order: a URL containing both "success" and "fail" counts as
                    // success, and one containing neither leaves the flag unset so a later request
                    // can still report.
                    when {
                        currentUrl.contains("success") -> {
                            resultReported = true
                            viewModel.handleViewEvent(OnSuccessPrepayment)
                        }
                        currentUrl.contains("fail") -> {
                            resultReported = true
                            viewModel.handleViewEvent(OnFailedPrepayment)
                        }
                    }
                }
                super.shouldInterceptRequest(view, request)
            } else {
                super.shouldInterceptRequest(view, request)
            }
        }
    }

    companion object
}
