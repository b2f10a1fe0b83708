/*
 * A shift click listener with an empty callback, so tapping a shift row does nothing.
 */
package com.pelnora.melvovan.ui.main.account.my_schedule

import com.pelnora.melvovan.data.model.MyScheduleShift

class NoOpShiftClickListener : MyScheduleAdapter.OnShiftClickListener {
    override fun onShiftClick(shift: MyScheduleShift) {
    }
}
