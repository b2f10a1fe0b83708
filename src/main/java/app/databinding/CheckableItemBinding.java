/*
 * Binds a checkable list row whose root is a LinearLayout holding a check image and a title text.
 * bind looks up each required child by id and stops at the first one missing, so the exception
 * always names that view. The root itself also serves as contentLayout, so the binding holds the
 * same LinearLayout under two fields.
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

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Takes checkImg before rootView, unlike the field order. bind passes its arguments in this same
   * order.
   */
  public CheckableItemBinding(@NonNull final ImageView checkImg,
      @NonNull final LinearLayout rootView, @NonNull final LinearLayout contentLayout,
      @NonNull final TextView titleTv) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.contentLayout = contentLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.checkImg;
      final ImageView checkImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }
      // contentLayout needs no lookup because it is the root itself. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      final LinearLayout contentLayout = (LinearLayout) rootView;
      id = R.id.titleTv;
      final TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      return new CheckableItemBinding(checkImg, (LinearLayout) rootView, contentLayout, titleTv);
    }
    // Reached only through a break. At that point id still holds the last id tried, which is the
    // missing view's id, and getResourceName turns it into its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new  NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
