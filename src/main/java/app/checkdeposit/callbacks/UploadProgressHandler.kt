/*
 * Copies upload progress into the deposit dialog, writing the percentage text and progress bar of
 * the front or back document slot chosen by the key; keys other than front_file and back_file are
 * ignored.
 */
package app.checkdeposit.callbacks

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog
import app.databinding.DialogRemoteCheckDepositBinding

class UploadProgressHandler(
    val binding: DialogRemoteCheckDepositBinding,
    val dialog: RemoteCheckDepositBottomSheetDialog
) :
    Function1<Pair<Any, Any>, Unit> {
    // first: upload percentage, second: document key
    override fun invoke(progress: Pair<Any, Any>) {
        when (progress.second) {
            "front_file" -> {
                binding.frontDocument.upload.progressTv.text =
                    dialog.getString(R.string.percent_placeholder, progress.first)
                // first must be a Number, and toInt truncates, so a progress value of 42.7 sets
                // the bar to 42; any other type fails this cast after the text has already been
                // set.
                binding.frontDocument.upload.progressBar.progress = (progress.first as Number).toInt()
            }

            "back_file" -> {
                binding.backDocument.upload.progressTv.text =
                    dialog.getString(R.string.percent_placeholder, progress.first)
                binding.backDocument.upload.progressBar.progress = (progress.first as Number).toInt()
            }
        }
    }
}
