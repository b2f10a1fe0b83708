/*
 * Benefits feature component over the root component. The constructor builds three repositories on
 * the root's ApiService and three history repositories on its Api provider. Two extra fields alias
 * two of the history repositories under the names screens read. createFactory adds three benefits
 * view models to the root's 13 shared bindings; the benefits history repository has no map entry
 * and is reached through its field.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import java.util.Map;
import javax.inject.Provider;

import ach.transactiondetails.TransactionDetailsViewModel;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.banking.benefits.BankingBenefitsRepository;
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
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

public final class BenefitsComponent implements BenefitsSubcomponent {

  /**
   * Root component; its shared repository fields fill the first 13 entries of createFactory.
   */
  public final AppComponentImpl container;
  public final BenefitsRepository benefitsRepository;
  public final EnrolmentRepository enrolmentRepository;
  public final BankingBenefitsRepository bankingBenefitsRepository;
  public final TransactionHistoryRepository transactionHistoryRepository;
  public final BenefitsHistoryRepository benefitsHistoryRepository;
  public final PaymentHistoryRepository paymentHistoryRepository;
  /** The names the eligible-plans and opted-transactions screens read these paging-source factories by. */
  public final PaymentHistoryRepository pagingSourceProvider;
  public final TransactionHistoryRepository optedTransactionsSourceProvider;

  public BenefitsComponent(final AppComponentImpl container) {
    this.container = container;
    // Each component instance gets its own repositories; only the providers behind them are shared
    // with the root.
    this.benefitsRepository = new BenefitsRepository(container.apiServiceProvider);
    this.enrolmentRepository = new EnrolmentRepository(container.apiServiceProvider);
    this.bankingBenefitsRepository = new BankingBenefitsRepository(container.apiServiceProvider);
    // These take the root's Api provider directly, not the ApiService built on top of it.
    this.transactionHistoryRepository = new TransactionHistoryRepository(container.nurseApiProvider);
    this.benefitsHistoryRepository = new BenefitsHistoryRepository(container.nurseApiProvider);
    this.paymentHistoryRepository = new PaymentHistoryRepository(container.nurseApiProvider);
    // Assigned after the repositories above exist. These are the same objects, not copies, so
    // pagingSourceProvider == paymentHistoryRepository holds.
    this.pagingSourceProvider = paymentHistoryRepository;
    this.optedTransactionsSourceProvider = transactionHistoryRepository;
  }

  public final ViewModelFactory createFactory() {
    // 16 = 13 shared entries + 3 benefits entries; a presizing hint only.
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
    builder.put(BenefitsViewModel.class, benefitsRepository);
    builder.put(EnrolmentViewModel.class, enrolmentRepository);
    // A different EnrolmentViewModel class from the one on the line above, so buildOrThrow sees
    // distinct keys; the two map to different repositories.
    builder.put(app.banking.benefits.EnrolmentViewModel.class, bankingBenefitsRepository);
    // Throws IllegalArgumentException if any class appears twice in this map.
    final Map<Class<?>, Provider<?>> providers = builder.buildOrThrow();
    return new ViewModelFactory(providers);
  }

  /** The name several screens ask the factory by; same as createFactory(). */
  public final ViewModelFactory viewModelFactory() {
    // Builds a new map and factory per call, as createFactory does.
    return createFactory();
  }
}
