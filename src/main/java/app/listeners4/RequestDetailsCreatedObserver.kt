package app.listeners4

import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.account.missed_punches.RequestDetailsFragment

/**
 * Observer to navigate back once the request is created.
 *
 * @property fragment RequestDetailsFragment hosting the view model.
 */
class RequestDetailsCreatedObserver(
    private val fragment: RequestDetailsFragment
) : (Boolean) -> Unit {

    /**
     * Navigates up when alreadyCreated is true.
     */
    override fun invoke(alreadyCreated: Boolean) {
        // A false value is ignored. Only true leaves this screen by navigating up from the
        // fragment's controller.
        if (alreadyCreated) {
            fragment.findNavController().navigateUp()
        }
    }
}
