package app.ui.results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/** Fragment Result API helpers. */
object FragmentResults {
    /** Sends [result] under [requestKey] to the listener registered on [fragment]'s parent manager. */
    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) =
        fragment.setFragmentResult(requestKey, result)
}
