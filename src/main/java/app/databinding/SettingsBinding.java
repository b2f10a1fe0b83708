/*
 * Holds the settings screen views: a LinearLayout root, the nested toolbar binding, and rows for
 * biometric login, a translucent option, NFC and PIN. The caller passes every view, since there is
 * no bind or inflate here. All fields are final and are set in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bioAuth;

  /**
   * SwitchMaterial is the Material Components switch. bioSwitch and translucentToggle are separate
   * toggles, each next to its own text view.
   */
  @NonNull
  public final SwitchMaterial bioSwitch;

  @NonNull
  public final ConstraintLayout bioToggleLayout;

  @NonNull
  public final ConstraintLayout nfcLayout;

  @NonNull
  public final ConstraintLayout pinLayout;

  @NonNull
  public final TextView translucentText;

  @NonNull
  public final SwitchMaterial translucentToggle;

  /**
   * A nested LayoutToolbarCommonBinding. Its own bind needs the appBar, back, notifications, skip,
   * toolbar and toolbarTitle ids to exist.
   */
  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView bioAuth,
      @NonNull SwitchMaterial bioSwitch, @NonNull ConstraintLayout bioToggleLayout,
      @NonNull ConstraintLayout nfcLayout, @NonNull ConstraintLayout pinLayout,
      @NonNull TextView translucentText, @NonNull SwitchMaterial translucentToggle,
      @NonNull LayoutToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.bioAuth = bioAuth;
    this.bioSwitch = bioSwitch;
    this.bioToggleLayout = bioToggleLayout;
    this.nfcLayout = nfcLayout;
    this.pinLayout = pinLayout;
    this.translucentText = translucentText;
    this.translucentToggle = translucentToggle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
