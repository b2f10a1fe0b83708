package app.listeners4

import android.view.View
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
