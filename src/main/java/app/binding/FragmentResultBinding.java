/*
 * Finds the positive button, the included toolbar and the title of the result layout under a
 * LinearLayout root. bind checks btnPositive, toolbar and tvTitle in order and throws with the
 * first missing id's name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the toolbar, the styled title and the button of the result screen.
 */
public final class FragmentResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPositive;

  /**
   * A nested binding built by ToolbarBinding.bind from the view with id toolbar, not the view
   * itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView tvTitle;

  public FragmentResultBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPositive, @NonNull ToolbarBinding toolbar, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPositive;
      MaterialButton btnPositive = TextUtils2.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only ToolbarBinding.bind needs its concrete type; a null
      // here still breaks out like the other lookups.
      View toolbarView = TextUtils2.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The returned binding is stored without a null check in this method; any check on the
      // toolbar's own children happens inside ToolbarBinding.bind.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tvTitle;
      MaterialTextView tvTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentResultBinding((LinearLayout) rootView, btnPositive, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
