/*
 * Displays a paged list of shifts backed by the parent ShiftsFragment's view model. Most observers
 * follow one path: take the first loaded page, run it through setFilterOrShifts, push
 * filterOrShifts' data into ShiftsAdapter, then refresh the count and sort texts and pick which of
 * the list, the no-shifts group and the no-results group is visible. CompletedShiftsScrollListener
 * drives paging, and showError replaces the screen with a composed error view.
 */
package app.shifts.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentCompletedBinding
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment

class CompletedShiftsFragment : BaseFragment<FragmentCompletedBinding>() {
    /**
     * Assigned in onViewCreated, as adapter is; CompletedShiftsScrollListener reads both, so both
     * must be set before the list can scroll.
     */
    lateinit var layoutManager: LinearLayoutManager

    lateinit var adapter: ShiftsAdapter

    /**
     * Resolved on first use by casting the parent, so it throws unless this fragment is hosted
     * inside a ShiftsFragment; all state below lives in that shared view model.
     */
    val viewModel by lazy { (parentFragment as ShiftsFragment).viewModel }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCompletedBinding {
        val v = inflater.inflate(R.layout.fragment_completed, container, false)
        return FragmentCompletedBinding.bind(v)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = LinearLayoutManager(context)
        adapter = ShiftsAdapter(ShiftListener(this), viewModel.language.value ?: "EN")
        binding?.completedRv?.addOnScrollListener(CompletedShiftsScrollListener(this))
        binding?.completedRv?.layoutManager = layoutManager
        binding?.completedRv?.adapter = adapter

        /** Observers **/

        // Shift card
        viewModel.firstPageShifts.observe(viewLifecycleOwner) {
            // binding is null once the view is gone, and then the whole update is skipped.
            binding?.apply {
                viewModel.setFilterOrShifts(it)
                numberOfShiftsTv.text = viewModel.getNumberOfShiftsText()
                val filterOrShifts = viewModel.filterOrShifts.value
                filterOrShifts?.let {
                    adapter.setShiftsInternal(filterOrShifts.data)
                    shimmerViewContainer.hide()

                    // Here it is filterOrShifts. An empty page with no filter shows the no-shifts
                    // group and hides the list with INVISIBLE; an empty result under a filter
                    // keeps the list visible and shows the no-results group.
                    if (it.data.isEmpty() && !viewModel.hasAppliedFilter()) {
                        noShiftsGrp.visibility = View.VISIBLE
                        completedRv.visibility = View.INVISIBLE
                        noShiftsFoundGrp.visibility = View.GONE
                    } else {
                        noShiftsGrp.visibility = View.GONE
                        completedRv.visibility = View.VISIBLE
                        if (viewModel.filterOrShifts.value?.data?.isEmpty() == true && viewModel.hasAppliedFilter()) {
                            noShiftsFoundGrp.visibility = View.VISIBLE
                        } else {
                            noShiftsFoundGrp.visibility = View.GONE
                        }
                    }

                    // After a proximity fetch or a refresh request, shifts data goes through
                    // putItemsAtTop, both flags are cleared so this runs once per request, and the
                    // list is rebuilt from the first page.
                    if (viewModel.areProximityFetched || viewModel.refreshData) {
                        viewModel.shifts.value?.data?.let {
                            viewModel.putItemsAtTop(it)
                        }

                        viewModel.refreshData = false
                        viewModel.areProximityFetched = false
                        viewModel.firstPageShifts.value?.let {
                            viewModel.setFilterOrShifts(it)
                            adapter.setShiftsInternal(it.data)
                        }
                    }
                }
            }
        }

        viewModel.nextPageCount.observe(viewLifecycleOwner) {
            binding?.numberOfShiftsTv?.text = viewModel.getNumberOfShiftsText()
        }

        viewModel.sortOption.observe(viewLifecycleOwner) {
            // Re-sorting always starts from the first page; before it has loaded (the view model
            // emits its default sort at once) there is nothing to sort yet.
            viewModel.setFilterOrShifts(viewModel.firstPageShifts.value ?: return@observe)
            adapter.setShiftsInternal(viewModel.filterOrShifts.value?.data ?: return@observe)
            binding?.sortByTv?.text = viewModel.determineSortText()
        }

        viewModel.dateSelectedTrigger.observe(viewLifecycleOwner) {
            // Only a Unit emission acts; any other value leaves the screen unchanged.
            if (it == Unit) {
                // The sort row shows whenever the date filter is on, and with it off only under
                // the PAST shift filter.
                if (viewModel.dateFilterEnabled.value == false) {
                    if (viewModel.shiftFilter.value.value == ShiftFilter.PAST) {
                        binding?.sortLayout?.visibility = View.VISIBLE
                    } else {
                        binding?.sortLayout?.visibility = View.GONE
                    }
                } else {
                    binding?.sortLayout?.visibility = View.VISIBLE
                }

                // Returns early when the first page or its filtered data is missing, which also
                // skips the text updates below.
                viewModel.setFilterOrShifts(viewModel.firstPageShifts.value ?: return@observe)
                adapter.setShiftsInternal(viewModel.filterOrShifts.value?.data ?: return@observe)
                binding?.numberOfShiftsTv?.text = viewModel.getNumberOfShiftsText()
                binding?.sortByTv?.text = viewModel.determineSortText()

                // Unlike the first-page observer, the no-shifts group here depends on the PAST
                // filter; an empty result under another applied filter shows the no-results group.
                if (viewModel.filterOrShifts.value?.data?.isEmpty() == true && viewModel.shiftFilter.value.value == ShiftFilter.PAST) {
                    binding?.noShiftsGrp?.visibility = View.VISIBLE
                    binding?.completedRv?.visibility = View.INVISIBLE
                    binding?.noShiftsFoundGrp?.visibility = View.GONE
                } else {
                    binding?.noShiftsGrp?.visibility = View.GONE
                    binding?.completedRv?.visibility = View.VISIBLE
                    if (viewModel.filterOrShifts.value?.data?.isEmpty() == true && viewModel.hasAppliedFilter()) {
                        binding?.noShiftsFoundGrp?.visibility = View.VISIBLE
                    } else {
                        binding?.noShiftsFoundGrp?.visibility = View.GONE
                    }
                }
            }
        }

        viewModel.dateFilterEnabled.observe(viewLifecycleOwner) {
            when (it) {
                true -> {
                    // Turning the date filter on writes the next-page pair straight into
                    // filterOrShiftsLiveData, bypassing setFilterOrShifts; nothing happens when no
                    // next page is loaded.
                    viewModel.nextPageShifts.value?.let { pair ->
                        viewModel.filterOrShiftsLiveData.value = pair
                        adapter.setShiftsInternal(viewModel.filterOrShifts.value?.data ?: return@observe)

                        viewModel.setRecentEnabledState(true)
                        if (viewModel.filterOrShifts.value?.data?.isEmpty() == false) {
                            binding?.sortLayout?.visibility = View.VISIBLE
                        } else {
                            binding?.sortLayout?.visibility = View.GONE
                        }
                    }
                }
                false -> {
                    // Turning it off clears the date, then rebuilds from the first page, passing
                    // the data through formatDateForSorting with the index getIndexForSorting
                    // derives from its size.
                    viewModel.resetDate()
                    viewModel.firstPageShifts.value?.let { pair ->
                        viewModel.setFilterOrShifts(pair)
                        adapter.setShiftsInternal(
                            viewModel.filterOrShifts.value?.data?.formatDateForSorting(
                                viewModel.filterOrShifts.value?.data?.size.getIndexForSorting()
                            ) ?: return@observe
                        )

                        if (viewModel.shiftFilter.value.value == ShiftFilter.PAST) {
                            binding?.sortLayout?.visibility = View.VISIBLE
                        } else {
                            binding?.sortLayout?.visibility = View.GONE
                        }
                        // Called with false here and true in the other branch, so it follows the
                        // toggle.
                        viewModel.setRecentEnabledState(false)
                    }
                }
            }
        }

        viewModel.locationTrigger.observe(viewLifecycleOwner) {
            if (it == Unit) {
                // Requires the first page to be loaded before locationTrigger emits Unit, since
                // the !! throws otherwise; the list then returns to position DEFAULT_INDEX.
                viewModel.setFilterOrShifts(viewModel.firstPageShifts.value!!)
                adapter.setShiftsInternal(viewModel.filterOrShifts.value!!.data)
                binding?.numberOfShiftsTv?.text = viewModel.getNumberOfShiftsText()
                binding?.completedRv?.scrollToPosition(DEFAULT_INDEX)
            }
        }

        // Progress
        viewModel.nextPageLoadStateAlias.observe(viewLifecycleOwner) {
            // While Loading, the adapter shows its loading row and the shimmer is visible; on
            // success the pair's second value becomes the current page.
            adapter.showLoading(it.first == ShiftSearchViewModel.LoadState.Loading)
            binding?.singleViewShimmer?.visibility = if (it.first == ShiftSearchViewModel.LoadState.Loading) View.VISIBLE else View.GONE
            if (it.first.isSuccess()) {
                viewModel.setCurrentPage(it.second)
            }
        }

        // A nearby error hides the list and shows an ErrorDialog built from the error in the child
        // fragment manager.
        viewModel.nearbyError.observe(viewLifecycleOwner) {
            binding?.completedRv?.visibility = View.GONE
            val dialog = ErrorDialog.newInstance(it)
            dialog.show(childFragmentManager, "Error dialog")
        }

        /** Listeners **/
        binding?.sortToggleImg?.setOnClickListener {
           viewModel.sortListener()
        }
    }

    /**
     * Hides the sort row, both empty-state groups and the list, then composes an ErrorScreen with
     * the given texts whose retry calls e.retry only when it is non-null.
     */
    fun showError(e: ApiError, title: String?, message: String?) {
        binding?.apply {
            errorComposeView.visibility = View.VISIBLE
            sortLayout.visibility = View.GONE
            noShiftsFoundGrp.visibility = View.GONE
            noShiftsGrp.visibility = View.GONE
            completedRv.visibility = View.GONE
            errorComposeView.setContent {
                ErrorScreen(subText = message, header = title) {
                    e.retry?.invoke()
                }
            }
        }
    }
}
