package app.banking.home

import androidx.core.view.isVisible
import app.databinding.BankHomeBinding
import app.dialogs.ErrorDialog

class ContainerVisibilityCallback(
    val binding: BankHomeBinding
) : ErrorDialog.DialogListener {

    /**
     * Does nothing; this callback reacts only to onConfirm.
     */
    override fun onCancel() {
    }

    override fun onConfirm() {
        binding.container.isVisible = false
    }
}
