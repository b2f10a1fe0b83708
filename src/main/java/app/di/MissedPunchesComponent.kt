package app.di

import com.pelnora.melvovan.ui.main.account.missed_punches.MissedPunchesActivity
import com.pelnora.melvovan.ui.main.account.missed_punches.MissedPunchesFragment
import di.ViewModelFactory

/** Missed-punches graph: fills the activity and its list fragment. */
interface MissedPunchesComponent {
    fun inject(activity: MissedPunchesActivity)
    fun inject(fragment: MissedPunchesFragment)
    fun createFactory(): ViewModelFactory
}
