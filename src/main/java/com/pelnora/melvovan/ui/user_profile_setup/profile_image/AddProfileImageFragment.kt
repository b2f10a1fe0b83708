/*
 * Lets the user pick, crop and upload a profile picture during onboarding, then moves on to the
 * next setup screen. The view-model factory comes from the host activity in onAttach, so the
 * activity-scoped OnboardingViewModel cannot be touched before that. Tapping add requests
 * permissions and then opens a source dialog. A camera or gallery result arrives as a Uri, which
 * openImageDialog passes to a crop dialog along with selectedSource. LiveData streams from the
 * view model drive the upload state, reloads and navigation through helper observers that receive
 * the binding or the fragment.
 */
package com.pelnora.melvovan.ui.user_profile_setup.profile_image

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.bumptech.glide.Glide
import com.pelnora.melvovan.ui.profile_setup.personal_details.ImageCropFragment
import com.pelnora.melvovan.ui.user_profile_setup.UserProfileSetUpActivity
import app.databinding.FragmentProfileImageBinding
import de.hdodenhof.circleimageview.CircleImageView
import app.di.FullServiceMapFactory
import app.network.error.navigateIfPresent
import app.network.error.navigateToAction
import app.profile.ImageSource
import app.profile.image.BitmapPickedCallback
import app.profile.image.ImageSourceDialog
import app.profile.image.ImageSourceSelectRef
import app.profile.image.ProfileImageErrorHandler
import app.profile.image.ProfileImageTarget
import app.profile.image.ReloadCallback
import app.profile.image.SkipToAddAddressAction
import app.profile.image.UploadStateObserver
import app.profilesetup.OnboardingViewModel

class AddProfileImageFragment : BaseFragment<FragmentProfileImageBinding>() {

    /**
     * Assigned in onAttach; the viewModel delegate reads it on first access, so any use of
     * viewModel before attachment throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory
    val viewModel by activityViewModels<OnboardingViewModel> { factory }
    /**
     * All three launchers are registered as property initializers, at construction and ahead of
     * the fragment's creation, as the Activity Result API requires.
     */
    val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // all() on an empty map is true, so an empty result, such as a cancelled request,
            // still opens the source dialog.
            if (it.values.all { isGranted -> isGranted }) {
                showImageSourceDialog()
            }
        }

    /**
     * The crop step opens only when isCaptured is true and viewModel.imageUri is non-null; a
     * cancelled capture does nothing.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isCaptured ->
            viewModel.imageUri?.takeIf { isCaptured }
                ?.let { uri -> openImageDialog(this, uri) }
        }

    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            // GetContent yields null when the user backs out, and then no dialog opens.
            it?.also { uri -> openImageDialog(this, uri) }
        }

    private fun showImageSourceDialog() {
        val dialog = ImageSourceDialog("image_picker")
        // Shown on childFragmentManager so the dialog belongs to this fragment rather than the
        // activity.
        dialog.onSourceSelected = ImageSourceSelectRef(this)
        dialog.show(childFragmentManager, null)
    }

    // Binds the layout's views, failing with the id of the first required view that is missing
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileImageBinding {
        val view = inflater.inflate(R.layout.fragment_add_profile_image, container, false)
        // missingId is set before each lookup, so when a view is absent the throw below names
        // exactly that view.
        var missingId = R.id.addProfileImageBtn
        run {
            val addProfileImageBtn = ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@run
            missingId = R.id.continueBtn
            val continueBtn = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.image
            val image = ViewBindings.findChildViewById<CircleImageView>(view, missingId) ?: return@run
            missingId = R.id.profileImageCL
            // These results are discarded; the views are only checked for presence and are not
            // passed to the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.profileImageSizeTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.removeProfileImageBtn
            val removeProfileImageBtn = ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@run
            missingId = R.id.setSubTitleTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.setTitleTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.sizeExceedTv
            val sizeExceedTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.skipBtn
            val skipBtn = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.viewFlipper
            val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, missingId) ?: return@run
            missingId = R.id.viewFlipper2
            val viewFlipper2 = ViewBindings.findChildViewById<ViewFlipper>(view, missingId) ?: return@run
            // Since run is inline, this return exits createBinding itself, while each return@run
            // skips to the throw.
            return FragmentProfileImageBinding(
                view as ConstraintLayout,
                addProfileImageBtn,
                continueBtn,
                image,
                removeProfileImageBtn,
                sizeExceedTv,
                skipBtn,
                viewFlipper,
                viewFlipper2
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        factory =
            (requireActivity() as UserProfileSetUpActivity).userProfileSetupComponent.createServiceMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {


            // The elvis prefers the remote imageUrl; if both are set, the URL is loaded and the
            // bitmap is ignored.
            if (viewModel.personalInfo?.imageUrl != null || viewModel.profileBitmap != null) {
                val model =
                    viewModel.personalInfo?.imageUrl ?: viewModel.profileBitmap
                // Glide hands the bitmap to ProfileImageTarget instead of loading straight into
                // image, and the placeholder shows while loading.
                Glide.with(image)
                    .asBitmap()
                    .load(model)
                    .placeholder(R.drawable.ic_profile_img_placeholder)
                    .into(ProfileImageTarget(this, this@AddProfileImageFragment))

                viewFlipper2.apply {
                    // Child 1 is shown and continue is enabled when an image exists; with neither
                    // source set the whole block is skipped, and the flipper and button keep their
                    // layout defaults.
                    val hasImage =
                        (viewModel.personalInfo?.imageUrl != null) || viewModel.profileBitmap != null
                    displayedChild = if (hasImage) 1 else 0
                    continueBtn.isEnabled = hasImage
                }
            }

            addProfileImageBtn.setOnClickListener {
                // Both this lambda and the permission launcher's callback lead to
                // showImageSourceDialog.
                requestImagePickPermission(permissionsLauncher) {
                    showImageSourceDialog()
                }
            }

            removeProfileImageBtn.setOnClickListener {
                viewModel.removeProfilePic()
            }

            continueBtn.setOnClickListener {
                viewModel.uploadProfileImage()
            }

            skipBtn.setOnClickListener {
                onContinueClicked()
            }
        }

        binding?.apply {
            // Observers are bound to viewLifecycleOwner, so they detach when the view is
            // destroyed, while the activity-scoped view model outlives it.
            viewModel.uiStateView.observe(viewLifecycleOwner,
                UploadStateObserver(this)
            )
            viewModel.loadedEvent.observe(viewLifecycleOwner, ReloadCallback(this@AddProfileImageFragment))
            viewModel.navigationEvents.observe(viewLifecycleOwner, ProfileImageErrorHandler(this@AddProfileImageFragment))
        }
    }

    lateinit var selectedSource: ImageSource

    fun onContinueClicked(){
        // A known email skips straight to the address step with a null argument; otherwise the
        // user is sent to add an email first.
        if (viewModel.personalInfo?.email != null) {
            findNavController().navigateIfPresent(
                SkipToAddAddressAction(null)
            )
        } else
            findNavController().navigateToAction(
                R.id.navigateToAddEmailAddressFragment
            )
    }

    companion object{
        /**
         * Takes the fragment explicitly because it lives in the companion; it does nothing when
         * binding is null, and it reads the lateinit selectedSource, which must already be
         * assigned or it throws.
         */
        fun openImageDialog(fragment: AddProfileImageFragment,imageUri: Uri) {
            fragment.binding?.run {
                ImageCropFragment.newInstance(imageUri, fragment.selectedSource)
                    .apply { onBitmapReady = BitmapPickedCallback(this@run, fragment) }
                    .show(fragment.childFragmentManager, null)
            }
        }
    }
}
