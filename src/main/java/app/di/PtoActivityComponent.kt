package app.di

import com.pelnora.melvovan.ui.main.account.paid_time_off.PaidTimeOffActivity
import di.ViewModelFactory

/**
 * The paid-time-off screens' graph: the PtoViewModel binding of [PtoComponent] over the root
 * component, handed out as an [ActivityComponent]. inject fills a PaidTimeOffActivity.
 */
class PtoActivityComponent(val container: AppComponentImpl) : ActivityComponent {

    private val ptoComponent = PtoComponent(container)

    fun createFactory(): ViewModelFactory = ptoComponent.createFactory()

    fun inject(activity: PaidTimeOffActivity) {
        container.injectBaseActivity(activity)
        activity.factory = createFactory()
    }

    class Factory(private val container: AppComponentImpl) {
        fun create() = PtoActivityComponent(container)
    }
}

/** Builds the paid-time-off component over the root one, as ApplyTimeOffActivity does. */
fun ActivityComponent(appComponent: AppComponentImpl) = PtoActivityComponent(appComponent)
