package app.di;

/**
 * Keeps only the root component it was created from; create builds a new ViewModelModule over it.
 */
public final class ViewModelModuleFactory {

  public final AppComponent2 container;

  public ViewModelModuleFactory(final AppComponent2 container) {
    this.container = container;
  }

  public final ViewModelModule create() {
    return new ViewModelModule(container);
  }
}
