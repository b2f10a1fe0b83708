/*
 * Wraps one inflated fragment_check_deposit_listing layout: inflate loads it, bind finds fourteen
 * required children by id in a fixed order, and the constructor keeps them in final fields. The
 * swipe-to-refresh view is held twice, as refresh and as swipeRefresh, and both always refer to
 * the same object. The root is a LinearLayout, while constraintLayout is a separate child found by
 * id. A missing child stops binding with a NullPointerException naming its resource.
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
 * Holds the views of layout/fragment_check_deposit_listing.xml that the code reads.
 */
public final class CheckDepositListingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; returned by getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  @NonNull
  public final android.widget.ImageView infoBtn;

  @NonNull
  public final android.widget.ImageView filtersBtn;

  /**
   * The SwipeRefreshLayout found by R.id.refresh; swipeRefresh below is the same object, so
   * refreshing state set through either name is one state.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

  /**
   * A child ConstraintLayout looked up by id; it is not the root, which is a LinearLayout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final android.widget.TextView recentCheckLabelTv;

  /**
   * Bound from R.id.shimmer_view_container, an id written in snake case unlike the other ids here,
   * so the field name and the id name differ.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView checkDepositRv;

  @NonNull
  public final android.widget.ImageView noHistoryImg;

  @NonNull
  public final android.widget.TextView noCheckMsgTv;

  /**
   * A ConstraintLayout Group; its visibility applies to all the views it references, so they
   * appear or disappear together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group noHistoryGrp;

  @NonNull
  public final android.widget.Button depositCheckBtn;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /** The refresh layout under the name RefreshListener uses. */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Takes fifteen views and sets sixteen fields; swipeRefresh is assigned last, from the refresh
   * argument rather than from a parameter of its own.
   */
  public CheckDepositListingBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final android.widget.ImageView back, @NonNull final android.widget.TextView toolbarTitle, @NonNull final android.widget.ImageView infoBtn, @NonNull final android.widget.ImageView filtersBtn, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh, @NonNull final androidx.constraintlayout.widget.ConstraintLayout constraintLayout, @NonNull final android.widget.TextView recentCheckLabelTv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final androidx.recyclerview.widget.RecyclerView checkDepositRv, @NonNull final android.widget.ImageView noHistoryImg, @NonNull final android.widget.TextView noCheckMsgTv, @NonNull final androidx.constraintlayout.widget.Group noHistoryGrp, @NonNull final android.widget.Button depositCheckBtn, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView) {
    this.rootView = rootView;
    this.back = back;
    this.toolbarTitle = toolbarTitle;
    this.infoBtn = infoBtn;
    this.filtersBtn = filtersBtn;
    this.refresh = refresh;
    this.constraintLayout = constraintLayout;
    this.recentCheckLabelTv = recentCheckLabelTv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.checkDepositRv = checkDepositRv;
    this.noHistoryImg = noHistoryImg;
    this.noCheckMsgTv = noCheckMsgTv;
    this.noHistoryGrp = noHistoryGrp;
    this.depositCheckBtn = depositCheckBtn;
    this.errorComposeView = errorComposeView;
    this.swipeRefresh = refresh;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckDepositListingBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); with a null parent, the root's XML layout parameters
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckDepositListingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached; attachToParent true adds it afterwards, so parent must then be non-null
    // or addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.fragment_check_deposit_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static CheckDepositListingBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and id is set before each one, so after a break it holds the
      // failed id; for instance, if filtersBtn is absent, the message names filtersBtn and the ten
      // later ids are not searched.
      id = R.id.back;
      final android.widget.ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.toolbarTitle;
      final android.widget.TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      id = R.id.infoBtn;
      final android.widget.ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }
      id = R.id.filtersBtn;
      final android.widget.ImageView filtersBtn = ViewBindings.findChildViewById(rootView, id);
      if (filtersBtn == null) {
        break missingId;
      }
      // One lookup serves both refresh and swipeRefresh; the constructor supplies the alias.
      id = R.id.refresh;
      final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.constraintLayout;
      final androidx.constraintlayout.widget.ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = R.id.recentCheckLabelTv;
      final android.widget.TextView recentCheckLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (recentCheckLabelTv == null) {
        break missingId;
      }
      id = R.id.shimmer_view_container;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      id = R.id.checkDepositRv;
      final androidx.recyclerview.widget.RecyclerView checkDepositRv = ViewBindings.findChildViewById(rootView, id);
      if (checkDepositRv == null) {
        break missingId;
      }
      id = R.id.noHistoryImg;
      final android.widget.ImageView noHistoryImg = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryImg == null) {
        break missingId;
      }
      id = R.id.noCheckMsgTv;
      final android.widget.TextView noCheckMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (noCheckMsgTv == null) {
        break missingId;
      }
      id = R.id.noHistoryGrp;
      final androidx.constraintlayout.widget.Group noHistoryGrp = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryGrp == null) {
        break missingId;
      }
      id = R.id.depositCheckBtn;
      final android.widget.Button depositCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositCheckBtn == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      // Reached only when all fourteen lookups succeed; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new CheckDepositListingBinding((android.widget.LinearLayout) rootView, back, toolbarTitle, infoBtn, filtersBtn, refresh, constraintLayout, recentCheckLabelTv, shimmerViewContainer, checkDepositRv, noHistoryImg, noCheckMsgTv, noHistoryGrp, depositCheckBtn, errorComposeView);
    }
    // Reached only through a break; getResourceName turns the failed id into its name for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
