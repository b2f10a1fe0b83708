package ui.callbacks

import androidx.lifecycle.MutableLiveData
import app.benefits.eligible.EnrolmentViewModel
import app.databinding.FragmentAddDependentBinding
import com.pelnora.melvovan.data.model.Dependent

// RefreshDispatcher's names for the add-dependent screen's members.

internal val FragmentAddDependentBinding.swipeRefresh get() = refreshLayout

/** Empties the dependents list. */
internal fun MutableLiveData<List<Dependent>>.clear() { value = emptyList() }

internal fun EnrolmentViewModel.refresh() = loadOptions()
