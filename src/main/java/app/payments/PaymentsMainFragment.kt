/*
 * Shows the payments screen with an invoices list and a history list, and keeps the toolbar, app
 * bar and status bar colours in step with where the content rests. contentState is the shared
 * state: the pull-to-refresh progress, the app bar offset and the scroll listeners move it, and
 * each change calls updateStatusBar, which paints everything from contentState and toolbarColor.
 * The view model fills the lists through SetInvoicesAndHistoryData and reports errors or payment
 * starts through effects that navigate away. Listeners are attached in onResume and removed in
 * onPause, so they only act while the screen is resumed.
 */
package app.payments

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.payment.PayInvoiceParams
import app.paymentresult.PaymentResultParams
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.base.createAdapterWithItemType
import app.ui.ext.setBackgroundColorRes
import app.ui.base.setRecyclerItems
import app.ui.spacing.LinearSpacingItemDecoration
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.FragmentPaymentsMainBinding
import app.device.DeviceInfo
import screen.Screen

class PaymentsMainFragment : BaseFragment(R.layout.fragment_payments_main) {
    /**
     * A colour resource id, not a colour value: red when any invoice is unpaid, green otherwise.
     * It is used both as a resource and resolved through colorProvider.
     */
    internal var toolbarColor: Int = R.color.green
    /**
     * Starts as FIRST_LOADING so the header stays black until data first arrives; onContentMoved
     * ignores movement in this state.
     */
    private var contentState: ContentState = ContentState.FIRST_LOADING
    override val viewModel: PaymentsViewModel by viewModel()
    /**
     * Lazy on the fragment, so one adapter is created per fragment instance and reused if the view
     * is created again.
     */
    private val invoicesAdapter by lazy {
        createAdapterWithItemType(
            items = emptyList(),
            createViewHolder = InvoiceViewHolderFactory,
            bindViewHolder = InvoiceItemBinder(this),
            getItemType = InvoiceTypeIdSelector
        )
    }
    private val historyAdapter by lazy {
        createAdapterWithItemType(
            items = emptyList(),
            createViewHolder = HistoryViewHolderFactory,
            bindViewHolder = HistoryItemBinder(this),
            getItemType = HistoryTypeIdSelector
        )
    }

    override val binding: FragmentPaymentsMainBinding by viewBinding(FragmentPaymentsMainBinding::bind)

    /**
     * Held as one instance so the same reference added in onResume can be removed in onPause.
     */
    private val retryLoad: () -> Unit = {
        viewModel.onViewEvent(UpdateScreen)
    }

    /**
     * A ratio of 0 with no refresh running means the pull is back at rest; any other ratio, for
     * example 0.4, counts as REFRESHING.
     */
    private val switchScrollViewScrolledToTheTop: (Float) -> Unit = { ratio ->
        contentState = if (ratio == 0.0f && !binding.pullToRefresh.isRefreshing)
            ContentState.IDLE_ON_TOP
        else
            ContentState.REFRESHING
        updateStatusBar()
    }

    /**
     * One instance, so the same listener that is added on resume is removed on pause.
     */
    private val doOnOffsetChanged = OffsetChangedListener(this)

    /**
     * The header or the history moved: resting on top it is on top, anywhere else it shows the
     * description part; the status bar and toolbar colours follow. A first load or a refresh keeps
     * its own state.
     */
    internal fun onContentMoved(onTop: Boolean) {
        if (contentState == ContentState.FIRST_LOADING || binding.pullToRefresh.isRefreshing) return
        contentState = if (onTop) ContentState.IDLE_ON_TOP else ContentState.IDLE_ON_DESCRIPTION
        updateStatusBar()
    }

    /**
     * Repaints the toolbar, back button, payment methods text, app bar and collapsing title from
     * contentState, then the status bar.
     */
    private fun updateStatusBar() {
        val binding = binding
        // Colours are resolved on each call, so a changed toolbarColor takes effect on the next
        // repaint.
        val black = colorProvider.getColor(R.color.bg_black)
        val colorBackground = colorProvider.getColor(toolbarColor)
        val white = colorProvider.getColor(R.color.white)

        when (contentState) {
            // Refreshing shares the resting-on-top look, so pulling keeps the coloured header.
            ContentState.REFRESHING,
            ContentState.IDLE_ON_TOP -> {
                binding.toolbar.setBackgroundColor(colorBackground)
                binding.ivBackButton.setColorFilter(black)
                binding.tvPaymentMethods.setTextColor(black)
                binding.abl.setBackgroundResource(toolbarColor)
                binding.ct.setCollapsedTitleTextColor(black)
                binding.ct.setContentScrimResource(toolbarColor)
                binding.tvTitle.visibility = View.VISIBLE
            }

            ContentState.FIRST_LOADING, ContentState.IDLE_ON_DESCRIPTION -> {
                // The first load paints the whole app bar black and hides the title; resting on
                // the description keeps the coloured app bar but turns the toolbar black.
                if (contentState == ContentState.FIRST_LOADING) {
                    binding.abl.setBackgroundColor(black)
                    binding.ct.setContentScrimColor(black)
                    binding.tvTitle.visibility = View.GONE
                } else {
                    binding.abl.setBackgroundResource(toolbarColor)
                    binding.ct.setContentScrimResource(toolbarColor)
                    binding.tvTitle.visibility = View.VISIBLE
                }
                binding.toolbar.setBackgroundColor(black)
                binding.ivBackButton.setColorFilter(white)
                binding.tvPaymentMethods.setTextColor(white)
                binding.ct.setCollapsedTitleTextColor(Color.WHITE)
            }
        }


        // The second argument of changeStatusBarColor is true only when resting on top.
        val dark = contentState == ContentState.IDLE_ON_TOP
        // REFRESHING gets a black status bar even though its toolbar is coloured.
        val color = when (contentState) {
            ContentState.IDLE_ON_TOP -> toolbarColor
            else -> R.color.bg_black
        }

        // While the progress bar is showing, the status bar colour is not changed.
        if (!isProgressBarShowing())
            changeStatusBarColor(color, dark)
    }

