/*
 * Binds a screen built around three RecyclerViews, each paired with a TextView, plus refresh,
 * shimmer, error, flipper and continue views. inflate loads the layout and calls bind, which looks
 * up fifteen ids in order and builds the binding only when every one resolves. The button found
 * under continueBtn is stored in two fields, so both names reach one Button.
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
 * Holds the views of layout/fragment_dalvarex.xml that the code reads.
 */
public final class DalvarexBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;

  @NonNull
  public final android.widget.TextView stateText;

  @NonNull
  public final android.widget.ImageView infoImg;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerListViewContainer;

  @NonNull
  public final android.widget.TextView mandatoryTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mandatoryRv;

  @NonNull
  public final android.widget.TextView optionalTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView optionalRv;

  @NonNull
  public final android.widget.TextView additionalTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView additionalRv;

  /**
   * group5 is a ConstraintLayout Group; visibility set on it is applied to all the views it
   * references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group group5;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  /**
   * A ViewFlipper shows one child at a time; callers choose that child through its displayed-child
   * index.
   */
  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final android.widget.Button continueBtn;

  // Other names the callers use for the same views.
  @NonNull
  public final android.widget.Button continueButton;

  /**
   * The constructor takes fifteen views plus the root but only one Button, so continueButton has
   * no parameter of its own.
   */
  public DalvarexBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull androidx.constraintlayout.widget.ConstraintLayout detailsLayout, @NonNull android.widget.TextView stateText, @NonNull android.widget.ImageView infoImg, @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerListViewContainer, @NonNull android.widget.TextView mandatoryTv, @NonNull androidx.recyclerview.widget.RecyclerView mandatoryRv, @NonNull android.widget.TextView optionalTv, @NonNull androidx.recyclerview.widget.RecyclerView optionalRv, @NonNull android.widget.TextView additionalTv, @NonNull androidx.recyclerview.widget.RecyclerView additionalRv, @NonNull androidx.constraintlayout.widget.Group group5, @NonNull androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull android.widget.ViewFlipper viewFlipper, @NonNull android.widget.Button continueBtn) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.detailsLayout = detailsLayout;
    this.stateText = stateText;
    this.infoImg = infoImg;
    this.shimmerListViewContainer = shimmerListViewContainer;
    this.mandatoryTv = mandatoryTv;
    this.mandatoryRv = mandatoryRv;
    this.optionalTv = optionalTv;
    this.optionalRv = optionalRv;
    this.additionalTv = additionalTv;
    this.additionalRv = additionalRv;
    this.group5 = group5;
    this.errorComposeView = errorComposeView;
    this.viewFlipper = viewFlipper;
    this.continueBtn = continueBtn;
    // Because both fields hold the same reference, a listener or state set through continueButton
    // acts on the button bound from R.id.continueBtn.
    this.continueButton = continueBtn;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalvarexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalvarexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params for root while
    // inflate still returns root itself. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_dalvarex, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static DalvarexBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break out of the labelled block
    // leaves it naming the view that was not found.
    int id;
    // Example: if the first four views resolve but shimmerListViewContainer does not, the break at
    // its check skips the ten later lookups. The message then names that id, in the form
    // package:id/shimmerListViewContainer.
    missingId: {
      id = R.id.swipeRefresh;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.detailsLayout;
      androidx.constraintlayout.widget.ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.stateText;
      android.widget.TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }
      id = R.id.infoImg;
      android.widget.ImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }
      id = R.id.shimmerListViewContainer;
      com.facebook.shimmer.ShimmerFrameLayout shimmerListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerListViewContainer == null) {
        break missingId;
      }
      id = R.id.mandatoryTv;
      android.widget.TextView mandatoryTv = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryTv == null) {
        break missingId;
      }
      id = R.id.mandatoryRv;
      androidx.recyclerview.widget.RecyclerView mandatoryRv = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryRv == null) {
        break missingId;
      }
      id = R.id.optionalTv;
      android.widget.TextView optionalTv = ViewBindings.findChildViewById(rootView, id);
      if (optionalTv == null) {
        break missingId;
      }
      id = R.id.optionalRv;
      androidx.recyclerview.widget.RecyclerView optionalRv = ViewBindings.findChildViewById(rootView, id);
      if (optionalRv == null) {
        break missingId;
      }
      id = R.id.additionalTv;
      android.widget.TextView additionalTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalTv == null) {
        break missingId;
      }
      id = R.id.additionalRv;
      androidx.recyclerview.widget.RecyclerView additionalRv = ViewBindings.findChildViewById(rootView, id);
      if (additionalRv == null) {
        break missingId;
      }
      id = R.id.group5;
      androidx.constraintlayout.widget.Group group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      id = R.id.continueBtn;
      android.widget.Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      // Arguments follow the lookup order. The three RecyclerViews and the four TextViews share
      // types, so swapping two of them still compiles but binds the wrong views. The cast throws
      // ClassCastException when rootView is not a ConstraintLayout.
      return new DalvarexBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, swipeRefresh, detailsLayout, stateText, infoImg, shimmerListViewContainer, mandatoryTv, mandatoryRv, optionalTv, optionalRv, additionalTv, additionalRv, group5, errorComposeView, viewFlipper, continueBtn);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the exception
    // message is readable.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
