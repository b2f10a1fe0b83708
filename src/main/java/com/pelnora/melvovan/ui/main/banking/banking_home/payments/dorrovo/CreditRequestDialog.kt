/*
 * A bottom sheet where the user enters a credit amount and an optional note. The text watchers and
 * the click and dismiss listeners each receive this dialog, and updateSubmitButton enables submit
 * only for a well-formed amount. The caller supplies an OnSubmitListener that takes the amount and
 * note.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBottomSheetFragment
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dorrovo.ui.ClearFieldsOnDismissListener
import dorrovo.ui.DorroVoFieldWatcher
import dorrovo.ui.DorroVoInputWatcher
import dorrovo.ui.ExpandBottomSheetListener
import dorrovo.ui.SubmitDorroVoClickListener
import app.databinding.CreditRequestDialogBinding
import java.util.regex.Pattern

class CreditRequestDialog(val listener: OnSubmitListener) : BaseBottomSheetFragment<CreditRequestDialogBinding>() {

    interface OnSubmitListener {
        /**
         * Implemented by the host; DorroVoFragment forwards both values to the view model's
         * submitRequest.
         */
        fun onSubmit(amount: String, note: String?)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener gets the BottomSheetDialog itself, so it can act on the sheet once it
        // is displayed.
        dialog.setOnShowListener(ExpandBottomSheetListener(dialog as BottomSheetDialog))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because a DialogFragment style only affects dialogs created after it,
        // and onCreateDialog runs later.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            amountEt.addTextChangedListener(DorroVoInputWatcher(this@CreditRequestDialog))
            noteEt.addTextChangedListener(DorroVoFieldWatcher(this@CreditRequestDialog))
            submitBtn.setOnClickListener(SubmitDorroVoClickListener(this, this@CreditRequestDialog))
            dialog?.setOnDismissListener(ClearFieldsOnDismissListener(this@CreditRequestDialog))
        }
        // Run once now so the button starts disabled while the amount field is still empty, before
        // any typing.
        updateSubmitButton()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CreditRequestDialogBinding {
        val view = inflater.inflate(R.layout.credit_request_dialog_layout, container, false)
        // missingId tracks the view being checked so the exception names the first absent one; the
        // amount and note layouts and the label are checked, but only the two fields and the
        // button are kept.
        var missingId = R.id.amountEt
        val amountEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.amountEt)
        if (amountEt != null) {
            missingId = R.id.amountLayout
            if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.amountLayout) != null) {
                missingId = R.id.creditLabelTv
                if (ViewBindings.findChildViewById<TextView>(view, R.id.creditLabelTv) != null) {
                    missingId = R.id.noteEt
                    val noteEt = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.noteEt)
                    if (noteEt != null) {
                        missingId = R.id.noteLayout
                        if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.noteLayout) != null) {
                            missingId = R.id.submitBtn
                            val submitBtn = ViewBindings.findChildViewById<Button>(view, R.id.submitBtn)
                            if (submitBtn != null) {
                                return CreditRequestDialogBinding(view as ConstraintLayout, amountEt, noteEt, submitBtn)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun updateSubmitButton() {
        binding?.apply {
            val amount = amountEt.text.toString()
            // Digits with up to two decimal places
            val pattern = Pattern.compile("[0-9]+(\\.[0-9][0-9]?)?")
            // Examples: 12, 12.5 and 12.50 pass; 12.505, .5, 12. and an empty field fail, so the
            // button is disabled for them.
            submitBtn.isEnabled = !amount.isBlank() && pattern.matcher(amount).matches()
        }
    }
}
