package com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melvovan.nurseapp.R

/** One step of an ACH payment's history: a dot on a vertical line, a title and its date. */
class Timeline(context: Context?) : LinearLayout(context) {
    val initY: View
    val timelineCategoryImage: ImageView
    val afterDivider: View?
    val timelineTitleText: TextView
    val digitDateTv: TextView

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.item_ach_timeline, this, true)
        initY = findViewById<View>(R.id.initY)!!
        timelineCategoryImage = findViewById<ImageView>(R.id.timelineCategoryImage)!!
        afterDivider = findViewById<View>(R.id.afterDivider)
        timelineTitleText = findViewById<TextView>(R.id.timelineTitleText)!!
        digitDateTv = findViewById<TextView>(R.id.digitDateTv)!!
    }

    /** A completed step draws its line segments green; a pending one leaves them grey. */
    fun setTimeline(completed: Boolean) {
        val color = ContextCompat.getColor(context, if (completed) R.color.colorGreen else R.color.colorGrey)
        initY.setBackgroundColor(color)
        afterDivider?.setBackgroundColor(color)
    }
}
