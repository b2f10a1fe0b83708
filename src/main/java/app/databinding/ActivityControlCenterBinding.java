/*
 * Binds the control-center layout: a toolbar, title and subtitle texts, two switches, the layout
 * around the fingerprint switch, and two text views for creating and changing a secure access PIN.
 * The inflate overloads build the tree and pass it to bind, which resolves each view once and
 * stores it in a final field. Resource ids use snake_case while the fields use camelCase; for
 * example R.id.allow_transactions_toggle fills allowTransactionsToggle. Two getters return the
 * switch fields under the names primary and secondary, so code using either name changes the same
 * switch.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/activity_control_center.xml that the code reads.
 */
public final class ActivityControlCenterBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Nested binding for the included toolbar layout, built in bind from the view with id include.
   */
  @NonNull
  public final app.databinding.ToolbarBinding include;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial allowTransactionsToggle;

  /**
   * Container of the fingerprint switch, held apart from fingerprintToggle so the whole row can be
   * handled separately from the switch inside it.
   */
  @NonNull
  public final android.widget.LinearLayout fingerprintLayout;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial fingerprintToggle;

  /**
   * Both PIN entries are TextViews, so code reading them gets text views, whatever the layout-like
   * names suggest.
   */
  @NonNull
  public final android.widget.TextView createSecureAccessPinLayout;

  @NonNull
  public final android.widget.TextView changeSecureAccessPinLayout;

  public ActivityControlCenterBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.ToolbarBinding include, @NonNull final android.widget.TextView titleText, @NonNull final android.widget.TextView subtitleText, @NonNull final com.google.android.material.switchmaterial.SwitchMaterial allowTransactionsToggle, @NonNull final android.widget.LinearLayout fingerprintLayout, @NonNull final com.google.android.material.switchmaterial.SwitchMaterial fingerprintToggle, @NonNull final android.widget.TextView createSecureAccessPinLayout, @NonNull final android.widget.TextView changeSecureAccessPinLayout) {
    this.rootView = rootView;
    this.include = include;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.allowTransactionsToggle = allowTransactionsToggle;
    this.fingerprintLayout = fingerprintLayout;
    this.fingerprintToggle = fingerprintToggle;
    this.createSecureAccessPinLayout = createSecureAccessPinLayout;
    this.changeSecureAccessPinLayout = changeSecureAccessPinLayout;
  }

  /** Alias of allowTransactionsToggle, under the name other code uses. */
  @NonNull
  public com.google.android.material.switchmaterial.SwitchMaterial getPrimarySwitch() {
    return allowTransactionsToggle;
  }

  /** Alias of fingerprintToggle, under the name other code uses. */
  @NonNull
  public com.google.android.material.switchmaterial.SwitchMaterial getSecondarySwitch() {
    return fingerprintToggle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlCenterBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlCenterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the flag below, which
    // needs a non-null parent when true.
    final View root = inflater.inflate(R.layout.activity_control_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ActivityControlCenterBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.include;
      final View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The toolbar binding is built before the remaining lookups; if any of them fails, it is
      // discarded and the exception below is thrown.
      final app.databinding.ToolbarBinding include = app.databinding.ToolbarBinding.bind(includeView);
      id = R.id.title_text;
      final android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      final android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // The switches are looked up in layout id order, so a missing allow_transactions_toggle is
      // reported before a missing fingerprint_toggle.
      id = R.id.allow_transactions_toggle;
      final com.google.android.material.switchmaterial.SwitchMaterial allowTransactionsToggle = ViewBindings.findChildViewById(rootView, id);
      if (allowTransactionsToggle == null) {
        break missingId;
      }
      id = R.id.fingerprint_layout;
      final android.widget.LinearLayout fingerprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLayout == null) {
        break missingId;
      }
      id = R.id.fingerprint_toggle;
      final com.google.android.material.switchmaterial.SwitchMaterial fingerprintToggle = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintToggle == null) {
        break missingId;
      }
      id = R.id.create_secure_access_pin_layout;
      final android.widget.TextView createSecureAccessPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (createSecureAccessPinLayout == null) {
        break missingId;
      }
      id = R.id.change_secure_access_pin_layout;
      final android.widget.TextView changeSecureAccessPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeSecureAccessPinLayout == null) {
        break missingId;
      }
      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityControlCenterBinding((android.widget.LinearLayout) rootView, include, titleText, subtitleText, allowTransactionsToggle, fingerprintLayout, fingerprintToggle, createSecureAccessPinLayout, changeSecureAccessPinLayout);
    }
    // getResourceName gives a "package:id/entry" name, so a layout without the subtitle would
    // yield a message ending in id/subtitle_text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
