/*
 * Dagger factory that builds a new CheckDetailsViewModel on every get() call. It uses the
 * ApiService that its provider yields at that moment.
 */
package checkdeposit.details;

import app.api.ApiService;

public final class HolderProvider implements dagger.internal.Factory<CheckDetailsViewModel> {
  public final javax.inject.Provider<ApiService> delegate;

  public HolderProvider(javax.inject.Provider<ApiService> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final CheckDetailsViewModel get() {
    // The service is fetched on each call, so whether view models share one ApiService depends on
    // how that provider is scoped.
    ApiService delegate1 = this.delegate.get();
    return new CheckDetailsViewModel(delegate1);
    }
  }
