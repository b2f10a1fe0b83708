/*
 * The states of a shift action: idle, loading, failed, refreshing, or completed, which carries the
 * returned Action.
 */
package com.pelnora.melvovan.ui.main.shifts.details

import com.pelnora.melvovan.data.model.Action

sealed class ShiftActionState {
    object Idle : ShiftActionState()
    object Loading : ShiftActionState()
    object Failed : ShiftActionState()
    data class ActionCompleted(val action: Action) : ShiftActionState()
    object Refreshing : ShiftActionState()
}
