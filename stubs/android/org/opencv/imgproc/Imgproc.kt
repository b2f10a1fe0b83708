// Stands in for org.opencv.imgproc.Imgproc of OpenCV's Java API; see org/opencv/OpenCvStandIn.kt.
package org.opencv.imgproc

import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.Point
import org.opencv.core.Rect
import org.opencv.core.Size

object Imgproc {
    const val COLOR_RGBA2GRAY = 11
    const val THRESH_BINARY = 0
    const val THRESH_BINARY_INV = 1
    const val RETR_EXTERNAL = 0
    const val CHAIN_APPROX_SIMPLE = 2

    /** Only RGBA to grey is supported (luma weights 0.299, 0.587, 0.114). */
    @JvmStatic
    fun cvtColor(src: Mat, dst: Mat, code: Int) {
        // The code argument is ignored, so every call converts as RGBA to grey, unlike OpenCV,
        // which converts according to the code.
        val grey = IntArray(src.data.size) {
            val p = src.data[it]
            ((p shr 16 and 0xFF) * 299 + (p shr 8 and 0xFF) * 587 + (p and 0xFF) * 114) / 1000
        }
        dst.create(src.rows(), src.cols(), CvType.CV_8UC1)
        grey.copyInto(dst.data)
    }

    @JvmStatic
    fun threshold(src: Mat, dst: Mat, thresh: Double, maxval: Double, type: Int): Double {
        val out = IntArray(src.data.size) {
            val above = src.data[it] > thresh
            // Any type other than THRESH_BINARY_INV acts as THRESH_BINARY here, unlike OpenCV,
            // which also has truncate, to-zero and Otsu types.
            if (above != (type == THRESH_BINARY_INV)) maxval.toInt() else 0
        }
        dst.create(src.rows(), src.cols(), CvType.CV_8UC1)
        out.copyInto(dst.data)
        return thresh
    }

    /**
     * Plain stand-in: reports one contour, the corners of the box around all non-zero pixels
     * (none for an empty image). That box is what bounding rectangles of the real outer contours
     * add up to.
     */
    @JvmStatic
    fun findContours(image: Mat, contours: MutableList<MatOfPoint>, hierarchy: Mat, mode: Int, method: Int) {
        var minX = Int.MAX_VALUE; var minY = Int.MAX_VALUE; var maxX = -1; var maxY = -1
        for (y in 0 until image.rows()) for (x in 0 until image.cols()) {
            if (image.data[y * image.cols() + x] != 0) {
                if (x < minX) minX = x
                if (x > maxX) maxX = x
                if (y < minY) minY = y
                if (y > maxY) maxY = y
            }
        }
        if (maxX < 0) return
        contours.add(
            MatOfPoint(
                Point(minX.toDouble(), minY.toDouble()), Point(maxX.toDouble(), minY.toDouble()),
                Point(maxX.toDouble(), maxY.toDouble()), Point(minX.toDouble(), maxY.toDouble())
            )
        )
    }

    @JvmStatic
    fun boundingRect(points: MatOfPoint): Rect {
        val xs = points.points.map { it.x.toInt() }
        val ys = points.points.map { it.y.toInt() }
        if (xs.isEmpty()) return Rect()
        return Rect(xs.min(), ys.min(), xs.max() - xs.min() + 1, ys.max() - ys.min() + 1)
    }

    /** Nearest-neighbour scaling to [dsize]. */
    @JvmStatic
    fun resize(src: Mat, dst: Mat, dsize: Size) {
        val w = dsize.width.toInt().coerceAtLeast(1)
        val h = dsize.height.toInt().coerceAtLeast(1)
        // OpenCV's resize uses bilinear interpolation by default, not nearest-neighbour.
        val out = IntArray(w * h) {
            val sx = (it % w) * src.cols() / w
            val sy = (it / w) * src.rows() / h
            src.data[sy * src.cols() + sx]
        }
        val type = if (src.channels() == 1) CvType.CV_8UC1 else CvType.CV_8UC4
        dst.create(h, w, type)
        out.copyInto(dst.data)
    }
}
