package app.di;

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
import app.beltera.BelteRaViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

/**
 * Its three banking repositories are built once here and shared by every factory from
 * createFactory.
 */
public final class BankTransactionsComponentImpl implements BankTransactionsComponent {

  public final AppComponent2 container;
  public final TransactionsRepository transactionsRepository;
  public final BankDetailsRepository bankDetailsRepository;
  public final DisputeRepository disputeRepository;

  public BankTransactionsComponentImpl(final AppComponent2 container) {
    this.container = container;
    // All three repositories take only the root's apiServiceProvider.
    this.transactionsRepository = new TransactionsRepository(container.apiServiceProvider);
    this.bankDetailsRepository = new BankDetailsRepository(container.apiServiceProvider);
    this.disputeRepository = new DisputeRepository(container.apiServiceProvider);
  }

  public final ViewModelFactory createFactory() {
    // 16 = 13 shared bindings plus transactions, bank details and dispute registered last. Keep
    // the count in step with the entries.
    final oc.e_2.a_2 builder = oc.e_2.b(16);
    builder.b(ShiftDetailsViewModel.class, container.shiftDetailsHandler);
    builder.b(PaymentDetailsViewModel.class, container.paymentDetailsRepository);
    builder.b(TransactionDetailsViewModel.class, container.transactionDetailsRepository);
    builder.b(CheckDetailsViewModel.class, container.holderProvider);
    builder.b(NotificationsViewModel.class, container.notificationsRepository);
    builder.b(ShiftViewModel.class, container.shiftRepository);
    builder.b(BelteRaViewModel.class, container.belteRaRepository);
    builder.b(ValidateOtpViewModel.class, container.otpRepository);
    builder.b(ChangePasswordViewModel.class, container.changePasswordRepository);
    builder.b(DependentViewModel.class, container.historyDataRepository);
    builder.b(AuthViewModel.class, container.authRepository);
    builder.b(BrabeLiaViewModel.class, container.brabeLiaRepository);
    builder.b(ShowLocationViewModel.class, container.showLocationRepository);
    builder.b(TransactionsViewModel.class, transactionsRepository);
    builder.b(BankDetailsViewModel.class, bankDetailsRepository);
    builder.b(DisputeViewModel.class, disputeRepository);
    final oc.i_2 providers = builder.a();
    return new ViewModelFactory(providers);
  }
}
