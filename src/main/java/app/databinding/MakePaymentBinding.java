/*
 * Binds the make-payment bottom sheet layout, whose root is a LinearLayout, to typed fields for
 * the add-recipient button, empty-history group, recipients list, search box and shimmer
 * placeholder. inflate creates the layout and passes its root to bind. bind resolves each id in
 * turn before calling the constructor, so a returned binding always holds all five views.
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
 * Holds the views of layout/fragment_make_payment_bottom_sheet.xml that the code reads.
 */
public final class MakePaymentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button addRecipientBtn;

  @NonNull
  public final androidx.constraintlayout.widget.Group noHistoryGrp;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recipientsRv;

  @NonNull
  public final androidx.appcompat.widget.SearchView searchView;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  public MakePaymentBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.Button addRecipientBtn, @NonNull final androidx.constraintlayout.widget.Group noHistoryGrp, @NonNull final androidx.recyclerview.widget.RecyclerView recipientsRv, @NonNull final androidx.appcompat.widget.SearchView searchView, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.addRecipientBtn = addRecipientBtn;
    this.noHistoryGrp = noHistoryGrp;
    this.recipientsRv = recipientsRv;
    this.searchView = searchView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakePaymentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakePaymentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent is passed only for layout params. attachToRoot stays false so the call returns the
    // sheet's own root, and addView below attaches it when asked, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_make_payment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static MakePaymentBinding bind(@NonNull final View rootView) {
    int id;
    // The lookups run in the order button, group, list, search, shimmer. The first null result
    // ends the block with id still set to that view, and the exception then names it.
    missingId: {
      id = R.id.addRecipientBtn;
      final android.widget.Button addRecipientBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientBtn == null) {
        break missingId;
      }
      id = R.id.noHistoryGrp;
      final androidx.constraintlayout.widget.Group noHistoryGrp = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryGrp == null) {
        break missingId;
      }
      id = R.id.recipientsRv;
      final androidx.recyclerview.widget.RecyclerView recipientsRv = ViewBindings.findChildViewById(rootView, id);
      if (recipientsRv == null) {
        break missingId;
      }
      id = R.id.searchView;
      // findChildViewById is generic, so its result is cast to whatever type the local declares.
      // If the layout holds a platform SearchView instead of the AppCompat one, this assignment
      // fails with a ClassCastException rather than yielding null.
      final androidx.appcompat.widget.SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The resource id uses the underscore name shimmer_view_container while the field is
      // shimmerViewContainer, so the layout must keep that exact id.
      id = R.id.shimmer_view_container;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      return new MakePaymentBinding((android.widget.LinearLayout) rootView, addRecipientBtn, noHistoryGrp, recipientsRv, searchView, shimmerViewContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
