package app.di;

/**
 * Keeps only the root component it was created from; create builds a new ProfileSetupComponentImpl over it.
 */
public final class ProfileSetupComponentFactory {

  public final AppComponentImpl container;

  public ProfileSetupComponentFactory(final AppComponentImpl container) {
    this.container = container;
  }

  public final ProfileSetupComponentImpl create() {
    return new ProfileSetupComponentImpl(container);
  }
}
