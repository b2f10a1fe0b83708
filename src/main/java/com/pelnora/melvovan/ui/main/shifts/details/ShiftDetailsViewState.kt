package com.pelnora.melvovan.ui.main.shifts.details

import com.pelnora.melvovan.data.model.ShiftDetails
import com.pelnora.melvovan.data.model.TimerProgress

/** The details screen's states, as its renderers name them. */
typealias ShiftDetailsViewState = ShiftActionState

/** Whether the nurse may apply for the shift (same state and role as the shift's). */
val ShiftDetails.isEligibleToApply: Boolean get() = isEligibleToApply()

/** The loaded shift, as the details screen's observer reads it. */
val ShiftDetails.details: ShiftDetails get() = this

/** The timer's progress in percent, for a ProgressBar. */
val TimerProgress.value: Int get() = (progress * 100).toInt()

/** The timer's text. */
val TimerProgress.label: String get() = time
