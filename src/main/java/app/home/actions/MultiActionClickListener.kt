/*
 * Routes clicks for three screens through one listener. The home screen steps its selected day
 * back by one, and the email login screen navigates to sign-up. The other screen shows an
 * information popup under the clicked view.
 */
package app.home.actions

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.home.HomeFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.DalvarexFragment
import app.ui.base.BaseFragment
import app.auth.phone.EmailLoginFragment
import app.ui.navigation.NavigationHelper
import androidx.navigation.fragment.findNavController
import java.util.Calendar

/**
 * One listener shared by three screens. actionType 0 needs HomeFragment, 1 needs
 * EmailLoginFragment, and any other value needs DalvarexFragment. A mismatched owner throws
 * ClassCastException.
 */
internal class MultiActionClickListener(private val owner: BaseFragment<*>, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                owner as HomeFragment
                HomeFragment.INITIAL_FLAG.let {
                    // This is the reverse of the next-day listener: the calendar moves back one
                    // day and updateSelectedDate gets true instead of false.
                    owner.calendar.add(Calendar.DAY_OF_MONTH, -1)
                    owner.updateSelectedDate(true)
                }
            }
            1 -> {
                owner as EmailLoginFragment
                EmailLoginFragment.DEFAULT_VALUE.let {
                    NavigationHelper.navigate(R.id.action_signup, owner.findNavController())
                }
            }
            else -> {
                owner as DalvarexFragment
                DalvarexFragment.ZERO_INDEX.let {
                    // Inflating with a null parent and attachToRoot false returns the layout's
                    // root, which is cast to LinearLayout below. If the layout has no messageTv,
                    // the lookup throws with that view's resource name.
                    val layout = owner.layoutInflater.inflate(R.layout.info_dialog_layout, null, false)
                    val tvDialogMessage = androidx.viewbinding.ViewBindings.findChildViewById(layout, R.id.messageTv) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(R.id.messageTv)}")

                    val wid = ViewGroup.LayoutParams.WRAP_CONTENT
                    // WRAP_CONTENT for both width and height sizes the popup to its content, and
                    // the final true makes the popup focusable.
                    val popupWindow = PopupWindow(layout as LinearLayout, wid, wid, true)
                    // The message joins two string resources with a blank line between them.
                    // Setting the text after showAsDropDown still shows it, because the popup
                    // displays this same inflated view.
                    val messageSpanned =
                        "${owner.getString(R.string.dalvarex_info_msg)}\n\n${owner.getString(R.string.dalvarex_info_note)}"
                    // Zero offsets place the popup right under the anchor view, aligned by CENTER
                    // gravity.
                    popupWindow.showAsDropDown(view, 0, 0, Gravity.CENTER)
                    tvDialogMessage.setText(messageSpanned)
                }
            }
        }
    }
}
