package app.di;

/**
 * Keeps only the root component it was created from; create builds a new CymeVioComponent over it.
 */
public final class ScreenComponentFactory {

  public final AppComponentImpl container;

  public ScreenComponentFactory(final AppComponentImpl container) {
    this.container = container;
  }

  public final CymeVioComponent create() {
    return new CymeVioComponent(container);
  }
}
