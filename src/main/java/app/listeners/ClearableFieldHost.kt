package app.listeners

import android.widget.EditText

/** A view holding a text field with a clear action: the field, and how it redraws after a change. */
interface ClearableFieldHost {
    val inputField: EditText?
    fun refreshState()
}
