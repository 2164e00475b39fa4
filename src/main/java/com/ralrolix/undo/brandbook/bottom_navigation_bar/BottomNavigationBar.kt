/*
 * A ConstraintLayout that builds a bar of three fixed items, lines them up in a row with a Flow
 * helper and tracks which item is selected. Selection state lives only in each item view's
 * isSelected flag; selectItem changes it, animates the change and notifies the listener, which may
 * be an interface or a lambda wrapped in ListenerAdapter.
 */
package com.ralrolix.undo.brandbook.bottom_navigation_bar

import android.content.Context
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import app.bottomnav.BottomNavigationItem
import app.bottomnav.BottomNavigationItemClickListener
import app.bottomnav.BottomNavigationItemView
import bottomnav.ItemClickHandler
import app.bottomnav.ViewGroupChildrenIterable

class BottomNavigationBar(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private var onItemSelectedListener: OnItemSelectedListener? = null

    init {
        isClickable = true
        val items = listOf(
            BottomNavigationItem.SUSTAINABILITY,
            BottomNavigationItem.TARIFF,
            BottomNavigationItem.MORE
        )
        val itemClickListener = BottomNavigationItemClickListener(this)
        removeAllViews()
        for (item in items) {
            val itemView = BottomNavigationItemView(context).apply {
                bind(item)
                setOnClickListener(ItemClickHandler(0, itemClickListener))
            }
            addView(itemView)
        }

        val flow: Flow = Flow(context).apply {
            setOrientation(Flow.HORIZONTAL)
            setHorizontalStyle(Flow.CHAIN_PACKED)
            setHorizontalAlign(Flow.HORIZONTAL_ALIGN_START)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Flow places only the views whose ids match these item ids, so each item view must
            // carry its item's id.
            setReferencedIds(items.map { it.id }.toIntArray())
        }

        addView(flow)
    }

    private fun getItems(): Sequence<BottomNavigationItemView> {
        // Only item views count, so selection and lookup skip the Flow helper and any other child.
        return ViewGroupChildrenIterable(this).asSequence().filterIsInstance<BottomNavigationItemView>()
    }

    private fun getSelectedItem(): BottomNavigationItemView? {
        return getItems().find { it.isSelected }
    }

    /**
     * Reads -1 when no item is selected.
     */
    val selectedItemId: Int
        get() = getSelectedItem()?.id ?: -1

    fun beginTransitions() {
        getItems().forEach {
            // Each item gets its own 200 ms transition, so the property changes made right after
            // this call are animated.
            val transition = AutoTransition().also { it.duration = 200L }
            TransitionManager.beginDelayedTransition(it, transition)
        }
    }

    internal fun findItemById(id: Int): BottomNavigationItemView? {
        return getItems().find { it.id == id }
    }

    /**
     * Selecting the id that is already selected does nothing; selecting an unknown id clears the
     * current selection without notifying; with isSelected false the item is only deselected and
     * the listener is not called. For example, with TARIFF selected, selectItem with the MORE id
     * deselects TARIFF, animates, selects MORE and calls the listener with that id.
     */
    fun selectItem(itemId: Int, isSelected: Boolean = true, notify: Boolean = true) {
        val selectedItem = getSelectedItem()
        if (isSelected && (selectedItem == null || selectedItem.id != itemId)) {
            selectedItem?.isSelected = false
            findItemById(itemId)?.let { item ->
                beginTransitions()
                item.isSelected = true
                if (notify) {
                    onItemSelectedListener?.onItemSelected(itemId)
                }
            }
        } else if (!isSelected) {
            findItemById(itemId)?.let { item ->
                beginTransitions()
                item.isSelected = false
            }
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        onItemSelectedListener = listener
    }

    fun setOnItemSelectedListener(block: (Int) -> Unit) {
        onItemSelectedListener = ListenerAdapter(block)
    }
}
