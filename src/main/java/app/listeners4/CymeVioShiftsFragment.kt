/*
 * Shows one status bucket of missed-punch requests as a paged list, with the status taken from the
 * "punch_type" argument. The view model is borrowed from the parent MissedPunchesFragment, and the
 * paging source provider comes from the hosting MissedPunchesActivity's component in onAttach.
 * onViewCreated reads the status, styles the header label, builds the adapter with its load-state
 * handler, and hands refresh, click and observer callbacks to helper classes that call back into
 * the show methods here. Each onResume then writes the status and today's date into the shared
 * view model and starts a new paging request, so onViewCreated must have set punchType first.
 */
package app.listeners4

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.missed_punches.MissedPunchesActivity
import com.pelnora.melvovan.ui.main.account.missed_punches.MissedPunchesFragment
import app.ui.base.BaseFragment
import app.databinding.CymeVioShiftsBinding
import app.history.CymeVioShiftSource
import javax.inject.Provider
import app.di.CymeVioComponentImpl
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.network.error.setTintColor
import app.dialogs.ErrorDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CymeVioShiftsFragment : BaseFragment<CymeVioShiftsBinding>() {
    /**
     * Lazy, so the parent is read only on first use after attachment; the fragment must be a child
     * of MissedPunchesFragment or the cast throws, and everything written here lands on the
     * parent's view model.
     */
    val viewModel by lazy { (this.parentFragment as MissedPunchesFragment).viewModel }

    lateinit var adapter: CymeVioAdapter

    /** The list's adapter, under the name the load-state handler reads it by. */
    val punchAdapter: CymeVioAdapter get() = adapter
    /**
     * Set only in onViewCreated from the arguments; if the arguments are null it stays
     * uninitialized, and both the adapter creation and onResume throw on reading it.
     */
    private lateinit var punchType: String

    lateinit var pagingSourceProvider: Provider<CymeVioShiftSource>

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CymeVioShiftsBinding {
        return CymeVioShiftsBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a MissedPunchesActivity whose component is a CymeVioComponentImpl,
        // otherwise attaching throws ClassCastException.
        val activity = requireActivity() as MissedPunchesActivity
        pagingSourceProvider =
            (activity.missedPunchesComponent as CymeVioComponentImpl).pagingSourceProvider
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            this.punchType = this@CymeVioShiftsFragment.punchType
            // The pattern d MMM yyyy gives the day number, abbreviated month name and four-digit
            // year in the device locale.
            this.formattedDate =
                SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
            filterDate = null
            setPagingRequest(pagingSourceProvider.get())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            arguments?.let {
                // A missing key yields an empty string, which matches none of the three statuses
                // below and leaves the label unstyled.
                this@CymeVioShiftsFragment.punchType =
                    it.getString("punch_type", String())
                when (this@CymeVioShiftsFragment.punchType) {
                    "PENDING" -> {
                        punchTypeTv.text = getString(R.string.pending)
                        punchTypeTv.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.colorBrown)
                        )
                        punchTypeTv.setTintColor(R.color.colorLightYellow)
                    }

                    "APPROVED" -> {
                        punchTypeTv.text = getString(R.string.approved)
                        punchTypeTv.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.colorGreen)
                        )
                        punchTypeTv.setTintColor(R.color.colorSeaGreen)
                    }

                    "REJECTED" -> {
                        punchTypeTv.text = getString(R.string.rejected)
                        punchTypeTv.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.colorError)
                        )
                        punchTypeTv.setTintColor(R.color.colorLightError)
                    }
                }
            }
        }
        binding?.apply {
            adapter = CymeVioAdapter(
                CymeVioShiftListener(this@CymeVioShiftsFragment),
                punchType
            )
            adapter.stateHandler = PunchStateHandler(
                fragment = this@CymeVioShiftsFragment,
                binding = this
            )
            punchRv.adapter = adapter
            punchRv.setHasFixedSize(true)
        }

        binding?.apply {
            fabAddPunch.setOnClickListener(PunchClickRouter(this@CymeVioShiftsFragment, 0))
            swipeRefreshSecond.setOnRefreshListener(PagingRefreshListener(this@CymeVioShiftsFragment, this))
        }

        binding?.apply {
            // The observers are tied to viewLifecycleOwner, so they detach when the view is
            // destroyed and a recreated view does not stack duplicates.
            viewModel.pagedItems.observe(viewLifecycleOwner, StateObserverLambda(this@CymeVioShiftsFragment))
            viewModel.refreshEvent.observe(viewLifecycleOwner, PagingResetLambda(this@CymeVioShiftsFragment))
            viewModel.pendingDialog.observe(viewLifecycleOwner, SessionErrorHandler(this@CymeVioShiftsFragment))
        }
    }

    /**
     * Replaces the empty and list groups with the compose error screen; its retry action runs the
     * error's attemptRecoveryAction and does nothing when that is null.
     */
    fun showErrorState(e: ApiError, subTitle: String?, title: String?) {
        binding?.let { binding ->

            binding.errorComposeView.isVisible = true
            binding.noPunchGroup.isVisible = false
            binding.shiftGrp.isVisible = false
            binding.errorComposeView.setContent {
                ErrorScreen(title, subTitle) { e.attemptRecoveryAction?.invoke() }
            }
        }
    }

    /**
     * Hides the error view, the empty and list groups and the RecyclerView, then starts the
     * shimmer; nothing happens while binding is null.
     */
    fun showLoadingState() {
        binding?.let { binding ->
            if (binding.errorComposeView.isVisible)
                binding.errorComposeView.isVisible = false
            binding.noPunchGroup.isGone = true
            binding.shiftGrp.isGone = true
            binding.punchRv.isGone = true
            binding.shimmerViewContainer.isVisible = true
            binding.shimmerViewContainer.startShimmer()
        }
    }

    /**
     * Works on the passed fragment's binding rather than this one's, starting the single-item
     * shimmer.
     */
    fun showShimmer(fragment: CymeVioShiftsFragment) {
        fragment.binding?.apply {
            singleViewShimmer.isVisible = true
            singleViewShimmer.startShimmer()
        }
    }

    /**
     * requireContext throws if the given fragment is not attached when the dialog is built.
     */
    fun showErrorDialog(fragment: CymeVioShiftsFragment, message: String) {
        ErrorDialog(
            context = fragment.requireContext(),
            primaryText = R.string.error,
            buttonText = R.string.close,
            icon = R.drawable.ic_red_cross,
            message = message,
            callback = EmptyDialogCallback()
        ).show()
    }

}
