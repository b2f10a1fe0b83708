package app.address.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Location

/**
 * Rows of place suggestions for the map pickers; a tap hands the place to [selectedListener].
 * Callers replace [items] and notify the adapter themselves.
 */
class SuggestionsAdapter(private val selectedListener: (Location) -> Unit) :
    RecyclerView.Adapter<SuggestionsAdapter.ViewHolder>() {

    /** Holds Location rows; kept as Any so observers can hand over their list as is. */
    val items = mutableListOf<Any>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTv: TextView = ViewCompat.requireViewById(view, R.id.nameTv)
        val addressTv: TextView = ViewCompat.requireViewById(view, R.id.addressTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_location_suggestion, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = items[position] as Location
        holder.nameTv.text = location.name ?: location.addressString
        holder.addressTv.text = location.addressString
        holder.itemView.setOnClickListener { selectedListener(location) }
    }

    override fun getItemCount() = items.size

    /** A suggestion tapped: the place goes to [selectedListener]. */
    fun onLocationClick(location: Location) = selectedListener(location)
}
