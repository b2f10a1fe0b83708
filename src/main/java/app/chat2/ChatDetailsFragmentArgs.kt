/*
 * Reads the chat details screen's navigation arguments from a bundle. sid must be present and
 * non-null, while conversationType, idExtra and detailsExtra must each be present as keys but may
 * hold null. A missing key, or a null sid, throws IllegalArgumentException.
 */
package app.chat2

import android.os.Bundle
import app.dependents2.NavArgsUtils
import androidx.navigation.NavArgs

data class ChatDetailsFragmentArgs(
    val sid: String,
    val conversationType: String?,
    val idExtra: String?,
    val detailsExtra: String?
) : NavArgs {

    /** What the chat is about (a shift, a request…), named in the opening message: detailsExtra. */
    val displayName: String? get() = detailsExtra

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatDetailsFragmentArgs {
            // Unlike the other three arguments, presence of sid is checked through
            // NavArgsUtils.hasArgument instead of containsKey.
            if (!NavArgsUtils.hasArgument(bundle, "bundle", ChatDetailsFragmentArgs::class.java, "sid")) {
                throw IllegalArgumentException("Required argument \"sid\" is missing and does not have an android:defaultValue")
            }
            val sid = bundle.getString("sid")
                ?: throw IllegalArgumentException("Argument \"sid\" is marked as non-null but was passed a null value.")
            // A bundle with sid "abc" and conversationType mapped to null passes this check, and
            // one without the conversationType key at all throws.
            if (!bundle.containsKey("conversationType")) {
                throw IllegalArgumentException("Required argument \"conversationType\" is missing and does not have an android:defaultValue")
            }
            val conversationType = bundle.getString("conversationType")
            if (!bundle.containsKey("idExtra")) {
                throw IllegalArgumentException("Required argument \"idExtra\" is missing and does not have an android:defaultValue")
            }
            val idExtra = bundle.getString("idExtra")
            if (!bundle.containsKey("detailsExtra")) {
                throw IllegalArgumentException("Required argument \"detailsExtra\" is missing and does not have an android:defaultValue")
            }
            val detailsExtra = bundle.getString("detailsExtra")
            return ChatDetailsFragmentArgs(sid, conversationType, idExtra, detailsExtra)
        }
    }
}
