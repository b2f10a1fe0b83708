package app.kyc

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.databinding.Kyc1FragmentBinding
import app.databinding.PhoneInputBinding
import com.google.android.material.textfield.TextInputLayout

/** The step-1 error dialogs' listener: its buttons only close the dialog. */
typealias DialogCloseAction = app.banking.handlers.EmptyCallback

/** The phone field's layout, as the step-1 watchers call it. */
internal val PhoneInputBinding.inputLayout: TextInputLayout get() = phoneLayout

/** Step 1's date-of-birth field, as the date picker's handler writes it. */
internal val ViewBinding.dateText: TextView? get() = (this as? Kyc1FragmentBinding)?.dob
