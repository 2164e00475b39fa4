/*
 * Hosts a WebView whose URL comes from IbanViewModel and turns page events into view-model events.
 * onViewCreated subscribes to the activity's effects, configures the WebView with IbanWebClient,
 * wires the back button, then sends Init with the fragment arguments, and the view model answers
 * with a LoadUrl action. A finished page whose URL contains the payment-success path, or a Stripe
 * continuation effect from the activity, becomes SuccessUrlDetected. The view model's success or
 * critical-error effects then open the payment-result screen for either a payment-method change or
 * an IBAN change. A lost connection stops loading and offers only a way back, while a restored one
 * asks for a reload.
 */
package iban.webview

import analytics.trackScreen
import android.annotation.SuppressLint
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
import androidx.lifecycle.lifecycleScope
import app.binding.WebPageBinding
import app.paymentresult.PaymentResultParams
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.ui.activity.MainActivityViewModel
import dialog.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen
import ids.IdGenerator
import kotlinx.coroutines.launch

class IbanWebViewFragment : BaseFragment(R.layout.fragment_web_view_with_toolbar_right) {
    companion object {
        const val ARGS_IBAN_PARAMETERS = "IbanWebViewFragment.args_parameters"
    }

    override val viewModel: IbanViewModel by viewModel()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModel()

