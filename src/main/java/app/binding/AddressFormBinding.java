/*
 * Binds an address entry screen under a CoordinatorLayout, with street name, number and box, zip
 * code and city inputs, a next button, a back button, a keyboard-offset scroll view, a bottom
 * space and a title. bind resolves a fixed list of child ids one by one and throws on the first
 * one missing, naming it. Several of the views it looks up must exist for bind to succeed but are
 * not kept on the binding: the app bar, the collapsing toolbar, the five input layouts, the
 * toolbar, the toolbar title and the top gradient. Callers therefore reach only the fields that
 * are passed to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import be.undo.app.R;

import com.ralrolix.undo.brandbook.keyboard_offset_scroll_view.KeyboardOffsetNestedScrollView;
import com.ralrolix.undo.brandbook.transparent_app_bar.TransparentAppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.accountsettings.TextUtils2;

import androidx.viewbinding.ViewBinding;

public final class AddressFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputEditText streetBoxInput;

  @NonNull
  public final TextInputEditText streetNameInput;

  @NonNull
  public final TextInputEditText streetNumberInput;

  @NonNull
  public final TextInputEditText zipCodeInput;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as the brandbook scroll view rather than a plain NestedScrollView, so its own API is
   * reachable without a cast.
   */
  @NonNull
  public final KeyboardOffsetNestedScrollView scrollView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final MaterialTextView titleText;

  public AddressFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull TextInputEditText cityInput,
      @NonNull TextInputEditText streetBoxInput, @NonNull TextInputEditText streetNameInput,
      @NonNull TextInputEditText streetNumberInput, @NonNull TextInputEditText zipCodeInput,
      @NonNull ImageView backButton, @NonNull KeyboardOffsetNestedScrollView scrollView,
      @NonNull Space bottomSpace, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.cityInput = cityInput;
    this.streetBoxInput = streetBoxInput;
    this.streetNameInput = streetNameInput;
    this.streetNumberInput = streetNumberInput;
    this.zipCodeInput = zipCodeInput;
    this.backButton = backButton;
    this.scrollView = scrollView;
    this.bottomSpace = bottomSpace;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the first child not found.
    int id;
    missingId: {
      // Lookups run in this order. When several views are missing at once only the first is
      // reported, so reordering the lookups changes which id appears in the exception.
      id = R.id.abl;
      TransparentAppBarLayout abl = TextUtils2.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton nextButton = TextUtils2.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.ct;
      CollapsingToolbarLayout ct = TextUtils2.findChildViewById(rootView, id);
      if (ct == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText cityInput = TextUtils2.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.etStreetBox;
      TextInputEditText streetBoxInput = TextUtils2.findChildViewById(rootView, id);
      if (streetBoxInput == null) {
        break missingId;
      }

      id = R.id.etStreetName;
      TextInputEditText streetNameInput = TextUtils2.findChildViewById(rootView, id);
      if (streetNameInput == null) {
        break missingId;
      }

      id = R.id.etStreetNumber;
      TextInputEditText streetNumberInput = TextUtils2.findChildViewById(rootView, id);
      if (streetNumberInput == null) {
        break missingId;
      }

      id = R.id.etZipCode;
      TextInputEditText zipCodeInput = TextUtils2.findChildViewById(rootView, id);
      if (zipCodeInput == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView backButton = TextUtils2.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      KeyboardOffsetNestedScrollView scrollView = TextUtils2.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sBottom;
      Space bottomSpace = TextUtils2.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Each of the five input layouts wrapping the edit texts must be present, even though only
      // their edit texts are stored.
      id = R.id.tilCity;
      TextInputLayout tilCity = TextUtils2.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilStreetBox;
      TextInputLayout tilStreetBox = TextUtils2.findChildViewById(rootView, id);
      if (tilStreetBox == null) {
        break missingId;
      }

      id = R.id.tilStreetName;
      TextInputLayout tilStreetName = TextUtils2.findChildViewById(rootView, id);
      if (tilStreetName == null) {
        break missingId;
      }

      id = R.id.tilStreetNumber;
      TextInputLayout tilStreetNumber = TextUtils2.findChildViewById(rootView, id);
      if (tilStreetNumber == null) {
        break missingId;
      }

      id = R.id.tilZipCode;
      TextInputLayout tilZipCode = TextUtils2.findChildViewById(rootView, id);
      if (tilZipCode == null) {
        break missingId;
      }

      // This is a plain appcompat Toolbar found directly, not wrapped in a ToolbarBinding the way
      // ActionButtonsBinding and PhoneEntryBinding wrap theirs.
      id = R.id.toolbar;
      Toolbar toolbar = TextUtils2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView titleText = TextUtils2.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      MaterialTextView tvToolbarTitle = TextUtils2.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type with this id passes the check.
      id = R.id.vGradientTop;
      View vGradientTop = TextUtils2.findChildViewById(rootView, id);
      if (vGradientTop == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The five inputs share one type,
      // so swapping two of them would still compile but bind the wrong fields. The cast to
      // CoordinatorLayout runs last and throws ClassCastException for any other root type.
      return new AddressFormBinding((CoordinatorLayout) rootView, nextButton, cityInput,
          streetBoxInput, streetNameInput, streetNumberInput, zipCodeInput, backButton, scrollView,
          bottomSpace, titleText);
    }
    // For example, if tilZipCode is absent, every later lookup is skipped and the message carries
    // the resource name for tilZipCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
