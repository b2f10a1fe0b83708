/*
 * Wraps the views of a step page: title, subtitle, step text and progress bar, a shimmer
 * placeholder, a docs list, one nested document item, an error Compose host, an agreement text and
 * checkbox, a submit button and a view flipper. inflate creates the layout, and bind finds each
 * view under the root in a fixed order. The nested item binding is built as soon as its view is
 * found, and the first missing id stops the build with an exception. The three getters at the end
 * return existing fields under other names, so either name gives the same view object.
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
 * Holds the views of layout/fragment_kyc3.xml that the code reads, in its constructor's order.
 */
public final class KycGovtDocItemBinding implements ViewBinding {
  /**
   * This is the root itself, cast from the view passed to bind, and getRoot returns the same
   * object.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final android.widget.TextView depositAgreementTv;

  @NonNull
  public final android.widget.LinearLayout docsLayout;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView errorComposeView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;

  @NonNull
  public final android.widget.TextView pageTitleTv;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final app.databinding.DocItemBinding ssn;

  @NonNull
  public final android.widget.TextView step;

  @NonNull
  public final android.widget.ProgressBar stepper;

  @NonNull
  public final android.widget.TextView subTitleTv;

  @NonNull
  public final android.widget.Button submitBtn;

  @NonNull
  public final android.widget.CheckBox termsAndPrivacyCb;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  /**
   * Takes the views in the same order bind finds them. It does no checks of its own, so calling it
   * directly skips the missing-view test.
   */
  public KycGovtDocItemBinding(@NonNull final androidx.core.widget.NestedScrollView rootView, @NonNull final android.widget.TextView depositAgreementTv, @NonNull final android.widget.LinearLayout docsLayout, @NonNull final androidx.compose.ui.platform.ComposeView errorComposeView, @NonNull final androidx.constraintlayout.widget.ConstraintLayout mainContainer, @NonNull final android.widget.TextView pageTitleTv, @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer, @NonNull final app.databinding.DocItemBinding ssn, @NonNull final android.widget.TextView step, @NonNull final android.widget.ProgressBar stepper, @NonNull final android.widget.TextView subTitleTv, @NonNull final android.widget.Button submitBtn, @NonNull final android.widget.CheckBox termsAndPrivacyCb, @NonNull final android.widget.ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.depositAgreementTv = depositAgreementTv;
    this.docsLayout = docsLayout;
    this.errorComposeView = errorComposeView;
    this.mainContainer = mainContainer;
    this.pageTitleTv = pageTitleTv;
    this.shimmerContainer = shimmerContainer;
    this.ssn = ssn;
    this.step = step;
    this.stepper = stepper;
    this.subTitleTv = subTitleTv;
    this.submitBtn = submitBtn;
    this.termsAndPrivacyCb = termsAndPrivacyCb;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KycGovtDocItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater does not attach the root; parent only shapes its layout params. The addView
    // that follows needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_kyc3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static KycGovtDocItemBinding bind(@NonNull final View rootView) {
    // Tracks the id of the lookup in progress; a break leaves it on the first absent view, which
    // the code after the block turns into the error message.
    int id;
    missingId: {
      id = R.id.depositAgreementTv;
      final android.widget.TextView depositAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (depositAgreementTv == null) {
        break missingId;
      }
      id = R.id.docsLayout;
      final android.widget.LinearLayout docsLayout = ViewBindings.findChildViewById(rootView, id);
      if (docsLayout == null) {
        break missingId;
      }
      id = R.id.errorComposeView;
      final androidx.compose.ui.platform.ComposeView errorComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorComposeView == null) {
        break missingId;
      }
      id = R.id.mainContainer;
      final androidx.constraintlayout.widget.ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      id = R.id.pageTitleTv;
      final android.widget.TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }
      // The lookup uses the id shimmer_list_view_container while the field and parameter are named
      // shimmerContainer; the getter below returns it under the id's name.
      id = R.id.shimmer_list_view_container;
      final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }
      id = R.id.ssn;
      final View ssnView = ViewBindings.findChildViewById(rootView, id);
      if (ssnView == null) {
        break missingId;
      }
      // Created before step is looked up, so if the nested bind throws, the remaining ids are
      // never checked.
      final app.databinding.DocItemBinding ssn = app.databinding.DocItemBinding.bind(ssnView);
      id = R.id.step;
      final android.widget.TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }
      id = R.id.stepper;
      final android.widget.ProgressBar stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }
      id = R.id.subTitleTv;
      final android.widget.TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }
      id = R.id.submitBtn;
      final android.widget.Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }
      id = R.id.termsAndPrivacyCb;
      final android.widget.CheckBox termsAndPrivacyCb = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPrivacyCb == null) {
        break missingId;
      }
      id = R.id.viewFlipper;
      final android.widget.ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups succeed; the cast requires the root passed in to be
      // a NestedScrollView.
      return new KycGovtDocItemBinding((androidx.core.widget.NestedScrollView) rootView, depositAgreementTv, docsLayout, errorComposeView, mainContainer, pageTitleTv, shimmerContainer, ssn, step, stepper, subTitleTv, submitBtn, termsAndPrivacyCb, viewFlipper);
    }
    // Example: with stepper absent, id is R.id.stepper here and the NullPointerException message
    // ends with that resource's full name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /* Views under the names the step-3 observers use. */

  @NonNull
  public com.facebook.shimmer.ShimmerFrameLayout getShimmerListViewContainer() {
    // Returns the shimmerContainer field itself, not a wrapper.
    return shimmerContainer;
  }

  @NonNull
  public android.widget.Button getSubmitButton() {
    // Returns the submitBtn field itself, so listeners set through either name land on the same
    // button.
    return submitBtn;
  }

  @NonNull
  public DocItemBinding getSsnDocument() {
    // Returns the nested ssn binding built in bind, not a new one, so its views are the ones
    // inside this layout.
    return ssn;
  }
}
