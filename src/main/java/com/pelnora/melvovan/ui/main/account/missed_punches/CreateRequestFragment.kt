/*
 * Builds the screen for creating a missed-punch request. It inflates a swipe-refresh layout and
 * binds its views by hand, then wires listeners and LiveData observers to a view model whose
 * factory comes from the hosting activity's component. onAttach must run first so the factory
 * exists before the view model is touched. onViewCreated then seeds today's date, starts the shift
 * and load requests, attaches the adapters, installs listeners and finally observes state.
 * updateConfirmButton gates submission on the fields and the stored clock times, and
 * showDatePicker sends picked dates back to the view model.
 */
package com.pelnora.melvovan.ui.main.account.missed_punches

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.ui.base.BaseFragment
import app.databinding.CreateRequestBinding
import app.di.CymeVioComponent
import app.network.error.ApiError
import app.network.error.DateTimeUtils as DateUtils
import app.network.error.ErrorScreen
import common.createDatePicker

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import androidx.viewbinding.ViewBindings

import app.listeners4.ButtonClickListener
import app.listeners4.ClickRouter
import punches.ClockInTextWatcher
import punches.ClockOutClickListener
import punches.ClockOutTextWatcher
import app.listeners4.CreateRequestDateCallback
import app.listeners4.CreateRequestErrorHandler
import app.listeners4.CreateRequestFragmentArgs
import app.listeners4.CreateRequestRefreshListener
import app.listeners4.CreateRequestStateLambda
import app.listeners4.DropdownDismissListener
import punches.ErrorDialogListener
import app.listeners4.LoadStateCoroutine
import app.listeners4.LoadingStateLambda
import app.listeners4.CymeVioViewModel
import app.listeners4.MultiClickListener
import app.listeners4.NavigationClickListener
import punches.NotesTextWatcher
import app.listeners4.ShiftsListUpdater
import app.listeners4.ShowCreatedDialogLambda
import punches.SupervisorTextWatcher
import app.listeners4.SupervisorsLoadedLambda
import app.listeners4.TextBinderLambda
import app.listeners4.TimePickerLambda

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.launch

import app.dialogs.ErrorDialog

class CreateRequestFragment : BaseFragment<CreateRequestBinding>() {

