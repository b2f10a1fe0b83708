package com.pelnora.melvovan.ui.main.account.missed_punches

import cymevio.CymeVioListItem
import cymevio.CymeVioSelectedShift

/** The missed-punch shift picker, under the name its selection listener is declared by. */
typealias ShiftPicker = MissedPunchesAdapter

/** The row's id: a shift's id; the off-schedule row has none. */
internal val CymeVioListItem.id: String?
    get() = (this as? CymeVioSelectedShift)?.id
