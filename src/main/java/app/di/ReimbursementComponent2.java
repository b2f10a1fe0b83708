/*
 * Builds a ReimbursementRepository on the root's ApiService and preference providers with 1 as its
 * third argument, where ReimbursementComponent passes 0; it offers no view-model factory.
 */
package app.di;

import app.reimbursement2.ReimbursementRepository;

public final class ReimbursementComponent2 implements ReimbursementSubcomponent2 {

  public final AppComponentImpl container;
  public final ReimbursementRepository reimbursementRepository;

  public ReimbursementComponent2(final AppComponentImpl container) {
    this.container = container;
    this.reimbursementRepository =
        new ReimbursementRepository(container.apiServiceProvider, container.preferenceStoreProvider, 1);
  }
}
