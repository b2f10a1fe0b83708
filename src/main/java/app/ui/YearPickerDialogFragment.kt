/*
 * A bottom-sheet dialog that offers three years: the one before the current year, the current year
 * and the one after. Each row click goes through ClickHandler with type 0 to onYearClick. That
 * calls onYearSelected and then dismisses the sheet. The layout is the country-code dialog's, with
 * its search view hidden, and the sheet opens collapsed.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountryCodeDialogBinding
import app.databinding.ItemLabelBinding
import app.network.error.DateTimeUtils
import app.ui.base.BaseBottomSheetFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Year
import java.util.Date
import androidx.viewbinding.ViewBinding

class YearPickerDialogFragment : BaseBottomSheetFragment<CountryCodeDialogBinding>() {

    /**
     * The caller sets this before the dialog is shown; if it is null, a pick only dismisses the
     * dialog.
     */
    var onYearSelected: ((Year) -> Unit)? = null

    lateinit var adapter: YearAdapter

    /** show(manager, tag), under the name the year header's click listener calls it by. */
    fun o(manager: FragmentManager, tag: String?) = show(manager, tag)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The current year is today's date formatted as "yyyy" and parsed to Int, so a value of N
        // gives the years N-1, N and N+1.
        DateTimeUtils.formatDate(Date(), "yyyy", false).toInt().let { year ->
            adapter = YearAdapter(listOf(Year(year - 1), Year(year), Year(year + 1))) {
                onYearSelected?.invoke(it)
                dismiss()
            }
        }
        // This is attached after the dialog exists, so the collapse happens each time the sheet is
        // shown.
        dialog?.setOnShowListener(BottomSheetShowListener(this))
        binding?.let {
            it.countryCodeRv.adapter = adapter
            it.countryCodeRv.setHasFixedSize(true)
            it.searchView.visibility = View.GONE
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CountryCodeDialogBinding.inflate(layoutInflater, container)

    class YearAdapter(
        val years: List<Year>,
        val onYearClick: (Year) -> Unit
    ) : RecyclerView.Adapter<YearAdapter.YearViewHolder>() {

        override fun getItemCount() = years.size

        override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
            holder.binding.run {
                val data = years[position]
                title.text = data.getYearRangeString()
                // A new listener is created on every bind and carries that row's Year, so a
                // recycled holder reports its current data when clicked.
                holder.itemView.setOnClickListener(ClickHandler(0, this@YearAdapter, data))
            }
        }

        inner class YearViewHolder(val binding: ItemLabelBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            YearViewHolder(ItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
