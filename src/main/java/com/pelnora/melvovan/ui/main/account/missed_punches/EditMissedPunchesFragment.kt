/*
 * Shows one missed-punch request from the navigation arguments and lets the user change its clock
 * times, pick a supervisor, add notes and submit. onAttach builds the view-model factory, and
 * onViewCreated then copies the request into the views and the view model and wires the listeners.
 * observeData connects the view model's LiveData to dialogs, the view flipper, the supervisor
 * dropdown and navigation. The date and time values are kept as strings on the view model, and
 * updateSaveButton re-reads them after every edit or state change to decide whether Confirm is
 * enabled.
 */
package com.pelnora.melvovan.ui.main.account.missed_punches

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import databinding.FragmentEditMissedPunchesBinding
import dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners4.EditMissedPunchesFragmentArgs
import app.listeners4.CymeVioTimePicker
import app.dialogs.ProgressDialog
import missedpunches.EditMissedPunchesViewModel
import utils.createDatePicker
import utils.date
import utils.formatToDate

/**
 * The view model owns the editable state and the submission, while this fragment only renders that
 * state and forwards user input.
 */
class EditMissedPunchesFragment : BaseFragment<FragmentEditMissedPunchesBinding>() {

    lateinit var supervisorAdapter: ArrayAdapter<String>
    /**
     * This must be assigned in onAttach before viewModel is first read, because the viewModels
     * delegate calls this factory lazily on that first read.
     */
    lateinit var factory: ViewModelProvider.Factory

    val viewModel: EditMissedPunchesViewModel
            by viewModels { factory }

    val args: EditMissedPunchesFragmentArgs by navArgs()

    // Initialize the binding
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentEditMissedPunchesBinding = FragmentEditMissedPunchesBinding.inflate(layoutInflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be MissedPunchesActivity; any other activity makes this cast throw.
        factory = (requireActivity() as MissedPunchesActivity).missedPunchesComponent
            .createFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Supervisors load on the IO dispatcher in the view model's scope, so the fetch is not
            // cancelled when this view is destroyed, and the result arrives through the
            // supervisors LiveData.
            viewModelScope.launch(Dispatchers.IO) {
                fetchSupervisors()
            }
        }

        binding?.let {
            val binding = it

            // Supervisor dropdown
            binding.supervisorEt.setText(args.cymeVio.supervisor)

            // The adapter starts empty and is filled by the supervisors observer. It must exist
            // before observeData runs, or that observer would touch an uninitialized lateinit.
            supervisorAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                ArrayList<String>()
            )

            // When the dropdown closes, focus moves back to the surrounding text-input layout.
            binding.supervisorEt.setOnDismissListener {
                binding.supervisorTIL.requestFocus()
            }

            binding.supervisorEt.setAdapter(supervisorAdapter)

            val animCymeVio = args.cymeVio
            viewModel.requestId = animCymeVio.id
            animCymeVio.clockInDatetime.date(format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", isGMT = false)
            // birthDate holds the request's original clock-out instant, parsed with the local time
            // zone. updateSaveButton requires the clock-in value to be strictly before it.
            viewModel.birthDate =
                animCymeVio.clockOutDatetime.date(format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", isGMT = false)

            // Details
            binding.timeTv.text = animCymeVio.formattedHours
            binding.dateTv.text = animCymeVio.shiftStartDate?.formatToDate(
                "MMM d, yyyy",
                "yyyy-MM-dd",
                false
            )
            binding.shiftTitleTv.text = animCymeVio.shiftTitle
            binding.clockInTimeTv.text = animCymeVio.shiftStartTime?.formatToDate(
                "hh:mm a",
                "H:mm:ss",
                false
            )
            binding.clockOutTimeTv.text = animCymeVio.shiftEndTime?.formatToDate(
                "hh:mm a",
                "H:mm:ss",
                false
            )

            // Save dates into view model
            viewModel.clockInDate = animCymeVio.clockInDatetime.formatToDate(
                "yyyy-MM-dd",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                false
            ).toString()
            viewModel.clockOutDate = animCymeVio.clockOutDatetime.formatToDate(
                "yyyy-MM-dd",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                false
            ).toString()

            viewModel.clockedTnDateTime = animCymeVio.clockInDatetime.formatToDate(
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                false
            ).toString()
            viewModel.clockedOutDateTime = animCymeVio.clockOutDatetime.formatToDate(
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                false
            ).toString()

            // Clock in clock out time
            binding.clockInET.setText(animCymeVio.clockInTime)
            binding.clockOutET.setText(animCymeVio.clockOutTime)

            // Notes
            binding.notesEt.setText(animCymeVio.notes)

            // Both original times are passed to the view model, with true marking clock-in and
            // false marking clock-out, the same flag convention showDatePicker uses.
            viewModel.setPagingRequest(animCymeVio.clockInTime, true)
            viewModel.setPagingRequest(animCymeVio.clockOutTime, false)
        }

        binding?.let {
            val binding = it

            // Set the button click listeners
            binding.cancelBtn.setOnClickListener {
                findNavController().navigateUp()
            }

            // The current dropdown and notes text is submitted. Its outcome comes back only
            // through the cymeVioResult and submitted observers.
            binding.confirmBtn.setOnClickListener {
                viewModel.submitCymeVio(
                    binding.supervisorEt.text.toString(),
                    binding.notesEt.text.toString()
                )
            }

            // Tapping a time field opens a date picker for that side instead of the keyboard.
            binding.clockInET.setOnClickListener {
                showDatePicker(true)
            }

            binding.clockOutET.setOnClickListener {
                showDatePicker(false)
            }

            binding.supervisorEt.setOnClickListener {
                binding.supervisorEt.showDropDown()
            }

            // Every text change in the four inputs rechecks whether Confirm may be enabled.
            binding.clockOutET.doAfterTextChanged {
                updateSaveButton()
            }

            binding.clockInET.doAfterTextChanged {
                updateSaveButton()
            }

            binding.supervisorEt.doAfterTextChanged {
                updateSaveButton()
            }

            binding.notesEt.doAfterTextChanged {
                updateSaveButton()
            }
        }

        observeData()
    }

