package app.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import network.ApiService
import app.fragments.UndoService
import app.resources.ColorProvider
import app.resources.DimensionProvider
import app.resources.DrawableProvider
import app.resources.StringProvider
import be.undo.app.R
import com.ralrolix.undo.ui.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.onEach
import app.ui.ext.collectOnStart
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Base class for the app's bottom-sheet dialog fragments.
 *
 * Resolves common providers from Koin lazily, observes the optional [BaseViewModel]'s
 * flows and routes back presses to [onBackPressed].
 *
 * @param layoutResId Layout resource passed to the [BottomSheetDialogFragment] constructor.
 */
abstract class BaseBottomSheetDialogFragment(@LayoutRes layoutResId: Int) :
    BottomSheetDialogFragment(layoutResId), KoinComponent {

    /**
     * The same, for the sheets that name the layout contentLayoutId; [unused] only tells the two
     * constructors apart.
     */
    constructor(@LayoutRes contentLayoutId: Int, unused: Unit = Unit) : this(layoutResId = contentLayoutId)

    /**
     * Providers are resolved from Koin on first use, not at construction, so none of them are
     * needed before the fragment is used.
     */
    val colorProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ColorProvider>()
    }

    private val layoutProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DrawableProvider>()
    }

    val router by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ApiService>()
    }

    val stringProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<StringProvider>()
    }

    val sizeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DimensionProvider>()
    }

    val screenList by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<UndoService>()
    }

    /**
     * Provides the [ViewBinding] for the fragment's layout.
     */
    abstract val binding: ViewBinding?

    /**
     * Reads the argument stored under [key]; the cast is checked on first use.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> extra(key: String): Lazy<T> = lazy { requireArguments().get(key) as T }

    /**
     * Closes the sheet, as a back press does by default.
     */
    fun dismissSheet() = dismiss()

    /**
     * Whether the user may drag the sheet down; applies to the dialog once it exists.
     */
    fun setDraggable(draggable: Boolean) {
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = draggable
    }

    fun View.invisible() {
        visibility = View.INVISIBLE
    }

    fun View.gone() {
        visibility = View.GONE
    }

    fun View.click(action: () -> Unit) = setOnClickListener { action() }

    /**
     * Optional ViewModel for the fragment. Returning null skips observing its flows.
     */
    open fun getViewModel(): BaseViewModel? = null

    /**
     * Color resource for the bottom-sheet background.
     *
     * @return Color resource ID (R.color.*).
     */
    open fun getBackgroundColorRes(): Int {
        // Subclasses override this for a different sheet background.
        return R.color.bg_black3
    }

    /**
     * Handles [BaseViewModel.ViewAction] values emitted by the ViewModel. Does nothing by default.
     */
    open fun observeViewAction(action: BaseViewModel.ViewAction) { }

    /**
     * Handles [BaseViewModel.ViewEffect] values emitted by the ViewModel. Does nothing by default.
     */
    open fun observeViewEffects(effect: BaseViewModel.ViewEffect)  { }

    /**
     * Handles [BaseViewModel.ViewMessage] values emitted by the ViewModel. Does nothing by default.
     */
    open fun observeViewStates(message: BaseViewModel.ViewMessage) { }

    /**
     * Creates a [BottomSheetDialog] with the fragment's theme and a [SheetShowListener].
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog()

    /**
     * The dialog that [onCreateDialog] returns; a sheet that opens in another way overrides it.
     */
    open fun createDialog(): Dialog {
        // The show listener is attached to each dialog as it is created.
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(SheetShowListener(this@BaseBottomSheetDialogFragment))
        }
    }

    /**
     * Called on a back press while the view exists. Closes the sheet by default.
     */
    open fun onBackPressed() {
        // Subclasses overriding this must close the sheet themselves if they want it closed.
        dismiss()
    }

    /**
     * Sets the navigation bar color of the dialog's window to bg_black before dismissing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // The window color is set before super.onDismiss, while the dialog and its window still
        // exist.
        this.dialog?.window?.navigationBarColor =
            colorProvider.getColor(R.color.bg_black)
        super.onDismiss(dialog)
    }

    /**
     * Shows or hides the host activity's loader.
     */
    fun showLoader(visible: Boolean) {
        if (visible) (activity as? MainActivity)?.showLoader(true, false) else (activity as? MainActivity)?.hideLoader()
    }

    /**
     * Collects the ViewModel's flows with this fragment as lifecycle owner and
     * registers [BackPressedCallback] on the activity's back dispatcher.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The collectors are set up after super so the view is fully created.
        super.onViewCreated(view, savedInstanceState)
        getViewModel()?.let { vm ->
            // Loading state is handled once per event by the host activity's loader.
            collectOnStart(vm.loadState.onEach { event ->
                when (val state = event.getContentIfNotHandled()) {
                    is BaseViewModel.LoadState.Idle -> {
                        (activity as? MainActivity)?.hideLoader()
                    }
                    is BaseViewModel.LoadState.Loading -> {
                        (activity as? MainActivity)?.showLoader(state.fullScreen, state.cancelable)
                    }
                    else -> Unit
                }
            })
            // Null emissions are skipped, so handlers get only non-null values.
            collectOnStart(vm.viewActions.onEach { it?.let { action -> observeViewAction(action) } })
            collectOnStart(vm.viewEffects.onEach { it?.let { effect -> observeViewEffects(effect) } })
            collectOnStart(vm.viewMessages.onEach { it?.let { message -> observeViewStates(message) } })
        }
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed and only handles presses while it is started.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this))
    }
}
