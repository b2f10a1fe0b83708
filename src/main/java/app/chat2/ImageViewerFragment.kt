/*
 * Shows one chat image full screen in a dialog. It loads the picture from a URL with Glide into a
 * zoomable view, and shows the file name, a send time and an optional caption. All inputs travel
 * in the fragment arguments, and the getters read them back on each use. onCreateView builds the
 * view binding by hand, onViewCreated fills it and starts the load, and ImageLoadListener hides
 * the progress bar when Glide finishes either way.
 */
package app.chat2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.format.DateUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FragmentImageViewerBinding
import app.network.error.DateTimeUtils
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.utils.custom_views.ZoomableImageView
import java.util.Date

/**
 * The empty primary constructor is the one the fragment framework calls when it recreates the
 * dialog; it sets no arguments, so the getters below work only after the secondary constructor or
 * a restore has supplied them.
 */
class ImageViewerFragment() : androidx.fragment.app.DialogFragment() {

    /** The values are kept in the arguments, so the framework can rebuild the viewer after a rotation or restore. */
    constructor(url: String, fileName: String, timestamp: String?, textExtra: String) : this() {
        arguments = androidx.core.os.bundleOf("url" to url, "fileName" to fileName, "timestamp" to timestamp, "textExtra" to textExtra)
    }

    /**
     * Each getter reads the arguments bundle on every access; the !! ones throw if the key is
     * missing or holds null, and requireArguments throws if no arguments were set.
     */
    private val url get() = requireArguments().getString("url")!!
    private val fileName get() = requireArguments().getString("fileName")!!
    private val timestamp get() = requireArguments().getString("timestamp")
    private val textExtra get() = requireArguments().getString("textExtra")!!

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentImageViewerBinding
    private val bitmap: Bitmap? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen, title-less black theme is set here in onCreate, before the dialog is
        // built with it.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_image_viewer, container, false)
        // Looks up each required child view; the id of the first missing one is reported.
        var missingId = R.id.backBtn
        val backBtn = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.backBtn) as ImageView?
        if (backBtn != null) {
            missingId = R.id.conversationTitleTv
            val conversationTitleTv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.conversationTitleTv) as TextView?
            if (conversationTitleTv != null) {
                missingId = R.id.loadPb
                val loadPb = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.loadPb) as ProgressBar?
                if (loadPb != null) {
                    missingId = R.id.textExtraTv
                    val textExtraTv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textExtraTv) as TextView?
                    if (textExtraTv != null) {
                        missingId = R.id.timeTv
                        val timeTv = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.timeTv) as TextView?
                        if (timeTv != null) {
                            missingId = R.id.zoomView
                            val zoomView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.zoomView) as ZoomableImageView?
                            if (zoomView != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws.
                                binding = FragmentImageViewerBinding(
                                    view as ConstraintLayout, backBtn, conversationTitleTv, loadPb,
                                    textExtraTv, timeTv, zoomView
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setBackgroundColor(
            androidx.core.content.ContextCompat.getColor(
                requireContext(),
                R.color.colorCropAttachmentBg
            )
        )
        // The spinner is shown before the load starts, and only ImageLoadListener hides it again.
        binding.loadPb.visibility = View.VISIBLE
        binding.zoomView.run {
            bitmap?.let { setImageBitmap(bitmap) }
            // ObjectKey(timestamp) becomes part of Glide's cache key, so the same URL with a new
            // timestamp is fetched again instead of served from cache; a null timestamp makes the
            // !! throw here.
            com.bumptech.glide.Glide.with(this).load(url)
                .signature(com.bumptech.glide.signature.ObjectKey(timestamp!!))
                .listener(ImageLoadListener(binding)).into(this)
        }
        binding.backBtn.setOnClickListener(ClickActionListener(this, 0))
        binding.conversationTitleTv.text = fileName
        // If the timestamp is absent or does not parse, the current time is used, so the view then
        // reads as sent today.
        val date = DateTimeUtils.parseDate(
            timestamp.orEmpty(), "yyyy-MM-dd'T'HH:mm:ss.SSS", true
        ) ?: Date()
        // Adding one day and testing isToday detects yesterday: a message from 23:00 yesterday
        // plus 24 hours lands on 23:00 today, giving "Yesterday, 11:00 PM". Anything older shows
        // day, short month, year and 12-hour time.
        val sendTime = when {
            DateUtils.isToday(date.time) -> ("Today, " + DateTimeUtils.formatDate(
                date, "hh:mm a", false
            ))
            DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS) -> ("Yesterday, " + DateTimeUtils.formatDate(
                date, "hh:mm a", false
            ))
            else -> DateTimeUtils.formatDate(
                date, "d MMM yyyy hh:mm a", false
            )
        }
        binding.timeTv.text = sendTime
        // An empty caption hides the view entirely, and ScrollingMovementMethod lets a long
        // caption scroll inside its TextView.
        textExtra.let {
            binding.textExtraTv.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            binding.textExtraTv.text = it
            binding.textExtraTv.movementMethod = ScrollingMovementMethod()
        }
    }

    /**
     * Sets the image only for bitmap results and otherwise just hides the progress bar; neither
     * callback consumes the event, so Glide's own target handling still runs.
     */
    class ImageLoadListener(private val binding: FragmentImageViewerBinding) :
        com.bumptech.glide.request.RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: com.bumptech.glide.request.target.Target<Drawable>?,
            dataSource: com.bumptech.glide.load.DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Only a BitmapDrawable is set here; other Drawables are left to the target, since
            // this returns false.
            val bitmap = (resource as? BitmapDrawable)?.bitmap
            bitmap?.let { binding.zoomView.setImageBitmap(it) }
            binding.loadPb.visibility = View.GONE
            return false
        }

        /**
         * On failure the spinner is hidden and nothing else is shown here; returning false lets
         * Glide pass the failure on to the target as usual.
         */
        override fun onLoadFailed(e: com.bumptech.glide.load.engine.GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>, isFirstResource: Boolean): Boolean {
            binding.loadPb.visibility = View.GONE
            return false
        }
    }
}
