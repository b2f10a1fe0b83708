package app.di;

/**
 * Keeps only the root component it was created from; create builds a new DalvarexComponent over it.
 */
public final class DalvarexComponentFactory {

  public final AppComponentImpl container;

  public DalvarexComponentFactory(final AppComponentImpl container) {
    this.container = container;
  }

  public final DalvarexComponent create() {
    return new DalvarexComponent(container);
  }
}
