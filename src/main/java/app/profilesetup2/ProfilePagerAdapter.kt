/*
 * Builds the three pages of the personal details pager from one optional PersonalInfo: a personal
 * details page, an address page fed from that info's address, and a financial year report page.
 * The first two receive their data in an arguments Bundle, stored as Parcelable or Serializable
 * depending on which interface the model type implements, along with an onboarding flag set to
 * false.
 */
package app.profilesetup2

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.pelnora.melvovan.data.model.CompleteAddress
import com.pelnora.melvovan.data.model.PersonalInfo
import com.pelnora.melvovan.ui.profile_setup.address.AddressFragment
import com.pelnora.melvovan.ui.profile_setup.personal_details.PersonalDetailsFragment
import java.io.Serializable
import app.reports.FinancialYearReportFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ProfilePagerAdapter(
    val personalInfo: PersonalInfo?,
    fm: FragmentManager,
    lf: Lifecycle
) : FragmentStateAdapter(fm, lf) {

    /**
     * Must match the positions handled in createFragment() and the titles in PersonalDetailsTabConfigurator. A
     * count above 3 reaches the throwing branch.
     */
    override fun getItemCount(): Int = 3

    /**
     * A new fragment is created on every call, because FragmentStateAdapter may ask for the same
     * position again after it has discarded the old page.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment
        when (position) {
            0 -> {
                fragment = PersonalDetailsFragment()
                fragment.arguments = Bundle().apply {
                    putBoolean("onboarding", false)
                    // The Parcelable check comes first, so a type implementing both interfaces is
                    // written with putParcelable; a type implementing neither gets no personalInfo
                    // entry at all.
                    if (Parcelable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
                        putParcelable("personalInfo", personalInfo as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
                        putSerializable("personalInfo", personalInfo as Serializable?)
                    }
                }
            }
            1 -> {
                fragment = AddressFragment()
                // With a null personalInfo, address is null as well, and that null is what gets
                // stored under the address key.
                val address: CompleteAddress? = personalInfo?.address
                fragment.arguments = Bundle().apply {
                    putBoolean("onboarding", false)
                    if (Parcelable::class.java.isAssignableFrom(CompleteAddress::class.java)) {
                        putParcelable("address", address as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(CompleteAddress::class.java)) {
                        putSerializable("address", address as Serializable?)
                    }
                }
            }
            2 -> {
                // The report page gets no arguments and does not depend on personalInfo.
                fragment = FinancialYearReportFragment()
            }
            else -> {
                // Reached only if getItemCount returns more than 3.
                throw IllegalStateException("Invalid index $position")
            }
        }
        return fragment
    }
}
