package app.benefits.eligible

import app.network.error.ApiError
import com.pelnora.melvovan.data.model.PlanDetails
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligibleFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.AddDependentFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligiblePlansHomeFragment
import app.ui.base.BaseActivity

/*
 * Names the eligible-benefit listeners of this package use: the error's retry action and
 * show-as-dialog flag, and the list's retry actions.
 */

/** The error's retry action, as the list's load-state listener sets it. */
var ApiError.dismissListener: (() -> Unit)?
    get() = retry
    set(value) { retry = value }

/** The error's show-as-dialog flag: false keeps the error inside the screen. */
var ApiError.hideStatusCode: Boolean
    get() = showDialog
    set(value) { showDialog = value }

/** Retry of a failed first page: reloads the eligible list. */
fun DismissListener3(fragment: EligibleFragment): () -> Unit = EligiblePagingSubmitter(fragment)

/** Retry of a failed next page: reloads the eligible list. */
fun DependentCountHeader(fragment: EligibleFragment): () -> Unit = EligiblePagingSubmitterCopy(fragment)

/** Ends the expired session through the backend (logout), as the session-expired dialog follows. */
suspend fun loadUserCoroutine(activity: BaseActivity) = activity.loadUser()

/** A plan card's argument: the plan, under the "PLAN_DETAILS" key. */
object PlanDetailsArgs {
    fun fromBundle(bundle: android.os.Bundle): PlanDetails? =
        androidx.core.os.BundleCompat.getParcelable(bundle, "PLAN_DETAILS", PlanDetails::class.java)
}

/** The enrolment-option screen is reached only from the eligible benefits, so its module is "eligible_module". */
val EnrollmentOptionsFragmentArgs.moduleType: String get() = "eligible_module"

/** The chosen enrolment option, as the congratulation screen's listeners read it. */
val EnrollmentOptionCongratulationFragmentArgs.enrolmentOption: com.pelnora.melvovan.data.model.EnrolmentOption?
    get() = enrolmentdetails

/* The add-dependents screen's argument and error routes under the names its listeners use. */
val AddDependentFragmentArgs.enrolmentOption: com.pelnora.melvovan.data.model.EnrolmentOption? get() = enrolmentDetails

var ApiError.showMessage: Boolean
    get() = showDialog
    set(value) { showDialog = value }

fun AddDependentFragment.showErrorView(error: ApiError, message: String?, buttonLabel: String?) =
    showErrorView(error, message.orEmpty(), buttonLabel.orEmpty())

/** The plans screen's action to the enrolment options of the chosen plan. */
typealias ActionToEnrollmentOptions = ActionToEnrollmentOptionsFragment

/** The plans screen's arguments, as its opt-in listener reads them. */
val EligiblePlansHomeFragment.argsLazy: Lazy<EligiblePlansHomeFragmentArgs> get() = lazyOf(args)
