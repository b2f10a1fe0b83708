package app.di;

/**
 * Keeps only the root component it was created from; create builds a new OnboardingComponent over it.
 */
public final class OnboardingComponentFactory {

  public final AppComponentImpl container;

  public OnboardingComponentFactory(final AppComponentImpl container) {
    this.container = container;
  }

  public final OnboardingComponent create() {
    return new OnboardingComponent(container);
  }
}