    override fun observeViewAction(viewAction: BaseViewModel.ViewAction) {
        when (viewAction) {

            is SetInvoicesAndHistoryData -> {
                val binding = binding
                toolbarColor = when (viewAction.isAnyInvoiceUnpaid) {
                    true -> R.color.red
                    else -> R.color.green
                }
                var newState: ContentState? = null
                // childCount is read before the new items are set, so both lists count 0 only
                // while nothing has been shown yet; then the state leaves FIRST_LOADING for
                // IDLE_ON_TOP, and otherwise the current state is kept.
                if (binding.rvInvoices.childCount == 0 && binding.rvHistory.childCount == 0) {
                    newState = ContentState.IDLE_ON_TOP
                }
                binding.rvInvoices.setBackgroundColorRes(toolbarColor)
                binding.rvInvoices.setRecyclerItems(viewAction.invoices)
                binding.rvHistory.setRecyclerItems(viewAction.paymentHistory)
                if (newState != null) {
                    contentState = newState
                }
                // Repaints after toolbarColor may have switched between red and green.
                updateStatusBar()
                // The refresh ends and the content is shown only once data has been set.
                binding.pullToRefresh.finishRefreshing()
                binding.nsvContent.isVisible = true
            }


        }
    }

    override fun observeViewEffects(viewEffect: BaseViewModel.ViewEffect) {
        when (viewEffect) {
            is ShowError -> {
                // Ends any running refresh before leaving for the result screen.
                binding.pullToRefresh.finishRefreshing()
                // The error is shown as a failed payment result screen; errorMessage is used as a
                // string resource id.
                router.navigate(
                    screenList.paymentResultScreen(
                        PaymentResultParams(
                            title = getString(R.string.payments_invoice_is_in_process_title),
                            description = getString(viewEffect.errorMessage),
                            type = PaymentResultParams.PaymentResultType.PAYMENTS,
                            isSuccess = false
                        )
                    )
                )
            }

            is GoToPayInvoiceWebView -> {
                router.navigate(
                    screenList.payInvoiceScreen(
                        PayInvoiceParams(
                            invoiceAmount = viewEffect.invoiceAmount,
                            invoiceSecret = viewEffect.invoiceSecret,
                            invoiceNumber = viewEffect.invoiceNumber,
                            createdInvoiceDate = viewEffect.createdInvoiceDate
                        )
                    )
                )
            }
        }
    }

    override fun onPause() {
        // Restores the default status bar colour before leaving the screen.
        changeStatusBarColorToDefault()
        // Removes the exact references added in onResume so no listener fires while paused.
        binding.pullToRefresh.removeOnRefreshListener(retryLoad)
        binding.pullToRefresh.removeProgressListener(switchScrollViewScrolledToTheTop)
        binding.abl.removeOnOffsetChangedListener(doOnOffsetChanged)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the screen's colours that onPause reset to the default.
        updateStatusBar()
        val binding = binding
        // Animated GIFs need ImageDecoder on API 28+, the legacy GIF decoder below that
        val imageLoader = ImageLoader.Builder(binding.imgLoadingIndicator.context)
            .components {
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        // A new ImageLoader is built on every resume for the preloader GIF.
        binding.imgLoadingIndicator.load(R.drawable.gif_preloader, imageLoader)
        binding.pullToRefresh.addOnRefreshListener(retryLoad)
        binding.pullToRefresh.addProgressListener(switchScrollViewScrolledToTheTop)
        binding.abl.addOnOffsetChangedListener(doOnOffsetChanged)
        DeviceInfo.trackScreen(this, Screen.SCREEN_PAYMENTS_MAIN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        with(binding) {
            rvInvoices.adapter = invoicesAdapter
            rvInvoices.addItemDecoration(
                LinearSpacingItemDecoration(
                    firstItemSpacing = rvInvoices.resources.getDimension(R.dimen.size_6).toInt(),
                    lastItemSpacing = rvInvoices.resources.getDimension(R.dimen.size_36).toInt(),
                    itemSpacing = rvInvoices.resources.getDimension(R.dimen.size_24).toInt(),
                )
            )
            // Replacing the list items shows no change animations.
            rvInvoices.itemAnimator = null
            rvHistory.adapter = historyAdapter
            rvHistory.itemAnimator = null

            // The back button and the payment methods text each get a listener that holds this
            // fragment.
            ivBackButton.setOnClickListener(PaymentHistoryNavigateListener(this@PaymentsMainFragment))
            tvPaymentMethods.setOnClickListener(ScreenNavigateListener(this@PaymentsMainFragment))
            nsvContent.setOnScrollChangeListener(
                ScrollChangeListener(this@PaymentsMainFragment, binding)
            )
            // The result of the payment result screen comes back through this key.
            router.setResultListener("PaymentResultFragment.result_key", PaymentResultListener(this@PaymentsMainFragment))
            // The invoices are read again when the payment method screen closes, since their
            // descriptions follow the payment method.
            router.setResultListener("ChangePaymentMethodFragment.result_key") { viewModel.loadInvoices() }
            // Sent after adapters and listeners are set; the view model loads only if either of
            // its lists is empty.
            viewModel.onViewEvent(Init)

        }
    }

    /**
     * Which look the header and status bar take; only updateStatusBar turns it into colours.
     */
    enum class ContentState {
        FIRST_LOADING,
        REFRESHING,
        IDLE_ON_TOP,
        IDLE_ON_DESCRIPTION
    }

}
