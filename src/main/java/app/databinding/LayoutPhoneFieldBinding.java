/*
 * Binds the phone-number field layout to an object that holds its LinearLayout root, a
 * country-code LinearLayout, a flag image, the dialling-code text, and the phone input layout with
 * its edit text. Callers inflate the layout or bind an existing tree. bind resolves the five views
 * one after another in that order. On the first failed lookup it throws, naming that view's id.
 * Every field is final and set once by the constructor.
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
 * Holds the views of layout/layout_phone_field.xml that the code reads.
 */
public final class LayoutPhoneFieldBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type, because the override narrows ViewBinding's
   * View return type so callers need no cast.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout countryCode;

  @NonNull
  public final android.widget.ImageView flag;

  @NonNull
  public final android.widget.TextView phoneCode;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout phoneLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText phone;

  /**
   * Stores references only. The views are checked for presence in bind, not here.
   */
  public LayoutPhoneFieldBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.LinearLayout countryCode, @NonNull final android.widget.ImageView flag, @NonNull final android.widget.TextView phoneCode, @NonNull final com.google.android.material.textfield.TextInputLayout phoneLayout, @NonNull final com.google.android.material.textfield.TextInputEditText phone) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.flag = flag;
    this.phoneCode = phoneCode;
    this.phoneLayout = phoneLayout;
    this.phone = phone;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneFieldBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneFieldBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, which bind expects, rather than
    // the parent.
    final View root = inflater.inflate(R.layout.layout_phone_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static LayoutPhoneFieldBinding bind(@NonNull final View rootView) {
    int id;
    // The order of the lookups below sets which id is reported. If flag and phone are both
    // missing, only flag is named, because the block exits at the first null.
    missingId: {
      id = R.id.countryCode;
      // The generic lookup casts to LinearLayout on assignment. A view with this id but another
      // type throws ClassCastException, not the missing-id error.
      final android.widget.LinearLayout countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }
      id = R.id.flag;
      final android.widget.ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }
      id = R.id.phoneCode;
      final android.widget.TextView phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }
      id = R.id.phoneLayout;
      final com.google.android.material.textfield.TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }
      id = R.id.phone;
      final com.google.android.material.textfield.TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }
      // The root is cast only after all five children are found, so missing children are reported
      // before a wrong root type.
      return new LayoutPhoneFieldBinding((android.widget.LinearLayout) rootView, countryCode, flag, phoneCode, phoneLayout, phone);
    }
    // Reached only by a break out of the labeled block. It turns the last assigned id into its
    // resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
