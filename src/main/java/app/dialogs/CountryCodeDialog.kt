/*
 * Shows a searchable list of the countries in a fixed dialling-code table and hands a tapped
 * country to onCountrySelected before dismissing itself. The view binding exists only between
 * onCreateView and onDestroyView, the adapter is made in onViewCreated, and every change of the
 * search text replaces the whole list the adapter shows.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountryCodeDialogBinding
import com.pelnora.melvovan.data.model.Country
import java.util.Locale

/**
 * Country picker for the phone fields: a searchable list of countries with their dialling codes.
 * A tap hands the country to onCountrySelected and closes the dialog.
 */
open class CountryCodeDialog : DialogFragment() {

    /**
     * Null means a tap only closes the dialog; listener delegates to this property, so setting
     * either one sets both.
     */
    var onCountrySelected: ((Country) -> Unit)? = null

    /** onCountrySelected under the name some callers set. */
    var listener: ((Country) -> Unit)? by ::onCountrySelected

    /**
     * Cleared in onDestroyView, which is why every use goes through ?. and does nothing once the
     * view is gone.
     */
    private var binding: CountryCodeDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return CountryCodeDialogBinding.inflate(inflater, container).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = CountryAdapter()
        binding?.countryCodeRv?.adapter = adapter
        adapter.show(COUNTRIES)
        binding?.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false
            override fun onQueryTextChange(newText: String?): Boolean {
                val q = newText.orEmpty().trim()
                // A country stays when its name contains the text in any case or its code starts
                // with the text minus one leading plus; "+4" keeps GB (44) and DE (49), "1" keeps
                // US, CA, JM, PR and DO, and empty text keeps all.
                adapter.show(COUNTRIES.filter { it.name.contains(q, true) || it.phoneCode.startsWith(q.removePrefix("+")) })
                return true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private inner class CountryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<Country> = emptyList()

        fun show(list: List<Country>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The root of simple_list_item_1 is a TextView, which the cast in onBindViewHolder
            // relies on.
            val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val country = items[position]
            (holder.itemView as TextView).text = "${country.name} (+${country.phoneCode})"
            holder.itemView.setOnClickListener {
                onCountrySelected?.invoke(country)
                dismiss()
            }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        /** ISO code to dialling code of the countries offered. */
        private val DIAL_CODES = linkedMapOf(
            "US" to "1", "CA" to "1", "MX" to "52", "GB" to "44", "IE" to "353", "IN" to "91",
            "PH" to "63", "PK" to "92", "NG" to "234", "KE" to "254", "GH" to "233", "ZA" to "27",
            "JM" to "1", "PR" to "1", "DO" to "1", "AU" to "61", "NZ" to "64", "DE" to "49",
            "FR" to "33", "ES" to "34", "IT" to "39", "BR" to "55", "CN" to "86", "VN" to "84",
        )

        /**
         * Built once in table order, since linkedMapOf keeps insertion order; each name is the ISO
         * code's country name in US English, and each code is stored without a plus.
         */
        val COUNTRIES: List<Country> = DIAL_CODES.map { (iso, code) ->
            Country(iso, Locale("", iso).getDisplayCountry(Locale.US), code, "https://flagcdn.com/16x12/${iso.lowercase()}.png")
        }
    }
}
