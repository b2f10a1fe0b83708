/*
 * Binds the enter-amount bottom sheet under a ConstraintLayout root. Its views are an amount
 * field, a back image, a confirm button, description and personal-message fields, initials and
 * recipient labels, and a same-day radio button. bind looks up all eight views in order and builds
 * the binding only when every one is found; otherwise it throws an exception naming the first
 * missing view.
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
 * Holds the views of layout/fragment_enter_amount_bottom_sheet.xml that the code reads.
 */
public final class EnterAmountBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Declared as a plain EditText, while descriptionEt and personalMessageEt are TextInputEditText;
   * each field type matches the class bind casts its lookup to.
   */
  @NonNull
  public final android.widget.EditText amountEt;

  @NonNull
  public final android.widget.ImageView backImg;

  @NonNull
  public final android.widget.Button confirmAmountBtn;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText descriptionEt;

  @NonNull
  public final android.widget.TextView initialsTv;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText personalMessageEt;

  /**
   * Typed RadioButton: the assignment in bind casts to that type, so the layout view with this id
   * must be a RadioButton or a subclass.
   */
  @NonNull
  public final android.widget.RadioButton sameDayCb;

  @NonNull
  public final android.widget.TextView sendMoneyToTv;

  /**
   * Stores the eight views and the root as given, with no checks of its own.
   */
  public EnterAmountBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.EditText amountEt, @NonNull final android.widget.ImageView backImg, @NonNull final android.widget.Button confirmAmountBtn, @NonNull final com.google.android.material.textfield.TextInputEditText descriptionEt, @NonNull final android.widget.TextView initialsTv, @NonNull final com.google.android.material.textfield.TextInputEditText personalMessageEt, @NonNull final android.widget.RadioButton sameDayCb, @NonNull final android.widget.TextView sendMoneyToTv) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.backImg = backImg;
    this.confirmAmountBtn = confirmAmountBtn;
    this.descriptionEt = descriptionEt;
    this.initialsTv = initialsTv;
    this.personalMessageEt = personalMessageEt;
    this.sameDayCb = sameDayCb;
    this.sendMoneyToTv = sendMoneyToTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterAmountBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterAmountBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates unattached so the ConstraintLayout root is returned; a true attachToParent then
    // needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_enter_amount_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static EnterAmountBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Each lookup's result is cast to the declared local type, so a view with the right id but
      // the wrong class throws ClassCastException here rather than breaking out. Only a null
      // result reaches the throw below.
      id = R.id.amountEt;
      final android.widget.EditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }
      id = R.id.backImg;
      final android.widget.ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }
      id = R.id.confirmAmountBtn;
      final android.widget.Button confirmAmountBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmAmountBtn == null) {
        break missingId;
      }
      id = R.id.descriptionEt;
      final com.google.android.material.textfield.TextInputEditText descriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEt == null) {
        break missingId;
      }
      id = R.id.initialsTv;
      final android.widget.TextView initialsTv = ViewBindings.findChildViewById(rootView, id);
      if (initialsTv == null) {
        break missingId;
      }
      id = R.id.personalMessageEt;
      final com.google.android.material.textfield.TextInputEditText personalMessageEt = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageEt == null) {
        break missingId;
      }
      id = R.id.sameDayCb;
      final android.widget.RadioButton sameDayCb = ViewBindings.findChildViewById(rootView, id);
      if (sameDayCb == null) {
        break missingId;
      }
      id = R.id.sendMoneyToTv;
      final android.widget.TextView sendMoneyToTv = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyToTv == null) {
        break missingId;
      }
      // Reached with all eight views found; the root cast requires a ConstraintLayout root
      // element.
      return new EnterAmountBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, amountEt, backImg, confirmAmountBtn, descriptionEt, initialsTv, personalMessageEt, sameDayCb, sendMoneyToTv);
    }
    // For example, if only sameDayCb is absent, id equals R.id.sameDayCb here and the message
    // names it.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
