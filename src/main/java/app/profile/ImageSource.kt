package app.profile

/**
 * Where a photo or document is taken from. The companion names are the same choices under the
 * names some pickers use.
 */
enum class ImageSource {
    CAMERA,
    GALLERY,
    FILE_PICKER;

    companion object {
        val FILEPICKER = FILE_PICKER
        val FILES = FILE_PICKER
        val FILE = FILE_PICKER
        val GALLERY_PICKER = GALLERY
    }
}
