package app.leave

import app.network.error.ApiError
import app.ui.base.BaseActivity
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The cancel state that reports a finished leave cancellation to the balance tab. Leave requests
 * are cancelled on LeaveHistoryDetailsActivity, whose own view model reports it, so no state of
 * this tab's view model equals it; the balance reloads in PaidTimeOffActivity.onResume instead.
 */
val STATE_SUCCESS: Any = Any()

/** Stops the placeholder shimmer (the older name of ShimmerFrameLayout.stopShimmer). */
fun ShimmerFrameLayout.stopShimmerAnimation() = stopShimmer()

/** onFailure with the status text the error handlers build, shown as the dialog's title. */
fun BaseActivity.onFailure(error: ApiError, message: String?, statusCode: String?) =
    onFailure(error, statusCode, message)
