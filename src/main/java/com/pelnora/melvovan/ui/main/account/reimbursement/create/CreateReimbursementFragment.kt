/*
 * Builds the form for a new reimbursement claim and sends it through the ReimbursementViewModel
 * shared with the host activity. The layout is bound by hand, and its text watchers, dropdowns and
 * file picker each re-run updateSubmitButton after a change. On submit, the chosen facility and
 * category are matched back to objects by their display text. The view model's state LiveData
 * drives the progress dialog and the return to the previous screen. Its error LiveData is turned
 * into a title and message that showError renders in a Compose error screen.
 */
package com.pelnora.melvovan.ui.main.account.reimbursement.create

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelnora.melvovan.ui.main.account.reimbursement.ReimbursementActivity
import app.network.error.AppError
import app.network.error.NetworkError
import app.network.error.ServerApiError
import app.network.error.SessionExpiredError
import app.network.error.ValidationError
import common.DecimalTextWatcher
import app.network.error.ErrorScreen
import app.databinding.CreateReimbursementBinding
import app.databinding.LayoutToolbarCommonBinding
import app.dialogs.ProgressDialog
import app.filepicker.FilePickerContract
import app.ui.helpers.AmountTextWatcher
import app.ui.helpers.ClearCategoryFocusOnDismissListener
import app.ui.helpers.ClearLocationFocusOnDismissListener
import app.ui.helpers.DateTextWatcher
import app.ui.helpers.DescriptionTextWatcher
import app.ui.helpers.ExpenseDateClickListener
import app.ui.helpers.FileListAdapter
import app.ui.helpers.TitleTextWatcher
import reimbursement.ReimbursementViewModel

class CreateReimbursementFragment : BaseFragment<CreateReimbursementBinding>() {

    /**
     * Scoped to the host activity, so the picked files, the lists and the state are shared with
     * other fragments of that activity.
     */
    val viewModel: ReimbursementViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated; its files list is a copy of viewModel.files and must be replaced
     * after each addFile.
     */
    lateinit var adapter: FileListAdapter

    /**
     * A new dialog is built on every start and dismissed on every stop.
     */
    lateinit var loader: ProgressDialog

