package app.reports

import app.network.error.AppError

/** The names FinancialYearReportFragment and ReportsClickListener use for these report helpers. */
typealias StoragePermissionResultCallback = PermissionResultCallback
typealias ViewPdfAction = OpenW2FromCacheAction

/** Retry button of the report's error screen: reruns the failed request, if it set one. */
class ErrorRetryAction(private val error: AppError) : () -> Unit {
    override fun invoke() {
        error.retry?.invoke()
    }
}
