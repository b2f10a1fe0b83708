/*
 * Wraps the received-message row R.layout.text_receiver: a bubble LinearLayout plus the message
 * text and its time text. inflate inflates the layout and hands the root to bind; the one-argument
 * form uses no parent and does not attach. bind finds the three views in order and casts the root
 * to ConstraintLayout. It uses the same three ids as TextSenderBinding, which adds two status
 * views.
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
 * Holds the views of layout/text_receiver.xml that the code reads.
 */
public final class TextReceiverBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Holds the bubble. The two text views are searched beneath the root, not beneath this view.
   */
  @NonNull
  public final android.widget.LinearLayout bubble;

  @NonNull
  public final android.widget.TextView messageTv;

  @NonNull
  public final android.widget.TextView msgTimeTv;

  public TextReceiverBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.LinearLayout bubble, @NonNull final android.widget.TextView messageTv, @NonNull final android.widget.TextView msgTimeTv) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.messageTv = messageTv;
    this.msgTimeTv = msgTimeTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextReceiverBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextReceiverBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens below and needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.text_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static TextReceiverBinding bind(@NonNull final View rootView) {
    // Lookups run in the order bubble, messageTv, msgTimeTv, and the first null breaks out with id
    // still set to that view's id.
    int id;
    missingId: {
      id = R.id.bubble;
      final android.widget.LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }
      id = R.id.messageTv;
      final android.widget.TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }
      id = R.id.msgTimeTv;
      final android.widget.TextView msgTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTimeTv == null) {
        break missingId;
      }
      // Reached only when all three views were found. A root that is not a ConstraintLayout fails
      // at this cast.
      return new TextReceiverBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bubble, messageTv, msgTimeTv);
    }
    // Turns the failed id into its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