    // Inflates the layout and binds every required child view, failing on the first missing one
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CreateRequestBinding {
        val view = inflater.inflate(R.layout.fragment_create_request, container, false)
        // id always holds the ID of the view being looked up, so when a lookup fails the throw
        // below can name that view.
        var id = R.id.cancelBtn
        run {
            // return@run leaves only the run block, not createBinding, so control falls through to
            // the throw after it.
            val cancelBtn = ViewBindings.findChildViewById(view, id) as Button? ?: return@run
            id = R.id.clockInET
            val clockInET = ViewBindings.findChildViewById(view, id) as TextInputEditText? ?: return@run
            id = R.id.clockInTIL
            // Some views, like this one, are only checked for presence; the result is dropped and
            // never reaches the binding.
            ViewBindings.findChildViewById(view, id) as TextInputLayout? ?: return@run
            id = R.id.clockOutET
            val clockOutET = ViewBindings.findChildViewById(view, id) as TextInputEditText? ?: return@run
            id = R.id.clockOutTIL
            ViewBindings.findChildViewById(view, id) as TextInputLayout? ?: return@run
            id = R.id.confirmBtn
            val confirmBtn = ViewBindings.findChildViewById(view, id) as Button? ?: return@run
            id = R.id.dateET
            val dateET = ViewBindings.findChildViewById(view, id) as TextInputEditText? ?: return@run
            id = R.id.dateLv
            ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.dateTIL
            val dateTIL = ViewBindings.findChildViewById(view, id) as TextInputLayout? ?: return@run
            id = R.id.detailsLv
            val detailsLv = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.divider1
            ViewBindings.findChildViewById(view, id) as View? ?: return@run
            id = R.id.errorComposeView
            val errorComposeView = ViewBindings.findChildViewById(view, id) as ComposeView? ?: return@run
            id = R.id.noRequestIv
            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.noRequestTv
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.noShiftGrp
            val noShiftGrp = ViewBindings.findChildViewById(view, id) as Group? ?: return@run
            id = R.id.notesEt
            val notesEt = ViewBindings.findChildViewById(view, id) as TextInputEditText? ?: return@run
            id = R.id.notesLayout
            ViewBindings.findChildViewById(view, id) as TextInputLayout? ?: return@run
            id = R.id.optionActionBtnLv
            val optionActionBtnLv = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            // The layout root is cast rather than looked up, so a root that is not a
            // SwipeRefreshLayout throws ClassCastException instead of the missing-view error. It
            // is passed to the binding constructor twice.
            val swipeRefresh = view as SwipeRefreshLayout
            id = R.id.scroll
            ViewBindings.findChildViewById(view, id) as NestedScrollView? ?: return@run
            id = R.id.selectShiftTitleTv
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.shiftsLv
            val shiftsLv = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.shiftsRv
            val shiftsRv = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = R.id.shimmer_view_container
            val shimmerViewContainer = ViewBindings.findChildViewById(view, id) as ShimmerFrameLayout? ?: return@run
            id = R.id.supervisorEt
            val supervisorEt = ViewBindings.findChildViewById(view, id) as AutoCompleteTextView? ?: return@run
            id = R.id.supervisorTIL
            val supervisorTIL = ViewBindings.findChildViewById(view, id) as TextInputLayout? ?: return@run
            id = R.id.viewFlipper1
            val viewFlipper1 = ViewBindings.findChildViewById(view, id) as ViewFlipper? ?: return@run
            return CreateRequestBinding(
                swipeRefresh, cancelBtn, clockInET, clockOutET,
                confirmBtn, dateET, dateTIL, detailsLv, errorComposeView,
                noShiftGrp, notesEt, optionActionBtnLv, swipeRefresh,
                shiftsLv, shiftsRv, shimmerViewContainer, supervisorEt, supervisorTIL,
                viewFlipper1
            )
        }
        // This is reached only when some lookup returned null; getResourceName turns the
        // remembered integer ID into a readable "package:type/name" string for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Lazily reads the navigation arguments on first access; punchDate from here is what fills the
     * date field.
     */
    val args: CreateRequestFragmentArgs by navArgs()

    // View Model
    private lateinit var factory: ViewModelProvider.Factory
    /**
     * The lambda reads factory on first access, so touching viewModel before onAttach assigns it
     * throws UninitializedPropertyAccessException.
     */
    val viewModel: CymeVioViewModel by viewModels { factory }
    /**
     * Assigned in onViewCreated before the shift observer is registered; reading it earlier
     * throws.
     */
    lateinit var adapter: MissedPunchesAdapter
    lateinit var supervisorAdapter: ArrayAdapter<String>

    companion object {
        // Passed as the integer argument to several listener constructors in onViewCreated.
        private const val DEFAULT_FLAG = 0

        /** showErrorDialog as the error handler calls it, on the companion. */
        fun showErrorDialog(fragment: CreateRequestFragment, error: String) =
            fragment.showErrorDialog(fragment, error)
    }

    // Obtain the view model factory from the activity's component
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        val activity = requireActivity() as MissedPunchesActivity
        val component = activity.missedPunchesComponent
        factory = (component as CymeVioComponent).createFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            // The same moment is kept twice: as display text in the "d MMM yyyy" pattern and as a
            // Date used for the request parameter below.
            viewModel.punchDate = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
            viewModel.selectedDate = Calendar.getInstance().time
            // The server expects the yyyy-MM-dd pattern, so the shift request uses this form
            // rather than the display text.
            val serverFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dateParam = serverFormat.format(viewModel.selectedDate)
            viewModel.loadBelteRaShifts(dateParam)
            // The coroutine runs on the IO dispatcher in viewModelScope, so it is cancelled when
            // the view model is cleared, not when this view is destroyed.
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = LoadStateCoroutine(
                    viewModel
                )
            )
            // The field shows the navigation argument, not the viewModel.punchDate value computed
            // a few lines above.
            dateET.setText(args.punchDate)
            // The supervisor list starts empty; the dropdown has nothing to show until entries are
            // added to this adapter.
            supervisorAdapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, ArrayList())
            supervisorEt.setOnDismissListener(DropdownDismissListener(this))
            supervisorEt.setAdapter(supervisorAdapter)
        }
        binding?.run {
            // The adapter must be attached before the belteRaShifts observer below can deliver
            // a list.
            adapter = MissedPunchesAdapter(CreateRequestListener(this, this@CreateRequestFragment))
            shiftsRv.adapter = adapter
        }
        binding?.run {
            val mSwipeRefreshListener = CreateRequestRefreshListener(this, this@CreateRequestFragment)
            // root is the SwipeRefreshLayout bound in createBinding, which is why it accepts a
            // refresh listener.
            root.setOnRefreshListener(mSwipeRefreshListener)
            dateET.setOnClickListener(ClickRouter(this@CreateRequestFragment, DEFAULT_FLAG))
            cancelBtn.setOnClickListener(NavigationClickListener(this@CreateRequestFragment, DEFAULT_FLAG))
            clockInET.setOnClickListener(MultiClickListener(this@CreateRequestFragment, DEFAULT_FLAG))
            clockOutET.setOnClickListener(ClockOutClickListener(this@CreateRequestFragment, DEFAULT_FLAG))
            clockOutET.addTextChangedListener(ClockOutTextWatcher(this@CreateRequestFragment))
            clockInET.addTextChangedListener(ClockInTextWatcher(this@CreateRequestFragment))
            supervisorEt.addTextChangedListener(SupervisorTextWatcher(this@CreateRequestFragment))
            notesEt.addTextChangedListener(NotesTextWatcher(this@CreateRequestFragment))
            // Unlike the other listeners, this one also receives the binding.
            confirmBtn.setOnClickListener(ButtonClickListener(DEFAULT_FLAG, this@CreateRequestFragment, this))
        }
        binding?.apply {
            // Each observer is tied to viewLifecycleOwner, so it detaches when the view is
            // destroyed and is not registered twice if the view is recreated.
            viewModel.uiState.observe(viewLifecycleOwner, CreateRequestStateLambda(this@CreateRequestFragment))
            viewModel.dateLabel.observe(viewLifecycleOwner, TextBinderLambda(this))
            viewModel.belteRaShifts.observe(viewLifecycleOwner, ShiftsListUpdater(this, this@CreateRequestFragment))
            viewModel.supervisors.observe(viewLifecycleOwner, SupervisorsLoadedLambda(this@CreateRequestFragment))
            viewModel.loadingState.observe(viewLifecycleOwner, ShowCreatedDialogLambda(this@CreateRequestFragment))
            viewModel.startChecked.observe(viewLifecycleOwner, LoadingStateLambda(this))
            viewModel.startEndEnabled.observe(viewLifecycleOwner, TimePickerLambda(this@CreateRequestFragment))
            viewModel.pendingDialog.observe(viewLifecycleOwner, CreateRequestErrorHandler(this@CreateRequestFragment))
        }
    }



    /**
     * Re-evaluates whether the request can be submitted, so callers must invoke it after any input
     * or stored time changes.
     */
    fun updateConfirmButton() {
        binding?.run {
            val startText = DateUtils.parseDate(viewModel.clockedTnDateTime, "yyyy-MM-dd HH:mm:ss", false)
            val endText = DateUtils.parseDate(viewModel.clockedOutDateTime, "yyyy-MM-dd HH:mm:ss", false)
            // All four text fields must be non-empty and both stored clock times must parse with
            // the full date-time pattern; a null parse disables the button. Clock-out must also be
            // strictly after clock-in, so in at 09:00 and out at 09:00 stays disabled. Finally,
            // isSelected must be true or clock-in must fall before viewModel.birthDate. The times
            // checked are the view model strings, not the text in the edit fields.
            confirmBtn.isEnabled = clockInET.text.isNullOrEmpty().not() &&
                    clockOutET.text.isNullOrEmpty().not() &&
                    supervisorEt.text.isNullOrEmpty().not() &&
                    notesEt.text.isNullOrEmpty().not() &&
                    endText != null && startText != null && endText.after(startText) &&
                    (viewModel.isSelected || startText?.before(viewModel.birthDate) == true)
        }
    }

    /**
     * Clearing each Editable fires the text watchers attached in onViewCreated, so their callbacks
     * run once per field before the stored triples are reset.
     */
    fun clearFields() {
        binding?.run {
            clockInET.text?.clear()
            clockOutET.text?.clear()
            supervisorEt.text?.clear()
            notesEt.text?.clear()
            viewModel.startTriple.value = null
            viewModel.endTriple.value = null
        }
    }

    /**
     * Hides the date and shift sections and shows a Compose error screen in their place. Nothing
     * in this method restores them, and ErrorActionHandler receives the original error.
     */
    fun showComposeError(e: ApiError, message: String?, title: String?) {
        binding?.run {
            errorComposeView.visibility = View.VISIBLE
            dateTIL.visibility = View.GONE
            shiftsLv.visibility = View.GONE
            errorComposeView.setContent {
                ErrorScreen(title, message, ErrorActionHandler(e))
            }
        }
    }

    /**
     * Uses the passed fragment, not this, for its context, so the companion wrapper and direct
     * calls behave the same. requireContext throws if that fragment is detached.
     */
    fun showErrorDialog(
        fragment: CreateRequestFragment,
        error: String
    ) {
        ErrorDialog(
            context = fragment.requireContext(),
            iconRes = R.drawable.ic_red_cross,
            titleRes = R.string.error,
            message = error,
            positiveRes = R.string.close,
            listener = ErrorDialogListener()
        ).show()
    }

    /**
     * The flags are checked in order, so the first true one picks the preselected date. For
     * example, (false, true, true) preselects clockInDate and (false, false, false) falls back to
     * punchDate. Only postClock and startDate affect how the result is handled.
     */
    fun showDatePicker(postClock: Boolean, startDate: Boolean, birthDate: Boolean) {
        val preDate = when {
            // Case 1: The punch
            postClock -> viewModel.punchDate
            // Case 2: The clock-in
            startDate -> viewModel.clockInDate
            // Case 3: The clock-out
            birthDate -> viewModel.clockOutDate
            else -> viewModel.punchDate
        }
        // Future dates are restricted, so a missed punch cannot be dated after today.
        val startDatePicker = createDatePicker(preDate, false, true, restrictFuture = true)
        // With postClock the pick becomes the punch date via onDateSelected. Otherwise
        // onDateRangeSelected gets startDate to say whether the clock-in or the clock-out end
        // changed, so the birthDate flag only chooses the preselected value.
        startDatePicker.addOnPositiveButtonClickListener(CreateRequestDateCallback {
            if (postClock) {
                viewModel.onDateSelected(it, true)
            } else {
                viewModel.onDateRangeSelected(it, startDate)
            }
        })

        // Shown through childFragmentManager with no tag, so the picker belongs to this fragment's
        // lifecycle.
        startDatePicker.show(childFragmentManager, null)
    }


}
