package app.shifts.ui

import android.view.View
import app.databinding.CheckBoxItemBinding
import app.databinding.FilterFormBinding
import app.dialogs.QuestionDialog

/**
 * actionType 0 expects a FilterFormBinding, 1 a CheckBoxItemBinding, anything else an
 * QuestionDialog; another target type throws ClassCastException.
 */
class ClickActionHandler(private val target: Any, private val actionType: Int) : View.OnClickListener {

    // actionType decides how target is interpreted
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> { (target as FilterFormBinding).optionOneRb.isChecked = true }
            1 -> { (target as CheckBoxItemBinding).checkBox.run { isChecked = !isChecked } }
            else -> { (target as QuestionDialog).run { listener?.onDismiss(); dismiss() } }
        }
    }
}
