// Stands in for org.opencv.android (OpenCVLoader, Utils) of OpenCV's Java API; see
// org/opencv/OpenCvStandIn.kt for why.
package org.opencv.android

import android.graphics.Bitmap
import org.opencv.core.CvType
import org.opencv.core.Mat

object OpenCVLoader {
    /** Nothing native to load: the JVM stand-ins are always ready. */
    @JvmStatic
    fun initDebug(): Boolean = true
}

object Utils {
    /** Copies the bitmap's pixels into a 4-channel [mat] of the same size. */
    @JvmStatic
    fun bitmapToMat(bmp: Bitmap, mat: Mat) {
        mat.create(bmp.height, bmp.width, CvType.CV_8UC4)
        bmp.getPixels(mat.data, 0, bmp.width, 0, 0, bmp.width, bmp.height)
    }

    /** Writes [mat] into [bmp], which must have the mat's size; grey values become opaque greys. */
    @JvmStatic
    fun matToBitmap(mat: Mat, bmp: Bitmap) {
        val pixels = if (mat.channels() == 1) {
            IntArray(mat.data.size) { val v = mat.data[it]; (0xFF shl 24) or (v shl 16) or (v shl 8) or v }
        } else {
            mat.data
        }
        bmp.setPixels(pixels, 0, mat.cols(), 0, 0, mat.cols(), mat.rows())
    }
}
