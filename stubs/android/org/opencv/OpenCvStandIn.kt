// Stands in for the parts of OpenCV's Java API (org.opencv:opencv) that the signature trimming in
// app/handlers/ActionClickListener.kt calls. The served AAR runs only on Android's native
// libopencv_java4, which cannot load here; these plain JVM versions work on ARGB/grey pixel
// arrays. The AAR's classes must not be on the class path together with these.
@file:Suppress("unused", "UNUSED_PARAMETER")

package org.opencv.core

/** A rows x cols image: 4 channels hold packed ARGB ints, 1 channel holds grey values 0..255. */
open class Mat() {
    internal var data = IntArray(0)
    private var rowCount = 0
    private var colCount = 0
    internal var type = CvType.CV_8UC4

    /** A copy of the [roi] region of [m]. */
    constructor(m: Mat, roi: Rect) : this() {
        create(roi.height, roi.width, m.type)
        for (y in 0 until roi.height) for (x in 0 until roi.width) {
            data[y * roi.width + x] = m.data[(y + roi.y) * m.colCount + x + roi.x]
        }
    }

    fun create(rows: Int, cols: Int, type: Int) {
        rowCount = rows
        colCount = cols
        this.type = type
        data = IntArray(rows * cols)
    }

    fun rows() = rowCount
    fun cols() = colCount
    fun width() = colCount
    fun height() = rowCount
    fun channels() = if (type == CvType.CV_8UC1) 1 else 4
}

object CvType {
    const val CV_8UC1 = 0
    const val CV_8UC4 = 24
}

class Point(@JvmField var x: Double = 0.0, @JvmField var y: Double = 0.0)

class Rect(@JvmField var x: Int = 0, @JvmField var y: Int = 0, @JvmField var width: Int = 0, @JvmField var height: Int = 0)

class Size(@JvmField var width: Double = 0.0, @JvmField var height: Double = 0.0)

/** A contour: the points along it. */
class MatOfPoint(vararg points: Point) : Mat() {
    val points: MutableList<Point> = points.toMutableList()
    fun toList(): List<Point> = points
}
