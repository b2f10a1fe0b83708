package app.dashboard

import app.di.AppComponent2
import app.di.PtoComponent
import di.ViewModelFactory

/** The leave-request details screen's graph: the paid-time-off bindings over the root component. */
class LeaveHistoryComponentImpl(val appComponentImpl: AppComponent2) {

    fun viewModelFactory(): ViewModelFactory = PtoComponent(appComponentImpl).createFactory()
}
