/*
 * Shows a calendar in a bottom sheet, configured from a DatePickerParameters object stored in the
 * fragment arguments. When the view is created, it applies the optional minimum date. It then
 * installs a selection listener that updates the summary label and enables or disables the confirm
 * button. Next it attaches the back and confirm click listeners and finally sets the initial
 * range. The click listeners read binding and args from this fragment, which is why both are
 * public. Screen tracking runs on every resume, not only on first display.
 */
package datepicker

import android.os.Bundle
import android.view.View
import app.binding.FragmentDatePickerBottomSheetBinding
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.ext.DateFormatPreset
import app.ui.ext.DateFormatter
import app.ui.ext.LocaleHelper
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.core.models.DateSelected
import com.ralrolix.undo.ui.activity.MainActivity
import analytics.trackScreen
import java.time.LocalDate
import screen.Screen

class DatePickerBottomSheet : BaseBottomSheetDialogFragment(R.layout.fragment_date_picker_bottom_sheet) {
    override val binding by viewBinding(FragmentDatePickerBottomSheetBinding::bind)
    /**
     * Resolved on first access: a missing argument, or one of another type, throws
     * IllegalArgumentException, so the sheet must be created with ARGS_PARAMETERS set.
     */
    val args: DatePickerParameters by lazy {
        val parameters = arguments?.get(ARGS_PARAMETERS)
        if (parameters !is DatePickerParameters) {
            throw IllegalArgumentException(
                "Extra with key \"$ARGS_PARAMETERS\" from type ${DatePickerParameters::class.java.canonicalName} was not found",
            )
        }
        parameters
    }

    override fun getTheme(): Int = R.style.Undo_Styles_BaseBottomSheetDialog

    override fun onResume() {
        super.onResume()
        trackScreen(Screen.SCREEN_CALENDAR_PICKER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        args.minimalDate?.let {
            binding.dpvCalendar.setMinDate(it)
        }

        // Registered before setDate is called, so any selection the calendar reports for the
        // initial range also reaches the label and the button.
        binding.dpvCalendar.setOnPeriodChangedListener { selected ->
            when (selected) {
                is DateSelected.Day -> {
                    binding.tvPeriodCustom.text = DateFormatter.format(
                        selected.date,
                        DateFormatPreset.DayMonth,
                        LocaleHelper.localeOf(requireContext()),
                    )
                    binding.btnConfirm.isEnabled = true
                }

                is DateSelected.Period -> {
                    if (selected.to.isEqual(LocalDate.now())) {
                        binding.tvPeriodCustom.text =
                            "${
                                DateFormatter.format(
                                    selected.from,
                                    DateFormatPreset.DayMonth,
                                    LocaleHelper.localeOf(requireContext()),
                                )
                            } - ${DateFormatter.format(selected.to, DateFormatPreset.DayMonth, LocaleHelper.localeOf(requireContext()))}"
                    } else {
                        binding.tvPeriodCustom.text =
                            "${
                                DateFormatter.format(
                                    selected.from,
                                    DateFormatPreset.DayMonth,
                                    LocaleHelper.localeOf(requireContext()),
                                )
                            } - ${DateFormatter.format(selected.to, DateFormatPreset.DayMonth, LocaleHelper.localeOf(requireContext()))}"
                    }

                    binding.btnConfirm.isEnabled = true
                }

                is DateSelected.Unselected -> {
                    // Only the button is changed; the label keeps whatever text the last selection
                    // left in it.
                    binding.btnConfirm.isEnabled = false
                }
            }
        }

        binding.ivBackButton.setOnClickListener(BackClickListener(this))
        binding.btnConfirm.setOnClickListener(ConfirmClickListener(this))

        binding.dpvCalendar.setDate(args.from, args.to)

        // Only a MainActivity host has a loader to hide; any other host is left untouched.
        if (activity is MainActivity) {
            (activity as MainActivity).hideLoader()
        }
    }

    companion object {
        /**
         * Bundle key under which callers must put the DatePickerParameters that args reads.
         */
        const val ARGS_PARAMETERS = "DatePickerBottomSheet.args_parameters"
    }
}
