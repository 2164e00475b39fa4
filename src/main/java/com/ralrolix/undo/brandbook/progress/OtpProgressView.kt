/*
 * Shows a row of OTP boxes driven by the etOtp field. Init inflates the base layout and reads the
 * item count, size, spacing and text size. It then builds itemCount item bindings with square
 * tinted backgrounds, adds each container to vgItemsContainer, and keeps them in itemViews in
 * order. Text changes go to an OtpTextWatcher that receives this view, and clicks go to an
 * OtpClickListener. A length filter caps input at itemCount characters. The colour fields,
 * pinComplete and otpListener are public and are not read in this class itself.
 */
package com.ralrolix.undo.brandbook.progress

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ui.otp.OtpClickListener
import ui.otp.OtpTextWatcher
import com.ralrolix.undo.brandbook.R
import y3.OtpItemBinding
import y3.OtpProgressViewBinding

class OtpProgressView @JvmOverloads constructor(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    val binding: OtpProgressViewBinding
    val itemSpacing: Int
    val itemCount: Int
    val itemSize: Int
    val itemTextSize: Float
    val itemBackgroundRes: Int = R.drawable.bg_pin_code_digit
    val filledColor: Int = ContextCompat.getColor(context, R.color.green)
    val emptyColor = ContextCompat.getColor(context, R.color.bg_black3)
    val errorColor = ContextCompat.getColor(context, R.color.red)
    val backgroundColor = ContextCompat.getColor(context, R.color.bg_black)
    val textColor = ContextCompat.getColor(context, R.color.main_text_color)
    val cursorColor = ContextCompat.getColor(context, R.color.bg_black)
    val itemViews = ArrayList<OtpItemBinding>()
    var otpListener: OtpInputListener? = null
    var pinComplete: Boolean = false

    init {
        // Inflated with this as the attached root, so the binding is made on this view rather than
        // on a returned child.
        LayoutInflater.from(context).inflate(R.layout.view_otp_progress, this)
        binding = OtpProgressViewBinding.bind(this)
        context.obtainStyledAttributes(attr, R.styleable.OtpProgressView, 0, 0).let {
            itemSpacing = it.getDimensionPixelSize(R.styleable.OtpProgressView_itemDistance, context.resources.getDimensionPixelSize(R.dimen.size_8))
            // Defaults to 4 boxes. The same count sets the length filter below, so boxes and
            // accepted characters always match.
            itemCount = it.getInt(R.styleable.OtpProgressView_itemNumber, 4)
            itemSize = it.getDimensionPixelSize(R.styleable.OtpProgressView_itemSize, context.resources.getDimensionPixelSize(R.dimen.size_80))
            itemTextSize = it.getDimension(R.styleable.OtpProgressView_itemTextSize, resources.getDimension(R.dimen.text_32))
            it.recycle()
        }
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(Color.TRANSPARENT)
        for (i in 0 until itemCount) {
            // Not attached on inflate, so that only vgContainer is added to vgItemsContainer in
            // the also block below.
            OtpItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_otp_progress, this, false))
                .apply {
                    vgContainer.apply {
                        val layoutParams = ConstraintLayout.LayoutParams(itemSize, itemSize).apply {
                            // The last box gets no end margin. Example: 4 boxes of 80 px with 8 px
                            // spacing give a width of 4 × 80 + 3 × 8 = 344 px.
                            if (i < itemCount - 1) marginEnd = itemSpacing
                        }
                        setLayoutParams(layoutParams)
                        setBackgroundResource(itemBackgroundRes)
                        // Every box starts in emptyColor. Nothing in this class recolours boxes.
                        setBackgroundTintList(ColorStateList.valueOf(emptyColor))
                    }
                    // Uses COMPLEX_UNIT_PX because getDimension already returned pixels; a scaled
                    // unit would convert the size a second time.
                    tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize)
                    itemViews.add(this)
                }
                .also { it: OtpItemBinding ->
                    binding.vgItemsContainer.addView(it.vgContainer)
                }
        }
        binding.etOtp.apply {
            addTextChangedListener(OtpTextWatcher(this@OtpProgressView))
            setOnClickListener(OtpClickListener(DEFAULT_INDEX, binding.etOtp))
            // Assigning the array replaces any filters set earlier on etOtp.
            filters = arrayOf(InputFilter.LengthFilter(itemCount))
        }
    }

    interface OtpInputListener {

        fun onOtpEntered(otp: String)

        fun onOtpIncomplete()
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
