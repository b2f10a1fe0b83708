package app.dashboard

import com.pelnora.melvovan.ui.main.account.message_center.MessageCenterActivity

/** The message center's component (app.di.DataSourceFactory): fills the activity's view-model factory. */
interface MessageCenterComponent {
    fun inject(activity: MessageCenterActivity)
}
