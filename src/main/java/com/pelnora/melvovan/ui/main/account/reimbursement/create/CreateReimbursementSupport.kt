package com.pelnora.melvovan.ui.main.account.reimbursement.create

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.Composable
import reimbursement.ReimbursementViewModel
import java.io.File

/** The states of submitting a claim, as the create screen reads the view model's state. */
object CreateReimbursementState {
    val LOADING: ReimbursementViewModel.UiState = ReimbursementViewModel.UiState.Loading
    val SUCCESS: ReimbursementViewModel.UiState = ReimbursementViewModel.UiState.Success
    val ERROR: ReimbursementViewModel.UiState = ReimbursementViewModel.UiState.Failed
}

/** Whether no usable receipt was picked (none, or an empty file). */
internal fun File?.isNullOrEmpty(): Boolean = this == null || length() == 0L

/** A watcher that re-checks the form after every change of a field. */
private class FormChangeWatcher(private val onChange: () -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = onChange()
}

// The form's field watchers in the form the create screen builds them: each re-checks the form.
internal fun AmountTextWatcher(onChange: () -> Unit): TextWatcher = FormChangeWatcher(onChange)
internal fun DescriptionTextWatcher(onChange: () -> Unit): TextWatcher = FormChangeWatcher(onChange)
internal fun TitleTextWatcher(onChange: () -> Unit): TextWatcher = FormChangeWatcher(onChange)
internal fun DateTextWatcher(onChange: () -> Unit): TextWatcher = FormChangeWatcher(onChange)

/** The expense-date field's listener: opens the date picker (ExpenseDateClickListener, action 0). */
internal fun ExpenseDateClickListener(fragment: CreateReimbursementFragment) =
    app.ui.helpers.ExpenseDateClickListener(fragment, 0)

/** The error screen with the argument names the create screen passes. */
@Composable
internal fun ErrorScreen(title: String?, description: String?, retryAction: () -> Unit) =
    app.network.error.ErrorScreen(title.orEmpty(), description, retryAction)
