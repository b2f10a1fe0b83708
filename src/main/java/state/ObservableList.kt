package state

/** A list whose changes recompose the screens reading it (a Compose snapshot list). */
typealias ObservableList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
