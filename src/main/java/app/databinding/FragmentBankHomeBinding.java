/*
 * Binds the bank home screen layout to typed view references: inflate builds the view tree from
 * the layout resource and hands its root to bind, which finds every required view by id and passes
 * them to the constructor. The root is a SwipeRefreshLayout and is stored twice, as rootView and
 * as swipeRefresh, so getRoot and getRefresh return the same object. Six shortcut entries are each
 * wrapped in their own ItemBankShortcutBinding. The four alias getters return existing fields
 * under other names, and every field is final, so the references never change after construction.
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
 * Holds the views of layout/fragment_bank_home.xml that the code reads.
 */
public final class FragmentBankHomeBinding implements ViewBinding {
  /**
   * Same instance as swipeRefresh whenever the object comes from bind, because bind casts the one
   * root view for both constructor arguments.
   */
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final androidx.core.widget.NestedScrollView container;

  @NonNull
  public final android.widget.LinearLayout group6;

  @NonNull
  public final android.widget.ImageView messageCenterImg;

  @NonNull
  public final android.widget.ImageView notificationImg;

  @NonNull
  public final android.widget.LinearLayout statusLayout;

  @NonNull
  public final android.widget.ImageView kycStatusIcon;

  @NonNull
  public final android.widget.TextView accountStatusTv;

  @NonNull
  public final android.widget.TextView dollarTv;

  @NonNull
  public final android.widget.TextView accountBalanceTv;

  @NonNull
  public final android.widget.ImageView eyeIcon;

  @NonNull
  public final android.widget.TextView requestDebitCardLayout;

  @NonNull
  public final android.widget.LinearLayout instantPayLayout;

  @NonNull
  public final android.widget.TextView instantPayTv;

  @NonNull
  public final android.widget.TextView creditAvailableTv;

  @NonNull
  public final android.widget.TextView instantPayStatusTv;

  @NonNull
  public final android.widget.Button getPaidBtn;

  @NonNull
  public final android.widget.LinearLayout benefitsLayout;

  @NonNull
  public final android.widget.TextView benefitsTv;

  /**
   * Nested binding for an included shortcut entry; the five fields after it use the same type, so
   * each shortcut offers the same set of views, bound from the view found under that shortcut's
   * own id.
   */
  @NonNull
  public final app.databinding.ItemBankShortcutBinding incomeDetails;

  @NonNull
  public final app.databinding.ItemBankShortcutBinding debitCard;

  @NonNull
  public final app.databinding.ItemBankShortcutBinding achTransfersCard;

  @NonNull
  public final app.databinding.ItemBankShortcutBinding checkDepositCard;

  @NonNull
  public final app.databinding.ItemBankShortcutBinding transactionsCard;

  @NonNull
  public final app.databinding.ItemBankShortcutBinding controlCenterCard;

