/*
 * Shows the payment web page in a WebView and turns its progress and navigation into view-model
 * events and screen changes. onViewCreated sets up the WebView, wires the back button, starts
 * collecting the activity view model's effects and sends Init with the order info from the
 * arguments; the view model replies with LoadUrl. The chrome client is attached only between
 * onResume and onPause. It sends SuccessUrlDetected once a fully loaded page's URL contains the
 * success path, and the activity's ContinueStripePayment effect sends the same event. The
 * resulting effects open the order summary, home or email confirmation screens, or show error
 * dialogs.
 */
package app.payment2

import analytics.trackScreen
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding.WebPageBinding
import com.ralrolix.undo.ui.activity.MainActivityViewModel
import dialog.showErrorDialog
import ids.IdGenerator
import order.model.OrderInfo
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen
import timber.log.Timber

class StripeFragment : BaseFragment(R.layout.fragment_web_view_with_toolbar_right) {

    override val binding: WebPageBinding by viewBinding(WebPageBinding::bind)

    companion object {}

    override val viewModel: PaymentViewModel by viewModel()
    private val activityViewModel: MainActivityViewModel by activityViewModel()

    /**
     * May be null; it is passed to Init unchanged.
     */
    private val argsParameters: OrderInfo? by extra("StripeFragment.args_parameters")

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        // Only LoadUrl is handled; any other action falls through the when and is ignored.
        when (action) {
            is PaymentViewModel.UrlEffect.LoadUrl -> {
                binding.webView.loadUrl(action.url)
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        // Receives this fragment's own effects and also the activity view model's effects
        // collected in onViewCreated; effects not listed here do nothing.
        when (effect) {

            is PaymentViewModel.ViewEffect.GoToFinalOrderSummaryScreen -> {
                trackScreen(Screen.SCREEN_STRIPE_SUCCESS)
                router.navigateTo(
                    screenList.finalOrderSummaryScreen(
                        false,
                        effect.isEmailVerified,
                        effect.isAnyOrderProductsHasPendingStatus,
                        effect.orderInfo
                    )
                )
            }

            is PaymentViewModel.ViewEffect.GoToMainScreenAfterSetPaymentMethod -> {
                // Replaces the stack with a new root instead of pushing, so going back from home
                // does not return to the payment page.
                router.newRootScreen(screenList.homeTabScreen())
            }

            is PaymentViewModel.ViewEffect.GoToEmailVerification -> {
                router.newRootScreen(screenList.confirmEmailScreen(effect.type))
            }

            is PaymentViewModel.ViewEffect.ShowError -> {
                showErrorDialog(subtitle = effect.message, positiveListener = effect.retryFunction)
            }

            is PaymentViewModel.ViewEffect.ShowWebViewErrorOnLoading -> {
                // Retry reloads the initial URL only when it is non-null and non-blank; otherwise
                // confirming only closes the dialog. Back goes through the base class's
                // onBackPressed, not this class's override.
                showErrorDialog(
                    positiveListener = {
                        effect.initialUrl?.let {
                            if (it.isNotBlank()) {
                                with(binding) {
                                    // TODO : check if we really need clear history on load error
                                    webView.stopLoading()
                                    webView.clearHistory()
                                    webView.loadUrl(it)
                                }
                            }
                        }
                    },
                    backListener = {
                        super.onBackPressed()
                    }
                )
            }

            is MainActivityViewModel.ViewEffect.ContinueStripePayment -> {
                // Sends the same event as the progress check below, so both routes share the view
                // model's success handling.
                viewModel.handleViewEvent(PaymentViewModel.ViewEvent.SuccessUrlDetected)
            }

            is MainActivityViewModel.ViewEffect.ContinueStripePaymentWithError -> {
                hideProgressBar()
                // Stops the page so it cannot keep loading behind the dialog; both dialog buttons
                // then leave the screen.
                binding.webView.stopLoading()
                showErrorDialog(
                    positiveTextRes = R.string.common_ok,
                    backListener = ::onBackPressed,
                    positiveListener = ::onBackPressed
                )
            }
        }
    }

    override fun onBackPressed() {
        router.navigateBack()
    }

    inner class StripeWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning false lets the WebView load http and https pages itself. Any other URL,
            // such as one with a custom scheme, goes to openExternalUrl, and returning true keeps
            // it out of the WebView.
            val url: String = request?.url.toString()

            if (url.isNotEmpty()) {
                if (URLUtil.isNetworkUrl(url)) {
                    // http or https urls
                    return false
                }

                IdGenerator.openExternalUrl(this@StripeFragment, url)
            }

            return true
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // Both branches return the default response; the only difference is that the URL is
            // logged while the fragment is attached.
            if (view != null && isAdded) {
                // Requests arrive off the main thread, so the view is touched via post
                view.post { Timber.tag("STRIPE").d("Intercept url ${view.url}") }
                return super.shouldInterceptRequest(view, request)
            }
            return super.shouldInterceptRequest(view, request)
        }
    }

    inner class ProgressWebChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (view != null && isAdded) {
                // For example, progress 40 shows the progress bar, and progress 100 hides it and
                // checks the URL.
                if (newProgress != 100) {

                    showProgressBar(true, false)
                } else {

                    hideProgressBar()
                    val currentUrl = view.url.orEmpty()
                    Timber.tag("STRIPE").d("Check url $currentUrl")

                    if (currentUrl.contains("/order/payments/success")) {
                        // Stops the page before the view model is told, so nothing more loads
                        // during the hand-off.
                        view.stopLoading()

                        viewModel.handleViewEvent(PaymentViewModel.ViewEvent.SuccessUrlDetected)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Without the chrome client, no progress or success checks run while the screen is paused;
        // onResume attaches a new one.
        binding.webView.webChromeClient = null
    }

    override fun onResume() {
        super.onResume()
        binding.webView.webChromeClient = ProgressWebChromeClient()
        trackScreen(Screen.SCREEN_STRIPE)
        viewModel.handleViewEvent(PaymentViewModel.ViewEvent.ScreenNameForAnalytics(Screen.SCREEN_STRIPE.textName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is suspended while the view is below STARTED, and null effects are skipped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            activityViewModel.viewEffects.collect { viewEffect ->
                viewEffect?.let {
                    observeViewEffects(it)
                }
            }
        }

        with(binding) {
            with(webView) {
                // Clearing the cache and disabling it makes every load fetch fresh content.
                clearCache(true)
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                setBackgroundColor(Color.TRANSPARENT)
                // Enable JavaScript
                with(settings) {
                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    domStorageEnabled = true
                    allowContentAccess = true
                    allowFileAccess = true
                    setSupportZoom(true)
                    setSupportMultipleWindows(true)
                }

                // Set a custom WebViewClient to handle page navigation
                webViewClient = StripeWebViewClient()
            }

            // The listener ignores repeated taps, so quick double taps do not navigate back twice.
            backButton.setOnClickListener(BackClickListener(this@StripeFragment))
        }

        // Sent last, after the client and settings are in place, so the page requested by the
        // LoadUrl reply loads with this setup.
        viewModel.handleViewEvent(PaymentViewModel.ViewEvent.Init(argsParameters))
    }

}
