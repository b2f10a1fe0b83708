/*
 * Puts the city-required error on the city layout when the city field loses focus while empty.
 * CityTextWatcher turns the error off again on the next edit.
 */
package app.dependents3

import android.view.View
import app.databinding.DependentBinding
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.dependent.AddNewDependentFragment

class CityFocusListener(private val binding: DependentBinding, private val fragment: AddNewDependentFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(!hasFocus && binding.cityInput.textLength() == 0) {
            binding.cityLayout.error = fragment.getString(R.string.city_required)
        }
    }
}
