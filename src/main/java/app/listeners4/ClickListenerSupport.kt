/*
 * Gives the care-provider form's submit path the names it uses for members that exist under other
 * names. These are a view-model lookup, a submit call, two builders and the binding's input
 * fields. Every member here only forwards, so each one behaves exactly as the member it points to.
 */
package app.listeners4

import androidx.lifecycle.ViewModelProvider
import app.dalvarex.forms.ComplianceViewModel
import app.databinding.CareProviderFormBinding
import com.pelnora.melvovan.data.model.ApplicationInfo
import com.pelnora.melvovan.data.model.CareProviderForm
import com.pelnora.melvovan.data.model.ContactInformation
import com.pelnora.melvovan.data.model.Demographics
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.CareProviderFormFragment

// The care-provider form's submit branch of ClickListener (SUBMIT_DALVAREX_FORM), under its names.

/** The screen's own view model (the same instance its viewModels delegate holds). */
internal val CareProviderFormFragment.viewModel: ComplianceViewModel
    get() = ViewModelProvider(this, factory)[ComplianceViewModel::class.java]

/**
 * Only the careProvider argument is named, so every other parameter of submitForms keeps its
 * default.
 */
internal fun ComplianceViewModel.submitForm(form: CareProviderForm) = submitForms(careProvider = form)

/**
 * contactInfo is passed on as contactInformation. The arguments after the first go by name, so
 * their order here does not have to follow the constructor.
 */
internal fun CareProviderForm(applicationInfo: ApplicationInfo, contactInfo: ContactInformation, demographics: Demographics) =
    CareProviderForm(applicationInfo, contactInformation = contactInfo, demographics = demographics)

/**
 * Makes the Parcelable CREATOR callable as a builder. CREATOR(sex, race, hair, height, weight,
 * eyes) passes the six strings to the constructor by position, so a caller must keep this exact
 * order or the values land in the wrong fields.
 */
internal operator fun Demographics.CREATOR.invoke(
    sex: String, race: String, hair: String, height: String, weight: String, eyes: String
) = Demographics(sex, race, hair, height, weight, eyes)

/**
 * Each alias below returns the bound view itself, not its text, so anything read or set through an
 * alias acts on that same view. An alias name and the view id behind it can differ.
 */
internal val CareProviderFormBinding.firstName get() = nameTi
internal val CareProviderFormBinding.middleName get() = middleNameTi
internal val CareProviderFormBinding.lastName get() = lastNameTi
internal val CareProviderFormBinding.ssn get() = ssnTi
internal val CareProviderFormBinding.aliases get() = aliasesTi
internal val CareProviderFormBinding.dateOfBirth get() = dobTi
internal val CareProviderFormBinding.placeOfBirth get() = birthPlaceTi
internal val CareProviderFormBinding.street get() = addressLine1Ti
internal val CareProviderFormBinding.unit get() = addressLine2Ti
internal val CareProviderFormBinding.city get() = cityTi
internal val CareProviderFormBinding.county get() = countryTi
internal val CareProviderFormBinding.zip get() = zipCodeTi
internal val CareProviderFormBinding.emailAddress get() = emailTi
internal val CareProviderFormBinding.homePhone get() = stateTi
internal val CareProviderFormBinding.workPhone get() = priorStatesTi
internal val CareProviderFormBinding.phoneInput get() = phoneField
internal val CareProviderFormBinding.sex get() = gender
internal val CareProviderFormBinding.hairColor get() = hairColour
internal val CareProviderFormBinding.height get() = heightTi
internal val CareProviderFormBinding.weight get() = weightTi
internal val CareProviderFormBinding.eyeColor get() = eyesColour
