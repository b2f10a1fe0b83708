/*
 * Draws a triple of request count, request list and notification count onto the home screen; a
 * null value changes nothing.
 */
package app.home.actions

import android.view.View
import app.databinding.FragmentHomeBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.home.HomeFragment

class ShiftRequestsBinder(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment,
) : (Triple<Int, List<Any>, Int>?) -> Unit {
    override fun invoke(value: Triple<Int, List<Any>, Int>?) {
        value?.let { (count, requests, notifCount) ->
            binding.shiftRequestsLayout.visibility = if (count > 0) View.VISIBLE else View.GONE
            // The count text is rewritten only when the count is positive; at 0 the layout is
            // hidden and the old text is kept.
            if (count > 0) {
                binding.shiftRequestTv.text = fragment.getString(R.string.shift_requests_count_placeholder, count)
            }
            
            // Any positive notification count selects the bell icon; 0 or less selects the icon
            // without a dot.
            binding.toolbarLayout.notificationIv.setImageDrawable(
                androidx.core.content.ContextCompat.getDrawable(
                    fragment.requireContext(), 
                    if (notifCount > 0) R.drawable.ic_bell_icon else R.drawable.ic_notification_without_dot
                )
            )
            
            // The request list replaces the contents of the same adapter that ShiftListUpdater
            // fills.
            fragment.adapter.submitList(requests)
        }
    }
}
