/*
 * Each time personal info is emitted, navigates to the personal details destination with that info
 * through the fragment's NavController, using navigateIfPresent.
 */
package account

import app.network.error.navigateIfPresent
import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.data.model.PersonalInfo
import com.pelnora.melvovan.ui.main.account.AccountFragment

class PersonalDetailsObserver(private val fragment: AccountFragment) : (PersonalInfo) -> Unit {
    override fun invoke(personalDetails: PersonalInfo) {
        fragment.findNavController().navigateIfPresent(
            PersonalDetailsDirection(
                personalDetails
            )
        )
    }
}
