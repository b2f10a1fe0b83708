/*
 * Binds the add-recipient bottom sheet layout, whose root is a LinearLayout. It exposes three text
 * inputs for account holder, account number and routing number, an account-number input layout, an
 * add button, a back image and a view flipper. inflate creates the layout and passes its root to
 * bind, which looks up seven children by id and throws, naming the first one absent. rootLayout is
 * not looked up on its own: bind hands the root itself for it, so rootView and rootLayout are one
 * object. Four getters return existing fields under other names, so helpers reach the same views
 * that the fields hold.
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
 * Holds the views of layout/fragment_add_new_recipient_bottom_sheet.xml that the code reads.
 */
public final class FragmentAddNewRecipientBottomSheetBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Found under R.id.accountHolderNameEt. None of the getters returns it, so callers read it only
   * through this field.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText accountHolderNameEt;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText accountNumberEt;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout accountNumberTIL;

  @NonNull
  public final android.widget.Button addRecipientBtn;

  @NonNull
  public final android.widget.ImageView backImg;

  /**
   * The same object as rootView: bind passes the cast root for both. None of the lookups in bind
   * uses an id for this field.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * Like accountHolderNameEt, this input has no getter alias and no TextInputLayout field of its
   * own here.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText routingNumberEt;

  /**
   * The ViewFlipper that getBtnProceed also returns.
   */
  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  public FragmentAddNewRecipientBottomSheetBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final com.google.android.material.textfield.TextInputEditText accountHolderNameEt, @NonNull final com.google.android.material.textfield.TextInputEditText accountNumberEt, @NonNull final com.google.android.material.textfield.TextInputLayout accountNumberTIL, @NonNull final android.widget.Button addRecipientBtn, @NonNull final android.widget.ImageView backImg, @NonNull final android.widget.LinearLayout rootLayout, @NonNull final com.google.android.material.textfield.TextInputEditText routingNumberEt, @NonNull final android.widget.ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.accountHolderNameEt = accountHolderNameEt;
    this.accountNumberEt = accountNumberEt;
    this.accountNumberTIL = accountNumberTIL;
    this.addRecipientBtn = addRecipientBtn;
    this.backImg = backImg;
    this.rootLayout = rootLayout;
    this.routingNumberEt = routingNumberEt;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /** Same view as accountNumberEt, under the name the helpers use. */
  @NonNull
  public com.google.android.material.textfield.TextInputEditText getAccountNumber() {
    return accountNumberEt;
  }

  /** Same view as accountNumberTIL, under the name the helpers use. */
  @NonNull
  public com.google.android.material.textfield.TextInputLayout getAccountNumberLayout() {
    return accountNumberTIL;
  }

  /** Same view as viewFlipper, under the name the helpers use. */
  @NonNull
  public android.widget.ViewFlipper getBtnProceed() {
    return viewFlipper;
  }

  /** Same view as rootLayout, under the name the helpers use. */
  @NonNull
  public android.widget.LinearLayout getAddRecipientMenu() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAddNewRecipientBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewRecipientBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false makes the call return the LinearLayout root that bind casts. When
    // attachToParent is true, parent must not be null, because addView runs on it.
    final View root = inflater.inflate(R.layout.fragment_add_new_recipient_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static FragmentAddNewRecipientBottomSheetBinding bind(@NonNull final View rootView) {
    int id;
    // There are seven lookups, one for each child field except rootLayout, and each sets id first
    // so that a break leaves the failing id for the message. Example: a layout lacking backImg
    // passes the first four checks and breaks at the fifth, so the message names backImg's
    // resource.
    missingId: {
      id = R.id.accountHolderNameEt;
      final com.google.android.material.textfield.TextInputEditText accountHolderNameEt = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderNameEt == null) {
        break missingId;
      }
      id = R.id.accountNumberEt;
      final com.google.android.material.textfield.TextInputEditText accountNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberEt == null) {
        break missingId;
      }
      id = R.id.accountNumberTIL;
      final com.google.android.material.textfield.TextInputLayout accountNumberTIL = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTIL == null) {
        break missingId;
      }
      id = R.id.addRecipientBtn;
      final android.widget.Button addRecipientBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientBtn == null) {
        break missingId;
      }
      id = R.id.backImg;
      final android.widget.ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }
      id = R.id.routingNumberEt;
      final com.google.android.material.textfield.TextInputEditText routingNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberEt == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // The root is cast twice, once for rootView and once for rootLayout. A root that is not a
      // LinearLayout throws ClassCastException only after all seven children were found.
      return new FragmentAddNewRecipientBottomSheetBinding((android.widget.LinearLayout) rootView, accountHolderNameEt, accountNumberEt, accountNumberTIL, addRecipientBtn, backImg, (android.widget.LinearLayout) rootView, routingNumberEt, viewFlipper);
    }
    // Reached only through break missingId. getResourceName gives the id's full resource name for
    // the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
