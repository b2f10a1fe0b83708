package app.dialogs

import android.content.Context
import android.widget.Button
import app.card_pin.NavigationClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Bottom sheet with one action button: a tap tells [listener] and closes the sheet. */
class ActionBottomSheet(context: Context, buttonText: CharSequence, val listener: Listener?) : BottomSheetDialog(context) {

    interface Listener {
        fun onButtonClick()
    }

    init {
        setContentView(Button(context).apply {
            text = buttonText
            setOnClickListener(NavigationClickListener(this@ActionBottomSheet, 2))
        })
    }
}
