/*
 * Watches fragment attachments and, when an attaching fragment's tag is in the host's
 * fragmentTags, removes that tag and adds the host's lifecycle observer to the fragment's
 * lifecycle.
 */
package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class ChildFragmentDetachCallback(val host: ProfilesAdapter) : FragmentOnAttachListener {
    override fun onAttachFragment(fm: FragmentManager, f: Fragment) {
        if (host.fragmentTags.remove(f.tag)) {
            f.lifecycle.addObserver(host.lifecycleObserver)
        }
    }
}
