/*
 * Gathers the views of a scrolling form screen into one object: a ScrollView root, text inputs and
 * their layouts, two web views, a Compose view, a constraint group and several nested row
 * bindings. The constructor sets every final field once. The caller must build each view and
 * nested binding, since no bind or inflate method exists here. A second set of getters returns the
 * same objects under other names, so code using either name reaches one shared instance, and a
 * change made through one name is seen through the other.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Unlike the other bindings, this class is not final, so it can be subclassed while keeping every
 * field and getter.
 */
public class FormScreenBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputEditText emailId;

  @NonNull
  public final TextInputLayout emailLayoutId;

  @NonNull
  public final TextInputEditText passwordId;

  @NonNull
  public final TextInputLayout passwordLayoutId;

  @NonNull
  public final TextInputEditText confirmId;

  /**
   * condBasicId is also returned by getFirstFormRow, and condPlusId by getSecondFormRow, as the
   * same objects.
   */
  @NonNull
  public final CheckBoxItemBinding condBasicId;

  @NonNull
  public final CheckBoxItemBinding condPlusId;

  @NonNull
  public final WebView policyWebView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * getFooterRow returns this details section. The footerId field is returned by getDropdownRow,
   * and headerId by getHeaderRow, so these getter names do not follow the field names.
   */
  @NonNull
  public final DocumentSectionBinding detailsId;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextInputEditText pinId;

  @NonNull
  public final TextInputLayout pinLayoutId;

  @NonNull
  public final TextInputEditText pinConfirmId;

  /**
   * The four card rows are returned by getCityRow, getStateRow, getZipRow and getCountryRow,
   * matching cardId, cardHolderId, cardCvvId and cardExpirationId in that order.
   */
  @NonNull
  public final CheckBoxItemBinding cardId;

  @NonNull
  public final CheckBoxItemBinding cardHolderId;

  @NonNull
  public final CheckBoxItemBinding cardCvvId;

  @NonNull
  public final CheckBoxItemBinding cardExpirationId;

  @NonNull
  public final TextInputEditText commentInput;

  /**
   * A ComposeView, which hosts Jetpack Compose content inside this view hierarchy.
   * getErrorComposeView returns it.
   */
  @NonNull
  public final ComposeView viewProgramId;

  @NonNull
  public final CheckBoxItemBinding paymentId;

  /**
   * A ConstraintLayout Group has no children of its own. Setting its visibility applies that
   * visibility to every view whose id it references.
   */
  @NonNull
  public final Group detailedGroupId;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextInputEditText notesInput;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayoutId;

  @NonNull
  public final Button submitId;

  @NonNull
  public final TextView termsTitle;

  @NonNull
  public final WebView termsWebView;

  /**
   * getTermsRow returns privacyId and getPolicyRow returns termsTermId, so the getter for terms
   * and the field for terms are different rows.
   */
  @NonNull
  public final CheckBoxItemBinding privacyId;

  @NonNull
  public final CheckBoxItemBinding termsTermId;

  /**
   * getSubContainer2 returns this same LinearLayout.
   */
  @NonNull
  public final LinearLayout optionId;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final DocumentSectionBinding headerId;

  @NonNull
  public final DocumentSectionBinding footerId;

  public FormScreenBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText emailId, @NonNull TextInputLayout emailLayoutId,
      @NonNull TextInputEditText passwordId, @NonNull TextInputLayout passwordLayoutId,
      @NonNull TextInputEditText confirmId,
      @NonNull CheckBoxItemBinding condBasicId, @NonNull CheckBoxItemBinding condPlusId,
      @NonNull WebView policyWebView, @NonNull ConstraintLayout contentLayout,
      @NonNull DocumentSectionBinding detailsId, @NonNull TextView infoText,
      @NonNull TextInputEditText pinId, @NonNull TextInputLayout pinLayoutId,
      @NonNull TextInputEditText pinConfirmId, @NonNull CheckBoxItemBinding cardId,
      @NonNull CheckBoxItemBinding cardHolderId, @NonNull CheckBoxItemBinding cardCvvId,
      @NonNull CheckBoxItemBinding cardExpirationId, @NonNull TextInputEditText commentInput,
      @NonNull ComposeView viewProgramId, @NonNull CheckBoxItemBinding paymentId,
      @NonNull Group detailedGroupId, @NonNull TextView footerText,
      @NonNull TextInputEditText notesInput, @NonNull TextView termsText,
      @NonNull TextView statusText, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputEditText addressInput, @NonNull TextInputLayout addressLayoutId,
      @NonNull Button submitId, @NonNull TextView termsTitle, @NonNull WebView termsWebView,
      @NonNull CheckBoxItemBinding privacyId, @NonNull CheckBoxItemBinding termsTermId,
      @NonNull LinearLayout optionId, @NonNull TextInputEditText nameInput,
      @NonNull DocumentSectionBinding headerId, @NonNull DocumentSectionBinding footerId) {
    this.rootView = rootView;
    this.emailId = emailId;
    this.emailLayoutId = emailLayoutId;
    this.passwordId = passwordId;
    this.passwordLayoutId = passwordLayoutId;
    this.confirmId = confirmId;
    this.condBasicId = condBasicId;
    this.condPlusId = condPlusId;
    this.policyWebView = policyWebView;
    this.contentLayout = contentLayout;
    this.detailsId = detailsId;
    this.infoText = infoText;
    this.pinId = pinId;
    this.pinLayoutId = pinLayoutId;
    this.pinConfirmId = pinConfirmId;
    this.cardId = cardId;
    this.cardHolderId = cardHolderId;
    this.cardCvvId = cardCvvId;
    this.cardExpirationId = cardExpirationId;
    this.commentInput = commentInput;
    this.viewProgramId = viewProgramId;
    this.paymentId = paymentId;
    this.detailedGroupId = detailedGroupId;
    this.footerText = footerText;
    this.notesInput = notesInput;
    this.termsText = termsText;
    this.statusText = statusText;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.addressLayoutId = addressLayoutId;
    this.submitId = submitId;
    this.termsTitle = termsTitle;
    this.termsWebView = termsWebView;
    this.privacyId = privacyId;
    this.termsTermId = termsTermId;
    this.optionId = optionId;
    this.nameInput = nameInput;
    this.headerId = headerId;
    this.footerId = footerId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The same views under the names the form's listeners and observers read them by.
  @NonNull
  public ScrollView getScrollView() {
    return rootView;
  }

  /**
   * There is no separate label field; the label getter returns the footer text view.
   */
  @NonNull
  public TextView getLabelText() {
    return footerText;
  }

  @NonNull
  public TextInputEditText getConfirmInput() {
    return confirmId;
  }

  @NonNull
  public TextInputEditText getEmailInput() {
    return emailId;
  }

  @NonNull
  public TextInputEditText getPasswordInput() {
    return passwordId;
  }

  @NonNull
  public TextInputEditText getPinInput() {
    return pinId;
  }

  @NonNull
  public TextInputEditText getNameInput1() {
    return nameInput;
  }

  /**
   * The code input is the second pin field, pinConfirmId, not a field of its own.
   */
  @NonNull
  public TextInputEditText getCodeInput() {
    return pinConfirmId;
  }

  /**
   * The search input is commentInput, so search text and comment text share one field.
   */
  @NonNull
  public TextInputEditText getSearchInput() {
    return commentInput;
  }

  @NonNull
  public TextInputEditText getDateInput() {
    return passwordId;
  }

  @NonNull
  public CheckBoxItemBinding getTermsRow() {
    return privacyId;
  }

  @NonNull
  public CheckBoxItemBinding getPolicyRow() {
    return termsTermId;
  }

  @NonNull
  public CheckBoxItemBinding getExtraRow() {
    return paymentId;
  }

  @NonNull
  public CheckBoxItemBinding getSecondFormRow() {
    return condPlusId;
  }

  @NonNull
  public CheckBoxItemBinding getCountryRow() {
    return cardExpirationId;
  }

  @NonNull
  public CheckBoxItemBinding getFirstFormRow() {
    return condBasicId;
  }

  @NonNull
  public CheckBoxItemBinding getStateRow() {
    return cardHolderId;
  }

  @NonNull
  public CheckBoxItemBinding getZipRow() {
    return cardCvvId;
  }

  @NonNull
  public CheckBoxItemBinding getCityRow() {
    return cardId;
  }

  /**
   * The header, footer and dropdown rows are three separate DocumentSectionBinding objects:
   * headerId, detailsId and footerId.
   */
  @NonNull
  public DocumentSectionBinding getHeaderRow() {
    return headerId;
  }

  @NonNull
  public DocumentSectionBinding getFooterRow() {
    return detailsId;
  }

  @NonNull
  public DocumentSectionBinding getDropdownRow() {
    return footerId;
  }

  @NonNull
  public LinearLayout getSubContainer2() {
    return optionId;
  }

  /**
   * The see-more web view and text are the terms web view and terms title, so content loaded
   * through either name is what the other name shows.
   */
  @NonNull
  public WebView getSeeMoreWebView() {
    return termsWebView;
  }

  @NonNull
  public TextView getSeeMoreText() {
    return termsTitle;
  }

  @NonNull
  public ComposeView getErrorComposeView() {
    return viewProgramId;
  }

  @NonNull
  public ConstraintLayout getConstraint() {
    return contentLayout;
  }
}
