/*
 * Carries the ten views of one missed-punch row plus its root, each assigned once in the
 * constructor and never changed. The constructor stores each argument as given, in its parameter
 * order, and does no lookup of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout/list_item_missed_punches.xml (a missed-punch request row) that the list
 * adapter looks up itself and hands over.
 */
public final class CymeVioItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView clockedInTimeTv;
  @NonNull public final TextView clockedOutTimeTv;
  @NonNull public final TextView dateTv;
  @NonNull public final TextView requestedOnTimeTv;
  @NonNull public final ImageView statusHrIv;
  /**
   * statusHrIv and statusSupervisorIv are the only ImageViews here; the other eight stored views
   * are TextViews.
   */
  @NonNull public final ImageView statusSupervisorIv;
  @NonNull public final TextView supervisorNameTv;
  @NonNull public final TextView supervisorTitleTv;
  @NonNull public final TextView titleTv;
  @NonNull public final TextView totalWorkTimeTv;

  public CymeVioItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clockedInTimeTv,
      @NonNull TextView clockedOutTimeTv, @NonNull TextView dateTv,
      @NonNull TextView requestedOnTimeTv, @NonNull ImageView statusHrIv,
      @NonNull ImageView statusSupervisorIv, @NonNull TextView supervisorNameTv,
      @NonNull TextView supervisorTitleTv, @NonNull TextView titleTv,
      @NonNull TextView totalWorkTimeTv) {
    this.rootView = rootView;
    this.clockedInTimeTv = clockedInTimeTv;
    this.clockedOutTimeTv = clockedOutTimeTv;
    this.dateTv = dateTv;
    this.requestedOnTimeTv = requestedOnTimeTv;
    this.statusHrIv = statusHrIv;
    this.statusSupervisorIv = statusSupervisorIv;
    this.supervisorNameTv = supervisorNameTv;
    this.supervisorTitleTv = supervisorTitleTv;
    this.titleTv = titleTv;
    this.totalWorkTimeTv = totalWorkTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
