/*
 * Reimbursement feature component over the root component. It builds a ReimbursementRepository on
 * the root's ApiService and preferences with a third argument of 0, while ReimbursementComponent2
 * builds one with 1. createFactory maps ReimbursementViewModel to it after the 13 shared bindings.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import java.util.Map;
import javax.inject.Provider;

import ach.transactiondetails.TransactionDetailsViewModel;
import app.auth.AuthViewModel;
import app.auth.changepassword.ChangePasswordViewModel;
import app.dependents3.DependentViewModel;
import app.home.actions.ShiftViewModel;
import app.brabelia.BrabeLiaViewModel;
import app.notifications.NotificationsViewModel;
import app.otp.ValidateOtpViewModel;
import app.paymentdetails.PaymentDetailsViewModel;
import app.reimbursement2.ReimbursementRepository;
import app.reimbursement2.ReimbursementViewModel;
import checkdeposit.details.CheckDetailsViewModel;
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel;
import di.ViewModelFactory;
import showlocation.ShowLocationViewModel;

public final class ReimbursementComponent implements ReimbursementSubcomponent {

  /**
   * Root component supplying the shared entries.
   */
  public final AppComponentImpl container;
  public final ReimbursementRepository reimbursementRepository;

  public ReimbursementComponent(final AppComponentImpl container) {
    this.container = container;
    // The 0 is the one difference from ReimbursementComponent2's repository, and this instance is
    // separate from that one.
    this.reimbursementRepository =
        new ReimbursementRepository(container.apiServiceProvider, container.preferenceStoreProvider, 0);
  }

  public final ViewModelFactory createFactory() {
    // 14 = 13 shared + 1; presizing only.
    final ImmutableMap.Builder<Class<?>, Provider<?>> builder = ImmutableMap.builderWithExpectedSize(14);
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
    // Not a shared key, so buildOrThrow accepts it; a shared class here would throw
    // IllegalArgumentException.
    builder.put(ReimbursementViewModel.class, reimbursementRepository);
    final Map<Class<?>, Provider<?>> providers = builder.buildOrThrow();
    // A new map and factory each call.
    return new ViewModelFactory(providers);
  }
}
