/*
 * Stores the debit-card request screen's views, from its NestedScrollView root down to the
 * nickname field, the terms checkbox and a ViewFlipper, as one ViewBinding. There is no inflate or
 * bind method, so the constructor is the only way an instance gets built. Three getters return the
 * nickname layout, the nickname field and the checkbox under second names, each returning the very
 * field it aliases.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_request_debit_card.xml that the code reads. RequestDebitCardFragment looks the
 * views up itself and passes them in.
 */
public final class FragmentRequestDebitCardBinding implements ViewBinding {
  /**
   * Unlike the root field of the other bindings, this one is public, so it can be read directly as
   * well as through getRoot; both give the same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of each view it
   * references.
   */
  @NonNull
  public final Group debitCardIconGroup;

  @NonNull
  public final ImageView debitCardIv;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ComposeView errorComposeView;

  @NonNull
  public final Button getCardBtn;

  @NonNull
  public final TextInputEditText nickNameET;

  @NonNull
  public final TextInputLayout nickNameLayout;

  @NonNull
  public final CheckBox termsAndPrivacyCb;

  @NonNull
  public final LinearLayout termsAndPrivacyLayout;

  @NonNull
  public final TextView termsAndServicesTv;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Parameters are matched by position only. termsAndServicesTv accepts any TextView, and a Button
   * or CheckBox is a TextView, so putting getCardBtn or termsAndPrivacyCb in that slot still
   * compiles.
   */
  public FragmentRequestDebitCardBinding(@NonNull NestedScrollView rootView, @NonNull Group debitCardIconGroup, @NonNull ImageView debitCardIv, @NonNull ConstraintLayout detailsLayout, @NonNull ComposeView errorComposeView, @NonNull Button getCardBtn, @NonNull TextInputEditText nickNameET, @NonNull TextInputLayout nickNameLayout, @NonNull CheckBox termsAndPrivacyCb, @NonNull LinearLayout termsAndPrivacyLayout, @NonNull TextView termsAndServicesTv, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.debitCardIconGroup = debitCardIconGroup;
    this.debitCardIv = debitCardIv;
    this.detailsLayout = detailsLayout;
    this.errorComposeView = errorComposeView;
    this.getCardBtn = getCardBtn;
    this.nickNameET = nickNameET;
    this.nickNameLayout = nickNameLayout;
    this.termsAndPrivacyCb = termsAndPrivacyCb;
    this.termsAndPrivacyLayout = termsAndPrivacyLayout;
    this.termsAndServicesTv = termsAndServicesTv;
    this.viewFlipper = viewFlipper;
  }

  /** Alias of nickNameLayout, under the name other code uses. */
  @NonNull
  public TextInputLayout getNicknameLayout() {
    return nickNameLayout;
  }

  /** Alias of nickNameET, under the name other code uses. */
  @NonNull
  public TextInputEditText getNicknameEditText() {
    return nickNameET;
  }

  /** Alias of termsAndPrivacyCb, under the name other code uses. */
  @NonNull
  public CheckBox getAgreementCheckBox() {
    return termsAndPrivacyCb;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
