/*
 * Inflates or wraps the conversations screen and holds its views: a type title, a
 * SwipeRefreshLayout, a FrameLayout, a RecyclerView, a shimmer layout, two more TextViews, a Group
 * and an error ComposeView. bind finds these nine views by id in a fixed order and constructs the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id. Two views are stored under two names each, titleTv beside conversationTypeTv and
 * swipeRefresh beside refresh, and each pair is one object, so code using either name acts on the
 * same view.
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
 * Holds the views of layout/conversations.xml that the code reads.
 */
public final class ConversationsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView conversationTypeTv;

  /** The same view as conversationTypeTv, under the name other code uses. */
  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Found by the id refresh; the same object is stored again as swipeRefresh.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

  /** The same view as refresh, under the name other code uses. */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final android.widget.FrameLayout refreshLv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView conversationsRv;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final android.widget.TextView noConversationTv;

  @NonNull
  public final android.widget.TextView refreshTv;

  /**
   * A Group, so its visibility is applied to each view it references rather than to children of
   * its own.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group noConversationGrp;

  /**
   * Compose host embedded in the view tree; its content comes from Compose, not from this layout.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * The second names are filled from existing parameters, so the constructor takes ten views while
   * the class stores them in twelve fields.
   */
  public ConversationsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView conversationTypeTv, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh, @NonNull final android.widget.FrameLayout refreshLv, @NonNull final androidx.recyclerview.widget.RecyclerView conversationsRv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, @NonNull final android.widget.TextView noConversationTv, @NonNull final android.widget.TextView refreshTv, @NonNull final androidx.constraintlayout.widget.Group noConversationGrp, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.conversationTypeTv = conversationTypeTv;
    // Each second name is assigned from the same parameter as its source, so if a parameter is
    // renamed or retyped both assignments must follow it.
    this.titleTv = conversationTypeTv;
    this.refresh = refresh;
    this.swipeRefresh = refresh;
    this.refreshLv = refreshLv;
    this.conversationsRv = conversationsRv;
    this.shimmerLayout = shimmerLayout;
    this.noConversationTv = noConversationTv;
    this.refreshTv = refreshTv;
    this.noConversationGrp = noConversationGrp;
    this.errorComposeView = errorComposeView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params only; the screen's own root is returned for bind, and a true
    // attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ConversationsBinding bind(@NonNull final View rootView) {
    // id is set before each lookup, so after a break it names the first view not found; a layout
    // missing both shimmerLayout and errorComposeView reports only shimmerLayout.
    int id;
    missingId: {
      id = R.id.conversationTypeTv;
      final android.widget.TextView conversationTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (conversationTypeTv == null) {
        break missingId;
      }
      id = R.id.refresh;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.refreshLv;
      final android.widget.FrameLayout refreshLv = ViewBindings.findChildViewById(rootView, id);
      if (refreshLv == null) {
        break missingId;
      }
      id = R.id.conversationsRv;
      final androidx.recyclerview.widget.RecyclerView conversationsRv = ViewBindings.findChildViewById(rootView, id);
      if (conversationsRv == null) {
        break missingId;
      }
      id = R.id.shimmerLayout;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = R.id.noConversationTv;
      final android.widget.TextView noConversationTv = ViewBindings.findChildViewById(rootView, id);
      if (noConversationTv == null) {
        break missingId;
      }
      id = R.id.refreshTv;
      final android.widget.TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }
      id = R.id.noConversationGrp;
      final androidx.constraintlayout.widget.Group noConversationGrp = ViewBindings.findChildViewById(rootView, id);
      if (noConversationGrp == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ConversationsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, conversationTypeTv, refresh, refreshLv, conversationsRv, shimmerLayout, noConversationTv, refreshTv, noConversationGrp, errorComposeView);
    }
    // Converts the numeric id into its package:type/name string so the message names the missing
    // view readably.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
