/*
 * Maps the checked pay-type radio button onto the FilterActivity's filter as "hourly" or "fixed".
 * Other ids, or a null filter, leave the filter unchanged.
 */
package app.shifts.ui

import android.widget.RadioGroup
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.FilterActivity

class FilterPayTypeListener(private val filterActivity: FilterActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        with(filterActivity) {
            when (checkedId) {
                R.id.hourlyRb -> filter?.shiftPayType = "hourly"
                R.id.fixedRb -> filter?.shiftPayType = "fixed"
            }
        }
    }
}
