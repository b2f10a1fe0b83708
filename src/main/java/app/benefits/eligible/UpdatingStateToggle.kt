/*
 * Returns a setter that shows the animator's child 1 for true and child 0 for false.
 */
package app.benefits.eligible

import app.databinding.FragmentEnrollmentOptionsBinding

fun UpdatingStateToggle(view: FragmentEnrollmentOptionsBinding): (Boolean) -> Unit = {
    view.viewAnimator.displayedChild  = if (it) 1 else 0
}
