/*
 * Effect that moves the container's pager to position, animated when smoothScroll is true.
 */
package app.sustainability

import app.ui.base.BaseViewModel

data class SetPagePosition(val position: Int, val smoothScroll: Boolean) : BaseViewModel.ViewEffect
