package app.shifts.ui

import android.content.Intent
import com.pelnora.melvovan.data.model.FilterModel

/** The FilterModel FilterActivity passes under "filter_modal" (API 33 typed form). */
fun Intent.getFilterModelExtra(): FilterModel? = getParcelableExtra("filter_modal", FilterModel::class.java)
