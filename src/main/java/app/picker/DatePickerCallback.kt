package app.picker

import java.util.Date

/**
 * Receives the picker's outcome: either a submitted date or a cancellation.
 */
interface DatePickerCallback {

    /**
     * Method is called once the user submits a date selection.
     *
     * @param inputDate - The finalized selected [Date].
     */
    fun onDateSelected(
        inputDate: Date,
    )

    /**
     * Method is called once the user cancels adding a date selection.
     */
    fun onCanceled()
}
