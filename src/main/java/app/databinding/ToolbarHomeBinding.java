/*
 * Wraps R.layout.toolbar_home, a ConstraintLayout toolbar with menu, back, logo and notification
 * images and with title and greeting texts. inflate inflates the layout and calls bind. bind finds
 * all six views in a fixed order, then passes them and the root, cast to ConstraintLayout, to the
 * constructor. All six views are required, so a layout missing any of them throws instead of
 * yielding a binding with a null field.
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
 * Holds the views of layout/toolbar_home.xml that the code reads.
 */
public final class ToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * menuIv and backIv are both bound, and bind does not choose between them, so the layout must
   * contain both.
   */
  @NonNull
  public final android.widget.ImageView menuIv;

  @NonNull
  public final android.widget.ImageView backIv;

  @NonNull
  public final android.widget.ImageView logoIv;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.TextView greetingTv;

  @NonNull
  public final android.widget.ImageView notificationIv;

  public ToolbarHomeBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.ImageView menuIv, @NonNull final android.widget.ImageView backIv, @NonNull final android.widget.ImageView logoIv, @NonNull final android.widget.TextView titleTv, @NonNull final android.widget.TextView greetingTv, @NonNull final android.widget.ImageView notificationIv) {
    this.rootView = rootView;
    this.menuIv = menuIv;
    this.backIv = backIv;
    this.logoIv = logoIv;
    this.titleTv = titleTv;
    this.greetingTv = greetingTv;
    this.notificationIv = notificationIv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params; attaching below needs a
    // non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ToolbarHomeBinding bind(@NonNull final View rootView) {
    // Lookups run in the order menuIv, backIv, logoIv, titleTv, greetingTv, notificationIv. If
    // greetingTv is missing, id is R.id.greetingTv at the break and notificationIv is not
    // searched.
    int id;
    missingId: {
      id = R.id.menuIv;
      final android.widget.ImageView menuIv = ViewBindings.findChildViewById(rootView, id);
      if (menuIv == null) {
        break missingId;
      }
      id = R.id.backIv;
      final android.widget.ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }
      id = R.id.logoIv;
      final android.widget.ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }
      id = R.id.titleTv;
      final android.widget.TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.greetingTv;
      final android.widget.TextView greetingTv = ViewBindings.findChildViewById(rootView, id);
      if (greetingTv == null) {
        break missingId;
      }
      id = R.id.notificationIv;
      final android.widget.ImageView notificationIv = ViewBindings.findChildViewById(rootView, id);
      if (notificationIv == null) {
        break missingId;
      }
      // Reached only when all six views were found. A root that is not a ConstraintLayout fails at
      // this cast.
      return new ToolbarHomeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, menuIv, backIv, logoIv, titleTv, greetingTv, notificationIv);
    }
    // Turns the id left by the break into its resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
