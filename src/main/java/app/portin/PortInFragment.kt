/*
 * Drives the port-in details screen by wiring the phone, customer number and ICCID inputs, the
 * operator and subscription pickers and the confirm button to PortInViewModel. Input reaches the
 * view model as UserAction events through small listener classes that hold this fragment. The view
 * model answers through observeViewAction, which fills fields and toggles the confirm button. It
 * also answers through observeViewEffects, which opens picker sheets or a dialog, or calls
 * router.getItemFrom. The first entry of the subscription type array decides whether the ICCID or
 * the customer number input is shown.
 */
package app.portin

import analytics.trackScreen
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.FragmentPortInBinding
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.ext.showKeyboardDelayed
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dialog.showErrorDialog
import be.undo.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screen.Screen

class PortInFragment : BaseFragment(R.layout.fragment_port_in) {
    companion object {}

    override val binding: FragmentPortInBinding by viewBinding(FragmentPortInBinding::bind)
    override val viewModel: PortInViewModel by viewModel {
        // The lazy wrapper is read at once, so PortInParamsProvider supplies the parameters
        // whenever this factory block runs.
        parametersOf(lazy(PortInParamsProvider(this)).value)
    }

    /**
     * Loaded when the fragment is constructed. showInputFrame reads index 0, so the array must not
     * be empty.
     */
    private val subscriptionTypes: List<String> =
        stringProvider.getStringList(R.array.port_in_subscription_types)

    /**
     * Handed to the operators picker sheet, and its picks come back as OperatorsLoaded actions.
     */
    private val subscriptionAdapter by lazy { SubscriptionListListener(this) }
    private val planPicker by lazy { EmissionDetailsViewModel(this) }

    override fun observeViewAction(viewAction: BaseViewModel.ViewAction) {
        when (viewAction) {
            is PortInViewModel.Effect.ConfirmEffect -> {
                // Restores every field from the view model's state. The input frame is switched
                // with focusInput false, so restoring takes no focus and raises no keyboard.
                binding.etPhoneNumber.setText(viewAction.phoneNumber)
                binding.etCustomerNumber.setText(viewAction.customerNumber)
                binding.etIccidNumber.setText(viewAction.iccidNumber)

                binding.petOperatorName.setText(viewAction.operatorName)
                binding.petSubscriptionType.setText(viewAction.currentSubscription)

                // isInvisible hides the button but keeps its space in the layout.
                binding.btnConfirm.isInvisible = !viewAction.confirmEnabled

                showInputFrame(viewAction.currentSubscription, focusInput = false)
            }

            is PortInViewModel.Effect.OperatorSelectedEffect -> {
                binding.petOperatorName.setText(viewAction.operator)
                // Once an operator is chosen, focus moves on to the subscription type field and
                // the keyboard is requested for it.
                binding.petSubscriptionType.requestFocus()
                binding.petSubscriptionType.showKeyboardDelayed()
            }

            is PortInViewModel.Effect.SubscriptionSelectedEffect -> {
                binding.petSubscriptionType.setText(viewAction.subscription)

                // Here focusInput is true, so the newly shown input takes focus and the keyboard
                // is requested.
                showInputFrame(viewAction.subscription, focusInput = true)
            }

            is PortInViewModel.Effect.ConfirmEnabledEffect -> {
                binding.btnConfirm.isInvisible = !viewAction.enabled
            }
        }
    }

