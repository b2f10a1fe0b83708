package app.di;

/**
 * Keeps only the root component it was created from.
 */
public final class ProfileSetupComponentFactory {

  public final AppComponent2 container;

  public ProfileSetupComponentFactory(final AppComponent2 container) {
    this.container = container;
  }
}
