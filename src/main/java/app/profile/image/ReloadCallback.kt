package app.profile.image

import com.pelnora.melvovan.ui.user_profile_setup.profile_image.AddProfileImageFragment

/**
 * Callback that runs the fragment's continue action on each event.
 */
class ReloadCallback(
    private val fragment: AddProfileImageFragment
) : (Unit) -> Unit {
    
    /**
     * The Unit payload is ignored; every emission repeats the continue action.
     */
    override fun invoke(unit: Unit) {
        fragment.onContinueClicked()
    }
}
