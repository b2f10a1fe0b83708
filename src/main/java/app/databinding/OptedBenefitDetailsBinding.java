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
 * Holds the views of layout/fragment_opted_benefit_details.xml that the code reads.
 */
public final class OptedBenefitDetailsBinding implements ViewBinding {
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull
  public final android.widget.TextView amountDueTv;

  @NonNull
  public final android.widget.TextView amountPaidTv;

  @NonNull
  public final android.widget.TextView benefitTitle;

  @NonNull
  public final android.widget.TextView empSharePercentTv;

  @NonNull
  public final android.widget.TextView endDateTv;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final android.widget.TextView facilitySharePercentTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout livesCountLv;

  @NonNull
  public final android.widget.TextView livesCountTv;

  @NonNull
  public final android.widget.TextView livesTv;

  @NonNull
  public final android.widget.Button optOutBtn;

  @NonNull
  public final androidx.constraintlayout.widget.Group optedDetailsGroup;

  @NonNull
  public final android.widget.TextView optionChangeTv;

  @NonNull
  public final android.widget.TextView optionDetailTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout optionDetailsLv;

  @NonNull
  public final android.widget.TextView payFullAmountTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout planDetailsLv;

  @NonNull
  public final android.widget.TextView planNameTv;

  @NonNull
  public final android.widget.TextView priceDetailTv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.constraintlayout.widget.Group shareLv;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final android.widget.TextView startDateTv;

  @NonNull
  public final android.widget.TextView statusTv;

  @NonNull
  public final android.widget.TextView upgradeSuggestionTv;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper1;

  @NonNull
  public final android.widget.Button viewTransactionsBtn;

  /** Looked up when the binding is built. */
  public final android.widget.TextView priceTv;

  /** The same view as priceTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView enrolmentPrice;

  /** The same view as benefitTitle, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView benefitNameTv;

  /** The same view as benefitTitle, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView benefitName;

  /** The same view as planNameTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView planName;

  /** The same view as statusTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView employeeStatusTv;

  /** The same view as optionDetailTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView enrolmentNameTv;

  /** The same view as optionDetailTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView enrolmentName;

  /** The same view as startDateTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView planStartDateTv;

  /** The same view as startDateTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView startDate;

  /** The same view as endDateTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView planEndDateTv;

  /** The same view as endDateTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView endDate;

  /** The same view as livesCountTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView maxLivesTv;

  /** The same view as livesCountTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView maxLives;

  /** The same view as amountPaidTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView paidTv;

  /** The same view as amountPaidTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView totalPaid;

  /** The same view as amountDueTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView dueTv;

  /** The same view as amountDueTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView totalDue;

  /** The same view as empSharePercentTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView employeeShareTv;

  /** The same view as empSharePercentTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView employeeShare;

  /** The same view as facilitySharePercentTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView facilityShareTv;

  /** The same view as facilitySharePercentTv, under the other name some code reads it by. */
  @NonNull
  public final android.widget.TextView facilityShare;

  /** The same view as shimmerViewContainer, under the other name some code reads it by. */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  /** The same view as planDetailsLv, under the other name some code reads it by. */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentView;

