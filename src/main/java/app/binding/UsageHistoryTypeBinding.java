/*
 * Binds a usage summary card whose root is a MaterialCardView and which holds a LinearLayout
 * llSecond and five MaterialTextViews: a card name, a title and description, and a second title
 * and description. bind finds the six children by ID in declaration order, starting with llSecond,
 * and throws naming the first one not found. The public constructor stores views passed in
 * directly.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the texts of one usage summary page of the usage history.
 */
public final class UsageHistoryTypeBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final MaterialTextView mtvCardName;

  @NonNull
  public final MaterialTextView mtvDescription;

  @NonNull
  public final MaterialTextView mtvSecondDescription;

  @NonNull
  public final MaterialTextView mtvSecondTitle;

  @NonNull
  public final MaterialTextView mtvTitle;

  /**
   * Only stores the references. Nothing checks that the views belong to rootView, so a caller
   * building one directly must keep them consistent.
   */
  public UsageHistoryTypeBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout llSecond, @NonNull MaterialTextView mtvCardName, @NonNull MaterialTextView mtvDescription, @NonNull MaterialTextView mtvSecondDescription, @NonNull MaterialTextView mtvSecondTitle, @NonNull MaterialTextView mtvTitle) {
    this.rootView = rootView;
    this.llSecond = llSecond;
    this.mtvCardName = mtvCardName;
    this.mtvDescription = mtvDescription;
    this.mtvSecondDescription = mtvSecondDescription;
    this.mtvSecondTitle = mtvSecondTitle;
    this.mtvTitle = mtvTitle;
  }

  @Override
  @NonNull
  public final MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageHistoryTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with break,
    // skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.llSecond;
      LinearLayout llSecond = TextUtils2.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.mtvCardName;
      MaterialTextView mtvCardName = TextUtils2.findChildViewById(rootView, id);
      if (mtvCardName == null) {
        break missingId;
      }

      id = R.id.mtvDescription;
      MaterialTextView mtvDescription = TextUtils2.findChildViewById(rootView, id);
      if (mtvDescription == null) {
        break missingId;
      }

      id = R.id.mtvSecondDescription;
      MaterialTextView mtvSecondDescription = TextUtils2.findChildViewById(rootView, id);
      if (mtvSecondDescription == null) {
        break missingId;
      }

      id = R.id.mtvSecondTitle;
      MaterialTextView mtvSecondTitle = TextUtils2.findChildViewById(rootView, id);
      if (mtvSecondTitle == null) {
        break missingId;
      }

      id = R.id.mtvTitle;
      MaterialTextView mtvTitle = TextUtils2.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView for this cast, which is also the type getRoot
      // returns.
      return new UsageHistoryTypeBinding((MaterialCardView) rootView, llSecond, mtvCardName, mtvDescription, mtvSecondDescription, mtvSecondTitle, mtvTitle);
    }
    // Only reached through a break. If mtvDescription is missing, for example, the lookups for the
    // three views after it never run and the message names mtvDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
