/*
 * Shows one dependent's details, taken from the navigation arguments, and redraws them from the
 * view model's dependents list. The edit and delete buttons and the view model's state, delete and
 * message streams are wired to helper classes that each take this fragment. The factory is set in
 * onAttach before the view model is read, and the progress dialog lasts from onStart to onStop.
 */
package com.pelnora.melvovan.ui.main.account.dependents

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import app.databinding.FragmentViewDependentsBinding
import app.dialogs.ErrorDialog
import app.dialogs.ProgressDialog
import app.dependents2.ViewDependentsErrorHandler
import app.dependents2.DependentsViewModel
import app.dependents2.FragmentClickListener
import app.dependents2.NavigateUpObserver
import app.dependents2.NavigationClickListener
import app.dependents2.NoOpDialogListener
import app.dependents2.ProgressDialogObserver
import app.dependents2.ViewDependentsFragmentArgs
import com.pelnora.melvovan.data.model.Dependent
import utils.capitalizeWords

class ViewDependentsFragment : BaseFragment<FragmentViewDependentsBinding>() {

    companion object {
        /**
         * Shows the message in an error dialog with a close button and a NoOpDialogListener. It
         * takes the fragment explicitly, and requireContext throws if that fragment is detached.
         */
        fun showError(fragment: ViewDependentsFragment, message: String) {
            ErrorDialog(
                context = fragment.requireContext(),
                titleRes = R.string.error,
                positiveTextRes = R.string.close,
                iconRes = R.drawable.ic_red_cross,
                listener = NoOpDialogListener(),
                message = message
            ).show()
        }


    }

    /**
     * viewModels scopes this model to this fragment and creates it lazily through factory.
     */
    val viewModel by viewModels<DependentsViewModel> { factory }
    val dependentArgs by navArgs<ViewDependentsFragmentArgs>()

    lateinit var factory: ViewModelProvider.Factory
    /**
     * A new instance is made on each onStart and dismissed on each onStop, so reading it before
     * the first onStart throws.
     */
    lateinit var progressDialog: ProgressDialog

    /** The dependent shown: the one passed in, then, back from editing it, as the backend now holds it. */
    var shown: Dependent? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentViewDependentsBinding {
        return FragmentViewDependentsBinding.inflate(inflater, container, false)

    }

    /**
     * The factory must be set here, before the lazy viewModel is first read in onViewCreated. The
     * cast throws unless the host is a DependentsActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        factory = (requireActivity() as DependentsActivity)
            .dependentsComponent.createServiceMap()
    }

    override fun onStart() {
        super.onStart()
        progressDialog = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()
        progressDialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Fills the detail views from a dependent and records it in shown. It does nothing while
        // binding is null.
        fun show(dependent: Dependent) = binding?.apply {
            shown = dependent
            // Both second-line views hide when addressLine2 is null, empty or blank, such as "  ".
            // The == true check turns a null result into false.
            streetLine2Tv.isVisible =
                dependent.address?.addressLine2?.isNotBlank() == true
            line2Tv.isVisible = dependent.address?.addressLine2?.isNotBlank() == true
            dependent.apply {
                fullNameTv.text = fullName
                // Codes match exactly, so "m" or any other value shows the not_know text.
                genderTypeTv.text = when (gender){
                    "M" -> getString(R.string.male)
                    "F" -> getString(R.string.female)
                    "O" -> getString(R.string.others)
                    else -> getString(R.string.not_know)
                }
                dateTv.text = birthDate
                // type is lowercased before capitalizeWords runs, so "SPOUSE" reaches it as
                // "spouse".
                relationTypeTv.text = capitalizeWords(type.lowercase())
                line1Tv.text = dependent.address?.addressLine1
                line2Tv.text = dependent.address?.addressLine2
                cityTv.text = dependent.address?.city
                stateTv.text = dependent.address?.state?.name
                countryTv.text = dependent.address?.country?.name
                zipcodeTv.text = dependent.address?.zipcode

            }

        }
        // A view made again follows an edit, so the dependent is fetched again.
        if (shown != null) viewModel.fetchDependents()
        // Prefers shown, so a recreated view redraws the newest copy rather than the argument
        // while the fetch runs.
        show(shown ?: dependentArgs.dependent)
        // Matches on the argument's id. If no entry has it, nothing is redrawn and the views keep
        // their last values.
        viewModel.dependents.observe(viewLifecycleOwner) { list -> list.firstOrNull { it.id == dependentArgs.dependent.id }?.let(::show) }
        binding?.apply {
            editBtn.setOnClickListener(NavigationClickListener(this@ViewDependentsFragment, 0))
            deleteBtn.setOnClickListener(FragmentClickListener(this@ViewDependentsFragment, 0))
        }
        binding?.apply {
            viewModel.apply {
                // Registered against viewLifecycleOwner, so the observers are removed when the
                // view is destroyed and each recreated view registers fresh ones.
                state.observe(viewLifecycleOwner, ProgressDialogObserver(this@ViewDependentsFragment))
                deleteSuccess.observe(viewLifecycleOwner, NavigateUpObserver(this@ViewDependentsFragment))
                messageEvent.observe(viewLifecycleOwner, ViewDependentsErrorHandler(this@ViewDependentsFragment))
            }
        }
    }
}
