package app.di;

/**
 * Keeps only the root component it was created from.
 */
public final class ScreenComponentFactory {

  public final AppComponent2 container;

  public ScreenComponentFactory(final AppComponent2 container) {
    this.container = container;
  }
}
