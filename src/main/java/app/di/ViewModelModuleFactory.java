package app.di;

/**
 * Keeps only the root component it was created from.
 */
public final class ViewModelModuleFactory {

  public final AppComponent2 container;

  public ViewModelModuleFactory(final AppComponent2 container) {
    this.container = container;
  }
}
