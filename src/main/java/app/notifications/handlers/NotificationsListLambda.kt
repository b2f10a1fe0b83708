/*
 * Applies each page of notifications from the view model to the fragment's adapter. The pair's
 * flag marks a next page, which is appended, while a fresh load replaces the list. The whole list
 * is then regrouped under header items and the adapter is fully redrawn. A null pair or a null
 * binding changes nothing.
 */
package app.notifications.handlers

import android.view.View
import com.pelnora.melvovan.data.model.Notification
import com.pelnora.melvovan.ui.main.notifications.all_notifications.AllNotificationsFragment

class NotificationsListLambda(private val fragment: AllNotificationsFragment) :
    (Pair<List<Notification>, Boolean>?) -> Unit {
    override fun invoke(allNotifications: Pair<List<Notification>, Boolean>?) {
        fragment.binding?.let {
            allNotifications?.let { data ->
                // update UI based on whether list is empty or not
                it.todayRv.visibility =
                    if (!data.second && data.first.isEmpty()) View.GONE else View.VISIBLE
                // the empty state shows only when a fresh load returned nothing
                it.noNotificationsFoundGrp.visibility =
                    if (!data.second && data.first.isEmpty()) View.VISIBLE else View.GONE

                val adapter = fragment.adapter
                val list = data.first
                val isNextPage = data.second
                // Example: a fresh page of 3 gives 3 items, and a following next page of 2 gives
                // 5, because only a fresh load clears the list.
                if (!isNextPage) {
                    adapter.notificationList.clear()
                }
                adapter.notificationList.addAll(list)
                // put a header item in front of each group of notifications sharing the same time
                val itemsWithHeaders = ArrayList<Notification>()
                // groupBy keeps the order in which each time key is first seen, so headers follow
                // the list order and only equal time values share a header.
                for (entry in adapter.notificationList.groupBy { notification -> notification.time.time }.entries) {
                    itemsWithHeaders.add(
                        Notification(
                            "", "", "", "",
                            Notification.PayLoad("", "", false),
                            false,
                            entry.value[0].setHeaderValue()
                        )
                    )
                    itemsWithHeaders.addAll(entry.value)
                }
                adapter.itemsWithHeaders = itemsWithHeaders
                adapter.notifyDataSetChanged()
            }
        }
    }
}
