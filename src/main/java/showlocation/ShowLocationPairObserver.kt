/*
 * Forwards each non-null pair to the fragment's showResult and ignores null emissions.
 */
package showlocation

import com.pelnora.melvovan.ui.main.show_location.ShowLocationFragment

class ShowLocationPairObserver(
    private val fragment: ShowLocationFragment,
) : (Pair<*, *>?) -> Unit {

    override fun invoke(value: Pair<*, *>?) {
        if (value == null) return
        fragment.showResult(value)
    }
}
