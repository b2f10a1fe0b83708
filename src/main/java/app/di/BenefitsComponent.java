package app.di;

import ach.transactiondetails.TransactionDetailsViewModel;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.banking.benefits.BankingBenefitsRepository;
import app.banking.benefits.BankingBenefitsViewModel;
import app.benefits.BenefitsRepository;
import app.benefits.BenefitsViewModel;
import app.benefits.eligible.EnrolmentRepository;
import app.benefits.eligible.EnrolmentViewModel;
import app.dependents3.DependentViewModel;
import app.history.BenefitsHistoryRepository;
import app.history.PaymentHistoryRepository;
import app.history.TransactionHistoryRepository;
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
 * Six repositories are built once per component and shared by every factory it returns.
 */
public final class BenefitsComponent implements BenefitsSubcomponent {

  public final AppComponent2 container;
  public final BenefitsRepository benefitsRepository;
  public final EnrolmentRepository enrolmentRepository;
  public final BankingBenefitsRepository bankingBenefitsRepository;
  public final TransactionHistoryRepository transactionHistoryRepository;
  public final BenefitsHistoryRepository benefitsHistoryRepository;
  public final PaymentHistoryRepository paymentHistoryRepository;

  public BenefitsComponent(final AppComponent2 container) {
    this.container = container;
    // The first three use apiServiceProvider. The history repositories below use nurseApiProvider
    // instead.
    this.benefitsRepository = new BenefitsRepository(container.apiServiceProvider);
    this.enrolmentRepository = new EnrolmentRepository(container.apiServiceProvider);
    this.bankingBenefitsRepository = new BankingBenefitsRepository(container.apiServiceProvider);
    this.transactionHistoryRepository = new TransactionHistoryRepository(container.nurseApiProvider);
    this.benefitsHistoryRepository = new BenefitsHistoryRepository(container.nurseApiProvider);
    this.paymentHistoryRepository = new PaymentHistoryRepository(container.nurseApiProvider);
  }

  public final ViewModelFactory createFactory() {
    // 16 = 13 shared bindings plus the benefits, enrolment and banking-benefits view models
    // registered last. Keep the count in step with the entries.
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
    builder.b(BenefitsViewModel.class, benefitsRepository);
    builder.b(EnrolmentViewModel.class, enrolmentRepository);
    builder.b(BankingBenefitsViewModel.class, bankingBenefitsRepository);
    final oc.i_2 providers = builder.a();
    return new ViewModelFactory(providers);
  }
}