    override fun observeViewEffects(viewEffect: BaseViewModel.ViewEffect) {
        when (viewEffect) {
            is PortInViewModel.Navigation.OperatorsNavigation -> {
                viewEffect.run {
                    // The operator names and the selected index come from the effect, and picks
                    // return through subscriptionAdapter.
                    router.navigateTo(
                        screenList.fullHeightPickerSheet(
                            R.string.port_in_select_provider_text,
                            operators,
                            selectedIndex,
                            subscriptionAdapter
                        )
                    )
                }
            }

            is PortInViewModel.Navigation.SubscriptionTypesNavigation -> {
                viewEffect.run {
                    // Unlike the operators sheet, this sheet is tracked as its own screen. Its
                    // items come from the local subscriptionTypes array rather than from the
                    // effect.
                    this@PortInFragment.trackScreen(Screen.SCREEN_PORT_IN_PICKER)
                    router.navigateTo(
                        screenList.fullHeightPickerSheet(
                            R.string.port_in_current_subscription_plan,
                            subscriptionTypes,
                            selectedIndex,
                            planPicker
                        )
                    )
                }
            }

            PortInViewModel.Navigation.GoToOrderSummaryScreen -> {
                router.navigateTo(screenList.orderSummaryScreen())
            }

            is PortInViewModel.Navigation.OrderSummaryNavigation -> {
                viewEffect.run {
                    // The order info is stored as a result under a fixed key before getItemFrom is
                    // called. NavigateBackWithoutSave makes the same call without setting any
                    // result.
                    router.setResult(
                        orderInfo = orderInfo,
                        key = "port_in_fragment_result_key"
                    )
                    router.getItemFrom()
                }
            }

            is PortInViewModel.Navigation.ShowReminderDialog -> {
                viewEffect.run {
                    // The effect supplies both the message and the callback for the dialog's
                    // positive button.
                    showErrorDialog(
                        subtitle = message,
                        positiveListener = onConfirm
                    )
                }
            }

            PortInViewModel.Navigation.NavigateBackWithoutSave -> {
                router.getItemFrom()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        this@PortInFragment.trackScreen(Screen.SCREEN_PORT_IN_DETAILS)
        // Init is sent on every resume, including returns from the picker sheets, not only on
        // first display.
        viewModel.onEvent(PortInViewModel.UserAction.Init)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The prefix view is stretched to the field's full height and centred. The params are
        // assigned back so that the height change is applied.
        binding.tilPhoneNumber.prefixTextView.layoutParams.run {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.tilPhoneNumber.prefixTextView.layoutParams = this
        }
        binding.tilPhoneNumber.prefixTextView.gravity = Gravity.CENTER
        // PhoneTextWatcher prepends this prefix, trailing space included, to every number it
        // reports.
        binding.tilPhoneNumber.prefixText = "+32 "


        // If the scroll view is already laid out with no layout pending, the offset is set now;
        // otherwise LayoutOffsetListener is registered instead. The offset is the confirm button's
        // height plus its top margin plus the size_32 dimension, e.g. 48 + 16 + 32 = 96 px.
        if (binding.nsvContent.isLaidOut && !binding.nsvContent.isLayoutRequested) {
            val presetMargin = binding.btnConfirm.run {
                height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            } + resources.getDimensionPixelSize(R.dimen.size_32)
            binding.nsvContent.offset = presetMargin
        } else {
            binding.nsvContent.addOnLayoutChangeListener(LayoutOffsetListener(binding, this))
        }

        // Without this drawable, neither field gets its hint or icon area. When the drawable is
        // present, the same instance is shared by both fields.
        drawableProvider.getDrawable(R.drawable.ic_end_info)?.apply {
            addHintWithIcon(
                hint = stringProvider.getString(R.string.port_in_customer_number_hint),
                onIconClick = NumberDialogLambda(this@PortInFragment),
                frame = binding.frameCustomerNumber,
                inputLayout = binding.tilCustomerNumber,
                textInputEditText = binding.etCustomerNumber,
                drawable = this
            )

            addHintWithIcon(
                hint = stringProvider.getString(R.string.port_in_iccid_number_hint),
                onIconClick = IccidHelpLambda(this@PortInFragment),
                frame = binding.frameIccidNumber,
                inputLayout = binding.tilIccidNumber,
                textInputEditText = binding.etIccidNumber,
                drawable = this
            )
        }

        // The phone number field takes the first focus, and the keyboard is requested for it.
        binding.etPhoneNumber.requestFocus()
        binding.etPhoneNumber.showKeyboardDelayed()

        binding.ivBackButton.setOnClickListener(DebounceClickListener(this))

        binding.etPhoneNumber.addTextChangedListener(PhoneTextWatcher(binding, this))

        // Input mask for the local part of the phone number: '_' is a digit, anything else is fixed
        PatternHelper(
            SlotMask(
                "___ ______".map { if (it == '_') PatternSlots.digit() else PatternSlots.literal(it) }
                    .toTypedArray()
            )
        ).installOn(binding.etPhoneNumber)

        binding.etCustomerNumber.addTextChangedListener(NumberTextWatcher(this))
        binding.etIccidNumber.addTextChangedListener(IccidTextWatcher(this))

        binding.petOperatorName.setOnClickListener(KeyboardDismissClickListener(this))
        binding.petSubscriptionType.setOnClickListener(
            ConfirmKeyboardDismissClickListener(
                this
            )
        )

        binding.btnConfirm.setOnClickListener(SendDebounceClickListener(this))

        // AppBarCollapser receives the keyboard visibility flag from this listener.
        binding.root.setWindowInsetsListener(AppBarCollapser(binding))
    }

    // Shows the hint with an info icon after it and places a hidden clickable area over the icon
    private fun addHintWithIcon(
        hint: String,
        onIconClick: () -> Unit,
        frame: FrameLayout,
        inputLayout: TextInputLayout,
        textInputEditText: TextInputEditText,
        drawable: Drawable
    ) {
        // The hint is followed by three spaces and a placeholder word, so the icon drawn over the
        // placeholder sits a few spaces after the hint.
        val snippet = " ".repeat(3)
        val text = hint + snippet + "icon_placeholder"

        val spannableStringBuilder =
            SpannableString(text)

        val imageSize: Int = drawable.intrinsicWidth
        // The bounds form a square based on the intrinsic width, e.g. 24 × 24 px for an icon 24 px
        // wide.
        drawable.setBounds(0, 0, imageSize, imageSize)

        // The span covers the text from the placeholder's first character to the end, so the whole
        // placeholder is drawn as the icon.
        spannableStringBuilder.setSpan(
            ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
            text.indexOf("icon_placeholder"),
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The layout gets the plain hint, while the spanned version goes to the focus listener set
        // at the end.
        inputLayout.hint = hint

        // The click area is twice the icon's width and as tall as the icon.
        val iconContainer = View(requireContext()).apply {
            layoutParams =
                ViewGroup.MarginLayoutParams(imageSize * 2, imageSize)
        }
        // An off-screen TextView in the hint text appearance is measured to find the pixel width
        // of the hint plus icon. Its width is limited to the screen width, and its height is
        // unbounded. widthLayoutParams holds that width, not layout params.
        val widthLayoutParams = TextView(requireContext()).apply {
            setTextAppearance(
                R.style.Undo_Styles_TextInputLayout_TextAppearance_Hint24
            )
            setText(
                spannableStringBuilder
            )
        }.apply {
            val displayMetrics = requireContext().resources.displayMetrics
            measure(
                View.MeasureSpec.makeMeasureSpec(
                    displayMetrics.widthPixels,
                    View.MeasureSpec.AT_MOST
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        }.measuredWidth

        iconContainer.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The new view has not been laid out yet, so width is 0. The margin is therefore
                // the measured width minus half the icon, e.g. 300 - (0 + 24) / 2 = 288 px.
                marginStart =
                    (widthLayoutParams - (width + imageSize) / 2)
                topMargin = dimensionProvider.getDimensionPixelSize(R.dimen.size_6)
            }
        }.apply {
            // Clicks are throttled. The area starts hidden (gone), so it takes no clicks until
            // something makes it visible again.
            setOnClickListener(ThrottledClickListener(onIconClick))
            frame.addView(this)
            isVisible = false
        }

        // AddressMapper receives the layout, the spanned hint, the icon size and the click area,
        // and it runs whenever this field's focus changes.
        textInputEditText.onFocusChangeListener =
            AddressMapper(inputLayout, spannableStringBuilder, textInputEditText, imageSize, iconContainer, hint)
    }

    /**
     * The first subscription type shows only the ICCID frame, and any other type shows only the
     * customer number frame. With focusInput set, the visible frame takes focus and the keyboard
     * is requested.
     */
    private fun showInputFrame(
        subscriptionType: String,
        focusInput: Boolean
    ) {
        if (subscriptionType == subscriptionTypes[0]) {
            binding.frameCustomerNumber.isVisible = false
            binding.frameIccidNumber.isVisible = true
            if (focusInput) {
                binding.frameIccidNumber.requestFocus()
                binding.frameIccidNumber.showKeyboardDelayed()
            }
        } else {
            binding.frameCustomerNumber.isVisible = true
            binding.frameIccidNumber.isVisible = false
            if (focusInput) {
                binding.frameCustomerNumber.requestFocus()
                binding.frameCustomerNumber.showKeyboardDelayed()
            }
        }
    }

}
