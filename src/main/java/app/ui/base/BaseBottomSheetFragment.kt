/*
 * A base bottom sheet whose view comes from a subclass's view binding: onCreateView builds it
 * through createBinding, which defaults to inflateBinding, keeps it in binding, and onDestroy
 * clears it. onViewCreated gives the dialog a BottomSheetShowListener, so the sheet opens expanded
 * each time it shows. setupBottomSheet can be called as well; it waits for a layout pass, then
 * expands the sheet, applies the collapse and hide flags and stretches it to full height.
 * hideKeyboard closes the soft keyboard for this fragment's view.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<T : ViewBinding> : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** Builds the view's binding; subclasses override this or, by its other name, inflateBinding. */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T = inflateBinding(inflater, container)

    /**
     * Overriding neither method makes onCreateView throw here, naming the subclass.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T =
        throw IllegalStateException("${javaClass.name} must override createBinding or inflateBinding")

    /**
     * Null before onCreateView and after onDestroy; it is cleared in onDestroy, not when the view
     * is destroyed.
     */
    var binding: T? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return binding?.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the listener here means the expand runs on every show of the dialog; with no
        // dialog, the safe call skips it.
        dialog?.setOnShowListener(BottomSheetShowListener(this))
    }

    fun hideKeyboard() {
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no view there is no window token, so nothing is hidden.
        view?.let { inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    /**
     * Once laid out, expands the bottom sheet and sets its height to match_parent
     */
    fun setupBottomSheet(view: View, skipCollapsed: Boolean, hideable: Boolean) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (dialog != null) {

                    // The listener removes itself on the first layout pass that has a dialog, so
                    // the setup runs once; earlier passes do nothing.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val bottomSheet =
                        (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?

                    val behavior = BottomSheetBehavior.from(bottomSheet!!)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Skipping collapsed sends a dragged-down sheet straight to hidden.
                    behavior.skipCollapsed = skipCollapsed
                    behavior.isHideable = hideable
                    val layoutParams = bottomSheet.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheet.layoutParams = layoutParams
                }
            }
        })
    }
}
