/*
 * Shows snackbars from activities, fragments or a given view, doing nothing when the target or
 * text is null. The activity and fragment calls share one private builder. It hides the stock
 * message, inserts a custom layout with a message and an action button, and places the bar at the
 * top.
 */
package com.pelnora.melvovan.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import timeoff.ClickDispatcher
import com.melvovan.nurseapp.R
import com.google.android.material.snackbar.Snackbar

fun Activity.showSnackBar(text: String?) {
    showCustomSnackbar(this, text)
}

fun Fragment.showSnackBar(text: String?) {
    showCustomSnackbar(activity, text)
}

fun Fragment.showSnackBar(stringId: Int) {
    showCustomSnackbar(activity, getString(stringId))
}

/**
 * Unlike the activity and fragment versions, this plain snackbar is anchored on the given view and
 * keeps the default look and position.
 */
fun showSnackBar(view: View?, text: String?) {
    if (view != null && text != null) {
        val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
        snackbar.show()
    }
}

fun showSnackBar(view: View?, stringId: Int) {
    if (view != null) {
        val snackbar = Snackbar.make(view, view.context.getString(stringId), Snackbar.LENGTH_LONG)
        snackbar.show()
    }
}

/**
 * Anchors on the activity's content view. A fragment that is not attached passes a null activity,
 * so nothing is shown.
 */
private fun showCustomSnackbar(activity: Activity?, text: String?) {
    if (activity == null || text == null) return

    val snackbar = Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, text, Snackbar.LENGTH_LONG)
    val snackBarView = snackbar.view

    (snackBarView.findViewById<View>(R.id.snackbar_text) as TextView).visibility = View.INVISIBLE // hide the default view
    // Inflated without a parent because it is added to the snackbar's own layout below.
    val snackBarLayout = activity.layoutInflater.inflate(R.layout.snackbar_layout, null, false) as LinearLayout
    // Fails fast with the resource name if the layout lacks either required child.
    val textView = ViewBindings.findChildViewById<TextView>(snackBarLayout, R.id.messageTv) ?: throw NullPointerException("Missing required view with ID: " + snackBarLayout.resources.getResourceName(
            R.id.messageTv))
    val actionView = ViewBindings.findChildViewById<ImageView>(snackBarLayout, R.id.snackbarActionBtn)
            ?: throw NullPointerException("Missing required view with ID: " + snackBarLayout.resources.getResourceName(
                    R.id.snackbarActionBtn))

    textView.text = text
    actionView.setOnClickListener(ClickDispatcher(snackbar, 1))
    snackBarView.setPadding(0, 0, 0, 0)


    val s = snackbar.view as Snackbar.SnackbarLayout

    // Index 0 places the custom layout before the snackbar's own, now invisible, children.
    s.addView(snackBarLayout, 0)

    val parms = s.layoutParams as FrameLayout.LayoutParams
    parms.gravity = Gravity.TOP
    parms.setMargins(0, 0, 0, 0)
    s.layoutParams = parms
    // 3000 ms replaces the LENGTH_LONG passed to make().
    snackbar.duration = 3000
    snackbar.show()
}
