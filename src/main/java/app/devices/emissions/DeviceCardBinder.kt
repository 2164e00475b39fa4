/*
 * Binds a device list row: content rows are filled from a RecyclerDeviceItem according to its
 * state, and the empty row only gets an AddDeviceClickListener on its label. The usage sum and
 * average are each passed through Formatters.formatThousandths into the g_format string. The
 * wording of the average depends on whether the item's emission group is DAY or MONTH. Each branch
 * sets the delete icon's visibility explicitly, so a reused holder does not keep the visibility
 * from an earlier item.
 */
package app.devices.emissions

import android.view.View
import app.binding.ItemDeviceCardBinding
import app.binding.ItemDeviceCardEmptyBinding
import app.ui.view.setTextColorRes
import app.ui.base.BindingAdapter.BindingViewHolder
import app.ui.ext.Formatters
import be.undo.app.R
import com.ralrolix.undo.core.models.requests.EmissionGroup

class DeviceCardBinder(private val fragment: EmissionDetailsFragment) :
    Function3<BindingViewHolder<*>, RecyclerDeviceItem, Int, Unit> {
    override fun invoke(viewHolder: BindingViewHolder<*>, item: RecyclerDeviceItem, position: Int) {
        val binding = viewHolder.binding

        if (binding is ItemDeviceCardBinding) {
            when (item.state) {
                // Summary row: the sum is shown, and the average is set to INVISIBLE rather than
                // GONE so that it still takes up its space in the layout.
                RecyclerDeviceItem.DeviceState.FIRST -> {
                    binding.mtvDeviceModel.text = fragment.getString(R.string.sim_ordering)
                    binding.mtvTotalSum.text =
                        fragment.getString(R.string.g_format, Formatters.formatThousandths(item.usageSum))
                    binding.mtvTotalAverage.visibility = View.INVISIBLE
                    binding.ivDelete.visibility = View.GONE
                }

                // The battery row has a fixed label and shows both sum and average, but it never
                // offers deletion.
                RecyclerDeviceItem.DeviceState.BATTERY_USAGE -> {
                    binding.mtvDeviceModel.text = fragment.getString(R.string.battery_usage)
                    binding.mtvTotalSum.text =
                        fragment.getString(R.string.g_format, Formatters.formatThousandths(item.usageSum))
                    binding.mtvTotalAverage.text = fragment.getString(
                        when (item.emissionGroup) {
                            EmissionGroup.DAY -> R.string.daily_average_kg_count_short
                            EmissionGroup.MONTH -> R.string.monthly_average_kg_count_short
                        },
                        fragment.getString(R.string.g_format, Formatters.formatThousandths(item.usageAvg))
                    )
                    binding.ivDelete.visibility = View.GONE
                }

                else -> {
                    // For example, a DEFAULT device item gets the active_device text with its
                    // model, a device in any other state gets the inactive_device text, and a
                    // non-device item shows its bare model.
                    binding.mtvDeviceModel.text =
                        if (item.state == RecyclerDeviceItem.DeviceState.DEFAULT && item.isDevice) {
                            fragment.getString(R.string.active_device, item.model)
                        } else if (item.isDevice) {
                            fragment.getString(R.string.inactive_device, item.model)
                        } else {
                            item.model
                        }
                    // UNREMOVABLE rows are greyed out, and every other state in this branch is
                    // drawn white.
                    binding.mtvDeviceModel.setTextColorRes(
                        if (item.state == RecyclerDeviceItem.DeviceState.UNREMOVABLE) {
                            R.color.grey3
                        } else {
                            R.color.white
                        }
                    )
                    binding.mtvTotalSum.text =
                        fragment.getString(R.string.g_format, Formatters.formatThousandths(item.usageSum))
                    binding.mtvTotalAverage.text = fragment.getString(
                        when (item.emissionGroup) {
                            EmissionGroup.DAY -> R.string.daily_average_kg_count_short
                            EmissionGroup.MONTH -> R.string.monthly_average_kg_count_short
                        },
                        fragment.getString(R.string.g_format, Formatters.formatThousandths(item.usageAvg))
                    )
                    // Only REMOVABLE rows show the icon. The listener below is set for every row
                    // in this branch, but a GONE icon cannot be clicked.
                    binding.ivDelete.visibility =
                        if (item.state == RecyclerDeviceItem.DeviceState.REMOVABLE) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    binding.ivDelete.setOnClickListener(DeviceDeleteClickListener(fragment, item))
                }
            }
        } else if (binding is ItemDeviceCardEmptyBinding) {
            binding.mtvLabel.setOnClickListener(AddDeviceClickListener(fragment))
        }
    }
}
