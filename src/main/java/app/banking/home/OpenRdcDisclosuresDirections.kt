package app.banking.home

import android.os.Bundle
import com.melvovan.nurseapp.R
import q5.z_2

data class OpenRdcDisclosuresDirections(
    val showSubmitBtn: Boolean = true,
) : z_2 {
    override fun a(): Int = R.id.openRDCDisclosures

    /**
     * Always writes showSubmitBtn, even when it holds the default true.
     */
    override fun b(): Bundle {
        val result = Bundle()
        result.putBoolean("showSubmitBtn", this.showSubmitBtn)
        return result
    }

    override fun toString(): String = "OpenRDCDisclosures(showSubmitBtn=$showSubmitBtn)"
}
