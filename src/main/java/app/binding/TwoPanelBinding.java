/*
 * Pairs a LinearLayoutCompat root with a second LinearLayoutCompat, content, both set only by the
 * constructor. getRoot hands back the outer layout, and content gives access to the inner one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class TwoPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat content;

  public TwoPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