    override val binding: WebPageBinding by viewBinding(WebPageBinding::bind)
    /**
     * Read from the fragment arguments under ARGS_IBAN_PARAMETERS and passed on unchanged in the
     * Init event.
     */
    private val args: IbanFragmentParams by extra(ARGS_IBAN_PARAMETERS)

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is IbanViewModel.NavigationEffect.LoadUrl -> {
                binding.webView.loadUrl(action.url)
            }
        }
    }

    /**
     * Receives effects from this fragment's view model and, through the collector started in
     * onViewCreated, from MainActivityViewModel, so one when covers both effect families.
     */
    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is IbanViewModel.ResultEffect.ShowSuccess -> {
                // The result screen depends only on the type carried in the effect's params; any
                // other type shows nothing.
                when (effect.params.type) {
                    PaymentResultParams.PaymentResultType.CHANGE_PAYMENT_METHOD -> {
                        router.navigateTo(
                            screenList.paymentResultScreen(
                                PaymentResultParams(
                                    title = stringProvider.getString(R.string.payments_change_to_direct_debit_success_title),
                                    type = PaymentResultParams.PaymentResultType.CHANGE_PAYMENT_METHOD,
                                    isSuccess = true,
                                    needToUpdateScreen = true
                                )
                            )
                        )
                    }
                    PaymentResultParams.PaymentResultType.CHANGE_IBAN -> {
                        // Arguments here are positional: title, description, type, isSuccess,
                        // needToUpdateScreen. Unlike the payment-method branch above, this one
                        // also passes a description.
                        router.navigateTo(
                            screenList.paymentResultScreen(
                                PaymentResultParams(
                                    stringProvider.getString(R.string.payments_iban_changed_success_title),
                                    stringProvider.getString(R.string.payments_iban_changed_success_description),
                                    PaymentResultParams.PaymentResultType.CHANGE_IBAN, true,
                                    true
                                )
                            )
                        )
                    }
                    else -> {}
                }
            }
            is IbanViewModel.ResultEffect.ShowError -> {
                showErrorDialog()
            }

            is IbanViewModel.ResultEffect.ShowCriticalError -> {
                // Uses the same result screen as success, but with generic error texts and
                // isSuccess false; both types still ask for the screen to update.
                when (effect.params.type) {
                    PaymentResultParams.PaymentResultType.CHANGE_PAYMENT_METHOD -> {
                        router.navigateTo(
                            screenList.paymentResultScreen(
                                PaymentResultParams(
                                    title = stringProvider.getString(R.string.opps),
                                    description = stringProvider.getString(R.string.technical_problems_error),
                                    type = PaymentResultParams.PaymentResultType.CHANGE_PAYMENT_METHOD,
                                    isSuccess = false,
                                    needToUpdateScreen = true
                                )
                            )
                        )
                    }
                    PaymentResultParams.PaymentResultType.CHANGE_IBAN -> {
                        router.navigateTo(
                            screenList.paymentResultScreen(
                                PaymentResultParams(
                                    stringProvider.getString(R.string.opps),
                                    stringProvider.getString(R.string.technical_problems_error),
                                    PaymentResultParams.PaymentResultType.CHANGE_IBAN, false,
                                    true
                                )
                            )
                        )
                    }
                    else -> {}
                }
            }

            is MainActivityViewModel.ViewEffect.ContinueStripePayment -> {
                // A Stripe continuation reported by the activity is handled exactly like seeing
                // the success URL in the page.
                viewModel.handleViewEvent(IbanViewModel.ViewEvent.SuccessUrlDetected)
            }

            is MainActivityViewModel.ViewEffect.ConnectionRestored -> {
                viewModel.handleViewEvent(IbanViewModel.ViewEvent.Reload)
            }

            is MainActivityViewModel.ViewEffect.ConnectionLost -> {
                // The progress bar is hidden and loading is stopped before the dialog appears, and
                // both confirming and pressing back leave the screen.
                hideProgressBar()
                binding.webView?.stopLoading()
                showErrorDialog(
                    positiveTextRes = R.string.common_ok,
                    positiveListener = ::onBackPressed,
                    backListener = ::onBackPressed
                )
            }
        }

    }

    /**
     * Shared exit path for the debounced back button and the connection-lost dialog.
     */
    override fun onBackPressed() {
        router.navigateBack()
    }

    override fun onResume() {
        super.onResume()
        trackScreen(Screen.SCREEN_SET_IBAN)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is bound to the view's lifecycle scope, so it stops when the view is
        // destroyed; null effects are skipped.
        with(viewLifecycleOwner.lifecycleScope) {
            launch {
                mainActivityViewModel.viewEffects.collect { effect ->
                    if (effect != null) {
                        observeViewEffects(effect)
                    }
                }
            }
        }
        with(binding.webView) {
            // The cache is cleared and disabled so that every load is fetched again rather than
            // served from a stored page.
            clearCache(true)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            setBackgroundColor(Color.TRANSPARENT)
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            settings.allowContentAccess = true
            settings.allowFileAccess = true
            settings.setSupportZoom(true)
            settings.setSupportMultipleWindows(true)
            webViewClient = IbanWebClient()
        }

        // Goes through the debounced listener, so quick double taps within 750 ms navigate back
        // only once.
        binding.backButton.setOnClickListener(BackClickListener(this))
        // Sent last, after the WebView is configured, so the LoadUrl it triggers is handled by
        // IbanWebClient.
        viewModel.handleViewEvent(IbanViewModel.ViewEvent.Init(args))
    }

    inner class IbanWebClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // Hides the progress bar that onPageStarted showed, once for each page.
            hideProgressBar()
            // This is a substring match, so a URL with any host or query that contains the path
            // counts. A null url becomes empty and never matches.
            if (url.orEmpty().contains("/order/payments/success")) {
                viewModel.handleViewEvent(IbanViewModel.ViewEvent.SuccessUrlDetected)
            }
        }

        /**
         * Each page start, including redirects, shows the progress bar again.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgressBar(true, false)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            if (view != null && isAdded) {
                view.post {
                }
                return super.shouldInterceptRequest(view, request)
            }

            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {

            // Kotlin's toString on a null Uri gives the text "null", so url is empty only when the
            // Uri itself renders as empty.
            val url = request?.url.toString()

            if (url.isNotEmpty()) {
                // http and https URLs return false, so the WebView loads them itself; for example,
                // a tel: link is not a network URL and goes to openExternalUrl instead.
                return if (URLUtil.isNetworkUrl(url)) {
                    false
                } else {
                    // Non-web schemes are handed over to another app
                    IdGenerator.openExternalUrl(this@IbanWebViewFragment, url)
                    true
                }
            }

            // An empty URL returns true, so the WebView loads nothing for it.
            return true
        }
    }
}
