/*
 * Gives typed access to the instant pay home screen's views: the amount readouts, the amount entry
 * field, the percent shortcut buttons, the pay button and the flipper that switches content.
 * inflate builds the tree from fragment_instant_pay_home and passes its root to bind. bind finds
 * all sixteen child views by id in a fixed order and constructs the binding only when every one is
 * present. A missing view stops binding at the first gap, with a NullPointerException carrying
 * that view's resource name. Several getters expose the same fields under other names for helper
 * code.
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
 * Holds the views of layout/fragment_instant_pay_home.xml that the code reads.
 */
public final class InstantPayBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to NestedScrollView, so a tree with
   * another root type throws a ClassCastException.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final android.widget.TextView amountLimitExceedTv;

  @NonNull
  public final android.widget.TextView amountTakenBalanceTv;

  @NonNull
  public final android.widget.TextView availableAmountTv;

  @NonNull
  public final android.widget.Button btnFiftyPercent;

  @NonNull
  public final android.widget.Button btnHundredPercent;

  /**
   * The one pay button. getSubmitButton and getActionButton both return this same instance, so a
   * click listener set through either replaces one set through the other.
   */
  @NonNull
  public final android.widget.Button btnInstantPay;

  @NonNull
  public final android.widget.Button btnTwentyPercent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout detailslayout;

  @NonNull
  public final android.widget.TextView enterAmountDollar;

  /**
   * Typed as EditText, so bind's lookup yields that type. getAmountInput returns this same field.
   */
  @NonNull
  public final android.widget.EditText enterAmountTv;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final android.widget.TextView historyTv;

  @NonNull
  public final android.widget.TextView maxLimitAmountTv;

  @NonNull
  public final android.widget.TextView onHoldTv;

  /**
   * A ConstraintLayout Group, which holds no children: setting its visibility applies to the views
   * it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group percentBtnGrp;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  /**
   * Stores the root and sixteen views as given, with no checks. bind is the path that ensures they
   * all come from one inflated tree.
   */
  public InstantPayBinding(@NonNull final androidx.core.widget.NestedScrollView rootView, @NonNull final android.widget.TextView amountLimitExceedTv, @NonNull final android.widget.TextView amountTakenBalanceTv, @NonNull final android.widget.TextView availableAmountTv, @NonNull final android.widget.Button btnFiftyPercent, @NonNull final android.widget.Button btnHundredPercent, @NonNull final android.widget.Button btnInstantPay, @NonNull final android.widget.Button btnTwentyPercent, @NonNull final androidx.constraintlayout.widget.ConstraintLayout detailslayout, @NonNull final android.widget.TextView enterAmountDollar, @NonNull final android.widget.EditText enterAmountTv, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final android.widget.TextView historyTv, @NonNull final android.widget.TextView maxLimitAmountTv, @NonNull final android.widget.TextView onHoldTv, @NonNull final androidx.constraintlayout.widget.Group percentBtnGrp, @NonNull final android.widget.ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.amountLimitExceedTv = amountLimitExceedTv;
    this.amountTakenBalanceTv = amountTakenBalanceTv;
    this.availableAmountTv = availableAmountTv;
    this.btnFiftyPercent = btnFiftyPercent;
    this.btnHundredPercent = btnHundredPercent;
    this.btnInstantPay = btnInstantPay;
    this.btnTwentyPercent = btnTwentyPercent;
    this.detailslayout = detailslayout;
    this.enterAmountDollar = enterAmountDollar;
    this.enterAmountTv = enterAmountTv;
    this.errorComposeView = errorComposeView;
    this.historyTv = historyTv;
    this.maxLimitAmountTv = maxLimitAmountTv;
    this.onHoldTv = onHoldTv;
    this.percentBtnGrp = percentBtnGrp;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  /** Same view as btnInstantPay, under the name the helpers use. */
  @NonNull
  public android.widget.Button getSubmitButton() {
    return btnInstantPay;
  }

  /** Same view as btnInstantPay, under the name the helpers use. */
  @NonNull
  public android.widget.Button getActionButton() {
    return btnInstantPay;
  }

  /** Same view as viewFlipper, under the name the helpers use. */
  @NonNull
  public android.widget.ViewFlipper getContentAnimator() {
    return viewFlipper;
  }

  /** Same view as enterAmountTv, under the name the helpers use. */
  @NonNull
  public android.widget.EditText getAmountInput() {
    return enterAmountTv;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static InstantPayBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstantPayBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent is passed only so
    // the layout parameters fit it, and attaching happens in the step below.
    final View root = inflater.inflate(R.layout.fragment_instant_pay_home, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static InstantPayBinding bind(@NonNull final View rootView) {
    // Records the id of the lookup in progress. Breaking out of the labelled block leaves it
    // pointing at the missing view, which the message after the block reports. For example, if
    // onHoldTv is missing, the thirteen lookups before it succeed and id is R.id.onHoldTv when the
    // throw runs.
    int id;
    missingId: {
      id = R.id.amountLimitExceedTv;
      final android.widget.TextView amountLimitExceedTv = ViewBindings.findChildViewById(rootView, id);
      if (amountLimitExceedTv == null) {
        break missingId;
      }
      id = R.id.amountTakenBalanceTv;
      final android.widget.TextView amountTakenBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTakenBalanceTv == null) {
        break missingId;
      }
      id = R.id.availableAmountTv;
      final android.widget.TextView availableAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (availableAmountTv == null) {
        break missingId;
      }
      id = R.id.btnFiftyPercent;
      final android.widget.Button btnFiftyPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnFiftyPercent == null) {
        break missingId;
      }
      id = R.id.btnHundredPercent;
      final android.widget.Button btnHundredPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnHundredPercent == null) {
        break missingId;
      }
      id = R.id.btnInstantPay;
      final android.widget.Button btnInstantPay = ViewBindings.findChildViewById(rootView, id);
      if (btnInstantPay == null) {
        break missingId;
      }
      id = R.id.btnTwentyPercent;
      final android.widget.Button btnTwentyPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnTwentyPercent == null) {
        break missingId;
      }
      id = R.id.detailslayout;
      final androidx.constraintlayout.widget.ConstraintLayout detailslayout = ViewBindings.findChildViewById(rootView, id);
      if (detailslayout == null) {
        break missingId;
      }
      id = R.id.enterAmountDollar;
      final android.widget.TextView enterAmountDollar = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountDollar == null) {
        break missingId;
      }
      id = R.id.enterAmountTv;
      final android.widget.EditText enterAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountTv == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.historyTv;
      final android.widget.TextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }
      id = R.id.maxLimitAmountTv;
      final android.widget.TextView maxLimitAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (maxLimitAmountTv == null) {
        break missingId;
      }
      id = R.id.onHoldTv;
      final android.widget.TextView onHoldTv = ViewBindings.findChildViewById(rootView, id);
      if (onHoldTv == null) {
        break missingId;
      }
      id = R.id.percentBtnGrp;
      final androidx.constraintlayout.widget.Group percentBtnGrp = ViewBindings.findChildViewById(rootView, id);
      if (percentBtnGrp == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // Runs only when none of the sixteen lookups returned null.
      return new InstantPayBinding((androidx.core.widget.NestedScrollView) rootView, amountLimitExceedTv, amountTakenBalanceTv, availableAmountTv, btnFiftyPercent, btnHundredPercent, btnInstantPay, btnTwentyPercent, detailslayout, enterAmountDollar, enterAmountTv, errorComposeView, historyTv, maxLimitAmountTv, onHoldTv, percentBtnGrp, viewFlipper);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
