/*
 * Wraps the inflated phone-login layout. inflate builds the tree unattached, adds it to the parent
 * when asked, and then bind resolves the children. The phone_field entry is an included layout, so
 * bind finds the include's root and passes it to LayoutPhoneFieldBinding.bind, exposing a nested
 * binding as phoneField rather than a plain view. Any missing id ends bind with a
 * NullPointerException that names it.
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
 * Holds the views of layout/fragment_login_with_phone.xml that the code reads.
 */
public final class FragmentLoginWithPhoneBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A nested binding over the included layout's views, built during bind before the other lookups.
   */
  @NonNull
  public final app.databinding.LayoutPhoneFieldBinding phoneField;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final android.widget.Button sendOtpBtn;

  public FragmentLoginWithPhoneBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.LayoutPhoneFieldBinding phoneField, @NonNull final android.widget.ViewFlipper viewFlipper, @NonNull final android.widget.Button sendOtpBtn) {
    this.rootView = rootView;
    this.phoneField = phoneField;
    this.viewFlipper = viewFlipper;
    this.sendOtpBtn = sendOtpBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWithPhoneBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWithPhoneBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Same attach pattern as the other bindings. With attachToParent true, parent must not be
    // null.
    final View root = inflater.inflate(R.layout.fragment_login_with_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentLoginWithPhoneBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.phone_field;
      // The include's root is looked up first, and the nested bind runs only when it exists. A
      // missing include is therefore reported as phone_field before viewFlipper or sendOtpBtn are
      // checked.
      final View phoneFieldView = ViewBindings.findChildViewById(rootView, id);
      if (phoneFieldView == null) {
        break missingId;
      }
      // Whatever this nested bind throws propagates out of this method before viewFlipper is
      // looked up.
      final app.databinding.LayoutPhoneFieldBinding phoneField = app.databinding.LayoutPhoneFieldBinding.bind(phoneFieldView);
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      id = R.id.sendOtpBtn;
      final android.widget.Button sendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpBtn == null) {
        break missingId;
      }
      // Reached only when all lookups succeed. The root is cast to LinearLayout, so a layout with
      // any other root type fails here with ClassCastException.
      return new FragmentLoginWithPhoneBinding((android.widget.LinearLayout) rootView, phoneField, viewFlipper, sendOtpBtn);
    }
    // At this point id still holds the id of the lookup that returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
