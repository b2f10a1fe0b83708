/*
 * A fragment that shows a transaction history one month at a time, with a paged list that reloads
 * whenever the month changes. onAttach takes a view-model factory and a paging-source provider
 * from the hosting PaymentsActivity component, and createBinding looks up the views. onViewCreated
 * then sets the starting month and picker bounds, wires the arrows, date text, pull-to-refresh and
 * back press, attaches the adapter and observes the view model. A month picked with the arrows or
 * the Compose picker is written to the view model's selectedDate or selectedDateLive. The fragment
 * passes itself to helper listener classes, so the public state methods below are called from
 * outside this class.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.melvovan.nurseapp.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.PaymentsActivity
import app.ui.base.BaseFragment
import app.banking.instantpay.DatePickerClickListener
import app.banking.instantpay.DateRangeChangedLambda
import app.banking.instantpay.HistoryStateObserver
import app.banking.instantpay.InstantPayBackCallback
import app.banking.instantpay.TransactionHistoryFragmentArgs
import app.banking.instantpay.TransactionHistoryRefreshListener
import app.banking.instantpay.TransactionHistoryStateHandler
import app.databinding.TransactionHistoryBinding
import app.dashboard.DashboardViewModel
import app.di.CoreMapFactory
import javax.inject.Provider
import app.history.TransactionHistorySource
import app.network.error.ApiError
import app.network.error.ErrorScreen
import app.picker.DatePickerCallback
import app.picker.DatePickerMode
import app.dialogs.ErrorDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TransactionHistoryFragment : BaseFragment<TransactionHistoryBinding>() {

    companion object {
        /**
         * Builds an ErrorDialog with a fixed title, close button and red-cross icon, and with a
         * positive-click listener that adds no action of its own. requireContext throws if the
         * fragment is not attached.
         */
        fun showError(fragment: TransactionHistoryFragment, err: String) {
            ErrorDialog(
                fragment.requireContext(),
                R.string.error,
                message = err,
                positiveBtn = R.string.close,
                iconResId = R.drawable.ic_red_cross,
                listener = object : ErrorDialog.ActionClickListener {
                    override fun onPositiveClick() {
                    }
                },
            ).show()
        }

        /**
         * Does nothing while binding is null, for example after the view is destroyed.
         */
        fun showShimmer(fragment: TransactionHistoryFragment) {
            fragment.binding?.run {
                singleViewShimmer.visibility = View.VISIBLE
                singleViewShimmer.startShimmer()
            }
        }


        /**
         * Compared with the adapter's item count in updateSelectedDate to detect an empty list.
         */
        private const val DEFAULT_VALUE = 0

    }

    private val args: TransactionHistoryFragmentArgs by navArgs()
    /** The navigation arguments, read by the back-press callback. */
    val navArgs: TransactionHistoryFragmentArgs get() = args
    /**
     * Created lazily through factory, which is lateinit and set only in onAttach, so reading
     * viewModel before onAttach throws UninitializedPropertyAccessException.
     */
    val viewModel by viewModels<DashboardViewModel> { factory }
    lateinit var factory: ViewModelProvider.Factory
    lateinit var adapter: TransactionAdapter
    /**
     * Each month change calls get() and hands the result to the view model as its paging source.
     */
    lateinit var pagingSourceProvider: Provider<TransactionHistorySource>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // PaymentsActivity.
        val activityComponent = requireActivity().let {
            (it as PaymentsActivity).homeComponent
        }
        factory = activityComponent.createServiceMap()
        pagingSourceProvider = activityComponent.bindsTransactionHistory
    }

    /**
     * The month currently shown. It is shared by the arrows, the picker's starting date and the
     * picker callbacks, and is initialised only in onViewCreated.
     */
    lateinit var calendar: Calendar
    /**
     * Lower bound for the picker and for the left arrow. It keeps today's day of month and time of
     * day, because only the year and month are overwritten.
     */
    private lateinit var calendarMin : Calendar
    private lateinit var calendarMax : Calendar
    private lateinit var monthFormat : SimpleDateFormat

    /**
     * Looks up each required view in a fixed order. Before every lookup, missingId is set to the
     * id being sought, so the first lookup that fails is the one named in the exception. If dateTv
     * is absent, for example, missingId is still R.id.dateTv when the checks end, and the message
     * names that resource.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): TransactionHistoryBinding {
        val view = inflater.inflate(R.layout.fragment_transaction_history, group, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.composeDatePickerView
        val composeDatePickerView = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeDatePickerView)
        if (composeDatePickerView != null) {
            missingId = R.id.dateLayout
            val dateLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.dateLayout)
            if (dateLayout != null) {
                missingId = R.id.dateTv
                val dateTv = ViewBindings.findChildViewById<TextView>(view, R.id.dateTv)
                if (dateTv != null) {
                    missingId = R.id.errorComposeView
                    val errorComposeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.errorComposeView)
                    if (errorComposeView != null) {
                        missingId = R.id.leftScrollIv
                        val leftScrollIv = ViewBindings.findChildViewById<ImageView>(view, R.id.leftScrollIv)
                        if (leftScrollIv != null) {
                            missingId = R.id.noTransactionGroup
                            val noTransactionGroup = ViewBindings.findChildViewById<Group>(view, R.id.noTransactionGroup)
                            if (noTransactionGroup != null) {
                                missingId = R.id.noTransactionIv
                                // These three views are only checked for presence and are not
                                // passed to the binding.
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.noTransactionIv) != null) {
                                    missingId = R.id.noTransactionSubTv
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.noTransactionSubTv) != null) {
                                        missingId = R.id.noTransactionTitleTv
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.noTransactionTitleTv) != null) {
                                            // The inflated root must itself be a
                                            // SwipeRefreshLayout, or this cast throws
                                            // ClassCastException.
                                            val swipeRefreshLayout = view as SwipeRefreshLayout
                                            missingId = R.id.rightScrollIv
                                            val rightScrollIv = ViewBindings.findChildViewById<ImageView>(view, R.id.rightScrollIv)
                                            if (rightScrollIv != null) {
                                                missingId = R.id.shimmer_view_container
                                                val shimmerViewContainer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_view_container)
                                                if (shimmerViewContainer != null) {
                                                    missingId = R.id.singleViewShimmer
                                                    val singleViewShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.singleViewShimmer)
                                                    if (singleViewShimmer != null) {
                                                        missingId = R.id.transactionRv
                                                        val transactionRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.transactionRv)
                                                        if (transactionRv != null) {
                                                            // The root view appears twice in the argument list,
                                                            // once as the binding root and once as the refresh
                                                            // layout.
                                                            return TransactionHistoryBinding(
                                                                swipeRefreshLayout, composeDatePickerView, dateLayout, dateTv,
                                                                errorComposeView, leftScrollIv, noTransactionGroup, swipeRefreshLayout,
                                                                rightScrollIv, shimmerViewContainer, singleViewShimmer, transactionRv
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the id into its resource name
        // for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // A fresh paging source is set before any observer is attached.
            viewModel.pagingSource.value = pagingSourceProvider.get()

            calendar = Calendar.getInstance()
             // Pattern gives the full month name followed by the four-digit year, in the device
             // locale. The arrows and the picker reuse it for the label.
             monthFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
            val formattedMonthYear = monthFormat.format(calendar.time)
            dateTv.text = formattedMonthYear
            viewModel.selectedDate = calendar.time


            calendarMin = Calendar.getInstance()
            calendarMin.set(Calendar.YEAR, 2023)
            calendarMin.set(Calendar.MONTH, Calendar.JANUARY) // January 2023

            calendarMax = Calendar.getInstance()
            // Upper bound passed to the picker as maxDate.
            calendarMax.add(Calendar.YEAR, 2050)
        }
        binding?.run {
            // Pull-to-refresh is handled by a separate listener that gets both the binding and
            // this fragment.
            swipeRefreshLayout.setOnRefreshListener(TransactionHistoryRefreshListener(this, this@TransactionHistoryFragment))

            // The left arrow steps back one month, and the right arrow steps forward one.
            leftScrollIv.setOnClickListener {
                shiftMonth(true) }
            rightScrollIv.setOnClickListener {
                shiftMonth(false)
            }
            dateTv.setOnClickListener(DatePickerClickListener(this, this@TransactionHistoryFragment))

            // Registered with viewLifecycleOwner, so the callback is removed when the view is
            // destroyed.
            requireActivity().onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, InstantPayBackCallback(this@TransactionHistoryFragment))

        }
        binding?.run {
            // A new adapter is made for each view. Its load-state listener gets the binding and
            // this fragment, so it can switch between the loading, error and list states.
            adapter = TransactionAdapter(TransactionClickListener(this@TransactionHistoryFragment))
            adapter.addLoadStateListener(
                TransactionHistoryStateHandler(
                    this,
                    this@TransactionHistoryFragment
                )
            )
            transactionRv.adapter = adapter
            transactionRv.setHasFixedSize(true)
        }

        binding?.run {
            val stateObserver = HistoryStateObserver(this@TransactionHistoryFragment)
            // Both observers are bound to the view lifecycle and stop when the view is destroyed.
            viewModel.transactionsPaged.observe(viewLifecycleOwner, stateObserver::invoke)
            viewModel.selectedDateLive.observe(viewLifecycleOwner, DateRangeChangedLambda(this, this@TransactionHistoryFragment))
        }

    }

    /**
     * Composable month-and-year picker bounded by calendarMin and calendarMax and opened at
     * calendar. It reads lateinit fields, so it must not run before onViewCreated.
     */
    @Composable
    fun DateRangePickerContent() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 50.dp)
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {

            app.picker.DatePicker(
                minDate = calendarMin.time,
                maxDate = calendarMax.time,
                currentDate = calendar.time,
                locale = Locale("en"),
                rangeSelectedText = getString(R.string.selected),
                dateCallback = object : DatePickerCallback {
                    // updateSelectedDate clears the picker and posts the date. calendar is moved
                    // last, so that later arrow presses step from the picked month.
                    override fun onDateSelected(date: Date) {
                        updateSelectedDate(date)
                        viewModel.selectedDateLive.value = Pair(date, monthFormat.format(date.time))
                        calendar.time = date
                    }

                    // Cancelling re-posts the month already shown, which closes the picker without
                    // changing the month.
                    override fun onCanceled() {
                        updateSelectedDate(calendar.time)
                    }
                },
                pickerModel = DatePickerMode.MONTH_AND_YEAR,
                datePickerSelectedColor = Color(0xFF9C00BA),
                fontSize = 16.sp

            )
        }
    }

  /**
   * Moves calendar by one month, relabels dateTv and gives the view model both the new date and a
   * new paging source, without writing selectedDateLive. The left arrow is disabled once a step
   * lands before calendarMin. A later forward step enables it again only when the result is no
   * longer before that bound.
   */
  fun shiftMonth(isPrevious: Boolean) {
      binding?.run {
        calendar.add(Calendar.MONTH, if (isPrevious) -1 else 1)
        dateTv.text = monthFormat.format(calendar.time);
        leftScrollIv.isEnabled = calendar.time.before(calendarMin.time).not()
        viewModel.selectedDate = calendar.time
        viewModel.setPagingSource(pagingSourceProvider.get())
      }
    }

    /**
     * Called when the picker closes. An empty setContent clears the picker, the date is posted to
     * selectedDateLive, both arrows are enabled and the list is shown. The empty-state group is
     * shown when the adapter holds zero items at the moment of this call.
     */
    fun updateSelectedDate(date: Date) {
        binding?.composeDatePickerView?.setContent { }
        viewModel.selectedDateLive.value = Pair(date, monthFormat.format(date.time))
        binding?.leftScrollIv?.isEnabled = true
        binding?.rightScrollIv?.isEnabled = true
        binding?.transactionRv?.visibility = View.VISIBLE
        adapter.itemCount.let {
            if (it == DEFAULT_VALUE) {
                binding?.noTransactionGroup?.visibility = View.VISIBLE

            }
        }
    }

    /** The paging shimmer at the end of the list, for the load-state handler. */
    fun showShimmer() = showShimmer(this)

    /**
     * Hides the date bar, list, empty group and picker, and fills errorComposeView with an
     * ErrorScreen. That screen's retry callback runs apiError.action only when it is non-null.
     */
    fun showErrorState(apiError: ApiError, errorTitle: String, errorMessage: String) {
        binding?.run {
            dateLayout.visibility = View.GONE
            errorComposeView.visibility = View.VISIBLE
            noTransactionGroup.visibility = View.GONE
            composeDatePickerView.visibility = View.GONE
            transactionRv.visibility = View.GONE

            errorComposeView.setContent {
                ErrorScreen(title = errorMessage, message = errorTitle) {
                    apiError.action?.invoke()
                }
            }
        }
    }

    /**
     * The date bar is restored only when the error view was showing. The list and empty group are
     * hidden while the shimmer runs.
     */
    fun showLoadingState() {
        binding?.run {
            if (errorComposeView.isVisible) {
                errorComposeView.visibility = View.GONE
                dateLayout.visibility = View.VISIBLE
            }
            shimmerViewContainer.visibility = View.VISIBLE
            transactionRv.visibility = View.GONE
            noTransactionGroup.visibility = View.GONE
            shimmerViewContainer.startShimmer()
        }
    }

}
