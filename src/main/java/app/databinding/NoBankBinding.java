/*
 * Binds the no-bank layout, whose root is a LinearLayout, to four feature rows and the
 * open-account button. The four rows share one binding type, ItemNoBankFeatureBinding, and each is
 * built from its own included view, so each field wraps a different subtree. bind checks and binds
 * the rows in order, then the button. inflate simply hands the new root to bind.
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
 * Holds the views of layout/no_bank.xml that the code reads.
 */
public final class NoBankBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final app.databinding.ItemNoBankFeatureBinding earlyPayrollAccess;

  @NonNull
  public final app.databinding.ItemNoBankFeatureBinding achTransfers;

  @NonNull
  public final app.databinding.ItemNoBankFeatureBinding remoteCheckDeposit;

  @NonNull
  public final app.databinding.ItemNoBankFeatureBinding internationalTransfer;

  @NonNull
  public final android.widget.Button openMelvovanBankAccount;

  public NoBankBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.ItemNoBankFeatureBinding earlyPayrollAccess, @NonNull final app.databinding.ItemNoBankFeatureBinding achTransfers, @NonNull final app.databinding.ItemNoBankFeatureBinding remoteCheckDeposit, @NonNull final app.databinding.ItemNoBankFeatureBinding internationalTransfer, @NonNull final android.widget.Button openMelvovanBankAccount) {
    this.rootView = rootView;
    this.earlyPayrollAccess = earlyPayrollAccess;
    this.achTransfers = achTransfers;
    this.remoteCheckDeposit = remoteCheckDeposit;
    this.internationalTransfer = internationalTransfer;
    this.openMelvovanBankAccount = openMelvovanBankAccount;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoBankBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoBankBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so its own root comes back. When
    // attachToParent is true, the later addView needs a non-null parent.
    final View root = inflater.inflate(R.layout.no_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static NoBankBinding bind(@NonNull final View rootView) {
    int id;
    // Each row is bound right after its view is found, so a missing row stops the walk before any
    // later row is bound. With early_payroll_access present and ach_transfers absent, one row
    // binding has been built and the error names ach_transfers.
    missingId: {
      id = R.id.early_payroll_access;
      final View earlyPayrollAccessView = ViewBindings.findChildViewById(rootView, id);
      if (earlyPayrollAccessView == null) {
        break missingId;
      }
      // The row id belongs to the included layout's root. That view is passed whole to the row
      // binding rather than searched again here.
      final app.databinding.ItemNoBankFeatureBinding earlyPayrollAccess = app.databinding.ItemNoBankFeatureBinding.bind(earlyPayrollAccessView);
      id = R.id.ach_transfers;
      final View achTransfersView = ViewBindings.findChildViewById(rootView, id);
      if (achTransfersView == null) {
        break missingId;
      }
      final app.databinding.ItemNoBankFeatureBinding achTransfers = app.databinding.ItemNoBankFeatureBinding.bind(achTransfersView);
      id = R.id.remote_check_deposit;
      final View remoteCheckDepositView = ViewBindings.findChildViewById(rootView, id);
      if (remoteCheckDepositView == null) {
        break missingId;
      }
      final app.databinding.ItemNoBankFeatureBinding remoteCheckDeposit = app.databinding.ItemNoBankFeatureBinding.bind(remoteCheckDepositView);
      id = R.id.international_transfer;
      final View internationalTransferView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferView == null) {
        break missingId;
      }
      final app.databinding.ItemNoBankFeatureBinding internationalTransfer = app.databinding.ItemNoBankFeatureBinding.bind(internationalTransferView);
      // The button is looked up directly as a Button and is checked last, after all four rows.
      id = R.id.open_melvovan_bank_account;
      final android.widget.Button openMelvovanBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (openMelvovanBankAccount == null) {
        break missingId;
      }
      // All five results go into the constructor only after every check has passed, and the root
      // must be a LinearLayout for this cast.
      return new NoBankBinding((android.widget.LinearLayout) rootView, earlyPayrollAccess, achTransfers, remoteCheckDeposit, internationalTransfer, openMelvovanBankAccount);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
