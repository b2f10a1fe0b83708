/*
 * Inflates or wraps the fragment_add_phone_number layout and exposes an included phone input's
 * binding, a title TextView, a verify Button and a ViewFlipper. bind looks them up in that order
 * and throws a NullPointerException naming the first missing id. The constructor then fills four
 * more fields as second names for views it already holds, so the aliases share objects with their
 * sources.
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
 * Holds the views of layout/fragment_add_phone_number.xml that the code reads.
 */
public final class AddPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Binding of the included phone input; its inner views are resolved by that binding, not here.
   */
  @NonNull
  public final app.databinding.PhoneInputBinding phoneField;

  /**
   * Found by the id setTitleTv, whose name differs from this field's.
   */
  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.Button verifyBtn;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  // Other names the callers use for the same views.
  @NonNull
  public final app.databinding.PhoneInputBinding includedPhone;

  /**
   * Also the same binding object as phoneField, so phoneField has two aliases.
   */
  @NonNull
  public final app.databinding.PhoneInputBinding phoneInput;

  /**
   * Same object as verifyBtn.
   */
  @NonNull
  public final android.widget.Button continueButton;

  /**
   * Same object as viewFlipper; changing the shown child through either name changes the one
   * flipper.
   */
  @NonNull
  public final android.widget.ViewFlipper stateSwitcher;

  /**
   * Takes the root and four views; the four alias fields are derived from these, not passed in.
   */
  public AddPhoneNumberBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull app.databinding.PhoneInputBinding phoneField, @NonNull android.widget.TextView titleTv, @NonNull android.widget.Button verifyBtn, @NonNull android.widget.ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.phoneField = phoneField;
    this.titleTv = titleTv;
    this.verifyBtn = verifyBtn;
    this.viewFlipper = viewFlipper;
    // Aliases are copied from the parameters, so no extra lookups happen and each names an object
    // already held.
    this.includedPhone = phoneField;
    this.phoneInput = phoneField;
    this.continueButton = verifyBtn;
    this.stateSwitcher = viewFlipper;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and false keeps the view detached.
    View root = inflater.inflate(R.layout.fragment_add_phone_number, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static AddPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included phone input is looked up first, so its absence is reported before any other
      // missing view.
      id = R.id.phone_field;
      View phoneFieldView = ViewBindings.findChildViewById(rootView, id);
      if (phoneFieldView == null) {
        break missingId;
      }
      // The inner binding resolves its own views and may throw its own missing-view exception
      // before the lookups below run.
      app.databinding.PhoneInputBinding phoneField = app.databinding.PhoneInputBinding.bind(phoneFieldView);
      // The lookup uses setTitleTv, so the exception names that id even though the field is
      // titleTv.
      id = R.id.setTitleTv;
      android.widget.TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.verifyBtn;
      android.widget.Button verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout or the cast throws before the binding is built.
      return new AddPhoneNumberBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, phoneField, titleTv, verifyBtn, viewFlipper);
    }
    // Turns the id kept from the failed lookup into its resource name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
