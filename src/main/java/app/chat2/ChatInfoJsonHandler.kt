/*
 * Writes a conversation JSON object into the chat header of the fragment's binding. The type field
 * picks which photo and name keys to read, the photo is Base64-decoded into a bitmap, and the
 * intent is reformatted into words. If the fragment has no binding, nothing happens; otherwise the
 * whole message list is redrawn at the end.
 */
package app.chat2

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.core.content.ContextCompat
import app.network.error.capitalizeWords
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.message_center.chat_details.ChatDetailsFragment
import org.json.JSONObject

/**
 * Fills the chat header (photo, name and intent) from the conversation attributes.
 */
class ChatInfoJsonHandler(val fragment: ChatDetailsFragment) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        val binding = fragment.binding ?: return
        var photoKey = ""
        var nameKey = ""
        if (json.has("type")) {
            val type = json.getString("type")
            // Any type other than the two named values falls back to the facility keys.
            photoKey = if (type == "NURSE_MELVOVAN") "admin_photo"
            else if (type == "NURSE_AGENCY") "agency_photo"
            else "facility_photo"
            nameKey = if (type == "NURSE_MELVOVAN") "admin_name"
            else if (type == "NURSE_AGENCY") "agency_name"
            else "facility_name"
        }
        if (json.has(photoKey)) {
            val imageBase64 = json.getString(photoKey)
            // Keeps only the text after the first comma, which drops a data-URI prefix; a string
            // with no comma is decoded whole.
            val base64Data = imageBase64.substringAfter(',')
            val bytes = Base64.decode(base64Data.toByteArray(charset("UTF-8")), Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // decodeByteArray returns null when the bytes are not a decodable image, so the
            // placeholder drawable is shown instead.
            if (bitmap != null) {
                binding.profileImage.setImageBitmap(bitmap)
            } else {
                binding.profileImage.setImageDrawable(ContextCompat.getDrawable(binding.profileImage.context, R.drawable.ic_profile_placeholder))
            }
        }
        if (json.has("nurse_photo")) {
            val nurseImage = json.getString("nurse_photo")
            val bytes = Base64.decode(nurseImage.substringAfter(',').toByteArray(charset("UTF-8")), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
        if (json.has(nameKey)) {
            binding.nameText.setText(json.getString(nameKey))
        }
        if (json.has("intent")) {
            // Underscores become spaces and everything is lowercased before capitalizeWords runs,
            // so 'SHIFT_REQUEST' reaches it as 'shift request'.
            val intent = json.getString("intent").replace("_", " ")
                .lowercase().capitalizeWords()
            binding.intentText.setText(intent)
        }
        fragment.adapter.notifyDataSetChanged()
    }
}
