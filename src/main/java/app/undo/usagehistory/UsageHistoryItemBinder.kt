/*
 * Fills each usage history row by the binding class its view holder was inflated with, so the
 * layout that UsageHistoryViewHolderFactory chose decides which branch runs. Title, date and
 * empty-state rows set a single text. Usage rows pick a category branch, then set the visibility
 * and text of the icon and every text view. Because holders are recycled, each usage branch writes
 * every view it owns instead of relying on layout defaults. Strings, colors and drawables come
 * from the fragment and its providers.
 */
package app.undo.usagehistory

import android.view.View
import app.mapping.formatDataVolume
import app.ui.base.BindingAdapter
import app.ui.ext.DateFormatPreset
import app.ui.ext.Formatters
import app.ui.ext.DateFormatter

import app.ui.view.setTextColorRes
import be.undo.app.R
import com.ralrolix.undo.core.models.responses.UsageHistoryResponse
import app.binding.HistoryDateItemBinding
import app.binding.HistoryEmptyTextBinding
import app.binding.HistoryTitleBinding
import com.ralrolix.undo.databinding.ItemUsageHistoryBinding

class UsageHistoryItemBinder(
    private val screen: UsageHistoryFragment
) : (BindingAdapter.BindingViewHolder<*>, UsageHistoryItem, Int) -> Unit {

    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder<*>, item: UsageHistoryItem, position: Int) {
        val binding = viewHolder.binding

        // A binding that matches none of these classes is left unchanged.
        when (binding) {
            is HistoryTitleBinding -> {
                binding.tvMain.text = screen.getString(R.string.detalization)
                // highlightColor is used as a resource ID for both the text color and the divider
                // background.
                binding.tvMain.setTextColorRes(screen.highlightColor)
                binding.divider.setBackgroundResource(screen.highlightColor)
            }
            is HistoryDateItemBinding -> {
                // Formats with the first locale of the current configuration; a null date gives an
                // empty label.
                binding.text.text = item.date?.let {
                    DateFormatter.formatDateLocale(it, DateFormatPreset.DayMonthNameYear, screen.resources.configuration.locales[0])
                } ?: ""
            }
            is ItemUsageHistoryBinding -> {
                // CONTRIBUTIONS and COMPENSATION share one shape: title at left top, date at left
                // bottom, amount at right top, with the middle lines, the right bottom line and
                // the incoming icon hidden. Every other category falls through to the voice, data
                // and SMS branch.
                when (item.historyType) {
                    UsageHistoryTypeItem.UsageHistoryCategory.CONTRIBUTIONS -> {
                        // Контрибуции не имеют звонка
                        binding.ivHasIncoming.visibility = View.GONE
                        binding.mtvLeftTop.visibility = View.VISIBLE
                        binding.mtvLeftMiddle.visibility = View.GONE
                        binding.mtvLeftBottom.visibility = View.VISIBLE
                        binding.mtvRightTop.visibility = View.VISIBLE
                        binding.mtvRightMiddle.visibility = View.GONE
                        binding.mtvRightBottom.visibility = View.GONE

                        binding.mtvLeftTop.text = item.title ?: ""
                        binding.mtvLeftBottom.text = item.createDate
                        // With no money value the right top text is cleared, so a recycled row's
                        // text does not remain.
                        binding.mtvRightTop.text = item.money?.let { money ->
                            val formattedMoney = Formatters.formatPrice(money)
                            screen.stringProvider.getFormattedString(arrayOf(formattedMoney), R.string.top_up_balance_format_text)
                        } ?: ""
                    }
                    UsageHistoryTypeItem.UsageHistoryCategory.COMPENSATION -> {
                        // Компенсации не имеют звонка
                        binding.ivHasIncoming.visibility = View.GONE
                        binding.mtvLeftTop.visibility = View.VISIBLE
                        binding.mtvLeftMiddle.visibility = View.GONE
                        binding.mtvLeftBottom.visibility = View.VISIBLE
                        binding.mtvRightTop.visibility = View.VISIBLE
                        binding.mtvRightMiddle.visibility = View.GONE
                        binding.mtvRightBottom.visibility = View.GONE

                        binding.mtvLeftTop.text = item.title ?: ""
                        binding.mtvLeftBottom.text = item.createDate
                        // compensation is truncated by toInt, e.g. 2.9 becomes "2" and -2.9
                        // becomes "-2"; a null compensation passes an empty string into the kg
                        // format.
                        binding.mtvRightTop.text = screen.getString(R.string.kg_format, item.compensation?.toInt()?.toString() ?: "")
                    }

                    else -> {
                        // Data sessions get a fixed label, while voice, SMS and any other type
                        // show the item's title; a null title leaves the view empty.
                        val typeTitle = when (item.historyUsageType) {
                            UsageHistoryResponse.HistoryType.VOICE,
                            UsageHistoryResponse.HistoryType.VOICE_ROAMING,
                            UsageHistoryResponse.HistoryType.VOICE_INTERNATIONAL,
                            UsageHistoryResponse.HistoryType.VOICE_PREMIUM -> item.title
                            UsageHistoryResponse.HistoryType.DATA, UsageHistoryResponse.HistoryType.DATA_ROAMING -> {
                                screen.getString(R.string.data_session)
                            }
                            UsageHistoryResponse.HistoryType.SMS, UsageHistoryResponse.HistoryType.SMS_ROAMING, UsageHistoryResponse.HistoryType.SMS_INTERNATIONAL -> {
                                item.title
                            }
                            else -> item.title
                        }
                        val timeDate = item.createDate
                        // A missing charge and a zero charge both count as no charge and hide the
                        // right middle line; e.g. charged = 0.0 hides it, while charged = 1.5
                        // shows the formatted price.
                        val money = if (item.charged == null || item.charged == 0.0) {
                            null
                        } else {
                            screen.getString(R.string.top_up_balance_format_text, Formatters.formatPrice(item.charged))
                        }
                        // hasRoaming must be exactly true; false and null both hide the roaming
                        // line.
                        val roaming = if (item.hasRoaming == true) screen.getString(R.string.in_roaming) else null
                        // Only voice and SMS rows can show a direction; for data and other types
                        // hasIncoming becomes null, which hides the icon even when the item
                        // carries a value.
                        val hasIncoming = when (item.historyUsageType) {
                            UsageHistoryResponse.HistoryType.VOICE, UsageHistoryResponse.HistoryType.VOICE_ROAMING,
                            UsageHistoryResponse.HistoryType.VOICE_INTERNATIONAL, UsageHistoryResponse.HistoryType.VOICE_PREMIUM -> item.hasIncoming
                            UsageHistoryResponse.HistoryType.SMS, UsageHistoryResponse.HistoryType.SMS_ROAMING,
                            UsageHistoryResponse.HistoryType.SMS_INTERNATIONAL -> item.hasIncoming
                            else -> null
                        }
                        // The right top text depends on the type: voice shows the duration string,
                        // data the formatted dataAmount, SMS a count of "1" for each row, and
                        // anything else nothing.
                        val duration = when (item.historyUsageType) {
                            UsageHistoryResponse.HistoryType.VOICE,
                            UsageHistoryResponse.HistoryType.VOICE_ROAMING,
                            UsageHistoryResponse.HistoryType.VOICE_INTERNATIONAL,
                            UsageHistoryResponse.HistoryType.VOICE_PREMIUM -> item.duration ?: ""
                            UsageHistoryResponse.HistoryType.DATA, UsageHistoryResponse.HistoryType.DATA_ROAMING -> {
                                // dataAmount is converted to Double before formatting; a null
                                // amount shows empty.
                                item.dataAmount?.let { formatDataVolume(it.toDouble(), screen.stringProvider) } ?: ""
                            }
                            UsageHistoryResponse.HistoryType.SMS, UsageHistoryResponse.HistoryType.SMS_ROAMING, UsageHistoryResponse.HistoryType.SMS_INTERNATIONAL -> {
                                screen.getString(R.string.sms_format, "1")
                            }
                            else -> ""
                        }

                        // Visibility of the optional icon and middle lines follows the same null
                        // checks that built their values.
                        if (hasIncoming != null) {
                            binding.ivHasIncoming.visibility = View.VISIBLE
                        } else {
                            binding.ivHasIncoming.visibility = View.GONE
                        }
                        if (roaming != null) {
                            binding.mtvLeftMiddle.visibility = View.VISIBLE
                        } else {
                            binding.mtvLeftMiddle.visibility = View.GONE
                        }
                        if (money != null) {
                            binding.mtvRightMiddle.visibility = View.VISIBLE
                        } else {
                            binding.mtvRightMiddle.visibility = View.GONE
                        }

                        binding.mtvLeftTop.visibility = View.VISIBLE
                        binding.mtvLeftBottom.visibility = View.VISIBLE
                        binding.mtvRightTop.visibility = View.VISIBLE
                        binding.mtvRightBottom.visibility = View.VISIBLE

                        // The arrow image is set only when the icon is shown; a hidden icon keeps
                        // whatever image it last had.
                        hasIncoming?.let { isIncoming ->
                            binding.ivHasIncoming.setImageResource(
                                if (isIncoming) R.drawable.ic_arrow_incoming_call
                                else R.drawable.ic_arrow_outgoin
                            )
                        }

                        // Worked case: VOICE with hasIncoming = true, hasRoaming = null and
                        // charged = 0.0 shows the incoming arrow, title, date and duration, with
                        // both middle lines hidden.
                        binding.mtvLeftTop.text = typeTitle
                        // Null roaming and money values are still assigned, which clears text a
                        // recycled row left in the hidden views.
                        binding.mtvLeftMiddle.text = roaming
                        binding.mtvLeftBottom.text = timeDate
                        binding.mtvRightTop.text = duration
                        binding.mtvRightMiddle.text = money
                        // In this branch the right bottom line stays visible but always blank.
                        binding.mtvRightBottom.text = ""
                    }
                }
            }
            is HistoryEmptyTextBinding -> {
                // EMPTY_PERIOD_DATE gets its own message; any other type bound to this layout,
                // which the factory limits to EMPTY_DATA, gets the general empty-data message.
                binding.text.text = when (item.type) {
                    UsageHistoryItem.ItemType.EMPTY_PERIOD_DATE -> {
                        screen.getString(R.string.usage_history_empty_period_date_text)
                    }
                    else -> {
                        screen.getString(R.string.usage_history_empty_data_text)
                    }
                }
            }
        }
    }
}
