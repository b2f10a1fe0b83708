/*
 * Suspends while the view model's user repository syncs its data.
 */
package app.profile

suspend fun fetchSuspendLambda(viewModel: ProfileViewModel) {
    viewModel.userRepository.syncData()
}
