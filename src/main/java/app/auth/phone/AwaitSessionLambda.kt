/*
 * Suspend action that asks the view model's repository to fetch job categories.
 */
package app.auth.phone

class AwaitSessionLambda(
    val viewModel: PhoneLoginViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.repository.fetchJobCategories()
    }
}
