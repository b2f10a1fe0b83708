/*
 * Binds a LinearLayout row with a title and a subtitle, and exposes each view under more than one
 * name. bind casts the root first, then finds subTitleTv and titleTv, and throws a
 * NullPointerException naming the first id not found. The constructor copies its four arguments
 * into eight fields, so each alias is the same object as its original field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

public final class TitleSubtitleLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /** titleTv and the row under the names the reference form uses. */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * Also holds the subtitle view. It is a TextView, not an edit text, even under this name.
   */
  @NonNull
  public final TextView input;

  public TitleSubtitleLinearBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.titleText = titleTv;
    this.containerLayout = container;
    this.subtitleText = subTitleTv;
    this.input = subTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSubtitleLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when both texts exist.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is passed as both rootView and container, so rootView, container and
      // containerLayout all refer to one LinearLayout.
      return new TitleSubtitleLinearBinding(container, container, subTitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
