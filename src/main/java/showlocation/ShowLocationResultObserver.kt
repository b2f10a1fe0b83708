/*
 * Passes each non-null pair straight to the fragment's showResult; a null value is dropped.
 */
package showlocation

import com.pelnora.melvovan.ui.main.show_location.ShowLocationFragment

class ShowLocationResultObserver(
    private val fragment: ShowLocationFragment,
) : (Pair<*, *>?) -> Unit {

    override fun invoke(values: Pair<*, *>?) {
        if (values == null) return
        fragment.showResult(values)
    }
}
