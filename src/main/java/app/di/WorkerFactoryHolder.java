package app.di;

/**
 * Holds the application component and hands out core map factories.
 */
public final class WorkerFactoryHolder {
  public final AppComponentImpl component;

  public WorkerFactoryHolder(AppComponentImpl component) {
    this.component = component;
  }

  /**
   * Each call returns a new CoreMapFactory, so all of its providers are rebuilt.
   */
  public final CoreMapFactory createCoreFactory() {
    return new CoreMapFactory(component);
  }

  /** The home component factory's create, as MainActivity and ForgotPinActivity call it. */
  public final CoreMapFactory create() {
    return createCoreFactory();
  }
}
