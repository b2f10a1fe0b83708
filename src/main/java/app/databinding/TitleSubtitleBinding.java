/*
 * Binds a LinearLayout row holding a title and a subtitle TextView. bind reuses the root as
 * contentLayout, looks up subTitleTv and then titleTv, and throws naming the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvovan.nurseapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleSubtitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * rootView and contentLayout are separate parameters, but bind passes the same view for both.
   */
  public TitleSubtitleBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout contentLayout, @NonNull final TextView subTitleTv,
      @NonNull final TextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSubtitleBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is set. A root that is not a LinearLayout throws
      // ClassCastException here and never reaches the missing-id message.
      final LinearLayout contentLayout = (LinearLayout) rootView;
      id = R.id.subTitleTv;
      final TextView subTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }
      id = R.id.titleTv;
      final TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      // The root is passed twice, once as rootView and once as contentLayout.
      return new TitleSubtitleBinding((LinearLayout) rootView, contentLayout, subTitleTv, titleTv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new  NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
