/*
 * Stateless helpers around an Android context: the UI language, a view-model owner for a screen, a
 * fragment's class name, an eSIM check and opening a link.
 */
package app.ui.ext

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.euicc.EuiccManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.base.BaseFragment
import navigation.ApiResult
import navigation.tag

/**
 * Takes the first locale on API 24 and up and the single deprecated locale below that; any
 * exception, such as the fragment being detached, gives "unknown".
 */
fun Fragment.getLanguageCode(): String {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireContext().resources.configuration.locales[0].language
        } else {
            @Suppress("DEPRECATION")
            requireContext().resources.configuration.locale.language
        }
    } catch (_: Exception) {
        "unknown"
    }
}

/**
 * Uses the fragment added under the screen's tag, or the activity when no such fragment is found.
 */
fun BaseFragment.getScreenOwner(screen: ApiResult): ViewModelStoreOwner =
    requireActivity().supportFragmentManager.findFragmentByTag(screen.tag()) ?: requireActivity()

fun Fragment.getFragmentName(): String {
    // Anonymous classes have no simple name, so they give an empty string.
    return this::class.simpleName ?: ""
}

fun isEsimEnabled(context: Context): Boolean {
    // False below API 28, or when no EuiccManager is returned.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val euiccManager = context.getSystemService(Context.EUICC_SERVICE) as? EuiccManager
        euiccManager?.isEnabled ?: false
    } else {
        false
    }
}

fun openLink(context: Context, link: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (_: ActivityNotFoundException) {
        Toast.makeText(context, "No browser found", Toast.LENGTH_LONG).show()
    } catch (_: Exception) {
    }
}
