/*
 * Holds the filter screen's views: two Buttons, a RecyclerView, a SwipeRefreshLayout, a TextView
 * and a toolbar binding. The caller passes all of them, with the root, through the constructor.
 * There is no inflate or bind here, so the caller resolves each view. The toolbar type comes from
 * the imported databinding package.
 */
package app.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import databinding.ToolbarBinding;

/**
 * Holds the views of layout/fragment_multiple_profile_filter.xml that the filter screen reads.
 */
public final class FragmentMultipleProfileFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RecyclerView profileStatusRv;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Typed as TextView, so callers get TextView methods on it; click listeners still work because
   * they are set on View.
   */
  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Stores each reference as given, with no lookups and no checks.
   */
  public FragmentMultipleProfileFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyBtn, @NonNull Button cancelBtn, @NonNull RecyclerView profileStatusRv,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView resetBtn,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.cancelBtn = cancelBtn;
    this.profileStatusRv = profileStatusRv;
    this.refresh = refresh;
    this.resetBtn = resetBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
