/*
 * Groups two buttons and four nested bindings, one per status, behind the ViewBinding interface so
 * that getRoot yields the LinearLayout. There is no inflate or bind here, so this class itself
 * never checks that the views are present.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout/fragment_filter_bottom_sheet.xml (the reimbursement status filter), which
 * FilterBottomSheetFragment looks up itself and hands over: one checkable row per status.
 */
public final class FilterBottomSheetBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Button applyBtn;
  @NonNull public final CheckableItemBinding approved;
  @NonNull public final CheckableItemBinding pending;
  @NonNull public final CheckableItemBinding rejected;
  @NonNull public final Button resetBtn;
  @NonNull public final CheckableItemBinding withdrawn;

  public FilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button applyBtn,
      @NonNull CheckableItemBinding approved, @NonNull CheckableItemBinding pending,
      @NonNull CheckableItemBinding rejected, @NonNull Button resetBtn,
      @NonNull CheckableItemBinding withdrawn) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.approved = approved;
    this.pending = pending;
    this.rejected = rejected;
    this.resetBtn = resetBtn;
    this.withdrawn = withdrawn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
