package app.ui.base

class LoadUserCoroutine(val activity: BaseActivity) {
    suspend fun load() {
        // Only calls logout. userRepository must already be assigned, or lateinit throws.
        activity.userRepository.logout()
    }
}
