package app.di;

/**
 * Keeps only the root component it was created from; create builds a new ViewModelModule over it.
 */
public final class ViewModelModuleFactory {

  public final AppComponentImpl container;

  public ViewModelModuleFactory(final AppComponentImpl container) {
    this.container = container;
  }

  public final ViewModelModule create() {
    return new ViewModelModule(container);
  }
}
