/*
 * Binds the unread message count to the banner text, and shows the banner only when the count is
 * positive and the shift list is visible.
 */
package app.home.actions

import android.view.View
import androidx.core.view.isVisible
import app.databinding.FragmentHomeBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.home.HomeFragment

class MessageCountBinder(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment,
) : (Pair<*, Long>) -> Unit {
    override fun invoke(value: Pair<*, Long>) {
        val count = value.second
        // The Long count is narrowed to Int to fill the string placeholder.
        binding.messageCountTv.text = fragment.getString(R.string.new_messages_count_placeholder, count.toInt())
        // With the list hidden, for example during the full shimmer, the banner stays gone even
        // when the count is positive.
        binding.messageCountLayout.visibility = if (count > 0 && binding.myShiftsRv.isVisible) View.VISIBLE else View.GONE
    }
}
