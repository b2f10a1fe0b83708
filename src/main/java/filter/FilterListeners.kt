package filter

import android.view.View
import android.widget.CompoundButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FragmentMultipleProfileFilterBinding
import app.databinding.ItemProfileStatusBinding
import com.pelnora.melvovan.ui.onboarding.multiple_profile.filter.FilterStatusAdapter
import com.pelnora.melvovan.ui.onboarding.multiple_profile.filter.MultipleProfileFilterFragment

/** A status checkbox changed: records the row's new state in the adapter's selection. */
class FilterCheckedChangeListener(
    private val binding: ItemProfileStatusBinding,
    private val holder: FilterStatusAdapter.FilterStatusViewHolder,
    private val adapter: FilterStatusAdapter,
    private val item: String
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        FilterStatusAdapter.FilterStatusViewHolder.toggleSelection(binding, holder, adapter, item)
    }
}

/** A tap anywhere on a status row flips its checkbox (whose listener records the change). */
class FilterItemClickListener(
    private val binding: ItemProfileStatusBinding,
    private val holder: FilterStatusAdapter.FilterStatusViewHolder,
    private val adapter: FilterStatusAdapter,
    private val item: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.statusCb.isChecked = !binding.statusCb.isChecked
    }
}

/** Pull-to-refresh on the filter: redraws the status rows and the apply button, then stops the spinner. */
class RefreshListener(
    private val fragment: MultipleProfileFilterFragment,
    private val binding: FragmentMultipleProfileFilterBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.adapter.notifyDataSetChanged()
        fragment.updateApplyButton()
        binding.refresh.isRefreshing = false
    }
}
