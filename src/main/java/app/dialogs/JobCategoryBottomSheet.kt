/*
 * Shows a searchable list of job categories in a bottom sheet and reports the picked one to a
 * caller-supplied callback. newInstance packs the list and search hint into the fragment
 * arguments, and onViewCreated reads them back, fills the adapter and wires up the search box. The
 * sheet is forced fully expanded when the dialog first shows and again whenever the search box
 * gains focus. Typing narrows the rows by name prefix, and tapping a row invokes
 * onCategorySelected and then hides the keyboard.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelnora.melvovan.data.model.JobCategory
import app.ui.base.BaseBottomSheetFragment
import app.databinding.CountryCodeDialogBinding

class JobCategoryBottomSheet: BaseBottomSheetFragment<CountryCodeDialogBinding>() {

    /**
     * Null until a caller sets it; while it is null, a row tap only hides the keyboard.
     */
    var onCategorySelected: ((JobCategory) -> Unit)? = null
        // A listener that reaches its screen through this sheet is told which sheet it was set on.
        set(value) { field = value; (value as? HostedListener)?.sheet = this }

    /** A category listener that reaches its screen through the sheet's parent fragment. */
    abstract class HostedListener : (JobCategory) -> Unit {
        /**
         * Filled in by the onCategorySelected setter and stays null if this listener is never
         * assigned there.
         */
        var sheet: JobCategoryBottomSheet? = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CountryCodeDialogBinding.inflate(inflater, container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a dialog style has to be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give an empty list and an empty hint, so the sheet still opens, just
        // with no rows.
        val list = arguments?.getParcelableArrayList<JobCategory>(LIST) ?: emptyList()
        val hint = arguments?.getString(SEARCH_HINT) ?: ""
        // Expands the sheet to full height on first show; the cast assumes the fragment's dialog
        // is a BottomSheetDialog, and if the sheet frame is not found nothing changes.
        dialog?.setOnShowListener { dialog ->
            val bottomSheet =
                (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding?.run {
            searchView.queryHint = hint
            val adapterCo = JobCategoryAdapter(list) {
                onCategorySelected?.invoke(it)
                hideKeyboard()
            }
            countryCodeRv.adapter = adapterCo
            // Gaining focus expands the sheet to full height again; losing focus leaves it as it
            // is.
            searchView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val bottomSheet =
                        (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                            ?: return@setOnFocusChangeListener
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                override fun onQueryTextSubmit(query: String?): Boolean {
                    searchView.clearFocus()
                    // Returning false leaves the SearchView's default submit handling in place.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    val query = newText.toString()
                    // This is a case-insensitive prefix match, so "nu" keeps "Nursing" but drops
                    // "Home nursing". An empty query keeps every item.
                    val result = adapterCo.items.filter {
                        it.name.startsWith(query, ignoreCase = true)
                    }
                    adapterCo.listUpdater.update(result, null)
                    return false
                }
            })
        }
    }

    companion object {

        const val NO_SELECTION = 0

        private const val LIST = "LIST"
        private const val SEARCH_HINT = "SEARCH_HINT"

        /**
         * A null list is stored as an empty one; a null hint is stored as null and read back as an
         * empty string.
         */
        fun newInstance(searchHint: String?, list: List<JobCategory>?) =
            JobCategoryBottomSheet().apply {
                arguments = bundleOf(
                    LIST to ArrayList(list ?: emptyList<JobCategory>()),
                    SEARCH_HINT to searchHint
                )
            }
    }
}
