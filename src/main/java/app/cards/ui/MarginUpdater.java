package app.cards.ui;

import android.view.View;
import android.view.ViewGroup;

public final class MarginUpdater implements Runnable {
  public final ViewGroup.MarginLayoutParams params;
  public final SimCardPagerController owner;
  public final boolean expanded;
  public final int expandedMargin;
  public final boolean hidden;
  public final int hiddenMargin;
  public final int fallbackMargin;

  public MarginUpdater(
      SimCardPagerController owner,
      ViewGroup.MarginLayoutParams params,
      boolean expanded,
      int expandedMargin,
      boolean hidden,
      int hiddenMargin,
      int fallbackMargin
  ) {
    this.owner = owner;
    this.params = params;
    this.expanded = expanded;
    this.expandedMargin = expandedMargin;
    this.hidden = hidden;
    this.hiddenMargin = hiddenMargin;
    this.fallbackMargin = fallbackMargin;
  }

  /**
   * Nothing happens while the content view is null. A negative top margin pulls the view up by that
   * amount. expanded wins over the other cases. hiddenMargin applies only while the view is not
   * visible. fallbackMargin applies only when not hidden and the content view is not visible. In all
   * other cases the margin is left as it was.
   */
  @Override
  public final void run() {
    SimCardPagerController owner = this.owner;
    ViewGroup.MarginLayoutParams params = this.params;
    View view = owner.getContentView();
    if (view != null) {
      if (params != null) {
        if (this.expanded) {
          params.topMargin = -this.expandedMargin;
        } else if (this.hidden && view.getVisibility() != View.VISIBLE) {
          params.topMargin = -this.hiddenMargin;
        } else if (!this.hidden) {
          View current = owner.getContentView();
          if (current != null && current.getVisibility() != View.VISIBLE) {
            params.topMargin = -this.fallbackMargin;
          }
        }
      } else {
        params = null;
      }
      // Reapplied even when no margin changed, which still requests a layout.
      view.setLayoutParams(params);
    }
  }
}
