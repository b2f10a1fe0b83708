package app.dependents3

import android.widget.TextView
import app.network.error.ApiError
import com.pelnora.melvovan.data.model.CountryDetails
import com.pelnora.melvovan.data.model.Dependent
import com.pelnora.melvovan.data.model.State
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment
import melvovan.api.ApiResult

/*
 * Names the add/edit-dependent listeners of this package use: the screen's view model and
 * arguments, an error result's exception, the address built from the form, and the save step.
 */

val ApiResult.Error.e: ApiError get() = exception

fun AddNewDependentFragment.getViewModel(): DependentViewModel = viewModel

/** The dependent being edited (enterDetails = edit mode). */
val AddNewDependentFragmentArgs.dependent: Dependent? get() = dependentDetails
val AddNewDependentFragmentArgs.dependentId: String? get() = dependentDetails?.id
val AddNewDependentFragmentArgs.isUpdateMode: Boolean get() = enterDetails

/** The address the form describes. */
fun AddressDetails(
    address1: String?,
    address2: String?,
    city: String?,
    country: CountryDetails?,
    state: State?,
    zipcode: String?
) = com.pelnora.melvovan.data.model.AddressDetails(
    addressLine1 = address1, addressLine2 = address2, city = city, country = country, state = state, zipcode = zipcode
)

/**
 * Saves the form (add, or update in edit mode) through saveDependent. [relation] is the picked
 * relation ("Spouse"), sent as the dependent's type ("SPOUSE"); [state] is the state field or its
 * text, matched to a loaded state by name whatever its case.
 */
suspend fun SaveDependentCoroutine(
    viewModel: DependentViewModel,
    relation: String,
    address: String,
    dob: String,
    city: String,
    zipCode: String,
    fullName: String,
    gender: String,
    state: Any,
    isUpdate: Boolean,
    dependentId: String?,
    address2: String,
    country: String
) {
    val stateText = ((state as? TextView)?.text ?: state).toString().trim()
    val stateName = viewModel.states.value?.firstOrNull { it.name.equals(stateText, ignoreCase = true) }?.name ?: stateText
    saveDependent(
        viewModel, fullName, gender, dob, address, address2, city, zipCode, country, stateName,
        isUpdate, dependentId, relation.uppercase()
    )
}
