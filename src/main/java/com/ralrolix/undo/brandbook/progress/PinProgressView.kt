/*
 * Shows PIN entry progress as a row of itemCount plain Views coloured by background tint.
 * activeCount is the only state: dots below that index count as filled, and the value stays within
 * 0..itemCount. addProgress and removeProgress move that boundary by one. applyError recolours
 * only the filled dots. resetProgress clears everything, and redrawActiveProgress repaints every
 * dot from activeCount. The count, size, spacing, drawable and tints come from styled attributes,
 * defaulting to 4 dots in green, gray and red.
 */
package com.ralrolix.undo.brandbook.progress

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ralrolix.undo.brandbook.R

class PinProgressView @JvmOverloads constructor(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {

    val itemSrc: Int
    /**
     * Number of filled dots; the guards below keep it between 0 and itemCount.
     */
    var activeCount = 0
    val itemDistance: Int
    val itemCount: Int
    val itemSize: Int
    val activeTint: Int
    val defaultTint: Int
    val errorTint: Int
    val itemViews = ArrayList<View>()

    init {
        context.obtainStyledAttributes(attr, R.styleable.PinProgressView, 0, 0).let {
            // Falls back to a platform star drawable when no itemSrc is given.
            itemSrc = it.getResourceId(R.styleable.PinProgressView_itemSrc, android.R.drawable.star_big_on)
            itemDistance = it.getDimensionPixelSize(R.styleable.PinProgressView_itemDistance, context.resources.getDimensionPixelSize(R.dimen.size_8))
            itemCount = it.getInt(R.styleable.PinProgressView_itemNumber, 4)
            itemSize = it.getDimensionPixelSize(R.styleable.PinProgressView_itemSize, context.resources.getDimensionPixelSize(R.dimen.size_80))
            activeTint = it.getColor(R.styleable.PinProgressView_itemTintColorActive, Color.GREEN)
            defaultTint = it.getColor(R.styleable.PinProgressView_itemTintColorDefault, Color.GRAY)
            errorTint = it.getColor(R.styleable.PinProgressView_itemTintColorError, Color.RED)
            it.recycle()
        }
        orientation = HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(Color.TRANSPARENT)
        for (i in 0 until itemCount) {
            View(context).let { imageView: View ->
                imageView.layoutParams = LayoutParams(itemSize, itemSize).apply {
                    // As with the OTP row, only the last dot lacks an end margin, so the row width
                    // is itemCount × itemSize plus (itemCount - 1) × itemDistance.
                    if (i < itemCount - 1) marginEnd = itemDistance
                }
                imageView.setBackgroundResource(itemSrc)
                imageView.backgroundTintList = ColorStateList.valueOf(defaultTint)
                itemViews.add(imageView)
                addView(imageView)
            }
        }
    }

    /**
     * Fills the next dot; nothing happens once every dot is filled.
     */
    fun addProgress() {
        if (activeCount >= itemCount) return
        // Example: with 4 dots and activeCount 2, this tints index 2 and activeCount becomes 3.
        itemViews[activeCount].backgroundTintList = ColorStateList.valueOf(activeTint)
        activeCount++
    }

    /**
     * Empties the last filled dot; nothing happens when none is filled.
     */
    fun removeProgress() {
        if (activeCount <= 0) return
        // Decremented first so the index points at the last filled dot. For example, 3 becomes 2
        // and index 2 goes back to defaultTint.
        activeCount--
        itemViews[activeCount].backgroundTintList = ColorStateList.valueOf(defaultTint)
    }

    /**
     * Shows the filled dots in the error colour.
     */
    fun applyError() {
        // activeCount is left unchanged, so a later addProgress paints the next dot active while
        // earlier ones stay red until redrawActiveProgress or resetProgress.
        for (i in 0 until activeCount) itemViews[i].backgroundTintList = ColorStateList.valueOf(errorTint)
    }

    /**
     * Empties every dot.
     */
    fun resetProgress() {
        activeCount = 0
        itemViews.forEach { it.backgroundTintList = ColorStateList.valueOf(defaultTint) }
    }

    /**
     * Draws the filled dots in the active colour again, for example after an error.
     */
    fun redrawActiveProgress() {
        // Unlike applyError, this touches every dot, so the filled prefix and the empty rest are
        // both repainted from activeCount alone.
        itemViews.forEachIndexed { i, view ->
            view.backgroundTintList = ColorStateList.valueOf(if (i < activeCount) activeTint else defaultTint)
        }
    }
}
