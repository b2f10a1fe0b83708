/*
 * Shows each emitted integer message id as a snackbar on the change-enrollment fragment.
 */
package app.banking.benefits

import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.ChangeEnrollmentOptionFragment
import com.pelnora.melvovan.utils.showSnackBar

class SnackbarMessageObserver(
    private val fragment: ChangeEnrollmentOptionFragment
) : Function1<Int, Unit> {
    override fun invoke(messageId: Int) {
        showSnackBar(fragment, messageId)
    }
}