  public OptedBenefitDetailsBinding(@NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, @NonNull final android.widget.TextView amountDueTv, @NonNull final android.widget.TextView amountPaidTv, @NonNull final android.widget.TextView benefitTitle, @NonNull final android.widget.TextView empSharePercentTv, @NonNull final android.widget.TextView endDateTv, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final android.widget.TextView facilitySharePercentTv, @NonNull final androidx.constraintlayout.widget.ConstraintLayout livesCountLv, @NonNull final android.widget.TextView livesCountTv, @NonNull final android.widget.TextView livesTv, @NonNull final android.widget.Button optOutBtn, @NonNull final androidx.constraintlayout.widget.Group optedDetailsGroup, @NonNull final android.widget.TextView optionChangeTv, @NonNull final android.widget.TextView optionDetailTv, @NonNull final androidx.constraintlayout.widget.ConstraintLayout optionDetailsLv, @NonNull final android.widget.TextView payFullAmountTv, @NonNull final androidx.constraintlayout.widget.ConstraintLayout planDetailsLv, @NonNull final android.widget.TextView planNameTv, @NonNull final android.widget.TextView priceDetailTv, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, @NonNull final androidx.constraintlayout.widget.Group shareLv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, @NonNull final android.widget.TextView startDateTv, @NonNull final android.widget.TextView statusTv, @NonNull final android.widget.TextView upgradeSuggestionTv, @NonNull final android.widget.ViewFlipper viewFlipper1, @NonNull final android.widget.Button viewTransactionsBtn) {
    this.rootView = rootView;
    this.amountDueTv = amountDueTv;
    this.amountPaidTv = amountPaidTv;
    this.benefitTitle = benefitTitle;
    this.empSharePercentTv = empSharePercentTv;
    this.endDateTv = endDateTv;
    this.errorComposeView = errorComposeView;
    this.facilitySharePercentTv = facilitySharePercentTv;
    this.livesCountLv = livesCountLv;
    this.livesCountTv = livesCountTv;
    this.livesTv = livesTv;
    this.optOutBtn = optOutBtn;
    this.optedDetailsGroup = optedDetailsGroup;
    this.optionChangeTv = optionChangeTv;
    this.optionDetailTv = optionDetailTv;
    this.optionDetailsLv = optionDetailsLv;
    this.payFullAmountTv = payFullAmountTv;
    this.planDetailsLv = planDetailsLv;
    this.planNameTv = planNameTv;
    this.priceDetailTv = priceDetailTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.shareLv = shareLv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.startDateTv = startDateTv;
    this.statusTv = statusTv;
    this.upgradeSuggestionTv = upgradeSuggestionTv;
    this.viewFlipper1 = viewFlipper1;
    this.viewTransactionsBtn = viewTransactionsBtn;
    this.priceTv = ViewBindings.findChildViewById(rootView, R.id.priceTv);
    this.enrolmentPrice = this.priceTv;
    this.benefitNameTv = benefitTitle;
    this.benefitName = benefitTitle;
    this.planName = planNameTv;
    this.employeeStatusTv = statusTv;
    this.enrolmentNameTv = optionDetailTv;
    this.enrolmentName = optionDetailTv;
    this.planStartDateTv = startDateTv;
    this.startDate = startDateTv;
    this.planEndDateTv = endDateTv;
    this.endDate = endDateTv;
    this.maxLivesTv = livesCountTv;
    this.maxLives = livesCountTv;
    this.paidTv = amountPaidTv;
    this.totalPaid = amountPaidTv;
    this.dueTv = amountDueTv;
    this.totalDue = amountDueTv;
    this.employeeShareTv = empSharePercentTv;
    this.employeeShare = empSharePercentTv;
    this.facilityShareTv = facilitySharePercentTv;
    this.facilityShare = facilitySharePercentTv;
    this.shimmerLayout = shimmerViewContainer;
    this.contentView = planDetailsLv;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptedBenefitDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptedBenefitDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_opted_benefit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static OptedBenefitDetailsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.amountDueTv;
      final android.widget.TextView amountDueTv = ViewBindings.findChildViewById(rootView, id);
      if (amountDueTv == null) {
        break missingId;
      }
      id = R.id.amountPaidTv;
      final android.widget.TextView amountPaidTv = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidTv == null) {
        break missingId;
      }
      id = R.id.benefitTitle;
      final android.widget.TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }
      id = R.id.empSharePercentTv;
      final android.widget.TextView empSharePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (empSharePercentTv == null) {
        break missingId;
      }
      id = R.id.endDateTv;
      final android.widget.TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.facilitySharePercentTv;
      final android.widget.TextView facilitySharePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (facilitySharePercentTv == null) {
        break missingId;
      }
      id = R.id.livesCountLv;
      final androidx.constraintlayout.widget.ConstraintLayout livesCountLv = ViewBindings.findChildViewById(rootView, id);
      if (livesCountLv == null) {
        break missingId;
      }
      id = R.id.livesCountTv;
      final android.widget.TextView livesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (livesCountTv == null) {
        break missingId;
      }
      id = R.id.livesTv;
      final android.widget.TextView livesTv = ViewBindings.findChildViewById(rootView, id);
      if (livesTv == null) {
        break missingId;
      }
      id = R.id.optOutBtn;
      final android.widget.Button optOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (optOutBtn == null) {
        break missingId;
      }
      id = R.id.optedDetailsGroup;
      final androidx.constraintlayout.widget.Group optedDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optedDetailsGroup == null) {
        break missingId;
      }
      id = R.id.optionChangeTv;
      final android.widget.TextView optionChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (optionChangeTv == null) {
        break missingId;
      }
      id = R.id.optionDetailTv;
      final android.widget.TextView optionDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (optionDetailTv == null) {
        break missingId;
      }
      id = R.id.optionDetailsLv;
      final androidx.constraintlayout.widget.ConstraintLayout optionDetailsLv = ViewBindings.findChildViewById(rootView, id);
      if (optionDetailsLv == null) {
        break missingId;
      }
      id = R.id.payFullAmountTv;
      final android.widget.TextView payFullAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (payFullAmountTv == null) {
        break missingId;
      }
      id = R.id.planDetailsLv;
      final androidx.constraintlayout.widget.ConstraintLayout planDetailsLv = ViewBindings.findChildViewById(rootView, id);
      if (planDetailsLv == null) {
        break missingId;
      }
      id = R.id.planNameTv;
      final android.widget.TextView planNameTv = ViewBindings.findChildViewById(rootView, id);
      if (planNameTv == null) {
        break missingId;
      }
      id = R.id.priceDetailTv;
      final android.widget.TextView priceDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailTv == null) {
        break missingId;
      }
      id = R.id.shareLv;
      final androidx.constraintlayout.widget.Group shareLv = ViewBindings.findChildViewById(rootView, id);
      if (shareLv == null) {
        break missingId;
      }
      id = R.id.shimmer_view_container;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      id = R.id.startDateTv;
      final android.widget.TextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }
      id = R.id.statusTv;
      final android.widget.TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      id = R.id.upgradeSuggestionTv;
      final android.widget.TextView upgradeSuggestionTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeSuggestionTv == null) {
        break missingId;
      }
      id = R.id.viewFlipper1;
      final android.widget.ViewFlipper viewFlipper1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper1 == null) {
        break missingId;
      }
      id = R.id.viewTransactionsBtn;
      final android.widget.Button viewTransactionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionsBtn == null) {
        break missingId;
      }
      return new OptedBenefitDetailsBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, amountDueTv, amountPaidTv, benefitTitle, empSharePercentTv, endDateTv, errorComposeView, facilitySharePercentTv, livesCountLv, livesCountTv, livesTv, optOutBtn, optedDetailsGroup, optionChangeTv, optionDetailTv, optionDetailsLv, payFullAmountTv, planDetailsLv, planNameTv, priceDetailTv, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, shareLv, shimmerViewContainer, startDateTv, statusTv, upgradeSuggestionTv, viewFlipper1, viewTransactionsBtn);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
