package app.banking.benefits

import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.network.error.ApiError
import app.ui.base.BaseActivity
import com.pelnora.melvovan.data.model.PlanDetails
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitDetailsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.DependentAddedFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.ChangeEnrollmentOptionFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedTransactionDetailsFragment
import com.pelnora.melvovan.utils.showSnackBar
import java.text.SimpleDateFormat
import java.util.Locale

/*
 * Names the opted-benefit screens of this package use for shared members: the error's
 * show-as-dialog flag, BaseActivity.onFailure's arguments, a snackbar from a string resource and
 * the details screen's date format.
 */

/** The error's show-as-dialog flag: false keeps the error inside the screen. */
var ApiError.shouldDisplay: Boolean
    get() = showDialog
    set(value) { showDialog = value }

var ApiError.isLocalized: Boolean
    get() = showDialog
    set(value) { showDialog = value }

var ApiError.hasServerMessage: Boolean
    get() = showDialog
    set(value) { showDialog = value }

fun BaseActivity.onFailure(throwable: ApiError, errorString: String?, errorDescription: String?) =
    onFailure(throwable, errorString, errorDescription)

fun showSnackBar(fragment: Fragment, stringId: Int) = fragment.showSnackBar(stringId)

/** The "yyyy-MM-dd" format the details screen reads the plan dates with (set in onViewCreated). */
val OptedBenefitDetailsFragment.simpleDateFormat: SimpleDateFormat
    get() = dateFormat ?: SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

/** The user's login status, kept in the preferences; logging out also drops the auth token. */
object DataStoreHelper {
    fun setUserLoginStatus(activity: BaseActivity, isLoggedIn: Boolean) {
        activity.userPreferences.preferences.edit { putBoolean("is_logged_in", isLoggedIn) }
        if (!isLoggedIn) activity.userPreferences.setAuthToken(null)
    }
}

/** Shows the error inside the activity (its onFailure page) with a title and a status line. */
fun BaseActivity.showErrorPage(error: ApiError, title: String?, message: String?) = onFailure(error, title, message)

/* The plan-details arguments under the names the refresh listener reads them by. */
val OptedPlanDetailsFragmentArgs.planDetails: PlanDetails? get() = historyBenefitDetails?.planDetail
val OptedPlanDetailsFragmentArgs.enrolmentId: String? get() = benefitId
val OptedPlanDetailsFragmentArgs.planId: String? get() = optedPlanId

/** Launch block: reloads the opted plan's details (getPlanDetails) into the view model. */
class LoadEnrolmentDetailsTask(
    private val viewModel: EnrolmentViewModel,
    private val benefitId: String,
    private val planId: String
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EnrolmentViewModel, benefitId: String, planId: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, benefitId, planId)

    override suspend fun invoke(scope: CoroutineScope) = reloadBenefit(viewModel, benefitId, planId)
}

/** The transaction list's inline error: [errorString] as the message, [errorDescription] (the status) as the title. */
fun OptedTransactionDetailsFragment.showErrorContent(throwable: ApiError, errorString: String?, errorDescription: String?) =
    showErrorContent({ _ -> throwable.retry?.invoke() }, errorString.orEmpty(), errorDescription.orEmpty())

/* The covered-dependents screen's members under the names its observers read them by. */
typealias DependentInfo = com.pelnora.melvovan.data.model.Dependent

val DependentAddedFragment.viewBinding get() = binding

val DependentAddedFragment.argsViewModel: Lazy<BenefitDetailsFragmentArgs> get() = lazyOf(args)

/** Ends the expired session: logs out through the backend, as the session-expired dialog follows. */
suspend fun BaseActivity.clearCacheOnTokenExpire() = loadUser()

/** A premium deduction's date as shown on its row ("MM/dd/yyyy" from the backend's "yyyy-MM-dd"). */
val com.pelnora.melvovan.data.model.OptedTransactions.transactionTime: String
    get() = app.network.error.DateTimeUtils.reformatTimestamp(transactionDate, "MM/dd/yyyy", "yyyy-MM-dd", false).toString()

/* The change-enrolment screen's members under the names its listeners read them by. */
typealias EnrollmentOption = com.pelnora.melvovan.data.model.EnrolmentOption

val com.pelnora.melvovan.data.model.EnrolmentOption.enrolmentId: String get() = id

val ChangeEnrollmentOptionFragmentArgs.planOptedDetails: com.pelnora.melvovan.data.model.OptedBenefitDetails get() = benefitDetails
val ChangeEnrollmentOptionFragmentArgs.optedBenefitDetails: com.pelnora.melvovan.data.model.OptedBenefitDetails get() = benefitDetails

val ChangeEnrollmentOptionFragment.argsViewModel: ChangeEnrollmentOptionFragmentArgs get() = args
val ChangeEnrollmentOptionFragment.optedBenefitDetails: com.pelnora.melvovan.data.model.OptedBenefitDetails get() = args.benefitDetails

fun ChangeEnrollmentOptionFragment.showErrorState(e: ApiError, message: String?, title: String?) =
    showError(e, message.orEmpty(), title.orEmpty())

/** Ends the expired session through the backend (logout) before the login prompt. */
suspend fun BaseActivity.clearUserSession() = loadUser()

/** Back to the login screens, dropping this task. */
fun BaseActivity.navigateToLogin() = app.ui.base.OnboardingRedirect(this).onConfirm()

/** Directions from the change-enrolment screen. */
object ChangeEnrollmentOptionFragmentDirections {
    fun actionToAddNewDependentFragment(
        relation: String?,
        optedPlanId: String?,
        enterDetails: Boolean,
        dependentDetails: com.pelnora.melvovan.data.model.Dependent?
    ) = ActionToAddNewDependentFragment(relation, optedPlanId, enterDetails, dependentDetails)
}

/** The opted-benefit details screen's action to its covered dependents. */
typealias DependentAddedDirection = ActionToDependentAddedFragment

/** Directions from the opted-benefit details screen. */
object OptedBenefitDetailsFragmentDirections {
    fun navigationBenefitTransactionDetails(
        optedBenefitDetails: com.pelnora.melvovan.data.model.OptedBenefitDetails?,
        historyBenefitDetails: com.pelnora.melvovan.data.model.HistoryBenefitDetails?
    ) = OptedTransactionDetailsArgs(optedBenefitDetails, historyBenefitDetails)
}
