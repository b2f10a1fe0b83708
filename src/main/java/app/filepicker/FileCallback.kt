package app.filepicker

import androidx.activity.result.ActivityResultCallback
import java.io.File

/** Receives the file a FilePickerContract launch picked (null when cancelled or unreadable). */
interface FileCallback : ActivityResultCallback<File?> {
    fun onFileSelected(file: File?)

    override fun onActivityResult(result: File?) = onFileSelected(result)
}
