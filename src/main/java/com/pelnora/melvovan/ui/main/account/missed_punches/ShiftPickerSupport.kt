package com.pelnora.melvovan.ui.main.account.missed_punches

import cymevio.CymeVioListItem
import cymevio.CymeVioSelectedShift

/** The missed-punch shift picker (MissedPunchesAdapter), under the name its selection listener is declared by. */
object ShiftPicker {
    /** A listener told which shift of the picker was chosen. */
    interface ShiftSelectionListener : MissedPunchesAdapter.ShiftSelectionListener
}

/** The row's id: a shift's id; the off-schedule row has none. */
internal val CymeVioListItem.id: String?
    get() = (this as? CymeVioSelectedShift)?.id
