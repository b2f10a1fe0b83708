package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the views of layout/fragment_melvovan_bank_debit_card.xml that the code reads. MelvovanBankDebitCardFragment looks the
 * views up itself and passes them in.
 */
public final class DebitCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNumber1Tv;

  @NonNull
  public final TextView accountNumber2Tv;

  @NonNull
  public final TextView accountNumber3Tv;

  @NonNull
  public final TextView accountNumber4Tv;

  @NonNull
  public final ConstraintLayout atmCashWithdrawalsLayout;

  @NonNull
  public final TextView cardHolderNameTv;

  @NonNull
  public final LinearLayout cardOptionsLayout;

  @NonNull
  public final ImageView cashWithdrawalDropDownImg;

  @NonNull
  public final ConstraintLayout cashWithdrawalLimitLayout;

  @NonNull
  public final SwitchMaterial cashWithdrawalsToggle;

  @NonNull
  public final IconLabelRowBinding changePin;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout dailyTransactionLimitLayout;

  @NonNull
  public final Group debitCardIconGroup;

  @NonNull
  public final ConstraintLayout debitCardLayout;

  @NonNull
  public final ComposeView errorComposeView;

  @NonNull
  public final SwitchMaterial internationalTransferToggle;

  @NonNull
  public final IconLabelRowBinding lockCard;

  @NonNull
  public final ConstraintLayout physicalDebitCardLayout;

  @NonNull
  public final Button reIssueBtn;

  @NonNull
  public final ViewFlipper reIssueFlipper;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LimitEditBinding setCashWithdrawalLimit;

  @NonNull
  public final ImageView setDailyLimitDropDownImg;

  @NonNull
  public final LimitEditBinding setDailyTransactionsLimit;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ConstraintLayout terminateCardLayout;

  @NonNull
  public final TextView validThruValueTv;

  @NonNull
  public final IconLabelRowBinding viewDetails;

  public DebitCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountNumber1Tv, @NonNull TextView accountNumber2Tv, @NonNull TextView accountNumber3Tv, @NonNull TextView accountNumber4Tv, @NonNull ConstraintLayout atmCashWithdrawalsLayout, @NonNull TextView cardHolderNameTv, @NonNull LinearLayout cardOptionsLayout, @NonNull ImageView cashWithdrawalDropDownImg, @NonNull ConstraintLayout cashWithdrawalLimitLayout, @NonNull SwitchMaterial cashWithdrawalsToggle, @NonNull IconLabelRowBinding changePin, @NonNull LinearLayout container, @NonNull ConstraintLayout dailyTransactionLimitLayout, @NonNull Group debitCardIconGroup, @NonNull ConstraintLayout debitCardLayout, @NonNull ComposeView errorComposeView, @NonNull SwitchMaterial internationalTransferToggle, @NonNull IconLabelRowBinding lockCard, @NonNull ConstraintLayout physicalDebitCardLayout, @NonNull Button reIssueBtn, @NonNull ViewFlipper reIssueFlipper, @NonNull NestedScrollView scrollView, @NonNull LimitEditBinding setCashWithdrawalLimit, @NonNull ImageView setDailyLimitDropDownImg, @NonNull LimitEditBinding setDailyTransactionsLimit, @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ImageView statusImg, @NonNull TextView statusTv, @NonNull ConstraintLayout terminateCardLayout, @NonNull TextView validThruValueTv, @NonNull IconLabelRowBinding viewDetails) {
    this.rootView = rootView;
    this.accountNumber1Tv = accountNumber1Tv;
    this.accountNumber2Tv = accountNumber2Tv;
    this.accountNumber3Tv = accountNumber3Tv;
    this.accountNumber4Tv = accountNumber4Tv;
    this.atmCashWithdrawalsLayout = atmCashWithdrawalsLayout;
    this.cardHolderNameTv = cardHolderNameTv;
    this.cardOptionsLayout = cardOptionsLayout;
    this.cashWithdrawalDropDownImg = cashWithdrawalDropDownImg;
    this.cashWithdrawalLimitLayout = cashWithdrawalLimitLayout;
    this.cashWithdrawalsToggle = cashWithdrawalsToggle;
    this.changePin = changePin;
    this.container = container;
    this.dailyTransactionLimitLayout = dailyTransactionLimitLayout;
    this.debitCardIconGroup = debitCardIconGroup;
    this.debitCardLayout = debitCardLayout;
    this.errorComposeView = errorComposeView;
    this.internationalTransferToggle = internationalTransferToggle;
    this.lockCard = lockCard;
    this.physicalDebitCardLayout = physicalDebitCardLayout;
    this.reIssueBtn = reIssueBtn;
    this.reIssueFlipper = reIssueFlipper;
    this.scrollView = scrollView;
    this.setCashWithdrawalLimit = setCashWithdrawalLimit;
    this.setDailyLimitDropDownImg = setDailyLimitDropDownImg;
    this.setDailyTransactionsLimit = setDailyTransactionsLimit;
    this.shimmerViewContainer = shimmerViewContainer;
    this.statusImg = statusImg;
    this.statusTv = statusTv;
    this.terminateCardLayout = terminateCardLayout;
    this.validThruValueTv = validThruValueTv;
    this.viewDetails = viewDetails;
  }

  /** Alias of setCashWithdrawalLimit, under the name other code uses. */
  @NonNull
  public LimitEditBinding getLimitSection() {
    return setCashWithdrawalLimit;
  }

  /** Alias of setCashWithdrawalLimit, under the name other code uses. */
  @NonNull
  public LimitEditBinding getWithdrawalLimitRow() {
    return setCashWithdrawalLimit;
  }

  /** Alias of setDailyTransactionsLimit, under the name other code uses. */
  @NonNull
  public LimitEditBinding getSecondarySection() {
    return setDailyTransactionsLimit;
  }

  /** Alias of reIssueFlipper, under the name other code uses. */
  @NonNull
  public ViewFlipper getStatusFlipper() {
    return reIssueFlipper;
  }

  /** Alias of shimmerViewContainer, under the name other code uses. */
  @NonNull
  public ShimmerFrameLayout getShimmerLayout() {
    return shimmerViewContainer;
  }

  /** Alias of changePin, under the name other code uses. */
  @NonNull
  public IconLabelRowBinding getPinRow() {
    return changePin;
  }

  /** Alias of lockCard, under the name other code uses. */
  @NonNull
  public IconLabelRowBinding getLockRow() {
    return lockCard;
  }

  /** Alias of debitCardLayout, under the name other code uses. */
  @NonNull
  public ConstraintLayout getCardBackground() {
    return debitCardLayout;
  }

  /** Alias of cardHolderNameTv, under the name other code uses. */
  @NonNull
  public TextView getNicknameTv() {
    return cardHolderNameTv;
  }

  /** Alias of accountNumber1Tv, under the name other code uses. */
  @NonNull
  public TextView getPanStart() {
    return accountNumber1Tv;
  }

  /** Alias of accountNumber2Tv, under the name other code uses. */
  @NonNull
  public TextView getPanGroup1() {
    return accountNumber2Tv;
  }

  /** Alias of accountNumber3Tv, under the name other code uses. */
  @NonNull
  public TextView getPanGroup2() {
    return accountNumber3Tv;
  }

  /** Alias of accountNumber4Tv, under the name other code uses. */
  @NonNull
  public TextView getPanEnd() {
    return accountNumber4Tv;
  }

  /** Alias of validThruValueTv, under the name other code uses. */
  @NonNull
  public TextView getValidThruTv() {
    return validThruValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
