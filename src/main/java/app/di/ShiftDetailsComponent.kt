/*
 * Fills the factory fields of the shift-details fragments from the root component's 13 shared
 * view-model bindings. Each inject call goes through buildViewModelMap and gets a new factory, so
 * the three fragments never share one instance, and the holder keeps no state beyond the root
 * component.
 */
package app.di

import app.shiftdetails.handlers.ApplyShiftFragment
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment
import com.pelnora.melvovan.ui.main.shifts.details.ShiftStatsFragment
import di.ViewModelFactory

/** The shift-details screen's graph: its fragments share the root component's view-model bindings. */
interface ShiftDetailsComponent {
    fun inject(fragment: ShiftDetailsFragment)
    fun inject(fragment: ShiftStatsFragment)
    fun inject(fragment: ApplyShiftFragment)
    fun buildViewModelMap(): ViewModelFactory
}

/** The shift-details component over the root component ([container]). */
class ShiftDetailsComponentHolder(val container: AppComponentImpl) : ShiftDetailsComponent {
    override fun buildViewModelMap(): ViewModelFactory = AppComponentImpl.buildViewModelMap(container)
    override fun inject(fragment: ShiftDetailsFragment) { fragment.factory = buildViewModelMap() }
    override fun inject(fragment: ShiftStatsFragment) { fragment.factory = buildViewModelMap() }
    /**
     * ApplyShiftFragment takes the factory in viewModelFactory, not in factory.
     */
    override fun inject(fragment: ApplyShiftFragment) { fragment.viewModelFactory = buildViewModelMap() }
}
