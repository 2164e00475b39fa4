/*
 * Binds the three-bar chart layout, where each bar is a card with an indicator card and a text
 * label. inflate builds the layout and hands its root to bind. bind looks up the nine views bar by
 * bar, and only a complete set reaches the private constructor, so every instance comes from
 * inflate or bind and has all fields set.
 */
package y3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the three bars of the percentage chart, each with its indicator and label.
 */
public final class TriplePercentageChartBinding implements ViewBinding {
  /**
   * Private, unlike the other fields; getRoot is the only way to reach it, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvFirst;

  @NonNull
  public final CardView cvIndicatorFirst;

  @NonNull
  public final MaterialTextView mtvFirst;

  @NonNull
  public final CardView cvSecond;

  @NonNull
  public final CardView cvIndicatorSecond;

  @NonNull
  public final MaterialTextView mtvSecond;

  @NonNull
  public final CardView cvThird;

  @NonNull
  public final CardView cvIndicatorThird;

  @NonNull
  public final MaterialTextView mtvThird;

  private TriplePercentageChartBinding(@NonNull LinearLayout rootView, @NonNull CardView cvFirst, @NonNull CardView cvIndicatorFirst, @NonNull MaterialTextView mtvFirst, @NonNull CardView cvSecond, @NonNull CardView cvIndicatorSecond, @NonNull MaterialTextView mtvSecond, @NonNull CardView cvThird, @NonNull CardView cvIndicatorThird, @NonNull MaterialTextView mtvThird) {
    this.rootView = rootView;
    this.cvFirst = cvFirst;
    this.cvIndicatorFirst = cvIndicatorFirst;
    this.mtvFirst = mtvFirst;
    this.cvSecond = cvSecond;
    this.cvIndicatorSecond = cvIndicatorSecond;
    this.mtvSecond = mtvSecond;
    this.cvThird = cvThird;
    this.cvIndicatorThird = cvIndicatorThird;
    this.mtvThird = mtvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's layout
   * attributes are not applied and the caller must attach the view.
   */
  @NonNull
  public static TriplePercentageChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriplePercentageChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is always left to
    // the addView below. attachToParent true needs a non-null parent, or parent.addView throws.
    View root = inflater.inflate(R.layout.view_triple_percentage_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static TriplePercentageChartBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. The lookups go first card, its indicator and its
    // label, then the same for the second and third bars, so a break leaves id on the first
    // missing view in that order.
    int id;
    missingId: {
      id = R.id.cvFirst;
      CardView cvFirst = TextUtils2.findChildViewById(rootView, id);
      if (cvFirst == null) {
        break missingId;
      }

      id = R.id.cvIndicatorFirst;
      CardView cvIndicatorFirst = TextUtils2.findChildViewById(rootView, id);
      if (cvIndicatorFirst == null) {
        break missingId;
      }

      id = R.id.mtvFirst;
      MaterialTextView mtvFirst = TextUtils2.findChildViewById(rootView, id);
      if (mtvFirst == null) {
        break missingId;
      }

      id = R.id.cvSecond;
      CardView cvSecond = TextUtils2.findChildViewById(rootView, id);
      if (cvSecond == null) {
        break missingId;
      }

      id = R.id.cvIndicatorSecond;
      CardView cvIndicatorSecond = TextUtils2.findChildViewById(rootView, id);
      if (cvIndicatorSecond == null) {
        break missingId;
      }

      id = R.id.mtvSecond;
      MaterialTextView mtvSecond = TextUtils2.findChildViewById(rootView, id);
      if (mtvSecond == null) {
        break missingId;
      }

      id = R.id.cvThird;
      CardView cvThird = TextUtils2.findChildViewById(rootView, id);
      if (cvThird == null) {
        break missingId;
      }

      id = R.id.cvIndicatorThird;
      CardView cvIndicatorThird = TextUtils2.findChildViewById(rootView, id);
      if (cvIndicatorThird == null) {
        break missingId;
      }

      id = R.id.mtvThird;
      MaterialTextView mtvThird = TextUtils2.findChildViewById(rootView, id);
      if (mtvThird == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TriplePercentageChartBinding((LinearLayout) rootView, cvFirst, cvIndicatorFirst, mtvFirst, cvSecond, cvIndicatorSecond, mtvSecond, cvThird, cvIndicatorThird, mtvThird);
    }
    // Example: with cvIndicatorSecond missing, the first four lookups pass and the message names
    // cvIndicatorSecond. This local shares its name with the label, which Java keeps in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