    lateinit var imagePickLauncher: ActivityResultLauncher<Array<String>>

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CreateReimbursementBinding {
        // Inflated without a parent; every lookup below searches this detached view.
        val view = layoutInflater.inflate(R.layout.fragment_create_reimbursement, null, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val additionalNotes = findRequired<TextInputEditText>(R.id.additionalNotes)
        // Looked up only so that a missing view fails here; it is not passed to the binding.
        findRequired<TextInputLayout>(R.id.additionalNotesLayout)
        val amount = findRequired<TextInputEditText>(R.id.amount)
        findRequired<TextInputLayout>(R.id.amountLayout)
        val cancelBtn = findRequired<Button>(R.id.cancelBtn)
        val detailsLayout = findRequired<ConstraintLayout>(R.id.detailsLayout)
        val errorComposeView = findRequired<ComposeView>(R.id.errorComposeView)
        val expenseCategory = findRequired<AutoCompleteTextView>(R.id.expenseCategory)
        val expenseCategoryLayout = findRequired<TextInputLayout>(R.id.expenseCategoryLayout)
        val expenseDate = findRequired<TextInputEditText>(R.id.expenseDate)
        findRequired<TextInputLayout>(R.id.expenseDateLayout)
        val expenseTitle = findRequired<TextInputEditText>(R.id.expenseTitle)
        findRequired<TextInputLayout>(R.id.expenseTitleLayout)
        val facility = findRequired<AutoCompleteTextView>(R.id.facility)
        val facilityLayout = findRequired<TextInputLayout>(R.id.facilityLayout)
        val fileRv = findRequired<RecyclerView>(R.id.fileRv)
        findRequired<TextView>(R.id.reimbursementInfoTv)
        val submitBtn = findRequired<Button>(R.id.submitBtn)
        // The toolbar is an included layout, so it gets its own binding over the found view.
        val toolbar = LayoutToolbarCommonBinding.bind(findRequired<View>(R.id.toolbar))
        val uploadLayout = findRequired<LinearLayout>(R.id.uploadLayout)
        findRequired<TextView>(R.id.uploadScriptTv)
        val viewFlipper = findRequired<ViewFlipper>(R.id.viewFlipper)

        // The arguments must follow the order of the binding constructor. The cast fails if the
        // layout root is not a ConstraintLayout.
        return CreateReimbursementBinding(
            view as ConstraintLayout, additionalNotes, amount, cancelBtn, detailsLayout,
            errorComposeView, expenseCategory, expenseCategoryLayout, expenseDate, expenseTitle,
            facility, facilityLayout, fileRv, submitBtn, toolbar, uploadLayout, viewFlipper
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the activity's reimbursement component to be initialised
        (activity as ReimbursementActivity).reimbursementComponent
    }

    override fun onStart() {
        super.onStart()
        // Built here rather than in onViewCreated. Fragment.onStart runs before the view lifecycle
        // reaches STARTED, so the state observer always finds a dialog.
        loader = ProgressDialog(requireContext())
    }

    override fun onStop() {
        super.onStop()
        loader.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create the ActivityResultLauncher for file picking
        imagePickLauncher = registerForActivityResult(
            FilePickerContract(
                requireContext(), "type_image"
            )
        ) { filePath ->
            if (!filePath.isNullOrEmpty()) {
                // Empty or null paths from the picker are dropped before they reach the view
                // model.
                viewModel.addFile(filePath)
                // The picked receipts are listed, which also enables submitting.
                adapter.files = viewModel.files.toList()
                // The whole list is swapped, so a full rebind is used instead of per-item
                // notifications.
                adapter.notifyDataSetChanged()
                updateSubmitButton()
            }
        }

        binding?.toolbar?.apply {
            toolbarTitleText.setText(R.string.new_reimbursement)
            backButton.setOnClickListener {
                findNavController().popBackStack()
            }
        }

        binding?.apply {
            amount.addTextChangedListener(DecimalTextWatcher(amount, 2))
            // The adapter calls this lambda so that the submit check runs again when its files
            // change.
            adapter = FileListAdapter {
                updateSubmitButton()
            }
            // toList gives the adapter a snapshot, so it does not see later additions to
            // viewModel.files on its own.
            adapter.files = viewModel.files.toList()
            fileRv.adapter = adapter

            // The facility is not asked for in the "IN" country
            facilityLayout.isVisible = viewModel.countryCode.value != "IN"
        }

        binding?.apply {
            uploadLayout.setOnClickListener {
                // Only image MIME types are offered; the chosen path comes back to the callback
                // registered above.
                imagePickLauncher.launch(arrayOf("image/*"))
            }

            submitBtn.setOnClickListener { view ->
                val categoryId = viewModel.expenseCategories.firstOrNull {
                    it.title == expenseCategory.text.toString()
                }?.id

                viewModel.submitReimbursement(
                    facility = viewModel.facilities.firstOrNull { it.name == facility.text.toString() },
                    expenseTitle = expenseTitle.text.toString(),
                    amount = amount.text.toString(),
                    category = categoryId,
                    additionalNotes = additionalNotes.text.toString(),
                    date = expenseDate.text.toString(),
                )
            }
        }

        binding?.apply {
            // The facility and category lists are read once, when the view is created. Later
            // changes in the view model do not reach these adapters.
            val locationList = viewModel.facilities.map { it.name }
            val locationAdapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_list_item_1, locationList
            )

            // The listener receives the whole binding rather than only the facility field.
            val clearFocusListener = ClearLocationFocusOnDismissListener(this)

            facility.apply {
                setOnDismissListener(clearFocusListener)
                setAdapter(locationAdapter)

                // Any change to the facility text runs the submit check again.
                addTextChangedListener(AmountTextWatcher {
                    updateSubmitButton()
                })
            }

            val expenseCategoryList = viewModel.expenseCategories.map { it.title }
            val expenseCategoryAdapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_list_item_1, expenseCategoryList
            )

            val clearCategoryFocusListener = ClearCategoryFocusOnDismissListener(this)

            expenseCategory.apply {
                setOnDismissListener(clearCategoryFocusListener)
                setAdapter(expenseCategoryAdapter)

                addTextChangedListener(DescriptionTextWatcher {
                    updateSubmitButton()
                })
            }

            // The listener receives the fragment itself, not the binding.
            expenseDate.setOnClickListener(ExpenseDateClickListener(this@CreateReimbursementFragment))

            expenseTitle.addTextChangedListener(TitleTextWatcher {
                updateSubmitButton()
            })

            // This is a second watcher on amount, besides the DecimalTextWatcher; it runs the
            // submit check on every change.
            amount.addTextChangedListener(DateTextWatcher {
                updateSubmitButton()
            })

            cancelBtn.setOnClickListener {
                findNavController().navigateUp()
            }
        }

        // The success path closes the form. The error path only hides the dialog, because error
        // details arrive on the separate error LiveData. Any other state is ignored.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                CreateReimbursementState.LOADING -> loader.show()
                CreateReimbursementState.SUCCESS -> {
                    loader.dismiss()
                    findNavController().popBackStack()
                }

                CreateReimbursementState.ERROR -> loader.dismiss()
                else -> Unit
            }
        }

        viewModel.successMessage.observe(viewLifecycleOwner) { successMessage ->
            binding?.let {
                // The snackbar is anchored to the root view. It is skipped if the view binding is
                // already gone.
                Snackbar.make(it.root, successMessage, Snackbar.LENGTH_LONG).show()
            }
        }

        // The first matching type wins. NetworkError and SessionExpiredError always use fixed
        // strings. The other cases prefer the error's own message and fall back to a string
        // resource; for example, a ValidationError with a null message shows
        // reimbursement_validation_failed_message.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let { appError ->
                val (message, title) = when (appError) {
                    is NetworkError -> Pair(
                        getString(R.string.network_error_description),
                        getString(R.string.ui_network_error)
                    )

                    is ValidationError -> Pair(
                        appError.message ?: getString(R.string.reimbursement_validation_failed_message),
                        getString(R.string.reimbursement_validation_failed_title)
                    )

                    is SessionExpiredError -> Pair(
                        getString(R.string.session_expired_message),
                        getString(R.string.session_expired_title)
                    )

                    is ServerApiError -> Pair(
                        appError.message ?: getString(R.string.server_error_message),
                        getString(R.string.server_error_title)
                    )

                    else -> Pair(
                        appError.message
                            ?: getString(R.string.reimbursement_something_went_wrong_message),
                        getString(R.string.reimbursement_error_title)
                    )
                }
                // The error object itself is passed on, so that the retry button can call its
                // retry.
                showError(appError, message, title)
            }
        }

        // Runs once at start, so an empty form begins with submit disabled.
        updateSubmitButton()
    }

    /** updateSubmitButton under the name the form's helpers call. */
    fun validateForm() = updateSubmitButton()

    /**
     * Called after every edit, from the picker callback and from the adapter callback.
     */
    fun updateSubmitButton() {
        binding?.apply {
            // Example: country "IN" with an empty facility, but category, title, date and amount
            // filled and one file picked, enables submit. The same form for any other country
            // stays disabled until a facility is entered.
            submitBtn.isEnabled =
                (viewModel.countryCode.value == "IN" || !facility.text.isNullOrEmpty()) && !expenseCategory.text.isNullOrEmpty() && !expenseTitle.text.isNullOrEmpty() && !expenseDate.text.isNullOrEmpty() && !amount.text.isNullOrEmpty() && adapter.files.isNotEmpty()
        }
    }

    /**
     * Replaces the form with the error screen by toggling the visibility of the two views.
     */
    fun showError(e: AppError, message: String?, title: String?) {
        binding?.apply {
            detailsLayout.visibility = View.GONE
            errorComposeView.visibility = View.VISIBLE

            errorComposeView.setContent {
                // The ErrorScreen composable gets the resolved strings, and a RetryAction bound to
                // this error.
                ErrorScreen(
                    title = title,
                    description = message,
                    retryAction = RetryAction(e)
                )
            }
        }
    }
}
