/*
 * Wraps the phone-registration layout so callers reach its phone field, view flipper and send
 * button as typed fields instead of repeated id lookups. Either inflate overload creates the view
 * tree and passes it to bind, which looks up the three views in order and builds the binding. bind
 * can also be called on its own for a tree inflated elsewhere. The root must be a LinearLayout,
 * because bind casts it to one.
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
 * Holds the views of layout/fragment_register_with_phone.xml that the code reads.
 */
public final class CountryCodeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Nested binding over the included phone field layout, built in bind from the view that carries
   * the phoneInput id.
   */
  @NonNull
  public final app.databinding.LayoutPhoneFieldBinding phoneInput;

  @NonNull
  public final android.widget.ViewFlipper viewAnimator;

  @NonNull
  public final android.widget.Button sendOtpBtn;

  public CountryCodeBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.LayoutPhoneFieldBinding phoneInput, @NonNull final android.widget.ViewFlipper viewAnimator, @NonNull final android.widget.Button sendOtpBtn) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.viewAnimator = viewAnimator;
    this.sendOtpBtn = sendOtpBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // False is always passed here, so any attach happens through the addView below; a non-null
    // parent still supplies the layout params for the root.
    final View root = inflater.inflate(R.layout.fragment_register_with_phone, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static CountryCodeBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id that was
    // not found; the lines after the block rely on that.
    missingId: {
      id = R.id.phoneInput;
      final View phoneInputView = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputView == null) {
        break missingId;
      }
      // A view missing inside the included layout is reported by that nested bind, before
      // viewAnimator is looked up.
      final app.databinding.LayoutPhoneFieldBinding phoneInput = app.databinding.LayoutPhoneFieldBinding.bind(phoneInputView);
      id = R.id.viewAnimator;
      final android.widget.ViewFlipper viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) {
        break missingId;
      }
      id = R.id.sendOtpBtn;
      final android.widget.Button sendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpBtn == null) {
        break missingId;
      }
      return new CountryCodeBinding((android.widget.LinearLayout) rootView, phoneInput, viewAnimator, sendOtpBtn);
    }
    // getResourceName turns the int id into its resource name, for example one ending in
    // "id/sendOtpBtn", so the message is readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
