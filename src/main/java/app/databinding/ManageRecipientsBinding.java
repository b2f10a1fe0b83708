/*
 * Binds the manage-recipients layout, whose root is a LinearLayout, to its add button, Compose
 * error view, empty-history group, recipients list, pull-to-refresh wrapper, shimmer placeholder
 * and an included toolbar. bind walks the ids in a fixed order and builds a nested ToolbarBinding
 * from the toolbar's own view, so toolbar children are reached through the toolbar field. inflate
 * only creates the layout and delegates to bind.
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
 * Holds the views of layout/fragment_manage_recipients.xml that the code reads.
 */
public final class ManageRecipientsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button addRecipientBtn;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final androidx.constraintlayout.widget.Group noHistoryGrp;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recipientsRv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  public ManageRecipientsBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.Button addRecipientBtn, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final androidx.constraintlayout.widget.Group noHistoryGrp, @NonNull final androidx.recyclerview.widget.RecyclerView recipientsRv, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final app.databinding.ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addRecipientBtn = addRecipientBtn;
    this.errorComposeView = errorComposeView;
    this.noHistoryGrp = noHistoryGrp;
    this.recipientsRv = recipientsRv;
    this.refresh = refresh;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageRecipientsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageRecipientsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent for layout params but returns the
    // fragment's own root. addView then attaches it when attachToParent is true, which requires
    // parent to be non-null.
    final View root = inflater.inflate(R.layout.fragment_manage_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ManageRecipientsBinding bind(@NonNull final View rootView) {
    int id;
    // The first missing view breaks out with id left on it. For instance, a layout lacking
    // errorComposeView stops right after the button check, and the message names
    // errorComposeView's resource.
    missingId: {
      id = R.id.addRecipientBtn;
      final android.widget.Button addRecipientBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientBtn == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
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
      id = R.id.refresh;
      // Because the root is cast to LinearLayout below, this SwipeRefreshLayout is a descendant of
      // the root, not the root itself.
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.shimmer_view_container;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // The toolbar id points at an included layout's root, which is fetched as a plain View;
      // ToolbarBinding, not this class, decides its concrete type.
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The nested binding is created only after the toolbar view has been found, and it is given
      // that view rather than this root, so it works on the toolbar subtree.
      final app.databinding.ToolbarBinding toolbar = app.databinding.ToolbarBinding.bind(toolbarView);
      return new ManageRecipientsBinding((android.widget.LinearLayout) rootView, addRecipientBtn, errorComposeView, noHistoryGrp, recipientsRv, refresh, shimmerViewContainer, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
