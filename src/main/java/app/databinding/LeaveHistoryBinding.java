/*
 * Binds the leave-history layout to an object that holds its ConstraintLayout root and six child
 * views. These are a plain view, a year label, a RecyclerView for the entries, an empty-state text
 * and Group, and a shimmer container. bind looks the children up in declaration order and throws
 * at the first one it cannot find, naming that view's id. Callers inflate the layout or bind an
 * existing tree. The fields are final, so a binding keeps the same views for its whole life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/fragment_leave_history.xml that the code reads.
 */
public final class LeaveHistoryBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view type under this id is accepted without a cast failure.
   */
  @NonNull
  public final android.view.View view1;

  @NonNull
  public final android.widget.TextView historyYearTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView historyRv;

  @NonNull
  public final android.widget.TextView noHistoryTv;

  /**
   * A ConstraintLayout Group, which acts on the views it references rather than being drawn
   * itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group noHistoryGrp;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  /**
   * Stores the references without checks. Only bind makes sure each one came from the layout.
   */
  public LeaveHistoryBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.view.View view1, @NonNull final android.widget.TextView historyYearTv, @NonNull final androidx.recyclerview.widget.RecyclerView historyRv, @NonNull final android.widget.TextView noHistoryTv, @NonNull final androidx.constraintlayout.widget.Group noHistoryGrp, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.view1 = view1;
    this.historyYearTv = historyYearTv;
    this.historyRv = historyRv;
    this.noHistoryTv = noHistoryTv;
    this.noHistoryGrp = noHistoryGrp;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveHistoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout's root, not the parent.
    // attaching, when asked for, happens through addView.
    final View root = inflater.inflate(R.layout.fragment_leave_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static LeaveHistoryBinding bind(@NonNull final View rootView) {
    // The value left in id after a break is the id that failed, and it is used for the message
    // below.
    int id;
    missingId: {
      id = R.id.view1;
      final android.view.View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      id = R.id.historyYearTv;
      final android.widget.TextView historyYearTv = ViewBindings.findChildViewById(rootView, id);
      if (historyYearTv == null) {
        break missingId;
      }
      id = R.id.historyRv;
      // The generic lookup casts to RecyclerView on assignment. A view of another type under this
      // id throws ClassCastException here instead of the missing-id error.
      final androidx.recyclerview.widget.RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }
      id = R.id.noHistoryTv;
      final android.widget.TextView noHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryTv == null) {
        break missingId;
      }
      id = R.id.noHistoryGrp;
      final androidx.constraintlayout.widget.Group noHistoryGrp = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryGrp == null) {
        break missingId;
      }
      id = R.id.shimmerViewContainer;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      // The root is cast last, so every missing child is reported before a wrong root type can
      // throw ClassCastException.
      return new LeaveHistoryBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, view1, historyYearTv, historyRv, noHistoryTv, noHistoryGrp, shimmerViewContainer);
    }
    // Resolves the failed id to its full resource name so the message names the view rather than a
    // bare integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
