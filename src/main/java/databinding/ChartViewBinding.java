/*
 * Binds the chart layout, whose contents go straight into a given parent: inflate attaches them
 * and then binds the parent itself, so getRoot returns that parent rather than a view from this
 * layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.accountsettings.TextUtils2;
import be.undo.app.R;
import com.ralrolix.undo.brandbook.chart.MarkerBarChart;

/**
 * Holds the bar chart of the chart view, whose layout is merged into the view itself.
 */
public final class ChartViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MarkerBarChart chart;

  private ChartViewBinding(@NonNull View rootView, @NonNull MarkerBarChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge, so it is always inflated into parent.
   */
  @NonNull
  public static ChartViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent, so parent must be non-null and gains this
    // layout's views as children.
    inflater.inflate(R.layout.view_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static ChartViewBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block, and a null chart throws at once with its
    // resource name. Nothing casts the root, so any View type is accepted.
    int id = R.id.chart;
    MarkerBarChart chart = TextUtils2.findChildViewById(rootView, id);
    if (chart == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ChartViewBinding(rootView, chart);
  }
}
