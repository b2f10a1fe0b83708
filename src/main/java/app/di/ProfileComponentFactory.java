package app.di;

/**
 * Keeps only the root component it was created from; create builds a new ProfileComponent over it.
 */
public final class ProfileComponentFactory {

  public final AppComponentImpl container;

  public ProfileComponentFactory(final AppComponentImpl container) {
    this.container = container;
  }

  public final ProfileComponent create() {
    return new ProfileComponent(container);
  }
}
