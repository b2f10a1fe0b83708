/*
 * Receives the PTO history list, shows the empty-state group only when the list is empty, and
 * replaces the adapter's items before redrawing every row.
 */
package app.ui

import android.view.View
import com.pelnora.melvovan.data.model.PTOHistory

class HistoryListHandler(private val fragment: LeaveHistoryFragment) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val itemList = value as List<PTOHistory>
       fragment.binding?.let { it ->
            it.noHistoryGrp.visibility = if (itemList.isEmpty()) View.VISIBLE else View.GONE
        }

       fragment.adapter.items = itemList
       fragment.adapter.notifyDataSetChanged()
    }
}
