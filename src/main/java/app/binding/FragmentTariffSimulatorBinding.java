/*
 * Wraps an inflated tariff simulator layout. bind looks up four children by R.id and wraps the
 * included toolbar in its own binding. It returns them together, or throws with the name of the
 * first missing one.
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
 * Holds the toolbar, the month, its usage totals and the button to the best tariff of the tariff simulator.
 */
public final class FragmentTariffSimulatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBestTariff;

  /**
   * Nested binding around the view under R.id.toolbar, built by ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView tvMonth;

  @NonNull
  public final MaterialTextView tvTotals;

  /**
   * Public, so code can build an instance directly and skip bind's lookups; in that case nothing
   * checks that the views belong together or that the root holds them.
   */
  public FragmentTariffSimulatorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBestTariff, @NonNull ToolbarBinding toolbar, @NonNull MaterialTextView tvMonth, @NonNull MaterialTextView tvTotals) {
    this.rootView = rootView;
    this.btnBestTariff = btnBestTariff;
    this.toolbar = toolbar;
    this.tvMonth = tvMonth;
    this.tvTotals = tvTotals;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTariffSimulatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBestTariff;
      MaterialButton btnBestTariff = TextUtils2.findChildViewById(rootView, id);
      if (btnBestTariff == null) {
        break missingId;
      }

      // Looked up after btnBestTariff, so if both are absent only btnBestTariff is named.
      id = R.id.toolbar;
      View toolbarView = TextUtils2.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind leaves this method before tvMonth and tvTotals are
      // looked up.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tvMonth;
      MaterialTextView tvMonth = TextUtils2.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvTotals;
      MaterialTextView tvTotals = TextUtils2.findChildViewById(rootView, id);
      if (tvTotals == null) {
        break missingId;
      }

      return new FragmentTariffSimulatorBinding((LinearLayout) rootView, btnBestTariff, toolbar, tvMonth, tvTotals);
    }
    // id still holds the ID whose lookup returned null; getResourceName turns it into
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
