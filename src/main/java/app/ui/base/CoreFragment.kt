/*
 * Base fragment that gets its dependencies from the global Koin context and talks to the hosting
 * MainActivity about system bar colors, edge-to-edge mode and the loader. Providers and the router
 * are resolved lazily on first access. Back presses reach onBackPressed through a dispatcher
 * callback that onResume registers. By default onBackPressed asks the router to navigate back.
 */
package app.ui.base

import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.fragments.UndoService
import network.ApiService
import app.resources.ColorProvider
import app.resources.DimensionProvider
import app.resources.DrawableProvider
import app.resources.StringProvider
import be.undo.app.R
import com.ralrolix.undo.ui.activity.MainActivity
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

abstract class CoreFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes), KoinComponent {

    abstract val binding: ViewBinding?

    override fun getKoin(): Koin {
        // Dependencies come from the global context and not from a scope, so get() below resolves
        // global definitions.
        return GlobalContext.get()
    }

    /**
     * This cast throws when there is no activity or the host is another class. The helpers below
     * use a safe cast and do nothing in those cases.
     */
    val mainActivity: MainActivity
        get() = activity as MainActivity

    /**
     * The argument stored under [key], read on first use.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun <T> extra(key: String): Lazy<T> = lazy { requireArguments().get(key) as T }

    /**
     * [extra] under the name some screens read their arguments with.
     */
    fun <T> extraDelegate(key: String): Lazy<T> = extra(key)

    open fun onBackPressed() {
        router.navigateBack()
    }

    /**
     * SYNCHRONIZED means each provider is resolved at most once, under a lock. Koin must already
     * be started when a provider is first accessed.
     */
    val colorProvider: ColorProvider by lazy(SYNCHRONIZED) { get() }
    val dimensionProvider: DimensionProvider by lazy(SYNCHRONIZED) { get() }
    val drawableProvider: DrawableProvider by lazy(SYNCHRONIZED) { get() }
    val stringProvider: StringProvider by lazy(SYNCHRONIZED) { get() }
    val router: ApiService by lazy(SYNCHRONIZED) { get() }
    val screenList: UndoService by lazy(SYNCHRONIZED) { get() }

    private fun setupOnBackPressedObserver() {
        // The callback is tied to this fragment as lifecycle owner, so the dispatcher invokes it
        // only while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            },
        )
    }

    /**
     * color is a resource id, and the activity resolves it with getColor.
     */
    fun changeNavigationBarColor(@ColorRes color: Int) {
        (activity as? MainActivity)?.let { activity ->
            activity.window.navigationBarColor = activity.getColor(color)
        }
    }

	fun changeNavigationBarColorToDefault() {
		(activity as? MainActivity)?.let { activity ->
			activity.window.navigationBarColor = activity.getColor(R.color.bg_black)
		}
	}

    fun changeStatusBarColor(@ColorRes res: Int, useDarkIcons: Boolean) {
        (activity as? MainActivity)?.let { activity ->
            activity.window?.let { window ->
                @Suppress("DEPRECATION")
                window.decorView.let { decorView ->
                    val wic = WindowInsetsControllerCompat(window, decorView)
                    // true asks for dark status bar icons, which suit a light bar color.
                    wic.isAppearanceLightStatusBars = useDarkIcons
                    window.statusBarColor = activity.getColor(res)
                }
            }
        }
    }

    /**
     * The default look is left to the activity's applyDarkSystemBars.
     */
    fun changeStatusBarColorToDefault() {
        (activity as? MainActivity)?.applyDarkSystemBars()
    }

    fun changeStatusBarColorToGreen() {
        (activity as? MainActivity)?.let { activity ->
            activity.window?.let { window ->
                @Suppress("DEPRECATION")
                window.decorView.let { decorView ->
                    val wic = WindowInsetsControllerCompat(window, decorView)
                    wic.isAppearanceLightStatusBars = true
                    window.statusBarColor = activity.getColor(R.color.green)
                }
            }
        }
    }

    /**
     * Passing true lets the system inset content so it sits inside the system bars. The flag
     * recorded on the activity is what isEdgeToEdgeMode reads.
     */
    fun disableEdgeToEdgeMode() {
        (activity as? MainActivity)?.let { activity ->
            activity.window.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, true)
                activity.isStatusBarChanged = false
            }
        }
    }

    fun enableEdgeToEdgeMode() {
        (activity as? MainActivity)?.let { activity ->
            activity.window.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
                // Setting this flag makes isEdgeToEdgeMode report true for every fragment on this
                // activity.
                activity.isStatusBarChanged = true
            }
        }
    }

    fun showProgressBar(
		visible : Boolean, overlay: Boolean
	) {
        (activity as? MainActivity)?.showLoader(visible, overlay)
    }

    fun hideProgressBar() {
        (activity as? MainActivity)?.hideLoader()
    }

    val isEdgeToEdgeMode: Boolean
        get() = (activity as? MainActivity)?.isStatusBarChanged == true

    /**
     * Checks the loader view's visibility directly, and returns false when the host is not a
     * MainActivity.
     */
    fun isProgressBarShowing(): Boolean {
        return (activity as? MainActivity)?.let {
            it.binding.pbLoader.visibility == View.VISIBLE
        } ?: false
    }

    fun showToast(text: String) {
        // requireContext throws if the fragment is not attached.
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the callback is added again each time the fragment comes back
        // to the foreground.
        setupOnBackPressedObserver()
    }
}
