/*
 * Inflates or binds the shimmer_emission_details layout: a LinearLayout root with an inner
 * LinearLayout and a back ImageView. The one-argument inflate delegates with no parent and no
 * attaching. The three-argument inflate inflates unattached, adds the root to parent if asked, and
 * hands it to bind. bind finds both children by ID or throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;

/**
 * Holds the loading placeholder of the emission details: its back button and the shimmering block.
 */
public final class ShimmerEmissionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ImageView ivBackButton;

  private ShimmerEmissionDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain, @NonNull ImageView ivBackButton) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.ivBackButton = ivBackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerEmissionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's own layout_ attributes, so whoever adds the
    // view later supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerEmissionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_emission_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerEmissionDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llMain is looked up before ivBackButton, so when both are absent the error names llMain.
      id = R.id.llMain;
      LinearLayout llMain = TextUtils2.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = TextUtils2.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      return new ShimmerEmissionDetailsBinding((LinearLayout) rootView, llMain, ivBackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
