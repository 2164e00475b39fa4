/*
 * Sent by requestPage; needScrollToPosition is false when the pager already shows pagePosition.
 */
package app.sustainability.event

import app.ui.base.BaseViewModel

data class UpdatePagePosition(val pagePosition: Int, val needScrollToPosition: Boolean) : BaseViewModel.ViewEvent
