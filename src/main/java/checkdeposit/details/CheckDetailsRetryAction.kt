/*
 * Retry callback with no arguments that runs the view model's check details fetch again.
 */
package checkdeposit.details

class CheckDetailsRetryAction(private val viewModel: CheckDetailsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.fetchCheckDetails()
    }
}
