package app.dashboard

import app.di.AppComponentImpl
import app.di.PtoComponent
import di.ViewModelFactory

/** The leave-request details screen's graph: the paid-time-off bindings over the root component. */
class LeaveHistoryComponentImpl(val appComponentImpl: AppComponentImpl) {

    fun viewModelFactory(): ViewModelFactory = PtoComponent(appComponentImpl).createFactory()
}
