/*
 * Feature component for bank transactions, created by BankTransactionsComponentFactory over the
 * root component. It builds three repositories on the root's ApiService provider. It exposes them,
 * after the root's 13 shared bindings, through a ViewModelFactory built anew on each createFactory
 * call.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import java.util.Map;
import javax.inject.Provider;

import ach.transactiondetails.TransactionDetailsViewModel;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.bankdetails.BankDetailsRepository;
import app.bankdetails.BankDetailsViewModel;
import app.banking.transactions.TransactionsRepository;
import banking.transactions.TransactionsViewModel;
import app.dependents3.DependentViewModel;
import app.dispute.DisputeRepository;
import app.dispute.DisputeViewModel;
import app.home.actions.ShiftViewModel;
import app.brabelia.BrabeLiaViewModel;
import app.notifications.NotificationsViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

public final class BankTransactionsComponentImpl implements BankTransactionsComponent {

  /**
   * The root component, read for the shared bindings on every createFactory call.
   */
  public final AppComponentImpl container;
  public final TransactionsRepository transactionsRepository;
  public final BankDetailsRepository bankDetailsRepository;
  public final DisputeRepository disputeRepository;

  public BankTransactionsComponentImpl(final AppComponentImpl container) {
    this.container = container;
    // The repositories belong to this component instance, while the ApiService behind them is the
    // root's single cached one. A second component gets new repositories over the same ApiService.
    this.transactionsRepository = new TransactionsRepository(container.apiServiceProvider);
    this.bankDetailsRepository = new BankDetailsRepository(container.apiServiceProvider);
    this.disputeRepository = new DisputeRepository(container.apiServiceProvider);
  }

  public final ViewModelFactory createFactory() {
    // Expected size 16 = 13 shared entries + 3 here; it only presizes the builder.
    final ImmutableMap.Builder<Class<?>, Provider<?>> builder = ImmutableMap.builderWithExpectedSize(16);
    builder.put(ShiftDetailsViewModel.class, container.shiftDetailsHandler);
    builder.put(PaymentDetailsViewModel.class, container.paymentDetailsRepository);
    builder.put(TransactionDetailsViewModel.class, container.transactionDetailsRepository);
    builder.put(CheckDetailsViewModel.class, container.holderProvider);
    builder.put(NotificationsViewModel.class, container.notificationsRepository);
    builder.put(ShiftViewModel.class, container.shiftRepository);
    builder.put(app.beltera.ShiftViewModel.class, container.belteRaRepository);
    builder.put(ValidateOtpViewModel.class, container.otpRepository);
    builder.put(ChangePasswordViewModel.class, container.changePasswordRepository);
    builder.put(DependentViewModel.class, container.historyDataRepository);
    builder.put(AuthViewModel.class, container.authRepository);
    builder.put(BrabeLiaViewModel.class, container.brabeLiaRepository);
    builder.put(ShowLocationViewModel.class, container.showLocationRepository);
    // This component's entries come after the shared ones; a key repeating a shared class would
    // make buildOrThrow throw IllegalArgumentException.
    builder.put(TransactionsViewModel.class, transactionsRepository);
    builder.put(BankDetailsViewModel.class, bankDetailsRepository);
    builder.put(DisputeViewModel.class, disputeRepository);
    final Map<Class<?>, Provider<?>> providers = builder.buildOrThrow();
    // The caller gets a new factory and map on every call.
    return new ViewModelFactory(providers);
  }
}
