package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.databinding.ErrorDialogBinding
import app.ui.helpers.ReimbursementClickListener
import ui.callbacks.ClickDispatcher

/**
 * The app's message dialog: an icon, a title, a message and one or two buttons. Texts are given
 * as a string resource id or as text; titleText and messageText, when set, win over title and
 * message. The negative button shows only when it has a text. Either button closes the dialog
 * after telling the listener (positive: onConfirm, negative: onCancel).
 */
class ErrorDialog(
    context: Context,
    private val title: Any? = null,
    private val message: Any? = null,
    private val positiveButton: Any? = null,
    private val negativeButton: Any? = null,
    @DrawableRes private val icon: Int? = null,
    var listener: DialogListener? = null,
    private val cancelable: Boolean = true,
    private val titleText: CharSequence? = null,
    private val messageText: CharSequence? = null
) : Dialog(context) {

    /** Told which button closed the dialog; a lambda given as listener runs on the positive one. */
    fun interface DialogListener {
        fun onConfirm()
        fun onCancel() {}
    }

    private fun text(value: Any?): CharSequence? = when (value) {
        is Int -> context.getString(value)
        is CharSequence -> value
        else -> null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ErrorDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(cancelable)
        with(binding) {
            val iconRes = this@ErrorDialog.icon
            if (iconRes != null) this.icon.setImageResource(iconRes) else this.icon.visibility = View.GONE
            val titleValue = titleText ?: text(title)
            titleTv.text = titleValue
            titleTv.visibility = if (titleValue.isNullOrEmpty()) View.GONE else View.VISIBLE
            val messageValue = messageText ?: text(message)
            messageTv.text = messageValue
            messageTv.visibility = if (messageValue.isNullOrEmpty()) View.GONE else View.VISIBLE
            positiveBtn.text = text(positiveButton) ?: context.getString(android.R.string.ok)
            positiveBtn.setOnClickListener(ReimbursementClickListener(this@ErrorDialog, 3))
            val negativeValue = text(negativeButton)
            negativeBtn.text = negativeValue
            negativeBtn.visibility = if (negativeValue == null) View.GONE else View.VISIBLE
            negativeBtn.setOnClickListener(ClickDispatcher(this@ErrorDialog, 3))
        }
    }
}
