/*
 * Two-state marker, Idle or Ready, for the profile load state.
 */
package app.profile

sealed class LoadState {
        object Idle: LoadState()
        object Ready: LoadState()
    }
