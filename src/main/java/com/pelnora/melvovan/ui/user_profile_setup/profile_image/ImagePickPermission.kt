package com.pelnora.melvovan.ui.user_profile_setup.profile_image

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Runs [onGranted] when the camera and photo permissions are already granted; otherwise asks for
 * them through [launcher], whose callback continues once they are granted.
 */
fun Fragment.requestImagePickPermission(launcher: ActivityResultLauncher<Array<String>>, onGranted: () -> Unit) {
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    if (permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
        onGranted()
    } else {
        launcher.launch(permissions)
    }
}
