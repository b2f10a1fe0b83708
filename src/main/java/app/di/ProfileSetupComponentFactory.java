package app.di;

/**
 * Keeps only the root component it was created from; create builds a new ProfileSetupComponentImpl over it.
 */
public final class ProfileSetupComponentFactory {

  public final AppComponent2 container;

  public ProfileSetupComponentFactory(final AppComponent2 container) {
    this.container = container;
  }

  public final ProfileSetupComponentImpl create() {
    return new ProfileSetupComponentImpl(container);
  }
}
