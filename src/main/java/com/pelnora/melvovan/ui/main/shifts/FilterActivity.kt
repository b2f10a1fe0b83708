/*
 * Lets the user edit a shift search filter that arrives in the "filter_modal" intent extra, and
 * FilterActivityContract reads a result back from that same key. onCreate injects dependencies,
 * looks up and binds the views, reads the incoming FilterModel and gathers job titles from the
 * view model's preferences. It then sets up the distance seek bar and the 0–999 rate bar, attaches
 * listeners and observers, and finally calls applyFilterToViews to copy the filter into the views.
 * The filter is held in one field and changed in place, for example when locationLauncher gets a
 * location result. createThumbDrawable draws the distance thumb from one reused inflated view.
 */
package com.pelnora.melvovan.ui.main.shifts

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.benefits.eligible.ActionClickListener
import app.benefits.eligible.NavigationClickListener
import com.melvovan.nurseapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jaygoo.widget.RangeSeekBar
import com.pelnora.melvovan.data.model.CompleteAddress
import com.pelnora.melvovan.data.model.FilterModel
import com.pelnora.melvovan.data.model.JobCategory
import com.pelnora.melvovan.ui.profile_setup.address.LocationActivity
import app.databinding.FilterFormBinding
import app.ui.helpers.ReimbursementClickListener as ActivityClickListener
import app.ui.helpers.BackNavigationClickListener
import app.ui.helpers.ExpenseDateClickListener as BindingClickListener
import javax.inject.Inject
import app.shifts.ui.FilterClickListener
import app.shifts.ui.FilterErrorHandler
import app.shifts.ui.FilterPayTypeListener
import app.shifts.ui.FilterRangeListener
import app.shifts.ui.FilterSeekBarListener
import app.shifts.ui.ClickActionHandler as PayTypeClickListener
import app.shifts.ui.ShiftSearchViewModel
import app.shifts.ui.SuggestionsVisibilityHandler
import app.shifts.ui.getFilterModelExtra

@SuppressLint("SetTextI18n")
class FilterActivity : BaseActivity() {
    lateinit var binding: FilterFormBinding
    /**
     * Stays null when the launching intent has no "filter_modal" extra; then applyFilterToViews
     * does nothing and a location result is not stored.
     */
    var filter: FilterModel? = null
    lateinit var thumbView: View
    var jobTitles: ArrayList<JobCategory>? = null
    /**
     * Returns the same list object as jobTitles, not a copy.
     */
    val jobCategories get() = jobTitles

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    companion object {
        /**
         * Distance shown on the seek bar thumb before any filter value is applied.
         */
        const val INITIAL_VALUE = 0

        /** The filter screen's result contract, as the shifts screen creates it. */
        @Suppress("FunctionName")
        fun FilterContract() = FilterActivityContract()
    }

