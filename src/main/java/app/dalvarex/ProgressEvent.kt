/*
 * Shows or hides the blocking progress indicator during save and expiry requests.
 */
package app.dalvarex

sealed class ProgressEvent {
    object ShowProgressEvent : ProgressEvent()
    object HideProgressEvent : ProgressEvent()
}
