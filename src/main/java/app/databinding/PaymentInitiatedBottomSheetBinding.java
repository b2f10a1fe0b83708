/*
 * Wraps the payment-initiated bottom sheet layout. inflate creates the view tree and hands its
 * root to bind, which finds the six child views by id and stores them with the root in final
 * fields. Callers then read those fields directly, and nothing is looked up again after
 * construction.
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
 * Holds the views of layout/fragment_payment_initiated_bottom_sheet.xml that the code reads.
 */
public final class PaymentInitiatedBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts the view it is given to
   * this type, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button makeAnotherPaymentBtn;

  @NonNull
  public final android.widget.TextView paymentId;

  @NonNull
  public final android.widget.TextView paymentMsgTv;

  @NonNull
  public final android.widget.ImageView statusImg;

  @NonNull
  public final android.widget.TextView statusTv;

  @NonNull
  public final android.widget.TextView stepOneTv;

  /**
   * Stores the views as given without checking them; only bind guarantees that each one was found.
   */
  public PaymentInitiatedBottomSheetBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.Button makeAnotherPaymentBtn, @NonNull final android.widget.TextView paymentId, @NonNull final android.widget.TextView paymentMsgTv, @NonNull final android.widget.ImageView statusImg, @NonNull final android.widget.TextView statusTv, @NonNull final android.widget.TextView stepOneTv) {
    this.rootView = rootView;
    this.makeAnotherPaymentBtn = makeAnotherPaymentBtn;
    this.paymentId = paymentId;
    this.paymentMsgTv = paymentMsgTv;
    this.statusImg = statusImg;
    this.statusTv = statusTv;
    this.stepOneTv = stepOneTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInitiatedBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInitiatedBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the root gets that parent's layout params. Attaching is left
    // false here and done by hand below, so bind always receives the layout's own root. When
    // attachToParent is true, parent must not be null.
    final View root = inflater.inflate(R.layout.fragment_payment_initiated_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static PaymentInitiatedBottomSheetBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before every lookup, so when a lookup returns null the break leaves id holding the
    // missing view's id. The code after the block turns that id into its resource name for the
    // exception message. For example, if statusImg is absent, the first three lookups succeed and
    // the message names statusImg.
    missingId: {
      id = R.id.makeAnotherPaymentBtn;
      final android.widget.Button makeAnotherPaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeAnotherPaymentBtn == null) {
        break missingId;
      }
      id = R.id.paymentId;
      final android.widget.TextView paymentId = ViewBindings.findChildViewById(rootView, id);
      if (paymentId == null) {
        break missingId;
      }
      id = R.id.paymentMsgTv;
      final android.widget.TextView paymentMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMsgTv == null) {
        break missingId;
      }
      id = R.id.statusImg;
      final android.widget.ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }
      id = R.id.statusTv;
      final android.widget.TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      id = R.id.stepOneTv;
      final android.widget.TextView stepOneTv = ViewBindings.findChildViewById(rootView, id);
      if (stepOneTv == null) {
        break missingId;
      }
      return new PaymentInitiatedBottomSheetBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, makeAnotherPaymentBtn, paymentId, paymentMsgTv, statusImg, statusTv, stepOneTv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
