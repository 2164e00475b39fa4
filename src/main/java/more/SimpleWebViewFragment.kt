/*
 * Displays a web page whose URL comes from the fragment arguments, in a WebView with caching off
 * and JavaScript on, under a toolbar with a back icon. ArgumentsReader supplies the URL on first
 * use of parameters, and BindingFactory builds the binding. SimpleWebViewClient shows the progress
 * bar while a page loads, hides it when loading finishes, and offers a retry-or-back dialog when
 * the requested URL itself fails. System back first walks the WebView history and only then falls
 * back to the fragment's own handling.
 */
package more

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.accountsettings.TextUtils2
import app.binding.FragmentWebViewWithToolbarBinding
import app.ui.base.CoreFragment
import be.undo.app.R
import dialog.showErrorDialog
import app.device.DeviceInfo

class SimpleWebViewFragment : CoreFragment(R.layout.fragment_web_view_with_toolbar) {

    override val binding by DeviceInfo.viewBinding(this, BindingFactory())

    /**
     * Read on first access, which is the loadUrl call in onViewCreated; missing arguments or a
     * non-String value make ArgumentsReader throw IllegalArgumentException at that point.
     */
    private val parameters: String by lazy(ArgumentsReader(this))

    /**
     * Here super is the fragment's onBackPressed, not the WebView's, since apply only changes the
     * receiver. It runs only once the WebView has no earlier page to go back to.
     */
    override fun onBackPressed() {
        binding.webView.apply {
            if (this.canGoBack()) {
                this.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.apply {
            // Clearing the cache and setting LOAD_NO_CACHE make every load fetch from the network
            // instead of using stored copies.
            clearCache(true)
            settings.apply {
                cacheMode = WebSettings.LOAD_NO_CACHE
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
            }
            // Transparent, so the layout behind the WebView shows until the page paints.
            setBackgroundColor(Color.TRANSPARENT)
            webViewClient = SimpleWebViewClient()
            loadUrl(parameters)
        }
        binding.ivBackButton.setOnClickListener(object : View.OnClickListener {

            // Held in the anonymous listener, so the 750 ms window applies to this listener
            // instance only.
            var lastClickTime: Long = 0

            override fun onClick(v: View) {
                // Ignore repeated taps within 750 ms
                if (System.currentTimeMillis() - lastClickTime > 750) {
                    lastClickTime = System.currentTimeMillis()
                    router.navigateBack()
                }

            }
        })
    }



    inner class SimpleWebViewClient : WebViewClient() {

        /**
         * Works in pairs with onPageStarted: each load that starts shows the progress bar, and
         * each load that finishes hides it.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgressBar()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgressBar(true, false)
        }

        /**
         * Only an error for a request whose URL text exactly equals the argument shows the dialog;
         * failures of other resources on the page are ignored, as are errors arriving after the
         * fragment is detached. A null request turns into the text "null", which matches only if
         * the argument is that same text.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            view?.also {
                if (isAdded) {
                    val uri = request?.url
                    if (parameters == uri.toString()) {
                        showErrorDialog(
                            positiveListener = LoadFallbackUrlAction(view, uri, this@SimpleWebViewFragment),
                            backListener = GoBackAction(this@SimpleWebViewFragment)
                        )
                    }
                }
            }
        }

        /**
         * WebView calls this off the UI thread, so the task is posted to the view to run on the UI
         * thread. Both branches return the default implementation's result, so no request is
         * replaced here.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return view?.let {
                if (isAdded) {
                    it.post(WebViewRequestTask(0, request, it, this@SimpleWebViewFragment))
                }
                // This return leaves shouldInterceptRequest directly, so the elvis branch below
                // runs only when view is null.
                return super.shouldInterceptRequest(it, request)
            } ?: super.shouldInterceptRequest(view, request)
        }

        /**
         * The retry action for the error dialog: it reloads the failed URL, or the argument URL
         * when the request carried none.
         */
        private inner class LoadFallbackUrlAction(
            private val view: WebView,
            private val uri: Uri?,
            private val fragment: SimpleWebViewFragment
        ) : () -> Unit {

            override fun invoke(): Unit =
                view.loadUrl(uri?.toString() ?: fragment.parameters)
        }

        /**
         * The back action for the error dialog; it navigates back through the given fragment's
         * router.
         */
        private inner class GoBackAction(
            private val fragment: CoreFragment
        ) : () -> Unit {

            override fun invoke() {
                fragment.apply {
                    router.navigateBack()
                }
            }
        }
    }

    /**
     * Supplies parameters. Null arguments give a null value, which fails the String check in the
     * same way as a missing key.
     */
    private class ArgumentsReader(private val fragment: Fragment) : () -> String {

        override fun invoke(): String {
            val value = fragment.arguments?.get("SimpleWebViewFragment.args_parameters")
            if (value is String) {
                return value
            } else {
                throw IllegalArgumentException(
                    "Extra with key \"${"SimpleWebViewFragment.args_parameters"}\" from type ${String::class.java}" +
                        " was not found"
                )
            }
        }
    }

    /**
     * Each required view is looked up in turn, and a missing one throws NullPointerException with
     * its resource name. The root must be a ConstraintLayout, or the cast fails.
     */
    private class BindingFactory : (Fragment) -> FragmentWebViewWithToolbarBinding {

        override fun invoke(fragment: Fragment): FragmentWebViewWithToolbarBinding {
            val view = fragment.requireView()
            val ivBackButton =
                TextUtils2.findChildViewById(view, R.id.ivBackButton) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.ivBackButton
                    )
                }")
            val toolbar =
                TextUtils2.findChildViewById(view, R.id.toolbar) as Toolbar? ?: throw NullPointerException("Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.toolbar
                    )
                }")
            val webView =
                TextUtils2.findChildViewById(view, R.id.webView) as WebView? ?: throw NullPointerException("Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.webView
                    )
                }")
            return FragmentWebViewWithToolbarBinding(view as ConstraintLayout, ivBackButton, webView)
        }
    }

    companion object
}
