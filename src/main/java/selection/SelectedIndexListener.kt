package selection

import com.google.android.material.navigation.NavigationBarView
import android.view.MenuItem

/**
 * Reports the position of each item selected in [navView]'s menu to [onIndexSelected]. It returns
 * false, so it never selects the item itself; the navigation listener decides that.
 */
class SelectedIndexListener(
    private val navView: NavigationBarView,
    private val onIndexSelected: (Int) -> Unit
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val menu = navView.menu
        for (index in 0 until menu.size()) {
            if (menu.getItem(index).itemId == item.itemId) {
                onIndexSelected(index)
                break
            }
        }
        return false
    }
}
