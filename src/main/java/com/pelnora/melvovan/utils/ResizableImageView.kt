/*
 * Sizes the image view's height from the drawable's aspect ratio at the width it is offered; with
 * no drawable it measures as a plain ShapeableImageView.
 */
package com.pelnora.melvovan.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.ceil

class ResizableImageView : ShapeableImageView {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val res = drawable

        if (null == res)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        else {
            val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
            // For example, a width of 300 and a 200×100 drawable give a height of 150.0, rounded
            // up below; each side is then capped at maxWidth or maxHeight.
            val measuredHeight = measuredWidth.toFloat() * res.intrinsicHeight / res.intrinsicWidth
            setMeasuredDimension(if (maxWidth > measuredWidth) measuredWidth else maxWidth, if (maxHeight > ceil(measuredHeight.toDouble()).toInt()) ceil(measuredHeight.toDouble()).toInt() else maxHeight)
        }
    }
}
