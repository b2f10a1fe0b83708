/*
 * Shows a form for adding or editing a dependent and enables its submit button only once the
 * required fields are filled. onAttach takes the view-model factory from whichever of the two host
 * activities it is attached to, and the lazy viewModel delegate needs that factory on first use.
 * onViewCreated then prefills fields in edit mode, picks the relation input, attaches watchers,
 * focus and dismiss listeners and adapters, and finally observes the view model's LiveData. The
 * listener and observer objects receive the binding and/or this fragment, so they work on the same
 * views and adapters.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import app.ui.base.BaseFragment
import app.databinding.DependentBinding
import app.dependents3.AddNewDependentFragmentArgs
import app.dependents3.BirthDatePickerClickListener
import app.dependents3.CityFocusListener
import app.dependents3.CityTextWatcher
import app.dependents3.ClearFocusOnDismissListener
import app.dependents3.CountryListLambda
import app.dependents3.DependentDismissListener
import app.dependents3.DependentViewModel
import app.dependents3.FirstDropdownDismissListener
import app.dependents3.FragmentClickListener
import app.dependents3.FullNameFocusListener
import app.dependents3.FullNameTextWatcher
import app.dependents3.LoadingLambda
import app.dependents3.RevalidatingTextWatcher
import app.dependents3.SaveCompletedLambda
import app.dependents3.SaveDependentLambda
import app.dependents3.SecondDropdownDismissListener
import app.dependents3.SecondRevalidatingTextWatcher
import app.dependents3.SetTextLambda
import app.dependents3.StateListLambda
import app.dependents3.StreetFocusListener
import app.dependents3.StreetTextWatcher
import app.dependents3.SubmitClickListener
import app.dependents3.ThirdRevalidatingTextWatcher
import app.dependents3.ZipCodeFocusListener
import app.dependents3.ZipCodeTextWatcher
import util.capitalizeWords
import util.resolveStrings

import com.melvovan.nurseapp.R

import com.pelnora.melvovan.ui.main.account.dependents.DependentsActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.BenefitsActivity

import java.util.Locale

class AddNewDependentFragment : BaseFragment<DependentBinding>() {

    /**
     * enterDetails switches to edit mode, dependentDetails supplies the prefilled values, and a
     * non-null relation fixes the relation and makes the address fields required.
     */
    val args: AddNewDependentFragmentArgs by navArgs()
    /**
     * Built lazily on first access, which happens in onViewCreated, so factory must already be set
     * in onAttach; under any other host factory stays unset and that access throws
     * UninitializedPropertyAccessException.
     */
    val viewModel: DependentViewModel by viewModels { factory }

    lateinit var factory: ViewModelProvider.Factory

    /**
     * Assigned in onViewCreated with empty mutable lists before the observers are registered;
     * reading them earlier throws.
     */
    lateinit var countryAdapter: ArrayAdapter<String>
    lateinit var stateAdapter: ArrayAdapter<String>

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DependentBinding {
        return DependentBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // In onAttach the context is the host activity, so the type check decides which injected
        // component supplies the factory.
        if (context is BenefitsActivity) {
            val benefitsActivity = requireActivity() as BenefitsActivity
            factory = benefitsActivity.benefitsComponent.viewModelFactory()
        } else if (context is DependentsActivity) {
            val dependentActivity = requireActivity() as DependentsActivity
            factory = dependentActivity.dependentsComponent.viewModelFactory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before the observers are registered; because LiveData hands its latest value to a
        // new observer, a result that is already posted is still delivered.
        viewModel.getCountryList()

        binding?.apply {
            if (args.enterDetails) {
                // Edit mode casts the host to DependentsActivity to retitle its toolbar, so under
                // BenefitsActivity this cast throws ClassCastException.
                val dependentsActivity = requireActivity() as DependentsActivity
                val editDependent = getString(R.string.edit_dependent)
                dependentsActivity.binding.toolbar.title.setText(editDependent)
                val updatetext = getString(R.string.update)
                addDependentBtn.text = updatetext

                binding?.apply {
                    val dependentDetails = args.dependentDetails
                    if (dependentDetails != null) {
                        fullNameEt.setText(dependentDetails.fullName)
                        // Maps the stored one-letter code to a localized label, for example "F" to
                        // R.string.female; any other code, null included, falls back to not_know.
                        val gender =
                            when (dependentDetails.gender) {
                                "M" -> getString(R.string.male)
                                "F" -> getString(R.string.female)
                                "O" -> getString(R.string.others)
                                else -> getString(R.string.not_know)
                            }
                        this.gender.setText(gender)
                        dob.setText(dependentDetails.birthDate)
                        // Lowercasing with Locale.ROOT keeps the result independent of the device
                        // locale before capitalizeWords runs.
                        val relation =
                            dependentDetails.type.lowercase(Locale.ROOT).capitalizeWords()
                        this.relation.setText(relation)

                        // The address may be null, and then every field below receives null, which
                        // TextView.setText shows as empty text.
                        val address = dependentDetails.address
                        streetLine1.setText(address?.addressLine1)
                        streetLine2.setText(address?.addressLine2)
                        city.setText(address?.city)
                        state.setText(address?.state?.name)
                        country.setText(address?.country?.name)
                        zipCode.setText(address?.zipcode)
                    }
                    // The text watchers are attached only further down, so the prefilled setText
                    // calls above do not run them. The button state is therefore computed here,
                    // and again once a preset relation has been filled in below.
                    updateSubmitButton()
                }
            }

            // A preset relation shows child 1, the plain text field, in place of the dropdown at
            // child 0, and updateSubmitButton then checks plainRelationEt and the address fields.
            val relation = args.relation
            if (relation != null) {
                relationViewFlipper.displayedChild = 1
                plainRelationEt.setText(args.relation?.lowercase(Locale.ROOT)?.capitalizeWords())
                // Only edit mode recomputes here, because plainRelationEt has just been filled
                // after the earlier call; in add mode the button keeps its state until something
                // else updates it.
                if (args.enterDetails) updateSubmitButton()
                // Disabling the layout keeps the preset relation read-only, and turning errors off
                // hides any validation message on it.
                plainRelationLayout.isEnabled = false
                plainRelationLayout.isErrorEnabled = false
            } else {
                relationViewFlipper.displayedChild = 0
            }

            // Dependent Spinner
            val relationOptions = listOf(
                "PARENT".lowercase(Locale.ROOT).capitalizeWords(),
                "SPOUSE".lowercase(Locale.ROOT).capitalizeWords(),
                "CHILDREN".lowercase(Locale.ROOT).capitalizeWords()
            )

            // These three labels are the relation dropdown's fixed choices, used only when no
            // relation was preset.
            val customAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                relationOptions
            )
            this.relation.setAdapter(customAdapter)
        }

        binding?.apply {
            // Cancel is wired to a shared click-listener class that receives this fragment and the
            // index 0.
            cancelBtn.setOnClickListener(FragmentClickListener(this@AddNewDependentFragment, 0))
            fullNameEt.addTextChangedListener(FullNameTextWatcher(this, this@AddNewDependentFragment))
            fullNameEt.onFocusChangeListener =
                FullNameFocusListener(this, this@AddNewDependentFragment)
            streetLine1.addTextChangedListener(
                StreetTextWatcher(
                    this,
                    this@AddNewDependentFragment
                )
            )
            streetLine1.onFocusChangeListener =
                StreetFocusListener(this, this@AddNewDependentFragment)
            zipCode.addTextChangedListener(ZipCodeTextWatcher(this, this@AddNewDependentFragment))
            zipCode.onFocusChangeListener =
                ZipCodeFocusListener(this, this@AddNewDependentFragment)
            city.addTextChangedListener(CityTextWatcher(this, this@AddNewDependentFragment))
            city.onFocusChangeListener =
                CityFocusListener(this, this@AddNewDependentFragment)

            // The birth date field opens a picker on click rather than taking typed input.
            dob.setOnClickListener(BirthDatePickerClickListener(this@AddNewDependentFragment))

            // First Dropdown
            gender.addTextChangedListener(RevalidatingTextWatcher(this@AddNewDependentFragment))

            // Labels appear in the same order as the gender mapping used for prefilling: male,
            // female, others, not_know.
            val genderOptions = resolveStrings(
                requireContext(),
                R.string.male,
                R.string.female,
                R.string.others,
                R.string.not_know
            )
            val genderAdapter = ArrayAdapter<String>(
                requireContext(),
                android.R.layout.simple_list_item_1,
                genderOptions
            )
            // The dismiss listener is set before the adapter, so it is already in place when the
            // dropdown first opens.
            gender.setOnDismissListener(FirstDropdownDismissListener(this))
            gender.setAdapter(genderAdapter)


            // Second Dropdown
            relation.setOnDismissListener(SecondDropdownDismissListener(this))
            relation.addTextChangedListener(RevalidatingTextWatcher(this@AddNewDependentFragment))


            // Third Dropdown
            countryAdapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_list_item_1,
                arrayListOf<String>()
            )
            country.setOnDismissListener(ClearFocusOnDismissListener(this))
            country.setAdapter(countryAdapter)
            country.addTextChangedListener(SecondRevalidatingTextWatcher(this@AddNewDependentFragment))

            // Fourth Dropdown
            stateAdapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_list_item_1,
                arrayListOf<String>()
            )

            state.setOnDismissListener(DependentDismissListener(this))
            state.setAdapter(stateAdapter)
            state.addTextChangedListener(ThirdRevalidatingTextWatcher(this@AddNewDependentFragment))

            // Submit goes through SubmitClickListener with index 0, the binding and this fragment.
            addDependentBtn.setOnClickListener(
                SubmitClickListener(
                    0,
                    this,
                    this@AddNewDependentFragment
                )
            )
        }

        binding?.apply {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a recreated view registers a fresh set rather than adding duplicates.
            viewModel.nameLiveData.observe(viewLifecycleOwner, SetTextLambda(this, this@AddNewDependentFragment))
            viewModel.countriesLiveData.observe(viewLifecycleOwner, CountryListLambda(this@AddNewDependentFragment))
            viewModel.statesLiveData.observe(viewLifecycleOwner, StateListLambda(this@AddNewDependentFragment))
            viewModel.loadingLiveData.observe(viewLifecycleOwner, LoadingLambda(this))
            viewModel.dependentLiveData.observe(viewLifecycleOwner, SaveDependentLambda(this@AddNewDependentFragment))
            viewModel.saveLiveData.observe(viewLifecycleOwner, SaveCompletedLambda(this@AddNewDependentFragment))
        }
    }


    /**
     * Returns nothing; it sets addDependentBtn.isEnabled from the current field text, so every
     * caller gets the same rule. Example: with a preset relation and all fields filled but zip
     * code "1234", the length check fails and the button is disabled; with zip "12345" it is
     * enabled.
     */
    fun updateSubmitButton() {
        binding?.apply {

            // With a preset relation the address is required as well; otherwise only the chosen relation.
            addDependentBtn.isEnabled =
                fullNameEt.text?.isNotEmpty() == true &&
                        dob.text?.isNotEmpty() == true &&
                        gender.text?.isNotEmpty() == true &&
                        (if (args.relation?.isNotEmpty() == true) {
                            // In the preset branch the relation comes from the read-only plain
                            // field, and the full address is required, including a zip code of at
                            // least five characters.
                            plainRelationEt.text?.isNotEmpty() == true &&
                                    streetLine1.text?.isNotEmpty() == true &&
                                    city.text?.isNotEmpty() == true &&
                                    state.text?.isNotEmpty() == true &&
                                    country.text?.isNotEmpty() == true &&
                                    zipCode.text?.isNotEmpty() == true && zipCode.length() >= 5
                        } else {
                            // Without a preset relation, the dropdown value is the only extra
                            // requirement, and the address fields are not checked.
                            relation.text?.isNotEmpty() == true
                        })

        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
