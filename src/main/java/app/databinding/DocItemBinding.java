/*
 * Binds an already inflated document row. bind checks that three child views exist under the given
 * root, then wraps them together with the root. The root must be a LinearLayout, and it is stored
 * twice, as rootView and as container.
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

public final class DocItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionImg;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView docNameTv;

  @NonNull
  public final ImageView plusImg;

  public DocItemBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView actionImg,
      @NonNull final LinearLayout container, @NonNull final TextView docNameTv,
      @NonNull final ImageView plusImg) {
    this.rootView = rootView;
    this.actionImg = actionImg;
    this.container = container;
    this.docNameTv = docNameTv;
    this.plusImg = plusImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and each sets id first, so a failure reports the first
      // missing view in that order. For example, if actionImg exists but docNameTv does not, the
      // message names docNameTv and plusImg is never searched.
      id = R.id.actionImg;
      ImageView actionImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionImg == null) {
        break missingId;
      }

      // container is not looked up; it is the root itself, and this cast throws ClassCastException
      // if the root is another view type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.docNameTv;
      TextView docNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (docNameTv == null) {
        break missingId;
      }

      id = R.id.plusImg;
      ImageView plusImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusImg == null) {
        break missingId;
      }

      return new DocItemBinding((LinearLayout) rootView, actionImg, container, docNameTv,
          plusImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The document's status icon (approved, pending, rejected or add). */
  @NonNull
  public ImageView getStatusIcon() {
    return actionImg;
  }
}
