package benefits

/** Shows and hides the covered-dependents screen's shimmer as the view model loads. */
typealias DependentStateObserver = app.banking.benefits.LoadingStateObserver
