/*
 * Handles two clicks, chosen by kind. Kind 0 opens search in a ShiftsFragment: it swaps the search
 * entry for the search bar, hides the date banner, focuses the field with the keyboard and
 * disables pull to refresh, all of which SearchClearClickListener undoes. Any other kind takes the
 * cropped bitmap from a CropBinding, hands it to the ImageCropFragment callback and dismisses the
 * fragment.
 */
package app.shifts.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.databinding.CropBinding
import app.databinding.ShiftsBinding
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment
import com.pelnora.melvovan.ui.profile_setup.personal_details.ImageCropFragment

class ShiftsActionClickListener(
    private val kind: Int,
    private val fragment: Fragment,
    private val binding: androidx.viewbinding.ViewBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = this.binding as ShiftsBinding
                val fragment = this.fragment as ShiftsFragment
                binding.searchCl.root.visibility = View.GONE
                binding.clSearch.visibility = View.VISIBLE
                fragment.hideDateBanner()
                // Focus comes first so the soft keyboard opens for the search field.
                binding.searchEt.requestFocus()

                val inputMethodManager =
                    fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                fragment.view?.let {
                    inputMethodManager.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                }

                binding.refreshLayout.isEnabled = false

            }
            else -> {
                val bmp = (binding as CropBinding).cropImageView.getCroppedImage()
                // A null bitmap or unset callback skips delivery, but the fragment is dismissed
                // either way.
                if (bmp != null) {
                    (fragment as ImageCropFragment).onBitmapReady?.invoke(bmp)
                }

                (fragment as ImageCropFragment)
                    .dismiss()
            }
        }
    }
}
