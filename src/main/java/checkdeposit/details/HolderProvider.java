package checkdeposit.details;

import app.api.ApiService;

/**
 * Each get call creates a new CheckDetailsViewModel with the ApiService fetched at that moment.
 */
public final class HolderProvider implements tk.b_2 {
  public final bm.a_2<ApiService> delegate;

  public HolderProvider(tk.d_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    ApiService delegate1 = this.delegate.get();
    return new CheckDetailsViewModel(delegate1);
    }
  }
