package app.di;

/**
 * Keeps only the root component it was created from.
 */
public final class OnboardingComponentFactory {

  public final AppComponent2 container;

  public OnboardingComponentFactory(final AppComponent2 container) {
    this.container = container;
  }
}
