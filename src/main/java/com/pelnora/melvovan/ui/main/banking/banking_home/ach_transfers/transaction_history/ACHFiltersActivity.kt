/*
 * Runs a filter screen for a transaction list that is launched through FilterContract with an
 * ACHFilterContractModel. onCreate copies the model's module type, dates and status into the
 * fields and inputs. It fills the year choices from a stored join year up to the current year and
 * picks the status options by module type. showDatePicker limits a Material date picker by
 * selectedYear and by the other date, then writes the chosen day back into startDate or endDate.
 * updateApplyButtonState enables the date inputs only once selectedYear is positive, so onCreate
 * calls it after the model has been read.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContract
import app.ui.base.BaseActivity
import com.melvovan.nurseapp.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.pelnora.melvovan.data.model.ACHFilterContractModel
import app.databinding.ActivityAchfiltersBinding
import app.listeners3.AmountTextWatcher
import app.listeners3.BackOrFinishClickListener
import app.listeners3.ClearEndFocusOnDismissListener
import app.listeners3.ClearFormClickListener
import app.listeners3.ClearStartFocusOnDismissListener
import app.listeners3.DateRangeClickListener
import app.listeners3.DescriptionTextWatcher
import app.listeners3.FilterApplyClickListener
import app.listeners3.NavigationClickListener
import storage.PreferenceStore
import app.network.error.DateTimeUtils
import app.network.error.getDrawableCompat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class ACHFiltersActivity : BaseActivity() {
    lateinit var binding: ActivityAchfiltersBinding

    @Inject
    lateinit var preferences: PreferenceStore


    /**
     * Only "ach_module" and "check_module" load status options; any other value hides the status
     * input.
     */
    var moduleType: String = ""
    /**
     * Defaults to now when the model has no start date; the picker later changes this same
     * instance in place through its time property.
     */
    var startDate: Calendar = Calendar.getInstance()
    var endDate: Calendar = Calendar.getInstance()
    var status: String? = null

    /**
     * Year of today, formatted as "yyyy" and parsed back to an Int; it is the upper end of the
     * year range.
     */
    val currentYear = DateTimeUtils.formatDate(Date(),"yyyy",false).toInt()
    /**
     * Zero means no year is chosen yet; while it is zero the start and end date inputs stay
     * disabled.
     */
    var selectedYear =0
    val years = ArrayList<Int>()
    val statusOptions = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate makes preferences available before it is read further
        // down in this method.
        getComponent().inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityAchfiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent

        bundle?.let {
            if (it.hasExtra("filter_model")) {
                // API 33 and later use the typed getParcelableExtra; older versions fall back to
                // the deprecated generic overload.
                val parsedData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("filter_model", ACHFilterContractModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<ACHFilterContractModel>("filter_model")
                }

                parsedData?.let { model ->
                    moduleType = model.moduleType
                    model.startDate?.let {
                        startDate = it
                        binding.startDateEt.setText(
                            DateTimeUtils.formatDate(
                                startDate.time,
                                "MMM d, yyyy",
                                false
                            )
                        )
                    }
                    model.endDate?.let {
                        endDate = it
                        binding.endDateEt.setText(
                            DateTimeUtils.formatDate(
                                endDate.time,
                                "MMM d, yyyy",
                                false
                            )
                        )
                        // The year filter is taken from the end date, for example an end date of
                        // Mar 5, 2023 gives selectedYear 2023.
                        selectedYear = DateTimeUtils.formatDate(
                            endDate.time,
                            "yyyy",
                            false
                        ).toInt()
                        binding.filterByYearEt.setText(
                            selectedYear.toString()
                        )
                    }
                    model.status?.let {
                        status = it
                        binding.filterByStatusEt.setText(status)
                    }
                    // load status as per the module type
                    if (moduleType == "ach_module") {
                        statusOptions.addAll(ACH_MODULE_STATUSES)
                    }else if (moduleType == "check_module") {
                        statusOptions.addAll(CHECK_MODULE_STATUSES)
                    }else{
                        // statusOptions stays empty here, so the status adapter further down is
                        // never attached.
                        binding.filterByStatusLayout.visibility = View.GONE
                    }
                }
            }
            // load all the year range from user signup to current year
            val year:Int = preferences.preferences.getInt("date_joined",0)
            // If "date_joined" is missing it reads 0, giving currentYear + 1 entries starting at
            // 0; a stored year after currentYear gives an empty range and no choices.
            for (i in year..currentYear)
                years.add(i)
        }

        // back button
        with(binding.toolbar){
            toolbarTitleText.text = getString(R.string.filters)
            val closeIcon = getDrawableCompat(this@ACHFiltersActivity,R.drawable.ic_cross)
            backButton.setImageDrawable(closeIcon)
            binding.toolbar.backButton.setOnClickListener(BackOrFinishClickListener(this@ACHFiltersActivity, 0))
        }

        // Start date selection
        binding.startDateEt.setOnClickListener(NavigationClickListener(this, 0))
        // End date selection
        binding.endDateEt.setOnClickListener(DateRangeClickListener(this, 0))

        // Setting Year adapter
        val yearAdapter = ArrayAdapter(this@ACHFiltersActivity, android.R.layout.simple_list_item_1, years)
        binding.filterByYearEt.apply {
            setOnDismissListener(ClearStartFocusOnDismissListener(binding))
            setAdapter(yearAdapter)
            addTextChangedListener(AmountTextWatcher(binding,this@ACHFiltersActivity))
        }

        // Reset filter
        binding.resetBtn.setOnClickListener(ClearFormClickListener(binding, 0))

        // Setting the status adapter
        if(statusOptions.isNotEmpty()){
            val statusAdapter = ArrayAdapter(this@ACHFiltersActivity, android.R.layout.simple_list_item_1, statusOptions)
            binding.filterByStatusEt.apply {
                setOnDismissListener(ClearEndFocusOnDismissListener(binding))
                setAdapter(statusAdapter)
                addTextChangedListener(DescriptionTextWatcher(binding,this@ACHFiltersActivity))
            }
        }

        // Apply filters
        binding.applyBtn.setOnClickListener(FilterApplyClickListener(0, binding, this))

        // Must run after the model is parsed, because selectedYear decides whether the date inputs
        // are usable.
        updateApplyButtonState()
    }

    fun updateApplyButtonState(){
        binding.apply {
            startDateEt.isEnabled = (selectedYear > 0)
            endDateEt.isEnabled = (selectedYear > 0)
        }
    }

    fun showDatePicker(type: String) {
        val binding = binding
        val year = selectedYear
        // allowedCalendar is the date being edited, and oppositeCalendar is the other end of the
        // range, which bounds it.
        val allowedCalendar = if (type == "type_start_date") startDate else endDate
        val oppositeCalendar = if (type == "type_start_date") endDate else startDate

        val priorDate = Calendar.getInstance()
        val latterDate = Calendar.getInstance()

        // For a start date the window runs from Jan 1 to the end date's day of year, for example
        // end date day 64 gives Jan 1 to day 64.
        if (type == "type_start_date") {
            priorDate.set(Calendar.DAY_OF_YEAR, 1)
            latterDate.set(Calendar.DAY_OF_YEAR, oppositeCalendar.get(Calendar.DAY_OF_YEAR))
        } else if (type == "type_end_date") {
            // For an end date the earliest day is one before the start date's day of year, and the
            // latest is Dec 31; for example start day 10 gives day 9 to Dec 31.
            priorDate.set(Calendar.DAY_OF_YEAR, oppositeCalendar.get(Calendar.DAY_OF_YEAR) - 1)
            latterDate.set(Calendar.DAY_OF_MONTH, 31)
            latterDate.set(Calendar.MONTH, Calendar.DECEMBER)
        }
        // YEAR is set after the day fields, so a day of year taken from the other date is moved
        // into selectedYear, whatever year that date is in.
        latterDate.set(Calendar.YEAR, year)
        priorDate.set(Calendar.YEAR, year)

        // Validate the dates
        val listValidators = ArrayList<CalendarConstraints.DateValidator>()
        listValidators.add(DateValidatorPointForward.from(priorDate.timeInMillis))  // Earliest selectable date
        listValidators.add(DateValidatorPointBackward.before(latterDate.timeInMillis)) // Latest selectable date
        // allOf makes a day selectable only when it passes both the forward and the backward
        // bound.
        val validators: CalendarConstraints.DateValidator = CompositeDateValidator.allOf(listValidators)

        // Constraints builder
        val constraintsBuilder = CalendarConstraints.Builder()
            .setOpenAt(allowedCalendar.timeInMillis)
            .setValidator(validators)

        // Date picker
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
            .setTitleText(if (type == "type_start_date") R.string.start_date else R.string.end_date)
            .setCalendarConstraints(constraintsBuilder.build())
            .setSelection(allowedCalendar.timeInMillis)

        // Build
        val picker = datePickerBuilder.build()
        // The picker returns the selection as epoch millis, and assigning them to the shared
        // Calendar's time updates startDate or endDate for later reads.
        picker.addOnPositiveButtonClickListener { selectedDate ->
            val date = Date().apply { time = selectedDate }
            val formattedDate = DateTimeUtils.formatDate(date, "MMM d, yyyy", false)
            when (type) {
                "type_start_date" -> {
                    startDate.time = date
                    binding.startDateEt.setText(formattedDate)
                }

                "type_end_date" -> {
                    endDate.time = date
                    binding.endDateEt.setText(formattedDate)
                }
            }
        }
        // No fragment tag is given, so the picker cannot be looked up by tag afterwards.
        picker.show(supportFragmentManager, null)
    }


    /**
     * Launches this activity with the input model under "filter_model" and reads the result from
     * the same key, so both ends must keep that key in sync.
     */
    class FilterContract : ActivityResultContract<ACHFilterContractModel, ACHFilterContractModel>() {

        override fun createIntent(
            context: Context,
            input: ACHFilterContractModel,
        ): Intent = Intent(context, ACHFiltersActivity::class.java).apply {
            putExtra("filter_model", input)
        }

        /**
         * resultCode is not checked; when the intent or its extra is missing, an empty model built
         * from two empty strings and two nulls is returned instead.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ACHFilterContractModel {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra("filter_model", ACHFilterContractModel::class.java)
                    ?: ACHFilterContractModel("", "", null, null)
            } else {
                @Suppress("DEPRECATION")
                intent?.getParcelableExtra<ACHFilterContractModel>("filter_model")
                    ?: ACHFilterContractModel("", "", null, null)
            }
        }
    }

    companion object {
        /**
         * Status choices for "check_module", offered in the dropdown in this order.
         */
        val CHECK_MODULE_STATUSES = listOf(
            "INITIATED",
            "REJECTED",
            "ACCEPTED",
            "SUCCESS",
            "FAILED",
            "CANCELLED",
            "IN_TRANSIT"
        )
        /**
         * Status choices for "ach_module"; INITIATED, IN_TRANSIT, SUCCESS, FAILED and CANCELLED
         * also appear in the check list.
         */
        val ACH_MODULE_STATUSES = listOf(
            "PENDING",
            "INITIATED",
            "IN_TRANSIT",
            "SUCCESS",
            "FAILED",
            "CANCELLED",
        )
    }
}
