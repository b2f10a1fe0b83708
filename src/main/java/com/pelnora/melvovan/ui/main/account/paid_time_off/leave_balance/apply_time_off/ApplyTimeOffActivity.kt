/*
 * Runs the screen for applying time off: it builds its dependency components, binds the form and
 * hands each listener and observer to separate classes that work against a PtoViewModel holding
 * the start and end date strings, the start type and the date range. Tapping a date field opens a
 * date picker. A picked date is formatted, written to the view model and its field, can turn a
 * first-half start back into a full day and shows or hides the second segmented control. The
 * duration is then recomputed. The submit button follows whether both date fields hold text.
 */
package com.pelnora.melvovan.ui.main.account.paid_time_off.leave_balance.apply_time_off

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.utils.showSnackBar
import app.dependents2.BackOrVerifyClickListener
import app.dependents2.MultiTargetClickListener
import app.dependents2.ScreenClickListener
import app.ui.base.BaseActivity
import app.databinding.RegistrationFormBinding
import app.di.ActivityComponent
import app.network.error.DateTimeUtils
import app.network.error.createDatePicker
import app.pto.PtoViewModel
import timeoff.ClickDispatcher
import timeoff.ErrorDialogHandler
import timeoff.LeaveAppliedHandler
import timeoff.ReasonFieldUpdater
import timeoff.ReasonTextWatcher
import timeoff.RecalculateTextWatcher
import timeoff.RefreshTextWatcher
import timeoff.SubmitStateHandler
import timeoff.TimeOffRadioListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ApplyTimeOffActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Enables submit when the from text (firstInput) and the to text (thirdInput) are both
         * non-null and non-blank; with the from date filled and the to field blank, ok is false
         * and the button is disabled.
         */
        fun updateSubmitEnabled(d: RegistrationFormBinding) {
            val s = d.firstInput.text
            val e = d.thirdInput.text
            val ok = s != null && !s.isBlank() && e != null && !e.isBlank()
            d.submitButton.setEnabled(ok)
        }

        /** updateSubmitEnabled, as the date fields' text watchers call it. */
        fun onInputChanged(d: RegistrationFormBinding) = updateSubmitEnabled(d)
    }

    /**
     * Must be assigned before viewModel is first read, since the viewModels delegate calls this
     * factory lazily on first access.
     */
    lateinit var factory: ViewModelProvider.Factory
    lateinit var binding: RegistrationFormBinding
    val viewModel: PtoViewModel by viewModels { factory }
    val radioListener = TimeOffRadioListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injected members and the factory are set before super.onCreate runs and before any
        // read of viewModel.
        val appComponent = baseApplication().appComponentHolder().appComponent
        val activityComponent = ActivityComponent(appComponent)
        this.userPreferences = appComponent.userPreferencesProvider.get()
        this.userRepository = appComponent.userRepositoryProvider.get()
        factory = activityComponent.createFactory()

        super.onCreate(savedInstanceState)

        // Inflated with no parent and not attached, then bound, so setContentView receives the
        // binding's root.
        val inflatedView = layoutInflater.inflate(R.layout.activity_apply_t_ime_off, null, false)
        val applyBinding = RegistrationFormBinding.bind(inflatedView)
        binding = applyBinding
        setContentView(applyBinding.root)

        applyBinding.toolbarBinding.toolbarTitleText.text = getString(R.string.apply_time_off)
        // Fields are filled from the view model's saved strings, so a recreated screen shows the
        // dates already chosen.
        applyBinding.firstInput.setText(viewModel.startDate)
        applyBinding.thirdInput.setText(viewModel.endDate)

        applyBinding.toolbarBinding.backButton.setOnClickListener(BackOrVerifyClickListener(this, 1))
        applyBinding.secondInput.addTextChangedListener(ReasonTextWatcher(applyBinding, this))
        applyBinding.firstInput.setOnClickListener(ClickDispatcher(this, 0))
        applyBinding.thirdInput.setOnClickListener(ScreenClickListener(this, 1))
        applyBinding.firstInput.addTextChangedListener(RefreshTextWatcher(applyBinding))
        applyBinding.thirdInput.addTextChangedListener(RecalculateTextWatcher(applyBinding))
        applyBinding.firstSegmented.setOnCheckedChangeListener(radioListener)
        applyBinding.secondSegmented.setOnCheckedChangeListener(radioListener)
        applyBinding.submitButton.setOnClickListener(MultiTargetClickListener(1, this, binding))

        viewModel.failure.observe(this, ErrorDialogHandler(this))
        viewModel.submitError.observe(this, LeaveAppliedHandler(this))
        viewModel.submitStateData.observe(this, SubmitStateHandler(this))
        viewModel.duration.observe(this, ReasonFieldUpdater(this))

        // Computes the duration once at start, so the duration observer has a value before the
        // user changes anything.
        viewModel.updateDuration()
    }

    /** Tapping the from date (true) or the to date (false) opens its date picker. */
    fun submit(isStart: Boolean) = showDatePicker(isStart)

    /**
     * Does exactly what submit does: opens the picker for the from date (true) or the to date
     * (false).
     */
    fun setEditing(isStart: Boolean) = showDatePicker(isStart)

    /** Puts the start back to a full day, as when a first half is refused. */
    fun resetFromSelection() {
        viewModel.startType = "FULL_DAY"
        updateRadioSelection()
    }

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    /**
     * Any start type other than FULL_DAY or SECOND_HALF, FIRST_HALF included, leaves the radio
     * selection as it is.
     */
    fun updateRadioSelection() {
        val b = binding; val start = viewModel.startType
        if (start == "FULL_DAY") b.firstRadio.isChecked = true
        else if (start == "SECOND_HALF") b.secondRadio.isChecked = true
    }

    fun showDatePicker(isStart: Boolean) {
        val vm = viewModel
        val savedText = if (isStart) vm.startDate else vm.endDate
        // The picker is seeded with the saved text of the field being edited.
        val picker = savedText.createDatePicker(false)
        picker.addOnPositiveButtonClickListener { sel: Any ->
            val cal = Date().also { it.time = sel as Long }
            val b = binding; val endTv = b.thirdInput
            val secSeg = b.secondSegmented
            if (isStart) {
                val oldEnd = vm.dateRange.end
                // Formatting and then parsing with the day-level pattern removes the time of day,
                // so startDate can be compared with the range end; if parsing fails, the current
                // time is used instead.
                val startStr = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(cal)
                val startDate = DateTimeUtils.parseDate(startStr, "d MMM yyyy", false) ?: Date()
                vm.startDate = startStr
                b.firstInput.setText(vm.startDate)
                // A first-half start is reset to a full day whenever the start date changes.
                if (vm.startType == "FIRST_HALF") {
                    vm.startType = "FULL_DAY"
                    updateRadioSelection()
                }
                // A start after the old end moves the end to the same day, which gives a one-day
                // range, so the second segmented control is hidden.
                if (startDate.after(oldEnd)) {
                    vm.endDate = startStr
                    endTv.setText(vm.endDate)
                    secSeg.visibility = View.GONE
                } else {
                    // Equal millisecond values mean a one-day range, which also hides the second
                    // segmented control.
                    val isSameStartEnd = startDate.time == oldEnd.time
                    secSeg.visibility = if (isSameStartEnd) View.GONE else View.VISIBLE
                }
            } else {
                val oldStart = vm.dateRange.start
                val endStr = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(cal)
                val endDate = DateTimeUtils.parseDate(endStr, "d MMM yyyy", false) ?: Date()
                // An end before the current start is refused with a snack bar, and the end date
                // stays unchanged.
                if (oldStart.after(cal)) {
                    showSnackBar(getString(R.string.to_date_field_validation))
                } else {
                    vm.endDate = endStr
                    endTv.setText(vm.endDate)
                    val isSameStartEnd = oldStart.time == endDate.time
                    secSeg.visibility = if (isSameStartEnd) View.GONE else View.VISIBLE
                    if (vm.startType == "FIRST_HALF") {
                        vm.startType = "FULL_DAY"
                        updateRadioSelection()
                    }
                }
            }
            // Runs on every branch, including a refused end date.
            vm.updateDuration()
        }
        picker.show(supportFragmentManager, null)
    }
}
