/*
 * Inflates the timeline row layout and binds its container, date text, step label and step text.
 * inflate builds the view tree without attaching it, then looks up each child by id. The first
 * child not found ends the search with a NullPointerException that names its resource. When all
 * are found, the RelativeLayout root is returned inside the binding as both rootView and
 * itemLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

public final class ItemTimelineLastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView stepLabelTv;

  @NonNull
  public final TextView stepTv;

  /**
   * rootView and itemLayout are separate parameters, but inflate passes the same RelativeLayout
   * for both, so after inflate they are one view.
   */
  public ItemTimelineLastBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView dateTv,
      @NonNull RelativeLayout itemLayout, @NonNull TextView stepLabelTv, @NonNull TextView stepTv) {
    this.rootView = rootView;
    this.container = container;
    this.dateTv = dateTv;
    this.itemLayout = itemLayout;
    this.stepLabelTv = stepLabelTv;
    this.stepTv = stepTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable LinearLayout parent) {
    // false keeps the row detached, so the caller decides when and where to add it. parent only
    // supplies layout parameters, and a null parent supplies none.
    View rootView = inflater.inflate(R.layout.item_timeline_last, parent, false);
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after container and dateTv have been found.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.stepLabelTv;
      TextView stepLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (stepLabelTv == null) {
        break missingId;
      }

      id = R.id.stepTv;
      TextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      return new ItemTimelineLastBinding(itemLayout, container, dateTv, itemLayout,
          stepLabelTv, stepTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
