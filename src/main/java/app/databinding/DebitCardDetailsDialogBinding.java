/*
 * Groups a dialog's close button with four key-value rows (account holder name, card number, cvc,
 * expiry), each row being a nested KeyValueRowBinding. The constructor only stores what it is
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout/fragment_debit_card_details_dialog.xml that the code reads. DebitCardDetailsDialogFragment looks the
 * views up itself and passes them in.
 */
public final class DebitCardDetailsDialogBinding implements ViewBinding {
  /**
   * rootView is public and is also returned by getRoot, so callers get the same LinearLayout
   * reference either way.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KeyValueRowBinding accountHolderName;

  @NonNull
  public final KeyValueRowBinding cardNumber;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final KeyValueRowBinding cvc;

  @NonNull
  public final KeyValueRowBinding expiry;

  public DebitCardDetailsDialogBinding(@NonNull LinearLayout rootView, @NonNull KeyValueRowBinding accountHolderName, @NonNull KeyValueRowBinding cardNumber, @NonNull Button closeBtn, @NonNull KeyValueRowBinding cvc, @NonNull KeyValueRowBinding expiry) {
    this.rootView = rootView;
    this.accountHolderName = accountHolderName;
    this.cardNumber = cardNumber;
    this.closeBtn = closeBtn;
    this.cvc = cvc;
    this.expiry = expiry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
