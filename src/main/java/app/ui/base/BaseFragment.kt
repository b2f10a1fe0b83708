package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.dialogs.ErrorDialog
import app.network.error.ApiError
import com.melvovan.nurseapp.R

/**
 * Subclasses build their view through createBinding. binding is null before onCreateView and after
 * onDestroy.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {

    var binding: T? = null

    fun hideKeyboard() {
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view?.let { inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    /** Same as pressing Back: pops this screen off the nav stack, or leaves the activity on the first one. */
    fun navigateBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Shows [message] in the app's error dialog (red cross, "Error", one close button). The
     * screens' error handlers call it under all three names; a fragment's own overload with a
     * String parameter takes precedence for it.
     */
    fun showError(message: CharSequence?) {
        ErrorDialog(requireContext(), R.string.error, message, R.string.close, icon = R.drawable.ic_red_cross).show()
    }

    fun showMessage(message: CharSequence?) = showError(message)

    /**
     * A failure for a fragment without an error view of its own: its BaseActivity shows it
     * (showError), or, in another host, the error dialog with the message.
     */
    fun showError(error: Throwable, message: CharSequence?, title: CharSequence?) {
        val host = activity as? BaseActivity
        if (host != null) host.showError(error as? ApiError ?: ApiError(error.message, null), message?.toString(), title?.toString())
        else showError(message)
    }

    fun showErrorDialog(message: CharSequence?) = showError(message)

    /** Builds the view's binding; subclasses override this or, by its other name, inflateBinding. */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T =
        throw IllegalStateException("${javaClass.name} must override createBinding or inflateBinding")

    /**
     * Final, so every subclass inflates through createBinding.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return binding?.root
    }

    /**
     * Open here, unlike the bottom sheet base. Overrides must call super, or binding is never
     * cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