  /**
   * Refers to the root view itself, not to a child; bind never looks it up by id.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Stores the references as given, without null checks, because the NonNull annotations are not
   * enforced at runtime. A caller that builds the object directly instead of through bind must
   * supply every view itself, and may pass different objects for rootView and swipeRefresh.
   */
  public FragmentBankHomeBinding(@NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final androidx.core.widget.NestedScrollView container, @NonNull final android.widget.LinearLayout group6, @NonNull final android.widget.ImageView messageCenterImg, @NonNull final android.widget.ImageView notificationImg, @NonNull final android.widget.LinearLayout statusLayout, @NonNull final android.widget.ImageView kycStatusIcon, @NonNull final android.widget.TextView accountStatusTv, @NonNull final android.widget.TextView dollarTv, @NonNull final android.widget.TextView accountBalanceTv, @NonNull final android.widget.ImageView eyeIcon, @NonNull final android.widget.TextView requestDebitCardLayout, @NonNull final android.widget.LinearLayout instantPayLayout, @NonNull final android.widget.TextView instantPayTv, @NonNull final android.widget.TextView creditAvailableTv, @NonNull final android.widget.TextView instantPayStatusTv, @NonNull final android.widget.Button getPaidBtn, @NonNull final android.widget.LinearLayout benefitsLayout, @NonNull final android.widget.TextView benefitsTv, @NonNull final app.databinding.ItemBankShortcutBinding incomeDetails, @NonNull final app.databinding.ItemBankShortcutBinding debitCard, @NonNull final app.databinding.ItemBankShortcutBinding achTransfersCard, @NonNull final app.databinding.ItemBankShortcutBinding checkDepositCard, @NonNull final app.databinding.ItemBankShortcutBinding transactionsCard, @NonNull final app.databinding.ItemBankShortcutBinding controlCenterCard, @NonNull final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.errorComposeView = errorComposeView;
    this.container = container;
    this.group6 = group6;
    this.messageCenterImg = messageCenterImg;
    this.notificationImg = notificationImg;
    this.statusLayout = statusLayout;
    this.kycStatusIcon = kycStatusIcon;
    this.accountStatusTv = accountStatusTv;
    this.dollarTv = dollarTv;
    this.accountBalanceTv = accountBalanceTv;
    this.eyeIcon = eyeIcon;
    this.requestDebitCardLayout = requestDebitCardLayout;
    this.instantPayLayout = instantPayLayout;
    this.instantPayTv = instantPayTv;
    this.creditAvailableTv = creditAvailableTv;
    this.instantPayStatusTv = instantPayStatusTv;
    this.getPaidBtn = getPaidBtn;
    this.benefitsLayout = benefitsLayout;
    this.benefitsTv = benefitsTv;
    this.incomeDetails = incomeDetails;
    this.debitCard = debitCard;
    this.achTransfersCard = achTransfersCard;
    this.checkDepositCard = checkDepositCard;
    this.transactionsCard = transactionsCard;
    this.controlCenterCard = controlCenterCard;
    this.swipeRefresh = swipeRefresh;
  }

  /** Alias of swipeRefresh, under the name other code uses. */
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRefresh() {
    return swipeRefresh;
  }

  /** Alias of accountBalanceTv, under the name other code uses. */
  @NonNull
  public android.widget.TextView getBalanceTv() {
    return accountBalanceTv;
  }

  /** Alias of notificationImg, under the name other code uses. */
  @NonNull
  public android.widget.ImageView getNotificationIcon() {
    return notificationImg;
  }

  /** Alias of debitCard, under the name other code uses. */
  @NonNull
  public app.databinding.ItemBankShortcutBinding getQuickActions() {
    // Returns only the debit card shortcut, not a combined group of actions; the other five
    // shortcuts are reached through their own fields.
    return debitCard;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    // Same object as getRefresh() for any instance built by bind.
    return rootView;
  }

