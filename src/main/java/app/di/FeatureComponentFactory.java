package app.di;

/**
 * Keeps only the root component it was created from.
 */
public final class FeatureComponentFactory {

  public final AppComponentImpl container;

  public FeatureComponentFactory(final AppComponentImpl container) {
    this.container = container;
  }

  /** A new message center component on the root component. */
  public final DataSourceFactory create() {
    return new DataSourceFactory(container);
  }
}
