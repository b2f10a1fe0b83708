/*
 * On any click, calls onAddShiftClicked on the adapter's listener and ignores the clicked view.
 */
package app.beltera

import android.view.View
import com.pelnora.melvovan.ui.main.offschedulebottomsheet.BelteRaShiftAdapter

class BelteRaClickListener(private val host: BelteRaShiftAdapter) : View.OnClickListener{
    override fun onClick(view: View) {
        host.listener.onAddShiftClicked()
    }
}
