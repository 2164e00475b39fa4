package app.alert.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.FragmentAlertBinding
import app.text.StyledTextBuilder.buildDefaultStyledTextForFragment
import app.types.OperationStatus
import app.ui.ext.setBackgroundColorRes
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * A custom alert dialog.
 *
 * Use [Builder.show] for a convenient initialization of the class.
 *
 * Each instance of this class must be assigned with an [AlertDialogParameters] that is provided to the class
 * as fragment arguments.
 * It can be passed as a parameter to the [Builder] which allocates the fragment.
 */
class AlertDialogFragment : DialogFragment(R.layout.fragment_alert) {

    /**
     * Parsed lazily on first access, so arguments must already be set by then; missing or wrongly
     * typed arguments throw IllegalArgumentException.
     */
    val args: AlertDialogParameters by lazy {
        val parameters = arguments?.get(ARGS)
        require(parameters is AlertDialogParameters) {
            "Extra with key \"$ARGS\" from type ${AlertDialogParameters::class.java.name} was not found"
        }
        parameters
    }

    val binding: FragmentAlertBinding by viewBinding(FragmentAlertBinding::bind)

    /**
     * All view setup runs here, so it is rebuilt from the arguments after recreation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets back presses and outside touches cancel the dialog, which routes to onCancel and
        // the back listener.
        isCancelable = true

        // Colors are fixed here regardless of backgroundType.
        with(binding.vgRoot) {
            setBackgroundColorRes(R.color.red)
        }
        with(binding.btnPositive) {
            setTextColor(requireContext().getColor(R.color.red))
        }

        // Initialize texts
        // Preferring the text rather than its resource ID, so both can be provided
        // while giving prominence on the former.
        val title = if (args.title.isNotEmpty()) args.title else args.titleRes?.let { getString(it) } ?: ""
        val subtitle =
            if (args.subtitle.isNotEmpty()) args.subtitle else args.subtitleRes?.let { getString(it) } ?: ""
        // Set texts
        when (title.isEmpty()) {
            // With no title, the subtitle alone goes into the title view unstyled; when both are
            // empty the view is blank.
            true -> binding.tvTitle.text = subtitle
            // Title and subtitle are combined into one styled text in the same view.
            false -> binding.tvTitle.text = buildDefaultStyledTextForFragment(
                fragment = this,
                title = title,
                description = subtitle,
                titleColorRes = R.color.bg_black2,
                descriptionColorRes = R.color.bg_black2
            )
        }

        // Back button,
        binding.ivBackButton.setOnClickListener(BackButtonListener(this))
        // positive button.
        when {
            // The button is hidden only when both the text and the listener are missing.
            args.positiveTextRes == null && args.positiveListener == null -> binding.btnPositive.visibility = View.GONE
            else -> with(binding.btnPositive) {
                setOnClickListener(PositiveButtonListener(this@AlertDialogFragment))
                // Without a text resource the button keeps the label from the layout.
                if (args.positiveTextRes != null) setText(args.positiveTextRes!!)
                visibility = View.VISIBLE
            }
        }

        // negative button.
        when {
            // The button is hidden only when both the text and the listener are missing.
            args.negativeTextRes == null && args.negativeListener == null -> binding.btnNegative.visibility = View.GONE
            else -> with(binding.btnNegative) {
                setOnClickListener(NegativeButtonListener(this@AlertDialogFragment))
                // Without a text resource the button keeps the label from the layout.
                if (args.negativeTextRes != null) setText(args.negativeTextRes!!)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Notifies [AlertDialogParameters.backListener] when the dialog is cancelled.
     *
     * @see DialogFragment.onCancel
     */
    override fun onCancel(dialog: DialogInterface) {
        // The back button path calls onBack itself and then dismiss, so the listener is not
        // triggered here a second time for that path.
        args.backListener?.onBack()
    }

    /**
     * Uses the alert dialog theme.
     */
    override fun getTheme(): Int = R.style.AlertDialogTheme

    /**
     * Builder for [AlertDialogFragment].
     */
    class Builder {

        /**
         * @see AlertDialogParameters.title
         */
        var title = ""

        /**
         * @see AlertDialogParameters.subtitle
         */
        var subtitle = ""

        /**
         * @see AlertDialogParameters.titleRes
         */
        var titleRes: Int? = null

        /**
         * @see AlertDialogParameters.subtitleRes
         */
        var subtitleRes: Int? = null

        /**
         * @see AlertDialogParameters.positiveTextRes
         */
        var positiveTextRes: Int? = null

        /**
         * @see AlertDialogParameters.positiveListener
         */
        var positiveListener: DialogCallbackListener? = null

        /**
         * @see AlertDialogParameters.backListener
         */
        var backListener: BackCallbackListener? = null

        /**
         * Create the dialog and show it.
         */
        fun show(manager: FragmentManager, tag: String) {
            // The builder always creates a failure dialog with no negative button, because
            // negative text and listener are set to null.
            val parameters = AlertDialogParameters(
                title = title,
                subtitle = subtitle,
                titleRes = titleRes,
                subtitleRes = subtitleRes,
                backgroundType = OperationStatus.FAILURE,
                positiveTextRes = positiveTextRes,
                negativeTextRes = null,
                positiveListener = positiveListener,
                negativeListener = null,
                backListener = backListener
            )
            AlertDialogFragment().apply {
                // Parameters travel in the arguments bundle so they survive fragment recreation;
                // the listeners come back as base instances.
                arguments = bundleOf(ARGS to parameters)
            }.show(manager, tag)
        }
    }

    /**
     * The key is private, so arguments are meant to be built only through Builder.
     */
    companion object {
        /**
         * Argument used to pass the dialog parameters to [AlertDialogFragment] through a fragment argument.
         */
        private const val ARGS = "AlertFragmentDialog.args_parameters"
    }
}
