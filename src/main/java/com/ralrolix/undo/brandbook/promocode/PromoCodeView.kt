/*
 * Shows a promo code widget as one of three panels: a redeem button, an entry field or an applied
 * promo summary, picked by updateState from the sealed PromoState. Button clicks go to listener
 * objects that get this view, and edits to etPromo pass through PromoCodeTextWatcher into
 * PromoTextWatcher, which reports empty/non-empty changes to promoListener. The init block
 * registers the watcher before its first updateState call, so the textWatcher field is already set
 * by the time the ErrorPromo branch detaches and reattaches it. The states are Parcelable, and the
 * states without arguments restore to shared singletons.
 */
package com.ralrolix.undo.brandbook.promocode

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ralrolix.undo.brandbook.R
import databinding.PromoCodeBinding
import ui.promocode.PromoCodeNormalizer
import textcolor.tintText
import app.ui.ext.PromoCodeTextWatcher
import app.ui.ext.addTransformingWatcher
import ui.promocode.PromoCodeApplyClickListener
import ui.promocode.PromoCodeClearClickListener
import ui.promocode.PromoCodeSubmitClickListener
import app.ui.ext.showKeyboardDelayed

class PromoCodeView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    /**
     * Read by PromoTextWatcher through safe calls, so while this is null the entered and cleared
     * events are dropped.
     */
    var promoListener: PromoListener? = null

    /**
     * Inflated with this view as the parent, so the widget's children live inside this
     * LinearLayout.
     */
    val binding: PromoCodeBinding = PromoCodeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the wrapping PromoCodeTextWatcher, not the inner PromoTextWatcher, so the ErrorPromo
     * branch can remove and re-add the same instance.
     */
    var textWatcher: PromoCodeTextWatcher? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        background = context.getDrawable(R.drawable.bg_round_corners_4px)
        // The tint replaces the drawable's own color with bg_black3 while keeping its rounded
        // shape.
        this.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.bg_black3)
        )

        // Each listener is given this view (and the submit one also the binding), so click
        // handling stays outside this class.
        binding.btnRedeemPromo.setOnClickListener(PromoCodeApplyClickListener(this))

        binding.btnEnterPromoApply.setOnClickListener(PromoCodeSubmitClickListener(this, binding))

        binding.ibEnterPromoClear.setOnClickListener(PromoCodeClearClickListener(this))

        // This local shadows the property of the same name; the property is assigned the wrapper
        // on the line after registration.
        val textWatcher = PromoTextWatcher(this)
        val promoCodeTextWatcher = PromoCodeTextWatcher(binding.etPromo, textWatcher)
        binding.etPromo.addTextChangedListener(promoCodeTextWatcher)
        this.textWatcher = promoCodeTextWatcher

        binding.etPromo.addTransformingWatcher(PromoCodeNormalizer)

        // Runs after the watcher is registered, so the clear in the DEFAULT branch goes through
        // it; on a fresh, empty field no change is reported.
        updateState(PromoState.DefaultPromo.DEFAULT)
    }

    /**
     * Panel visibility comes from the state's type alone; then each branch adjusts the field. For
     * example, ErrorPromo("summer10") shows the entry panel, the clear icon and the error text,
     * hides the apply button, disables and reddens the field and shows "SUMMER10".
     */
    fun updateState(newState: PromoState) {
        binding.btnRedeemPromo.isVisible = newState is PromoState.DefaultPromo
        binding.vgEnterPromo.isVisible = newState is PromoState.EntryPromoState
        binding.vgAppliedPromo.isVisible = newState is PromoState.AppliedPromo

        when (newState) {
            // DefaultPromo equality is a type check, so any DefaultPromo instance lands here.
            PromoState.DefaultPromo.DEFAULT -> {
                binding.etPromo.text?.clear()
            }

            is PromoState.EntryPromoState -> {
                // The clear icon and the error text are shown together, only for ErrorPromo.
                val showClearIcon = newState is PromoState.EntryPromoState.ErrorPromo
                binding.ibEnterPromoClear.isVisible = showClearIcon
                binding.tvEnterPromoError.isVisible = showClearIcon

                // The apply button appears only once the field has text, which is the FILLED
                // state.
                binding.btnEnterPromoApply.isVisible = newState is PromoState.EntryPromoState.FilledPromo

                when (newState) {
                    PromoState.EntryPromoState.EmptyPromo.EMPTY -> {
                        binding.etPromo.isEnabled = true
                        // The clear passes through the watcher, so going from non-empty to empty
                        // fires onPromoCleared.
                        binding.etPromo.text?.clear()
                        binding.etPromo.tintText(R.color.green)
                        binding.etPromo.requestFocus()
                        // Focus is requested first, so the keyboard opens for etPromo.
                        binding.etPromo.showKeyboardDelayed()
                    }

                    PromoState.EntryPromoState.FilledPromo.FILLED -> {
                        binding.etPromo.isEnabled = true
                        binding.etPromo.tintText(R.color.green)
                    }

                    is PromoState.EntryPromoState.ErrorPromo -> {
                        // Disabled so the rejected code can't be edited in place; the clear button
                        // is the way out of this state.
                        binding.etPromo.isEnabled = false
                        binding.etPromo.tintText(R.color.red)
                        // Swap in the rejected code without notifying the watcher
                        binding.etPromo.removeTextChangedListener(textWatcher)
                        // Replaces the whole range from 0 to the current length, so any earlier
                        // text is dropped rather than appended to.
                        binding.etPromo.text?.replace(
                            0,
                            binding.etPromo.length(),
                            newState.promoName.uppercase()
                        )
                        // Reattached so that later typing is reported again; if it were left off,
                        // the listener would stop getting entered and cleared events.
                        binding.etPromo.addTextChangedListener(textWatcher)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            is PromoState.AppliedPromo -> {
                // The name is shown as given, unlike the error branch, which uppercases it.
                binding.tvAppliedPromoName.text = newState.promoName
                binding.tvAppliedPromoDescription.text = newState.promoDescription
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setOnTryingToApplyPromoListener(listener: PromoListener) {
        this.promoListener = listener
    }

    interface PromoListener {
        fun onRedeemPromo()
        fun onApplyPromo(promoCode: String)
        fun onPromoCleared()
        fun onPromoEntered()
        fun onPromoCancelled()
    }

    /**
     * Each subclass writes its own fields; the singletons write a placeholder int that their
     * creators read and discard before returning the shared instance, which keeps the when
     * branches on DEFAULT, FILLED and EMPTY matching after a restore.
     */
    sealed class PromoState : Parcelable {
        class DefaultPromo private constructor() : PromoState() {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            override fun toString() = "Default"

            override fun equals(other: Any?) = other is DefaultPromo

            /**
             * A fixed hash matches the type-only equals, so every DefaultPromo hashes alike.
             */
            override fun hashCode() = 1884213312

            companion object {
                @JvmField
                val DEFAULT: DefaultPromo = DefaultPromo()

                @JvmField
                val CREATOR = object : Parcelable.Creator<DefaultPromo> {
                    override fun createFromParcel(source: Parcel): DefaultPromo {
                        source.readInt()
                        return DEFAULT
                    }

                    override fun newArray(size: Int): Array<DefaultPromo?> = arrayOfNulls(size)
                }
            }
        }

        sealed class EntryPromoState : PromoState() {
            class FilledPromo private constructor() : EntryPromoState() {
                override fun describeContents() = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeInt(1)
                }

                override fun toString() = "FilledPromo"

                override fun equals(other: Any?) = other is FilledPromo

                /**
                 * A constant, like the other singleton states, to match equals that checks only
                 * the type.
                 */
                override fun hashCode() = -845877641

                companion object {
                    @JvmField
                    val FILLED: FilledPromo = FilledPromo()

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<FilledPromo> {
                        override fun createFromParcel(source: Parcel): FilledPromo {
                            source.readInt()
                            return FILLED
                        }

                        override fun newArray(size: Int): Array<FilledPromo?> = arrayOfNulls(size)
                    }
                }
            }

            class EmptyPromo private constructor() : EntryPromoState() {
                override fun describeContents() = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeInt(1)
                }

                override fun toString() = "EmptyPromo"

                override fun equals(other: Any?) = other is EmptyPromo

                override fun hashCode() = -1993963304

                companion object {
                    @JvmField
                    val EMPTY: EmptyPromo = EmptyPromo()

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<EmptyPromo> {
                        override fun createFromParcel(source: Parcel): EmptyPromo {
                            source.readInt()
                            return EMPTY
                        }

                        override fun newArray(size: Int): Array<EmptyPromo?> = arrayOfNulls(size)
                    }
                }
            }

            /**
             * Two ErrorPromo values are equal when their promoName strings are equal.
             */
            class ErrorPromo(val promoName: String) : EntryPromoState() {
                override fun describeContents() = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(promoName)
                }

                override fun toString() = "ErrorPromo(promoName=$promoName)"

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is ErrorPromo) return false
                    if (promoName != other.promoName) return false
                    return true
                }

                override fun hashCode() = promoName.hashCode()

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ErrorPromo> {
                        // promoName is non-null when written, so the string read back is non-null
                        // unless the parcel was written by something else.
                        override fun createFromParcel(source: Parcel) = ErrorPromo(source.readString()!!)
                        override fun newArray(size: Int): Array<ErrorPromo?> = arrayOfNulls(size)
                    }
                }
            }
        }

        class AppliedPromo(
            val promoName: String,
            val promoDescription: String,
        ) : PromoState() {
            override fun describeContents() = 0

            /**
             * Fields are written name first, then description; createFromParcel reads them in that
             * same order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(promoName)
                dest.writeString(promoDescription)
            }

            override fun toString() = "AppliedPromo(promoName=$promoName, promoDescription=$promoDescription)"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AppliedPromo) return false
                if (promoName != other.promoName) return false
                if (promoDescription != other.promoDescription) return false
                return true
            }

            /**
             * Combines both fields with the 31 multiplier, matching equals, which compares both.
             */
            override fun hashCode(): Int {
                var result = promoName.hashCode()
                result = 31 * result + promoDescription.hashCode()
                return result
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<AppliedPromo> {
                    override fun createFromParcel(source: Parcel) = AppliedPromo(
                        source.readString()!!,
                        source.readString()!!
                    )

                    override fun newArray(size: Int): Array<AppliedPromo?> = arrayOfNulls(size)
                }
            }
        }
    }
}
