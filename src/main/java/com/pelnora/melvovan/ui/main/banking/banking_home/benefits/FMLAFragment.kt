/*
 * Shows the FMLA benefits tab, which has only a static layout. Its binding wraps the root
 * FrameLayout and has no child views.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.base.BaseFragment
import androidx.viewbinding.ViewBinding
import com.melvovan.nurseapp.R
import app.databinding.FrameBinding

class FMLAFragment : BaseFragment<ViewBinding>() {
	override fun createBinding(
		inflater: LayoutInflater, container: ViewGroup?
	): ViewBinding {
		val view = layoutInflater.inflate(R.layout.fragment_f_m_l_a, container, false)
			?: throw NullPointerException("rootView")
		// The layout root must be a FrameLayout, or this cast throws a ClassCastException.
		return FrameBinding(view as FrameLayout)
	}
}
