/*
 * Binds an existing key-value row with a copy icon. bind requires copyImg, labelTv and valueTv
 * under the root, in that order, and wraps them with the root cast to LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvovan.nurseapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyValueRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView copyImg;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Parameter order puts copyImg before the root, which differs from the field order; callers
   * passing views positionally must follow this signature.
   */
  public KeyValueRowBinding(@NonNull final ImageView copyImg,
      @NonNull final LinearLayout rootView, @NonNull final TextView labelTv,
      @NonNull final TextView valueTv) {
    this.rootView = rootView;
    this.copyImg = copyImg;
    this.labelTv = labelTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyValueRowBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // On a missing view, id still holds the last id tried, so the exception names that one; if
      // labelTv is absent, copyImg was already found and the message names labelTv.
      id = R.id.copyImg;
      ImageView copyImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyImg == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new KeyValueRowBinding(copyImg, (LinearLayout) rootView, labelTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
