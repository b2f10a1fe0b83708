/*
 * Shows leave history for a single year, using the PtoViewModel that PaidTimeOffActivity holds.
 * Once the view exists, it attaches the history list adapter and observes the details state, the
 * history list and the history error. It also shows the selected year's range and sets a click
 * handler on view1.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelnora.melvovan.ui.main.account.paid_time_off.PaidTimeOffActivity
import app.ui.base.BaseFragment
import app.databinding.LeaveHistoryBinding
import app.pto.PtoViewModel
import androidx.viewbinding.ViewBinding

class LeaveHistoryFragment : BaseFragment<LeaveHistoryBinding>() {

    /**
     * This is lazy, so it is read only on first use; the cast requires the host activity to be a
     * PaidTimeOffActivity.
     */
    val viewModel: PtoViewModel by lazy { (activity as PaidTimeOffActivity).viewModel.value }

    lateinit var adapter: PtoHistoryAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LeaveHistoryBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails if the activity has not set up its component yet
        (activity as PaidTimeOffActivity).paidTimeOffComponent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // The adapter is created only when binding is non-null, and reading the lateinit field
            // before that throws.
            adapter = PtoHistoryAdapter(HistoryItemClickListener(this))
            it.historyRv.adapter = adapter
        }
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.detailsStateData.observe(viewLifecycleOwner, HistoryStateHandler(this))
        viewModel.history.observe(viewLifecycleOwner, HistoryListHandler(this))
        viewModel.historyError.observe(viewLifecycleOwner, ApiErrorHandler(this))
        binding?.let {
            it.historyYearTv.text = viewModel.year.getYearRangeString()
            it.view1.setOnClickListener(HistoryYearClickHandler(0, this, it))
        }
    }
}
