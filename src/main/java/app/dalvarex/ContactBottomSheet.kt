package app.dalvarex

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.chat.attachment.AttachmentClickListener
import app.chat.attachment.SecurityClickListener
import app.chat.attachment.ShowLocationClickListener
import app.databinding.ContactBottomSheetBinding
import app.dialogs.CountryCodeDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.ContactInfo
import com.pelnora.melvovan.data.model.Country

/**
 * Bottom sheet where a reference contact of a credential is entered: name, phone (with the country
 * code picked through [hostFragmentManager]) and email. The references already added are listed
 * at its top. Save hands the contact to [listener], cancel tells it onCancel; both close the sheet.
 */
class ContactBottomSheet(
    context: Context,
    val listener: ContactSelectionListener?,
    addedReferences: List<ContactInfo>,
    val hostFragmentManager: FragmentManager
) : BottomSheetDialog(context) {

    interface ContactSelectionListener {
        fun onContactSelected(contact: ContactInfo)
        fun onDismiss()
        /** Cancelling is a dismissal unless the listener tells them apart. */
        fun onCancel() = onDismiss()
    }

    /** Shows the picked country on the sheet and keeps it for the phone number. */
    class CountryListener(private val sheet: ContactBottomSheet, private val binding: ContactBottomSheetBinding) : (Country) -> Unit {
        override fun invoke(country: Country) {
            sheet.country = country
            binding.countryCodeTv.text = "+${country.phoneCode}"
        }
    }

    private val binding = ContactBottomSheetBinding.inflate(LayoutInflater.from(context))
    var country: Country = CountryCodeDialog.COUNTRIES.firstOrNull { it.code == "US" } ?: CountryCodeDialog.COUNTRIES.first()
    val firstName get() = binding.firstNameInput.text.toString().trim()
    val lastName get() = binding.lastNameInput.text.toString().trim()
    val phone get() = binding.phoneInput.text.toString().trim()
    val email get() = binding.emailInput.text.toString().trim()

    init {
        setContentView(binding.root)
        binding.countryCodeTv.text = "+${country.phoneCode}"
        binding.addedReferencesTv.isVisible = addedReferences.isNotEmpty()
        binding.addedReferencesTv.text =
            context.getString(R.string.added_references, addedReferences.joinToString { it.name })
        binding.countryCodeTv.setOnClickListener(AttachmentClickListener(this, binding, 3))
        binding.saveBtn.setOnClickListener(ShowLocationClickListener(this, 4))
        binding.cancelBtn.setOnClickListener(SecurityClickListener(this, 3))
    }
}
