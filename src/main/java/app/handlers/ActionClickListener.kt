/*
 * Handles two unrelated clicks, chosen by the type code. For type 0 it makes the withdrawn row the
 * only selected status in the reimbursement filter sheet. Any other type turns the drawn signature
 * in SignatureActivity into an image. It renders the view to a bitmap and uses OpenCV to find the
 * ink strokes and crop to their combined bounds. It then scales the crop down to the view's
 * maxWidth and recolors the ink in the pen color on a white background. Finally it saves the image
 * to a file, returns the file's Uri as the activity result and finishes; an empty signature shows
 * an error dialog instead.
 */
package app.handlers

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.viewbinding.ViewBinding
import app.dalvarex.forms.NoOpDialogListener2
import app.databinding.FilterBottomSheetBinding
import app.databinding.SignatureBinding
import app.dialogs.ErrorDialog
import app.network.error.saveBitmapToFile
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.reimbursement.listing.FilterBottomSheetFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.SignatureActivity
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.Point
import org.opencv.core.Rect
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import java.util.Collections

class ActionClickListener(
    private val type: Int,
    private val viewBinding: ViewBinding,
    private val context: Any
) : View.OnClickListener {

    /**
     * viewBinding and context are cast according to type. For 0 the caller must pass a
     * FilterBottomSheetBinding and a FilterBottomSheetFragment, and for any other type a
     * SignatureBinding and a SignatureActivity. A mismatch throws ClassCastException.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> { // Filter Dialog
                val binding = viewBinding as FilterBottomSheetBinding
                val viewModel = context as FilterBottomSheetFragment
                binding.withdrawn.apply {
                    // Selection only moves onto this row. Tapping the row that is already checked
                    // changes nothing and does not clear the filter; clearing is done by the reset
                    // handler, which sets statusFilter to an empty string.
                    if (checkImg.visibility != View.VISIBLE) {
                        checkImg.visibility = View.VISIBLE
                        binding.rejected.checkImg.visibility = View.GONE
                        binding.pending.checkImg.visibility = View.GONE
                        binding.approved.checkImg.visibility = View.GONE
                        viewModel.statusFilter = "CANCELLED"
                    }
                }
            }
            else -> { // Signature Activity
                val binding = viewBinding as SignatureBinding
                val activity = context as SignatureActivity
                val signatureView = binding.signatureView
                // The crop-and-save pipeline runs only when the view's path has content. Otherwise
                // no file is produced and the activity stays open.
                if (!signatureView.path?.isEmpty()!!) {
                    val newBitmap = if (!signatureView.path?.isEmpty()!!) {
                        // Loads OpenCV's native library so the Mat and Imgproc calls below can
                        // run. It is called on every tap.
                        OpenCVLoader.initDebug()

                        // Create a bitmap from the SignatureView
                        val signatureBitmap = Bitmap.createBitmap(
                            signatureView.width,
                            signatureView.height,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(signatureBitmap)
                        // The bitmap is filled white before the view draws on it. Every untouched
                        // pixel then reads as bright background, with gray above 200, in the
                        // threshold step.
                        signatureBitmap.eraseColor(Color.WHITE)
                        canvas.drawRGB(255, 255, 255)
                        signatureView.draw(canvas)

                        // Convert to OpenCV Mat
                        val img1 = Mat()
                        // bitmapToMat yields a four-channel RGBA Mat, which is why the conversion
                        // below uses COLOR_RGBA2GRAY.
                        Utils.bitmapToMat(
                            signatureBitmap.copy(Bitmap.Config.ARGB_8888, true),
                            img1
                        )

                        val gray = Mat()
                        gray.create(img1.rows(), img1.cols(), CvType.CV_8UC1)
                        Imgproc.cvtColor(img1, gray, Imgproc.COLOR_RGBA2GRAY)

                        val blur = Mat()
                        // With the inverse binary threshold, gray values above 200 become 0 and
                        // everything darker becomes 255. The ink becomes white foreground on
                        // black, the form in which findContours treats pixels as objects.
                        Imgproc.threshold(gray, blur, 200.0, 255.0, Imgproc.THRESH_BINARY_INV)

                        val contours = ArrayList<MatOfPoint>()
                        val points: MutableList<Point> = ArrayList()
                        // RETR_EXTERNAL keeps only outer outlines, so holes inside letters add no
                        // contours. The hierarchy Mat is not kept.
                        Imgproc.findContours(blur, contours, Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE)

                        // Collect the corners of each stroke's bounding box
                        for (contour in contours) {
                            // Each contour adds the four corners of its upright bounding box. Only
                            // the extreme corners across all strokes matter for the overall bounds
                            // computed next.
                            val rect = Imgproc.boundingRect(contour)
                            val rectPoints = arrayOf(
                                Point(rect.x.toDouble(), rect.y.toDouble()),
                                Point(
                                    (rect.x + rect.width).toDouble(),
                                    rect.y.toDouble()
                                ),
                                Point(
                                    rect.x.toDouble(),
                                    (rect.y + rect.height).toDouble()
                                ),
                                Point(
                                    (rect.x + rect.width).toDouble(),
                                    (rect.y + rect.height).toDouble()
                                )
                            )
                            Collections.addAll(points, *rectPoints)
                        }

                        // Get the bounding rectangle of the signature
                        val xValues = points.map { it.x }
                        val yValues = points.map { it.y }
                        val minX = xValues.minOrNull()
                        val minY = yValues.minOrNull()
                        val maxX = xValues.maxOrNull()
                        val maxY = yValues.maxOrNull()

                        // left and top are the smallest corner coordinates, and right and bottom
                        // come back to the largest ones, truncated to whole pixels. Example:
                        // stroke boxes (10,20)-(50,60) and (70,15)-(120,40) give minX 10, minY 15,
                        // maxX 120 and maxY 60. So right = (120-10)+10 = 120 and bottom = 60, and
                        // the rect is x 10, y 15, width 110, height 45.
                        val left = minX!!.toInt().toDouble()
                        val top = minY!!.toInt().toDouble()
                        val right = (maxX!!.toInt() - minX.toInt()) + left
                        val bottom = (maxY!!.toInt() - minY.toInt()) + top
                        val rect = Rect()
                        rect.x = minOf(left, right).toInt()
                        rect.y = minOf(top, bottom).toInt()
                        rect.width = maxOf(left, right).toInt() - rect.x
                        rect.height = maxOf(top, bottom).toInt() - rect.y

                        // Crop the image to the bounding rectangle
                        val croppedImg = Mat(img1, rect)

                        // Scale the crop down to the view's limit, keeping its ratio
                        signatureView.maxWidth?.let {
                            // Only crops wider than maxWidth shrink, and the height keeps the
                            // crop's height-to-width ratio. Example: a 600x200 crop with maxWidth
                            // 300 gives a ratio of 0.333 and a 300x100 result. Narrower crops keep
                            // their size.
                            if (croppedImg.width().toDouble() > it) {
                                val whRatio =
                                    croppedImg.height().toDouble() / croppedImg.width()
                                Imgproc.resize(
                                    croppedImg,
                                    croppedImg,
                                    Size(
                                        it,
                                        it * whRatio
                                    )
                                )
                            }
                        }

                        // Convert the cropped image back to a Bitmap
                        val croppedBitmap = Bitmap.createBitmap(
                            croppedImg.cols(),
                            croppedImg.rows(),
                            Bitmap.Config.ARGB_8888
                        )
                        // The bitmap takes the crop's columns and rows as its width and height, so
                        // its size matches the Mat for matToBitmap. It is pre-filled white and
                        // marked opaque before the pixel data is copied in.
                        croppedBitmap.eraseColor(Color.WHITE)
                        croppedBitmap.setHasAlpha(false)
                        Utils.matToBitmap(croppedImg, croppedBitmap)

                        // Make white pixels transparent and paint the rest in the pen color
                        val width = croppedBitmap.width
                        val height = croppedBitmap.height
                        val pixels = IntArray(width * height)
                        croppedBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                        // Only pixels exactly equal to opaque white become transparent. Every
                        // other pixel, including the gray anti-aliased edges of strokes, gets the
                        // pen paint color, so the signature comes out in one flat color.
                        for (i in pixels.indices) {
                            pixels[i] = if (pixels[i] == Color.WHITE) {
                                Color.TRANSPARENT
                            } else {
                                signatureView.paint?.color!!
                            }
                        }

                        // Create a new bitmap with the updated pixel colors
                        val resultBitmap = Bitmap.createBitmap(
                            width,
                            height,
                            Bitmap.Config.ARGB_8888
                        )
                        // setPixels writes the recolored array row by row, with a stride of width,
                        // into a fresh ARGB_8888 bitmap that can hold the transparent pixels.
                        resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                        resultBitmap
                    } else {
                        null
                    }

                    // Draw the signature on a white background
                    val overlayBitmap = newBitmap?.let {
                        // The overlay is the same size as the recolored signature. It falls back
                        // to ARGB_8888 when the source config is null.
                        Bitmap.createBitmap(
                            it.width,
                            it.height,
                            newBitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }

                    val overlayCanvas = overlayBitmap?.let {
                        Canvas(it)
                    }

                    // Painting white first and then drawing the signature on top fills the
                    // transparent background. The saved image therefore has pen-colored strokes on
                    // white rather than transparency.
                    overlayCanvas?.drawColor(Color.WHITE)
                    overlayCanvas?.drawBitmap(newBitmap!!, 0f, 0f, null)
                    val file = overlayBitmap?.let {
                        saveBitmapToFile(activity, it)
                    }
                    // The result Intent carries a file Uri of the saved image as its data, or no
                    // data when no file was made. Finishing then hands RESULT_OK back to whoever
                    // started the activity.
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().setData(file?.let { Uri.fromFile(it) })
                    )
                    activity.finish()
                } else {
                    // Without a drawn path nothing is saved or returned. The activity stays open
                    // and shows the signature_empty message.
                    ErrorDialog(
                        activity,
                        R.string.error,
                        R.string.signature_empty,
                        R.string.close,
                        icon = R.drawable.ic_red_cross,
                        listener = NoOpDialogListener2()
                    )
                        .show()
                }
            }
        }
    }
}
