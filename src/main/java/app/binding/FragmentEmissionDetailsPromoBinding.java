/*
 * Binds the emission details promo layout through two inflate overloads or through bind on an
 * existing root. bind resolves seven children in a fixed order and builds a holder of final fields
 * around them and the root; the private constructor makes bind the sole route, and the first
 * missing child ends it with an exception naming that child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;
import com.ralrolix.undo.brandbook.chart.ChartView;

/**
 * The emission details promo: the month's sample emission, its chart and the detalization text.
 */
public final class FragmentEmissionDetailsPromoBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout vgContent;

  @NonNull
  public final LinearLayout llGreen;

  @NonNull
  public final MaterialTextView mtvDate;

  @NonNull
  public final MaterialTextView mtvEmittedKg;

  @NonNull
  public final MaterialTextView mtvEmittedAverage;

  @NonNull
  public final ChartView chart;

  @NonNull
  public final MaterialTextView mtvDetalization;

  /**
   * Private, so every argument has already been found non-null by bind before it arrives here.
   */
  private FragmentEmissionDetailsPromoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout vgContent, @NonNull LinearLayout llGreen, @NonNull MaterialTextView mtvDate, @NonNull MaterialTextView mtvEmittedKg, @NonNull MaterialTextView mtvEmittedAverage, @NonNull ChartView chart, @NonNull MaterialTextView mtvDetalization) {
    this.rootView = rootView;
    this.vgContent = vgContent;
    this.llGreen = llGreen;
    this.mtvDate = mtvDate;
    this.mtvEmittedKg = mtvEmittedKg;
    this.mtvEmittedAverage = mtvEmittedAverage;
    this.chart = chart;
    this.mtvDetalization = mtvDetalization;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the resulting root is detached.
   */
  @NonNull
  public static FragmentEmissionDetailsPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmissionDetailsPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters; whether the root is added is decided by the
    // flag below, never by the inflater.
    View root = inflater.inflate(R.layout.fragment_emission_details_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Same bind as for an existing root, so inflated views get identical checks.
    return bind(root);
  }

  /**
   * Order: vgContent, llGreen, mtvDate, mtvEmittedKg, mtvEmittedAverage, chart, mtvDetalization; a
   * later child is searched only if every earlier one was found.
   */
  @NonNull
  public static FragmentEmissionDetailsPromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vgContent;
      LinearLayout vgContent = TextUtils2.findChildViewById(rootView, id);
      if (vgContent == null) {
        break missingId;
      }

      id = R.id.llGreen;
      LinearLayout llGreen = TextUtils2.findChildViewById(rootView, id);
      if (llGreen == null) {
        break missingId;
      }

      id = R.id.mtvDate;
      MaterialTextView mtvDate = TextUtils2.findChildViewById(rootView, id);
      if (mtvDate == null) {
        break missingId;
      }

      id = R.id.mtvEmittedKg;
      MaterialTextView mtvEmittedKg = TextUtils2.findChildViewById(rootView, id);
      if (mtvEmittedKg == null) {
        break missingId;
      }

      id = R.id.mtvEmittedAverage;
      MaterialTextView mtvEmittedAverage = TextUtils2.findChildViewById(rootView, id);
      if (mtvEmittedAverage == null) {
        break missingId;
      }

      id = R.id.chart;
      ChartView chart = TextUtils2.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.mtvDetalization;
      MaterialTextView mtvDetalization = TextUtils2.findChildViewById(rootView, id);
      if (mtvDetalization == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new FragmentEmissionDetailsPromoBinding((FrameLayout) rootView, vgContent, llGreen, mtvDate, mtvEmittedKg, mtvEmittedAverage, chart, mtvDetalization);
    }
    // Example: with chart absent, id is R.id.chart at the break and mtvDetalization is never
    // searched; getResourceName turns the integer into its package:type/entry text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
