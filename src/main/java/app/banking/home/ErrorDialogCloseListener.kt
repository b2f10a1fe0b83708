package app.banking.home

/** The bank home error dialogs' close action: it hides the home container. */
typealias ErrorDialogCloseListener = ContainerVisibilityCallback
