/*
 * Keeps one ReimbursementFormRepository built from the root's ApiService and preference providers,
 * and no view-model factory.
 */
package app.di;

import reimbursement.ReimbursementFormRepository;

public final class ViewModelModule implements ActivityComponent {

  public final AppComponentImpl container;
  public final ReimbursementFormRepository reimbursementFormRepository;

  public ViewModelModule(final AppComponentImpl container) {
    this.container = container;
    this.reimbursementFormRepository =
        new ReimbursementFormRepository(container.apiServiceProvider, container.preferenceStoreProvider);
  }
}
