/*
 * One click listener does two unrelated jobs, chosen by type. Type 0 opens a downloaded file in
 * PdfViewerActivity, and any other type saves the two street lines of an address form. first and
 * second are untyped and cast in each branch. Callers must pass a File and a Message for type 0,
 * or an AddressFragment and an AddressBinding otherwise; a wrong pair throws ClassCastException on
 * click. The private extensions at the end supply the view model, input fields and save call for
 * the address branch.
 */
package app.chat2

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.AddressBinding
import app.network.error.isInvalidPdf
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.PdfViewerActivity
import com.pelnora.melvovan.ui.profile_setup.address.AddressFragment
import com.twilio.conversations.Message
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.io.File

class MultiClickListener2(private val type:Int,private val first: Any, private val second: Any): View.OnClickListener{
    override fun onClick(view: View?) {
        when(type){
            0 -> {
                val file1 = first as File
                val message1 = second as Message
                val fileName = Uri.fromFile(file1).toString()
                // The viewer starts only if isInvalidPdf returns false for the file URI string;
                // the extras carry that URI and the first attachment's filename.
                if (!view!!.context.isInvalidPdf(fileName))
                    view.context.startActivity(
                        Intent(
                            view.context,
                            PdfViewerActivity::class.java
                        )
                            .putExtra(
                                "file_uri",
                                Uri.fromFile(file1).toString()
                            )
                            .putExtra(
                                "file_name",
                                message1.attachedMedia[0].filename
                            )
                    )

            }

            else -> {
                val fragment = first as AddressFragment
                val binding = second as AddressBinding
                val viewModel = fragment.viewModel
                val firstLine = binding.addressLineOneInput.text.toString()
                val secondLine = binding.addressLineTwoInput.text.toString()
                // Both line texts are read on the click thread before the coroutine starts.
                // saveAddress then runs on Dispatchers.IO in the view model's scope, so it is
                // cancelled when that view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.submitAddress(firstLine, secondLine)
                }
            }


        }
    }
}

/** The address screen's shared view model (held by the activity), its street fields and save. */
private val AddressFragment.viewModel
    get() = androidx.lifecycle.ViewModelProvider(requireActivity(), factory)[app.profile.ProfileViewModel::class.java]
private val AddressBinding.addressLineOneInput get() = streetLine1
private val AddressBinding.addressLineTwoInput get() = streetLine2
private fun app.profile.ProfileViewModel.submitAddress(streetLine1: String, streetLine2: String) =
    saveAddress(streetLine1, streetLine2)
