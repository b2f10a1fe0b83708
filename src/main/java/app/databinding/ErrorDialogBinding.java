/*
 * Binds the error dialog layout under a LinearLayout root: an icon, title and message labels, and
 * negative and positive buttons. A caller inflates it, or binds an already inflated root, and then
 * reads the five fields; bind throws instead of returning when any of them is missing.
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
 * Holds the views of layout/dialog_error.xml that the code reads.
 */
public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.TextView messageTv;

  @NonNull
  public final android.widget.Button negativeBtn;

  @NonNull
  public final android.widget.Button positiveBtn;

  /**
   * Assigns without checks; only bind ensures the arguments are real views.
   */
  public ErrorDialogBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.ImageView icon, @NonNull final android.widget.TextView titleTv, @NonNull final android.widget.TextView messageTv, @NonNull final android.widget.Button negativeBtn, @NonNull final android.widget.Button positiveBtn) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleTv = titleTv;
    this.messageTv = messageTv;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches here, so root is the LinearLayout itself; attachToParent true
    // then adds it to parent, which must be non-null.
    final View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ErrorDialogBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookups go icon, title, message, negative, positive. The first null jumps to the throw
      // with id still set, so a layout missing both buttons reports negativeBtn.
      id = R.id.icon;
      final android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.titleTv;
      final android.widget.TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.messageTv;
      final android.widget.TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }
      id = R.id.negativeBtn;
      final android.widget.Button negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }
      id = R.id.positiveBtn;
      final android.widget.Button positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }
      // Needs a LinearLayout root element; any other type makes this cast throw.
      return new ErrorDialogBinding((android.widget.LinearLayout) rootView, icon, titleTv, messageTv, negativeBtn, positiveBtn);
    }
    // getResourceName gives the package:id/entry form of the failed id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
