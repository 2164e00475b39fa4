/*
 * Forwards every touch on a view to the binding's content view. It also tells the sustainability
 * container view model whether paging by swipe is allowed: a press turns it off, and a release or
 * cancel turns it back on.
 */
package addons;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.sustainability.event.UpdateSwipePagesAvailability;

import app.binding.FragmentSustainabilityBuyAddonsBinding;

public final class SustainabilityTouchListener implements View.OnTouchListener {
    public final FragmentSustainabilityBuyAddonsBinding $this_with;
    public final BuyAddonsFragment this$0;

    public SustainabilityTouchListener(FragmentSustainabilityBuyAddonsBinding binding, BuyAddonsFragment buyAddonsFragment) {
        this.$this_with = binding;
        this.this$0 = buyAddonsFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        BuyAddonsFragment.Companion companion = BuyAddonsFragment.Companion;
        Intrinsics.checkNotNullParameter(this.$this_with, "$this_with");
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        int action = event.getAction();
        // Touch down reports the pages as not swipeable; release or cancel reports them swipeable again.
        Boolean pagesAvailable = action != 0 ? (action == 1 || action == 3) ? Boolean.TRUE : null : Boolean.FALSE;
        // Any other action, such as a move (action 2), gives null, so no availability event is
        // sent and the last reported state stays in force.
        if (pagesAvailable != null) {
            pagesAvailable.booleanValue();
            this.this$0.getSustainabilityContainerViewModel().handleEvent(new UpdateSwipePagesAvailability(pagesAvailable));
        }
        this.$this_with.contentView.dispatchTouchEvent(event);
        // Returning true marks the event consumed, so the touched view's own onTouchEvent never
        // runs; the content view sees the gesture only through the dispatch above.
        return true;
    }
}
