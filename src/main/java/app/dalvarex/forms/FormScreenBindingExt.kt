package app.dalvarex.forms

import android.view.View
import androidx.core.view.ViewCompat
import app.databinding.FormScreenBinding
import com.melvovan.nurseapp.R

/** The error view and the form body of a form screen, looked up by id under the root. */
val FormScreenBinding.errorComposeView: View
    get() = ViewCompat.requireViewById(root, R.id.errorComposeView)

val FormScreenBinding.constraint: View
    get() = ViewCompat.requireViewById(root, R.id.constraint)
