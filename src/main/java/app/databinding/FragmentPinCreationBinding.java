/*
 * Wraps the inflated PIN-creation screen and gives typed access to its FrameLayout root and seven
 * child views. Callers either use an inflate overload, which builds the views and passes the root
 * on, or call bind directly with an already inflated root. bind resolves every child by id before
 * the constructor runs, so a built instance never holds a null view. The getters at the end return
 * the same otpView and continueBtn objects as the public fields.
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
 * Holds the views of layout/fragment_pin_creation.xml that the code reads.
 */
public final class FragmentPinCreationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to FrameLayout, so this is that same root
   * view.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout mainContainer;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final com.pelnora.otptextview.OtpTextView otpView;

  @NonNull
  public final android.widget.ImageView eyeIcon;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final android.widget.Button continueBtn;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  public FragmentPinCreationBinding(@NonNull final android.widget.FrameLayout rootView, @NonNull final android.widget.LinearLayout mainContainer, @NonNull final android.widget.TextView titleText, @NonNull final com.pelnora.otptextview.OtpTextView otpView, @NonNull final android.widget.ImageView eyeIcon, @NonNull final android.widget.ViewFlipper viewFlipper, @NonNull final android.widget.Button continueBtn, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.titleText = titleText;
    this.otpView = otpView;
    this.eyeIcon = eyeIcon;
    this.viewFlipper = viewFlipper;
    this.continueBtn = continueBtn;
    this.errorComposeView = errorComposeView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from. The caller
   * attaches the returned root itself.
   */
  @NonNull
  public static FragmentPinCreationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinCreationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards only when asked. The parent, if
    // given, still lets the inflater build the root's layout params. attachToParent true with a
    // null parent fails at addView.
    final View root = inflater.inflate(R.layout.fragment_pin_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentPinCreationBinding bind(@NonNull final View rootView) {
    // Set just before each lookup, so after any break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block. Only a full pass reaches the return inside it.
    missingId: {
      id = R.id.main_container;
      final android.widget.LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      id = R.id.title_text;
      final android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.otp_view;
      final com.pelnora.otptextview.OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }
      id = R.id.eye_icon;
      final android.widget.ImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }
      id = R.id.view_flipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      id = R.id.continue_btn;
      final android.widget.Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      id = R.id.error_compose_view;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a FrameLayout, and only after every id was
      // found.
      return new FragmentPinCreationBinding((android.widget.FrameLayout) rootView, mainContainer, titleText, otpView, eyeIcon, viewFlipper, continueBtn, errorComposeView);
    }
    // getResourceName gives the full package:type/entry name, so a missing continue button is
    // reported as the app package followed by :id/continue_btn rather than a bare int.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The PIN field under the name the eye toggle uses. */
  @NonNull
  public com.pelnora.otptextview.OtpTextView getPinInput() {
    return otpView;
  }

  /** The continue button under the names its listeners use. */
  @NonNull
  public android.widget.Button getActionButton() {
    return continueBtn;
  }

  /**
   * A third name for continueBtn. View keeps a single click listener, so setting one through this
   * getter replaces one set through getActionButton or the field.
   */
  @NonNull
  public android.widget.Button getContinueButton() {
    return continueBtn;
  }
}
