/*
 * Inflates one timeline step row whose root is a RelativeLayout, and binds its container, date,
 * step label and step texts. inflate checks four ids in order and throws with the first missing
 * id's name. The root is stored as both rootView and itemLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvovan.nurseapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView stepLabelTv;

  @NonNull
  public final TextView stepTv;

  /**
   * rootView and itemLayout are separate parameters, but inflate passes the same view for both.
   */
  public TimelineItemBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ConstraintLayout containerLayout, @NonNull final TextView dateTv,
      @NonNull final RelativeLayout itemLayout, @NonNull final TextView stepLabelTv,
      @NonNull final TextView stepTv) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.dateTv = dateTv;
    this.itemLayout = itemLayout;
    this.stepLabelTv = stepLabelTv;
    this.stepTv = stepTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent is typed LinearLayout, so only a LinearLayout or null can supply the row's layout
   * parameters.
   */
  @NonNull
  public static TimelineItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final LinearLayout parent) {
    // attachToRoot is false, so the caller must add the row itself.
    final View rootView = inflater.inflate(R.layout.item_timeline, parent, false);
    int id;
    missingId: {
      id = R.id.container;
      final ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.dateTv;
      final TextView dateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      // itemLayout is the root cast to RelativeLayout, not a lookup; the cast throws
      // ClassCastException for any other root type. It leaves id unchanged, so a later break still
      // reports the right view.
      final RelativeLayout itemLayout = (RelativeLayout) rootView;
      id = R.id.stepLabelTv;
      final TextView stepLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepLabelTv == null) {
        break missingId;
      }
      id = R.id.stepTv;
      final TextView stepTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }
      // itemLayout is passed twice, as the root and as itemLayout.
      return new TimelineItemBinding(itemLayout, containerLayout, dateTv, itemLayout,
          stepLabelTv, stepTv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new  NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
