package paging

import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter fed page by page; [bind] hands it the next PagingData for [Lifecycle]. */
abstract class PagingStateHolder<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, VH>(diffCallback) {
    fun bind(lifecycle: Lifecycle, pagingData: PagingData<T>) = submitData(lifecycle, pagingData)
}
