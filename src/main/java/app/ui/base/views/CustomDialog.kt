package app.ui.base.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

/** Where on the screen a custom dialog sits. */
enum class ShowCustomDialogPosition(val gravity: Int) {
    TOP(Gravity.TOP), CENTER(Gravity.CENTER), BOTTOM(Gravity.BOTTOM)
}

/** Shows the layout as a full-width dialog at the given position and returns it. */
fun showCustomDialog(layoutRes: Int, position: ShowCustomDialogPosition, context: Context): Dialog =
    Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutRes)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(position.gravity)
        }
        show()
    }
