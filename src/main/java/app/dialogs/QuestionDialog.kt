/*
 * Shows a fixed question as the title of the shared error layout, with one icon and two labelled
 * buttons. Every part comes from resource ids given at construction. The negative button tells the
 * listener onCancel and closes; the positive button's click goes to ActionClickListener.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.databinding.ErrorDialogBinding
import app.ui.navigation.ActionClickListener

/**
 * A yes/no question with an icon, on the error dialog's layout. The positive button tells the
 * listener onConfirm, the negative one onCancel; both close the dialog.
 */
class QuestionDialog(
    context: Context,
    @StringRes private val question: Int,
    @StringRes private val positiveButtonTitleResId: Int,
    @StringRes private val negativeButtonTitleResId: Int,
    @DrawableRes private val icon: Int,
    var listener: SetupDialogListener?
) : Dialog(context) {
    /**
     * Cancelability is never set here, so the Dialog default applies.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ErrorDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        with(binding) {
            // Inside with(binding), icon names the ImageView, so the drawable id has to be
            // qualified with the dialog.
            this.icon.setImageResource(this@QuestionDialog.icon)
            titleTv.setText(question)
            // The question takes the title slot, so the message view is removed.
            messageTv.visibility = View.GONE
            positiveBtn.setText(positiveButtonTitleResId)
            positiveBtn.setOnClickListener(ActionClickListener(this@QuestionDialog, 0))
            negativeBtn.setText(negativeButtonTitleResId)
            // A null listener still lets the button close the dialog.
            negativeBtn.setOnClickListener {
                listener?.onCancel()
                dismiss()
            }
        }
    }
}
