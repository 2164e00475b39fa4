/*
 * A Runnable whose run hides the fragment's progress bar.
 */
package more

import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * Posted to the web view's UI thread for each intercepted request; once there, it hides the
 * progress bar if the fragment is still added.
 */
class WebViewRequestTask(
    private val kind: Int,
    private val request: WebResourceRequest?,
    private val view: WebView,
    private val fragment: SimpleWebViewFragment
) : Runnable {

    override fun run() {
        // Skipped when the fragment is no longer added by the time the posted task runs, so no
        // detached view is touched.
        if (fragment.isAdded) {
            fragment.hideProgressBar()
        }
    }
}
