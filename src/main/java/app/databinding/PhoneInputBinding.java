/*
 * Binds an existing phone-number row made of a country-code area, a flag, a dial-code text and a
 * Material text field inside its layout. bind checks five ids under the root in order and then
 * constructs the binding. The constructor exposes the one phone field under three names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvovan.nurseapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhoneInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout countryCode;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextInputEditText phone;

  /** The phone field under the name some callers use. */
  @NonNull
  public final TextInputEditText phoneInput;

  /** The phone field under the name the compliance forms use. */
  @NonNull
  public final TextInputEditText contactNumber;

  @NonNull
  public final TextView phoneCode;

  /**
   * phoneLayout is the TextInputLayout, where Material hint and error display are set, while phone
   * holds the entered text.
   */
  @NonNull
  public final TextInputLayout phoneLayout;

  public PhoneInputBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout countryCode, @NonNull final ImageView flag,
      @NonNull final TextInputEditText phone, @NonNull final TextView phoneCode,
      @NonNull final TextInputLayout phoneLayout) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.flag = flag;
    this.phone = phone;
    // phoneInput and contactNumber are the same object as phone, not copies, so text, errors or
    // listeners set through any of the three names apply to the single field.
    this.phoneInput = phone;
    this.contactNumber = phone;
    this.phoneCode = phoneCode;
    this.phoneLayout = phoneLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.countryCode;
      // countryCode is cast to LinearLayout, so the cast fails if the layout uses another view
      // type for it.
      LinearLayout countryCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneCode;
      TextView phoneCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      return new PhoneInputBinding((LinearLayout) rootView, countryCode, flag, phone, phoneCode,
          phoneLayout);
    }
    // id names the first of countryCode, flag, phone, phoneCode and phoneLayout that was not
    // found; if flag is absent, phone and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