    private fun observeData() {
        binding?.let {
            val binding = it

            // View-model state changes can alter the stored date-time strings, so the button is
            // rechecked here too.
            viewModel.uiState.observe(viewLifecycleOwner) {
                updateSaveButton()
            }

            viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
                if (loading) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            }

            // Child 1 of the flipper is shown while pendingDialog is true; otherwise the flipper
            // returns to DEFAULT_INDEX.
            viewModel.pendingDialog.observe(viewLifecycleOwner) { show ->
                binding.viewFlipper1.displayedChild = if (show) 1 else DEFAULT_INDEX
            }

            viewModel.cymeVioResult.observe(viewLifecycleOwner) { message ->
                showError(message)
            }

            viewModel.pendingDateSelection.observe(viewLifecycleOwner) {
                updateSaveButton()
            }
            // The supervisors fill the dropdown; a picked day opens the time picker; a saved edit
            // returns to the request.
            viewModel.supervisors.observe(viewLifecycleOwner) { list ->
                supervisorAdapter.clear()
                supervisorAdapter.addAll(list.map { it.fullName })
            }
            viewModel.startEndEnabled.observe(viewLifecycleOwner, CymeVioTimePicker(this))
            // A successful submit simply pops back; no result is passed to the previous screen.
            viewModel.submitted.observe(viewLifecycleOwner) { findNavController().navigateUp() }
        }
    }

    /**
     * Every cymeVioResult message, even a null one, is shown in this error dialog; Close only
     * dismisses it.
     */
    fun showError(error: String?) {
        MessageDialog(
            context = requireContext(),
            title = R.string.error,
            positiveButtonText = R.string.close,
            icon = R.drawable.ic_red_cross,
            onPositiveClick = {},
            message = error
        ).show()
    }

    /**
     * The picker opens on the stored date-only string for that side, with the maximum-date limit
     * on and the minimum-date limit off. Unlike the other conversions here, it is asked to use
     * GMT.
     */
    fun showDatePicker(isClockIn: Boolean) {
        val date = if (isClockIn)
            viewModel.clockInDate else viewModel.clockOutDate

        val datePicker = createDatePicker(
            date = date,
            minDateEnabled = false,
            maxDateEnabled = true,
            isGMT = true
        )
        // Only a confirmed selection reaches the view model, tagged with which side was being
        // edited.
        datePicker.addOnPositiveButtonClickListener { selection ->
            viewModel.onPickedDate(isClockIn, selection)
        }
        datePicker.show(childFragmentManager, null)
    }

    /**
     * Confirm is enabled only when all four fields have text, both date-times parse, clock-out is
     * strictly after clock-in, and clock-in is strictly before birthDate. For example, clock-in
     * 08:00 with clock-out 07:30 on the same day fails the after() check and disables the button,
     * and equal times also fail.
     */
    private fun updateSaveButton() {
        binding?.let {
            val binding = it
            val clockedTnDate =
                viewModel.clockedTnDateTime.date(format = "yyyy-MM-dd HH:mm:ss", isGMT = false)
            val clockedOutDate =
                viewModel.clockedOutDateTime.date(format = "yyyy-MM-dd HH:mm:ss", isGMT = false)

            val isEnabled =
                !binding.clockInET.text.isNullOrEmpty() &&
                        !binding.clockOutET.text.isNullOrEmpty() &&
                        !binding.supervisorEt.text.isNullOrEmpty() &&
                        !binding.notesEt.text.isNullOrEmpty() &&
                        clockedOutDate != null &&
                        clockedTnDate != null &&
                        clockedOutDate.after(clockedTnDate) &&
                        clockedTnDate.before(viewModel.birthDate)
            binding.confirmBtn.isEnabled = isEnabled
        }
    }

    /**
     * The dialog is created on first use and then reused, so repeated loading states never stack
     * dialogs.
     */
    private var progressDialog: ProgressDialog? = null

    private fun showProgressDialog() {
        progressDialog = progressDialog ?: ProgressDialog(requireContext())
        progressDialog?.show()
    }

    private fun dismissProgressDialog() {
        // If loading ends before any dialog was ever created, this call does nothing.
        progressDialog?.dismiss()
    }

    companion object {
        /**
         * This is the flipper child shown when no pending dialog is requested.
         */
        const val DEFAULT_INDEX = 0
    }
}
