/*
 * Binds the twelve views that the review-payment bottom sheet code reads: nine TextViews, one
 * ImageView, the pay Button and a ViewFlipper, under a ConstraintLayout root. inflate inflates the
 * layout and passes its root to bind. bind looks the views up by id in a fixed order and hands
 * them, with the root cast to ConstraintLayout, to the constructor. Every field is final and set
 * once, so the binding always points at the view tree it was built from. There are no alias fields
 * or getters besides getRoot.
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
 * Holds the views of layout/fragment_review_payment_bottom_sheet.xml that the code reads.
 */
public final class ReviewPaymentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView accountNumberTv;

  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final android.widget.ImageView backImg;

  @NonNull
  public final android.widget.TextView byClickingTv;

  @NonNull
  public final android.widget.TextView centTv;

  @NonNull
  public final android.widget.TextView descriptionTv;

  @NonNull
  public final android.widget.TextView initialsTv;

  @NonNull
  public final android.widget.Button payBtn;

  @NonNull
  public final android.widget.TextView personalMessageTv;

  @NonNull
  public final android.widget.TextView sendMoneyToTv;

  @NonNull
  public final android.widget.TextView toAccountNumberTv;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  /**
   * Stores each argument, unchecked, in the field of the same name. The parameter order matches
   * the order in which bind finds the views, so adding or removing a view means changing both.
   */
  public ReviewPaymentBottomSheetBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView accountNumberTv, @NonNull final android.widget.TextView amountTv, @NonNull final android.widget.ImageView backImg, @NonNull final android.widget.TextView byClickingTv, @NonNull final android.widget.TextView centTv, @NonNull final android.widget.TextView descriptionTv, @NonNull final android.widget.TextView initialsTv, @NonNull final android.widget.Button payBtn, @NonNull final android.widget.TextView personalMessageTv, @NonNull final android.widget.TextView sendMoneyToTv, @NonNull final android.widget.TextView toAccountNumberTv, @NonNull final android.widget.ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.accountNumberTv = accountNumberTv;
    this.amountTv = amountTv;
    this.backImg = backImg;
    this.byClickingTv = byClickingTv;
    this.centTv = centTv;
    this.descriptionTv = descriptionTv;
    this.initialsTv = initialsTv;
    this.payBtn = payBtn;
    this.personalMessageTv = personalMessageTv;
    this.sendMoneyToTv = sendMoneyToTv;
    this.toAccountNumberTv = toAccountNumberTv;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewPaymentBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the sheet's root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewPaymentBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated with attach false and added afterwards. The root still gets layout
    // params from the parent, while the flag alone decides attachment. With attachToParent true,
    // the parent must be non-null, because addView is called on it.
    final View root = inflater.inflate(R.layout.fragment_review_payment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ReviewPaymentBottomSheetBinding bind(@NonNull final View rootView) {
    // id is updated before every lookup, so when one returns null and the block breaks, id is the
    // first missing view. Example: if accountNumberTv through initialsTv are present but payBtn is
    // absent, id ends as R.id.payBtn. The exception then names that id, and the lookups for
    // personalMessageTv, sendMoneyToTv, toAccountNumberTv and viewFlipper are skipped.
    int id;
    missingId: {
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
      id = R.id.backImg;
      final android.widget.ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }
      id = R.id.byClickingTv;
      final android.widget.TextView byClickingTv = ViewBindings.findChildViewById(rootView, id);
      if (byClickingTv == null) {
        break missingId;
      }
      id = R.id.centTv;
      final android.widget.TextView centTv = ViewBindings.findChildViewById(rootView, id);
      if (centTv == null) {
        break missingId;
      }
      id = R.id.descriptionTv;
      final android.widget.TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }
      id = R.id.initialsTv;
      final android.widget.TextView initialsTv = ViewBindings.findChildViewById(rootView, id);
      if (initialsTv == null) {
        break missingId;
      }
      id = R.id.payBtn;
      final android.widget.Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }
      id = R.id.personalMessageTv;
      final android.widget.TextView personalMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageTv == null) {
        break missingId;
      }
      id = R.id.sendMoneyToTv;
      final android.widget.TextView sendMoneyToTv = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyToTv == null) {
        break missingId;
      }
      id = R.id.toAccountNumberTv;
      final android.widget.TextView toAccountNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (toAccountNumberTv == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // findChildViewById searches only below the root, so the root is taken by cast. A root that
      // is not a ConstraintLayout throws ClassCastException here rather than the missing-view
      // exception.
      return new ReviewPaymentBottomSheetBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, accountNumberTv, amountTv, backImg, byClickingTv, centTv, descriptionTv, initialsTv, payBtn, personalMessageTv, sendMoneyToTv, toAccountNumberTv, viewFlipper);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
