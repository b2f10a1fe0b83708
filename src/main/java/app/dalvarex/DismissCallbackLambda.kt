package app.dalvarex

/**
 * One-shot notice for the credential checklist. CheckboxViewHolder tells the list to show its
 * content (the flipper's first child) again.
 */
sealed class DismissCallbackLambda {
    object CheckboxViewHolder : DismissCallbackLambda()
}
