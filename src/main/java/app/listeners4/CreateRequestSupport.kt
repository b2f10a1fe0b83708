package app.listeners4

import android.view.View
import app.network.error.createColoredText as coloredText
import app.network.error.ApiError
import app.ui.base.BaseActivity
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.pelnora.melvovan.ui.main.account.missed_punches.CreateRequestFragment

/** Hands the day picked in a date picker (UTC millis) to [onPicked]. */
class CreateRequestDateCallback(private val onPicked: (Long) -> Unit) :
    MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) = onPicked(selection)
}

/** Shows the create-request screen's loading: the shimmer runs while the day's shifts load. */
class CreateRequestStateLambda(private val fragment: CreateRequestFragment) : (CymeVioViewModel.ViewState) -> Unit {
    override fun invoke(state: CymeVioViewModel.ViewState) {
        fragment.binding?.run {
            when (state) {
                is CymeVioViewModel.ViewState.Loading -> {
                    errorComposeView.visibility = View.GONE
                    noShiftGrp.visibility = View.GONE
                    shiftsLv.visibility = View.GONE
                    shimmerViewContainer.visibility = View.VISIBLE
                    shimmerViewContainer.startShimmer()
                }
                is CymeVioViewModel.ViewState.Loaded -> {
                    shimmerViewContainer.stopShimmer()
                    shimmerViewContainer.visibility = View.GONE
                }
            }
        }
    }
}

/** showComposeError with the argument names the error handler passes. */
fun CreateRequestFragment.showComposeError(
    error: ApiError,
    paramLocalizedAppError: String?,
    paramPreviewApiException: String?
) = showComposeError(error, paramLocalizedAppError, paramPreviewApiException)

/** onFailure with the texts the error handlers build: the message and the status as title. */
fun BaseActivity.onFailure(error: ApiError, localizedAppError: String?, previewApiException: String?) =
    onFailure(error, previewApiException, localizedAppError)

/** showDatePicker with the names the clock-in field's listeners pass (the same three flags). */
fun CreateRequestFragment.showDatePicker(fromDate: Boolean, showTime: Boolean, fromCurrent: Boolean) =
    showDatePicker(fromDate, showTime, fromCurrent)

/** The error screen for a possibly missing title (the status line). */
@androidx.compose.runtime.Composable
fun ErrorScreen(title: String?, message: String?, tryAgainAction: () -> Unit) =
    app.network.error.ErrorScreen(title.orEmpty(), message, tryAgainAction)

/** One-argument showErrorDialog, for this fragment's own error. */
fun CymeVioShiftsFragment.showErrorDialog(message: String) = showErrorDialog(this, message)

/** Whether a failed load is shown in a dialog (ApiError.showDialog). */
var ApiError.isRetry: Boolean
    get() = showDialog
    set(value) { showDialog = value }

/** Whether the error is reported in the activity rather than on the screen (ApiError.showDialog). */
val ApiError.showAsToast: Boolean get() = showDialog

/** loadPunchDetails with its argument named as the pull-to-refresh passes it. */
fun CymeVioViewModel.loadPunchDetails(id: String) = loadPunchDetails(punchId = id)

/** createColoredText with the bounds named start and end. */
fun String.createColoredText(start: Int, end: Int, color: Int) = coloredText(start, end, color)

/** Shows the shimmer below the list while the next page loads. */
fun CymeVioShiftsFragment.showShimmer() = showShimmer(this)

/** Shows the day's shifts (the picker rows among [items]). */
fun com.pelnora.melvovan.ui.main.account.missed_punches.MissedPunchesAdapter.submitList(items: List<Any>) =
    submitList(items.filterIsInstance<cymevio.CymeVioListItem>())

/** reformatTimestamp for a timestamp that may be missing (null then). */
fun reformatTimestamp(timestamp: String?, outputFormat: String?, inputFormat: String, useUTC: Boolean): String? =
    timestamp?.let { app.network.error.DateTimeUtils.reformatTimestamp(it, outputFormat, inputFormat, useUTC) }
