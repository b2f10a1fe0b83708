package app.profile.image

import com.pelnora.melvovan.ui.user_profile_setup.profile_image.AddProfileImageFragment

/** The wizard's view model, under the accessor name the photo helpers use. */
fun AddProfileImageFragment.getViewModel() = viewModel
