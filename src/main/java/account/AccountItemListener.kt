/*
 * Callback that receives the string resource id of a chosen account row.
 */
package account

import androidx.annotation.StringRes

interface AccountItemListener {
    fun onItemSelected(@StringRes itemId: Int)
}
