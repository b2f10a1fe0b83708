/*
 * Collects the views of the remote check deposit sheet: two document-section bindings, two
 * text-input bindings, a save button and a ViewFlipper, under a NestedScrollView root. There is no
 * inflate or bind; the constructor receives the views and also fills three alias fields from them.
 * Each alias and its source field hold one object, so a change made through either name shows on
 * the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout/fragment_remote_check_deposit_bottom_sheet_dialog.xml that the code
 * reads. RemoteCheckDepositBottomSheetDialog looks the views up itself (createBinding) and passes
 * them in this constructor's order.
 */
public final class RemoteCheckDepositBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull public final DocumentSectionBinding backDocument;
  @NonNull public final TextInputBinding checkAmountDocument;
  @NonNull public final TextInputBinding checkNumberDocument;
  @NonNull public final DocumentSectionBinding frontDocument;
  @NonNull public final Button saveBtn;
  @NonNull public final ViewFlipper viewFlipper;

  // The same views under the names the deposit callbacks use.
  @NonNull public final TextInputBinding amountInput;
  @NonNull public final TextInputBinding memoInput;
  @NonNull public final ViewFlipper submitSwitcher;

  public RemoteCheckDepositBinding(@NonNull NestedScrollView rootView,
      @NonNull DocumentSectionBinding backDocument, @NonNull TextInputBinding checkAmountDocument,
      @NonNull TextInputBinding checkNumberDocument, @NonNull DocumentSectionBinding frontDocument,
      @NonNull Button saveBtn, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.backDocument = backDocument;
    this.checkAmountDocument = checkAmountDocument;
    this.checkNumberDocument = checkNumberDocument;
    this.frontDocument = frontDocument;
    this.saveBtn = saveBtn;
    this.viewFlipper = viewFlipper;
    // amountInput refers to checkAmountDocument, memoInput to checkNumberDocument and
    // submitSwitcher to viewFlipper. None of them is a separate view, and the constructor has no
    // parameters for them.
    this.amountInput = checkAmountDocument;
    this.memoInput = checkNumberDocument;
    this.submitSwitcher = viewFlipper;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
