/*
 * Collects the views of the transaction-details screen: text views for the transaction's fields, a
 * cancel-payment button, a shimmer container, an error ComposeView, a timeline container and a
 * flipper. inflate builds the layout detached and passes it to bind, which finds each required
 * child by id in turn, wraps the included toolbar in its own binding, and throws naming the first
 * absent id. Six getters return existing fields under second names, so both names lead to the same
 * view instance.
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
 * Holds the views of layout/fragment_a_c_h_transaction_details.xml that the code reads.
 */
public final class DetailsBinding implements ViewBinding {
  /**
   * The screen's outer ConstraintLayout; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView accountHolderNameTv;

  @NonNull
  public final android.widget.TextView accountNumberTv;

  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final android.widget.Button cancelPaymentBtn;

  @NonNull
  public final android.widget.TextView descriptionTv;

  /**
   * A ConstraintLayout found by id under the root, separate from rootView itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final android.widget.TextView feeTv;

  @NonNull
  public final android.widget.TextView initialsTv;

  @NonNull
  public final android.widget.TextView paymentIdTv;

  @NonNull
  public final android.widget.TextView personalMessageTv;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final android.widget.TextView statusTv;

  @NonNull
  public final android.widget.LinearLayout timelineViewGroup;

  /**
   * A nested binding built from the view found by R.id.toolbar, not a plain view.
   */
  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView transactionDateTimeTv;

  @NonNull
  public final android.widget.TextView transactionTypeTv;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  /**
   * Stores each argument as given and checks nothing; bind is where the presence of each view is
   * enforced.
   */
  public DetailsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView accountHolderNameTv, @NonNull final android.widget.TextView accountNumberTv, @NonNull final android.widget.TextView amountTv, @NonNull final android.widget.Button cancelPaymentBtn, @NonNull final android.widget.TextView descriptionTv, @NonNull final androidx.constraintlayout.widget.ConstraintLayout detailsLayout, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final android.widget.TextView feeTv, @NonNull final android.widget.TextView initialsTv, @NonNull final android.widget.TextView paymentIdTv, @NonNull final android.widget.TextView personalMessageTv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final android.widget.TextView statusTv, @NonNull final android.widget.LinearLayout timelineViewGroup, @NonNull final app.databinding.ToolbarBinding toolbar, @NonNull final android.widget.TextView transactionDateTimeTv, @NonNull final android.widget.TextView transactionTypeTv, @NonNull final android.widget.ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.accountHolderNameTv = accountHolderNameTv;
    this.accountNumberTv = accountNumberTv;
    this.amountTv = amountTv;
    this.cancelPaymentBtn = cancelPaymentBtn;
    this.descriptionTv = descriptionTv;
    this.detailsLayout = detailsLayout;
    this.errorComposeView = errorComposeView;
    this.feeTv = feeTv;
    this.initialsTv = initialsTv;
    this.paymentIdTv = paymentIdTv;
    this.personalMessageTv = personalMessageTv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.statusTv = statusTv;
    this.timelineViewGroup = timelineViewGroup;
    this.toolbar = toolbar;
    this.transactionDateTimeTv = transactionDateTimeTv;
    this.transactionTypeTv = transactionTypeTv;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /** Same view as accountHolderNameTv, under the name the helpers use. */
  @NonNull
  public android.widget.TextView getAccountHolderTv() {
    return accountHolderNameTv;
  }

  /** Same view as transactionDateTimeTv, under the name the helpers use. */
  @NonNull
  public android.widget.TextView getDateText() {
    return transactionDateTimeTv;
  }

  /** Same view as feeTv, under the name the helpers use. */
  @NonNull
  public android.widget.TextView getFeesTv() {
    return feeTv;
  }

  /** Same view as transactionTypeTv, under the name the helpers use. */
  @NonNull
  public android.widget.TextView getTypeTv() {
    return transactionTypeTv;
  }

  /** Same view as personalMessageTv, under the name the helpers use. */
  @NonNull
  public android.widget.TextView getMessageTv() {
    return personalMessageTv;
  }

  /** Same view as timelineViewGroup, under the name the helpers use. */
  @NonNull
  public android.widget.LinearLayout getTimelineContainer() {
    return timelineViewGroup;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static DetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflates with attach set to false so bind receives the layout's own root; attaching
    // here would return the parent, which bind would then search and cast.
    final View root = inflater.inflate(R.layout.fragment_a_c_h_transaction_details, parent, false);
    // Attaching is done by hand and only on request; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static DetailsBinding bind(@NonNull final View rootView) {
    // Holds the id of the current lookup so that, after a break, the error can name the view that
    // was not found.
    int id;
    // A null at any step breaks to the throw after this block; a full pass returns from inside, so
    // the code after it runs only on failure.
    missingId: {
      id = R.id.accountHolderNameTv;
      final android.widget.TextView accountHolderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderNameTv == null) {
        break missingId;
      }
      id = R.id.accountNumberTv;
      final android.widget.TextView accountNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTv == null) {
        break missingId;
      }
      id = R.id.amountTv;
      final android.widget.TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }
      id = R.id.cancelPaymentBtn;
      final android.widget.Button cancelPaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelPaymentBtn == null) {
        break missingId;
      }
      id = R.id.descriptionTv;
      final android.widget.TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }
      id = R.id.detailsLayout;
      final androidx.constraintlayout.widget.ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.feeTv;
      final android.widget.TextView feeTv = ViewBindings.findChildViewById(rootView, id);
      if (feeTv == null) {
        break missingId;
      }
      id = R.id.initialsTv;
      final android.widget.TextView initialsTv = ViewBindings.findChildViewById(rootView, id);
      if (initialsTv == null) {
        break missingId;
      }
      id = R.id.paymentIdTv;
      final android.widget.TextView paymentIdTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentIdTv == null) {
        break missingId;
      }
      id = R.id.personalMessageTv;
      final android.widget.TextView personalMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageTv == null) {
        break missingId;
      }
      // The id is written shimmer_view_container while the field is shimmerViewContainer, so an
      // error for this view reports the underscored resource name.
      id = R.id.shimmer_view_container;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      id = R.id.statusTv;
      final android.widget.TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      id = R.id.timelineViewGroup;
      final android.widget.LinearLayout timelineViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (timelineViewGroup == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // Looked up as a plain View because the toolbar is bound as its own layout, not used as a
      // typed widget.
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the toolbar's binding is created even when a later
      // id is missing and bind then throws.
      final app.databinding.ToolbarBinding toolbar = app.databinding.ToolbarBinding.bind(toolbarView);
      id = R.id.transactionDateTimeTv;
      final android.widget.TextView transactionDateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateTimeTv == null) {
        break missingId;
      }
      id = R.id.transactionTypeTv;
      final android.widget.TextView transactionTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeTv == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // The cast expects the view passed in to be a ConstraintLayout; any other class makes it
      // throw ClassCastException even after every lookup has passed.
      return new DetailsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, accountHolderNameTv, accountNumberTv, amountTv, cancelPaymentBtn, descriptionTv, detailsLayout, errorComposeView, feeTv, initialsTv, paymentIdTv, personalMessageTv, shimmerViewContainer, statusTv, timelineViewGroup, toolbar, transactionDateTimeTv, transactionTypeTv, viewFlipper);
    }
    // getResourceName turns the failing int id into its resource name, so the message identifies
    // the view by name rather than by number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
