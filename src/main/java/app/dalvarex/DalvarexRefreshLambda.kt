/*
 * Asks the fragment's view model to refresh each time it is invoked, and ignores its Unit
 * argument.
 */
package app.dalvarex

import com.pelnora.melvovan.ui.profile_setup.dalvarex.DalvarexFragment

internal class DalvarexRefreshLambda(private val fragment: DalvarexFragment) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        fragment.viewModel.refresh()
    }
}
