package app.di;

/**
 * Keeps only the root component it was created from; create builds a new CymeVioComponent over it.
 */
public final class ScreenComponentFactory {

  public final AppComponent2 container;

  public ScreenComponentFactory(final AppComponent2 container) {
    this.container = container;
  }

  public final CymeVioComponent create() {
    return new CymeVioComponent(container);
  }
}
