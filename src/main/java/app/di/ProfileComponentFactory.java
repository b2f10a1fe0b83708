package app.di;

/**
 * Keeps only the root component it was created from.
 */
public final class ProfileComponentFactory {

  public final AppComponent2 container;

  public ProfileComponentFactory(final AppComponent2 container) {
    this.container = container;
  }
}