  @NonNull
  public static FragmentBankHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout root itself rather than
    // the parent; with a non-null parent the root still receives layout params generated from that
    // parent.
    final View root = inflater.inflate(R.layout.fragment_bank_home, parent, false);
    // Attaching is done by hand here, and a true flag needs a non-null parent, because
    // parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentBankHomeBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress; each step sets it before searching, so when a break
    // leaves the block it still names the view that was not found.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below, and only full success
    // reaches the return inside it. Lookups run in field order, so if both group6 and eye_icon
    // were absent, the message would name group6, the earlier one.
    missingId: {
      id = R.id.shimmer_layout;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = R.id.error_compose_view;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.container;
      final androidx.core.widget.NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.group6;
      final android.widget.LinearLayout group6 = ViewBindings.findChildViewById(rootView, id);
      if (group6 == null) {
        break missingId;
      }
      id = R.id.message_center_img;
      final android.widget.ImageView messageCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterImg == null) {
        break missingId;
      }
      id = R.id.notification_img;
      final android.widget.ImageView notificationImg = ViewBindings.findChildViewById(rootView, id);
      if (notificationImg == null) {
        break missingId;
      }
      id = R.id.status_layout;
      final android.widget.LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }
      id = R.id.kyc_status_icon;
      final android.widget.ImageView kycStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (kycStatusIcon == null) {
        break missingId;
      }
      id = R.id.account_status_tv;
      final android.widget.TextView accountStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusTv == null) {
        break missingId;
      }
      id = R.id.dollar_tv;
      final android.widget.TextView dollarTv = ViewBindings.findChildViewById(rootView, id);
      if (dollarTv == null) {
        break missingId;
      }
      id = R.id.account_balance_tv;
      final android.widget.TextView accountBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceTv == null) {
        break missingId;
      }
      id = R.id.eye_icon;
      final android.widget.ImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }
      id = R.id.request_debit_card_layout;
      final android.widget.TextView requestDebitCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestDebitCardLayout == null) {
        break missingId;
      }
      id = R.id.instant_pay_layout;
      final android.widget.LinearLayout instantPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (instantPayLayout == null) {
        break missingId;
      }
      id = R.id.instant_pay_tv;
      final android.widget.TextView instantPayTv = ViewBindings.findChildViewById(rootView, id);
      if (instantPayTv == null) {
        break missingId;
      }
      id = R.id.credit_available_tv;
      final android.widget.TextView creditAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (creditAvailableTv == null) {
        break missingId;
      }
      id = R.id.instant_pay_status_tv;
      final android.widget.TextView instantPayStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (instantPayStatusTv == null) {
        break missingId;
      }
      id = R.id.get_paid_btn;
      final android.widget.Button getPaidBtn = ViewBindings.findChildViewById(rootView, id);
      if (getPaidBtn == null) {
        break missingId;
      }
      id = R.id.benefits_layout;
      final android.widget.LinearLayout benefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLayout == null) {
        break missingId;
      }
      id = R.id.benefits_tv;
      final android.widget.TextView benefitsTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTv == null) {
        break missingId;
      }
      id = R.id.income_details;
      // Included layouts are first found as plain Views and checked for null, and only then
      // wrapped by ItemBankShortcutBinding.bind, so a missing include is reported with its own id,
      // like any other view.
      final View incomeDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsView == null) {
        break missingId;
      }
      // A failure inside the nested bind is not caught by the labelled block; it propagates
      // straight to the caller of this method.
      final app.databinding.ItemBankShortcutBinding incomeDetails = app.databinding.ItemBankShortcutBinding.bind(incomeDetailsView);
      id = R.id.debit_card;
      final View debitCardView = ViewBindings.findChildViewById(rootView, id);
      if (debitCardView == null) {
        break missingId;
      }
      // This is the shortcut that getQuickActions returns.
      final app.databinding.ItemBankShortcutBinding debitCard = app.databinding.ItemBankShortcutBinding.bind(debitCardView);
      id = R.id.ach_transfers_card;
      final View achTransfersCardView = ViewBindings.findChildViewById(rootView, id);
      if (achTransfersCardView == null) {
        break missingId;
      }
      final app.databinding.ItemBankShortcutBinding achTransfersCard = app.databinding.ItemBankShortcutBinding.bind(achTransfersCardView);
      id = R.id.check_deposit_card;
      final View checkDepositCardView = ViewBindings.findChildViewById(rootView, id);
      if (checkDepositCardView == null) {
        break missingId;
      }
      final app.databinding.ItemBankShortcutBinding checkDepositCard = app.databinding.ItemBankShortcutBinding.bind(checkDepositCardView);
      id = R.id.transactions_card;
      final View transactionsCardView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsCardView == null) {
        break missingId;
      }
      final app.databinding.ItemBankShortcutBinding transactionsCard = app.databinding.ItemBankShortcutBinding.bind(transactionsCardView);
      id = R.id.control_center_card;
      final View controlCenterCardView = ViewBindings.findChildViewById(rootView, id);
      if (controlCenterCardView == null) {
        break missingId;
      }
      final app.databinding.ItemBankShortcutBinding controlCenterCard = app.databinding.ItemBankShortcutBinding.bind(controlCenterCardView);
      // Casts the root to SwipeRefreshLayout for both the root and the swipeRefresh arguments; a
      // root of any other type throws ClassCastException here, after every child lookup has
      // already succeeded.
      return new FragmentBankHomeBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, shimmerLayout, errorComposeView, container, group6, messageCenterImg, notificationImg, statusLayout, kycStatusIcon, accountStatusTv, dollarTv, accountBalanceTv, eyeIcon, requestDebitCardLayout, instantPayLayout, instantPayTv, creditAvailableTv, instantPayStatusTv, getPaidBtn, benefitsLayout, benefitsTv, incomeDetails, debitCard, achTransfersCard, checkDepositCard, transactionsCard, controlCenterCard, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message names the
    // exact view resource rather than a bare number.
    final String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that resource name appended, so the caller learns which
    // required view the layout lacks instead of meeting a null later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