    val viewModel: ShiftSearchViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so factory is ready before anything can touch viewModel.
        appComponent.activityComponentFactory().create().inject(this)
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_filter, null, false)

        // Looks up a required child of the inflated layout; a missing one fails with its resource name
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                )

        // Views that are never used are still looked up, so a layout that lacks any of them fails
        // here at creation rather than later.
        val applyBtn = requireView<Button>(R.id.applyBtn)
        val back = requireView<ImageView>(R.id.back)
        requireView<TextView>(R.id.distanceDescriptionTv)
        requireView<TextView>(R.id.distanceLabelTv)
        requireView<TextView>(R.id.distanceRangeTv)
        val distanceSb = requireView<SeekBar>(R.id.distanceSb)
        val fixedRb = requireView<RadioButton>(R.id.fixedRb)
        val fixedTv = requireView<TextView>(R.id.fixedTv)
        val hourlyRb = requireView<RadioButton>(R.id.hourlyRb)
        val hourlyTv = requireView<TextView>(R.id.hourlyTv)
        requireView<TextInputLayout>(R.id.jobCategoryLayout)
        val jobCategoryNo = requireView<TextInputEditText>(R.id.jobCategoryNo)
        val locationEt = requireView<EditText>(R.id.locationEt)
        requireView<TextInputLayout>(R.id.locationLayout)
        val rangeSeekBar = requireView<RangeSeekBar>(R.id.rangeSeekBar)
        requireView<TextView>(R.id.rateLabelTv)
        requireView<TextView>(R.id.rateRangeTv)
        val resetBtn = requireView<Button>(R.id.resetBtn)
        requireView<View>(R.id.shadowView)
        requireView<TextView>(R.id.shiftPayTypeLabelTv)
        val shiftPayTypeRg = requireView<RadioGroup>(R.id.shiftPayTypeRg)
        val suggestions = requireView<RecyclerView>(R.id.suggestions)
        requireView<ConstraintLayout>(R.id.toolbar)
        requireView<TextView>(R.id.toolbarTitle)

        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        binding = FilterFormBinding(
            root as ConstraintLayout,
            applyBtn,
            back,
            distanceSb,
            fixedRb,
            fixedTv,
            hourlyRb,
            hourlyTv,
            jobCategoryNo,
            locationEt,
            rangeSeekBar,
            resetBtn,
            shiftPayTypeRg,
            suggestions
        )
        setContentView(binding.root)

        // Safe intent handling
        intent?.let {
            // The key must match the one used by FilterActivityContract.createIntent, or the
            // filter stays null.
            if (it.hasExtra("filter_modal")) {
                filter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getFilterModelExtra()
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra("filter_modal")
                }
            }
        }

        // Initialize job titles
        val titles = ArrayList<JobCategory>()
        // map is used only for its side effect: categories with null titles are skipped, and the
        // others are appended in order, e.g. [A, B], null and [C] give [A, B, C].
        viewModel.preferences.jobCategories
            .map { category ->
                if (category.titles != null) {
                    titles.addAll(category.titles)
                }
            }
        jobTitles = titles

        // Setup seek bar with initial value `0`
        thumbView = layoutInflater.inflate(R.layout.seekbar_thumb_layout, null, false)
        // thumbView must be inflated on the line above, because createThumbDrawable uses the
        // lateinit field and would throw if it were unset.
        binding.seekBar.thumb = createThumbDrawable(INITIAL_VALUE)

        // Setup range seek bar
        with(binding.priceRangeBar) {
            // Rates run from 0 to 999 in steps of 1, so values from the filter outside this span
            // cannot be shown as given.
            setRange(0f, 999f, 1f)
        }

        // Set listeners
        binding.seekBar.setOnSeekBarChangeListener(FilterSeekBarListener(this))
        binding.priceRangeBar.setOnRangeChangedListener(FilterRangeListener(this))
        binding.keywordEdit.setOnClickListener(ActivityClickListener(this, 1))
        binding.searchInput.setOnClickListener(FilterClickListener(0, this, binding))
        binding.applyBtn.setOnClickListener(ActionClickListener(this, 1))
        binding.shiftPayTypeRg.setOnCheckedChangeListener(FilterPayTypeListener(this))
        binding.fixedTv.setOnClickListener(PayTypeClickListener(binding, 0))
        binding.hourlyTv.setOnClickListener(BindingClickListener(binding, 1))
        binding.back.setOnClickListener(BackNavigationClickListener(this, 2))
        binding.resetBtn.setOnClickListener(NavigationClickListener(this, 1))

        // Set observers
        viewModel.shiftsError.observe(
            this,
            FilterErrorHandler(this)
        )

        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.locationShifts.observe(
            this,
            SuggestionsVisibilityHandler(this, binding)
        )

        // Set filter data to the view
        applyFilterToViews()
    }

    /**
     * Each call builds a new bitmap from the shared thumbView, so the thumb always shows the
     * latest value. For progress 25, the text is the distance_placeholder string formatted with
     * "25".
     */
    fun createThumbDrawable(progress: Int): BitmapDrawable {
        val progressValue = getString(
            R.string.distance_placeholder,
            progress.toString()
        )
        (thumbView.findViewById<View>(R.id.tvProgress) as TextView).text = progressValue

        // With unspecified specs the view takes its natural size, and that size becomes the
        // bitmap's width and height.
        thumbView.measure(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
        )

        val bitmap = Bitmap.createBitmap(
            thumbView.measuredWidth,
            thumbView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        // Layout must come before draw so the children have positions inside the bitmap.
        thumbView.layout(0, 0, thumbView.measuredWidth, thumbView.measuredHeight)
        thumbView.draw(canvas)

        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Registered while the activity is being constructed, as the result API requires. A null
     * result is ignored.
     */
    val locationLauncher = registerForActivityResult(
        LocationActivity.LocationResultContract()
    ) { result ->
        result?.let { address ->
            filter?.location = CompleteAddress(
                streetLine1 = address.thoroughfare,
                streetLine2 = address.subLocality,
                city = address.locality,
                state = address.adminArea,
                zipCode = address.postalCode,
                country = address.countryName,
                latitude = address.latitude,
                longitude = address.longitude
            )
            // Redraws all fields so the new location's state appears in the text field.
            applyFilterToViews()
        }
    }

    fun applyFilterToViews() {
        filter?.let {
            // Shows the job title as "name (code)", e.g. "Nurse (12)"; with no job title the field
            // is cleared to an empty string.
            binding.searchInput.setText(
                it.jobTitle?.let { "${it.name} (${it.code})" }.orEmpty()
            )
            // A location the user picked takes precedence over the current location's state.
            val currentState = it.location?.state ?: it.currentLocation?.state
            binding.keywordEdit.setText(currentState)
            // A null distance leaves the seek bar's progress and thumb as they were.
            it.distance?.let { distance ->
                binding.seekBar.apply {
                    progress = distance
                    thumb = createThumbDrawable(distance)
                }
            }
            val lowestRate = it.lowestRate
            val highestRate = it.highestRate
            // The rate range is set only when both ends are present; if either is missing the bar
            // keeps its previous values.
            if (lowestRate != null && highestRate != null) {
                binding.priceRangeBar.setValue(
                    lowestRate.toFloat(),
                    highestRate.toFloat()
                )
                // The "0" pattern shows whole numbers, e.g. 20 and 45 instead of 20.0 and 45.0.
                binding.priceRangeBar.setIndicatorTextDecimalFormat("0")
            }
            // Only the exact string "fixed" selects optionOneRb; any other value, including null,
            // selects optionTwoRb.
            if (it.shiftPayType == "fixed") {
                binding.optionOneRb.isChecked = true
            } else {
                binding.optionTwoRb.isChecked = true
            }
        }
    }

    /**
     * Opens FilterActivity with an optional filter and reads the edited filter back, using
     * "filter_modal" as the extra key in both directions.
     */
    class FilterActivityContract : ActivityResultContract<FilterModel?, FilterModel?>() {
        override fun createIntent(context: Context, input: FilterModel?): Intent {
            return Intent(context, FilterActivity::class.java).apply {
                // A null input adds no extra, so the screen opens with no filter.
                input?.let { putExtra("filter_modal", it) }
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): FilterModel? {
            // The result code is not checked: any returned intent that carries the extra yields a
            // filter, and anything else yields null.
            return if (intent?.hasExtra("filter_modal") == true) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getFilterModelExtra()
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra("filter_modal")
                }
            } else null
        }
    }
}
