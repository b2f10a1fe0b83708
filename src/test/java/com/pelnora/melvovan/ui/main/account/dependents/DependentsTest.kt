/*
 * Robolectric tests of DependentsActivity, reached as Anna through AccountScreen's sign-in and the
 * Account menu. The backend starts with Mark Carter (depn-1) and Lily Carter (depn-2). view taps a
 * named row to open its details, and remove goes on to Delete and the dialog's Yes. The tests
 * compare what the screen shows with the dependents array in Backend.state. find searches a view
 * tree for an exact TextView text, so tests can reach rows and dialog buttons by their labels.
 */
package com.pelnora.melvovan.ui.main.account.dependents

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import backend.Backend
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.ui.main.account.AccountScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** The nurse's dependents, one dependent's details, editing and removing one. */
@RunWith(RobolectricTestRunner::class)
class DependentsTest {

    private fun waitFor(done: () -> Boolean) = AppLauncher.waitFor(done)

    /**
     * Searches depth-first in child order and returns the first TextView whose whole text equals
     * text, or null. It does not check whether the view is shown.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Signs in, opens Account → Dependents and taps [name]'s row; the screen, showing that dependent. */
    private fun view(name: String): DependentsActivity {
        // Waits for Lily to appear and then expects Mark as well, so both seeded dependents are
        // listed before any row is tapped.
        val activity = AccountScreen.open(R.string.dependents) as DependentsActivity
        val root = activity.window.decorView
        waitFor { "Lily Carter" in AppLauncher.visibleTexts(root) }
        assertTrue(AppLauncher.visibleTexts(root).toString(), "Mark Carter" in AppLauncher.visibleTexts(root))
        // The click listener may sit on an ancestor of the name's TextView, so the loop climbs
        // until a view has one. If none has, it stops at the root and clicks that.
        var row = find(root, name)!!
        while (row.parent is View && !row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The details view is recognised by its shown Delete button, together with the tapped
        // name.
        assertTrue(activity.findViewById<View>(R.id.deleteBtn)!!.isShown)
        assertTrue(name in AppLauncher.visibleTexts(root))
        return activity
    }

    /** Opens [name]'s details, then Delete and Yes; the texts on screen afterwards. */
    private fun remove(name: String): Pair<DependentsActivity, List<String>> {
        val activity = view(name)
        val root = activity.window.decorView
        activity.findViewById<View>(R.id.deleteBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Yes is found in the latest dialog by its text. The texts returned are read immediately,
        // and both callers ignore them and wait on their own conditions.
        find(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.yes))!!.performClick()
        return activity to AppLauncher.visibleTexts(root)
    }

    /**
     * Ids of every dependent the backend holds, in stored order.
     */
    private fun ids() = Backend.state["dependents"].asJsonArray.map { it.asJsonObject["id"].asString }

    @Test
    fun removingADependentDropsItFromTheList() {
        val (activity, _) = remove("Lily Carter")
        // Waits until the details are closed and the list shows Mark but not Lily; only depn-1 is
        // then stored.
        waitFor { activity.findViewById<View>(R.id.deleteBtn)?.isShown != true && AppLauncher.visibleTexts(activity.window.decorView).let { "Lily Carter" !in it && "Mark Carter" in it } }
        val texts = AppLauncher.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Mark Carter" in texts && "Lily Carter" !in texts)
        assertEquals(listOf("depn-1"), ids())
    }

    @Test
    fun anEnrolledDependentStaysAndTheErrorShows() {
        // For Mark, the backend refuses the removal. The dialog must show its message, and both
        // ids stay.
        val (activity, _) = remove("Mark Carter")
        val message = "This dependent is enrolled in a plan and can not be removed."
        waitFor { ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView, message) } != null }
        assertTrue(find(ShadowDialog.getLatestDialog().window!!.decorView, message) != null)
        assertEquals(listOf("depn-1", "depn-2"), ids())
    }

    /** From a dependent's details: editing a dependent keeps the gender it has and the details then show the update. */
    @Test
    fun anEditedDependentShowsItsNewDetails() {
        val activity = view("Mark Carter")
        val male = activity.getString(R.string.male)
        assertTrue(AppLauncher.visibleTexts(activity.window.decorView).toString(), male in AppLauncher.visibleTexts(activity.window.decorView))
        activity.findViewById<View>(R.id.editBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The edit form's gender field must hold the same Male text the details showed. After
        // saving, depn-1 is stored with the new name and gender M.
        assertEquals(male, activity.findViewById<TextView>(R.id.gender)!!.text.toString())
        activity.findViewById<TextView>(R.id.fullNameEt)!!.text = "Marcus Carter"
        activity.findViewById<View>(R.id.addDependentBtn)!!.performClick()
        assertTrue(waitFor { activity.findViewById<View>(R.id.editBtn)?.isShown == true && "Marcus Carter" in AppLauncher.visibleTexts(activity.window.decorView) })
        val held = Backend.state["dependents"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == "depn-1" }
        assertEquals("Marcus Carter" to "M", held["full_name"].asString to held["gender"].asString)
    }

    /**
     * From the dependents list: a dependent added with no address, her relation picked last, is listed
     * and stored with that relation; edited from the list's pencil she keeps it.
     */
    @Test
    @Config(qualifiers = "w411dp-h1600dp") // room for the third row
    fun anAddedDependentWithoutAnAddressIsListedAndEditedFromTheList() {
        val activity = AccountScreen.open(R.string.dependents) as DependentsActivity
        val root = activity.window.decorView
        assertTrue(waitFor { "Lily Carter" in AppLauncher.visibleTexts(root) })
        activity.findViewById<View>(R.id.addDependentBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(waitFor { activity.findViewById<View>(R.id.fullNameEt)?.isShown == true })
        activity.findViewById<TextView>(R.id.fullNameEt)!!.text = "Rose Carter"
        activity.findViewById<View>(R.id.dob)!!.performClick()
        // Tapping dob opens a date dialog, which pickDate fills. The date is stored as 1959-11-30.
        AppLauncher.pickDate(LocalDate.of(1959, 11, 30))
        // setText with filter false sets the dropdown's value without opening its suggestion list.
        activity.findViewById<AutoCompleteTextView>(R.id.gender)!!.setText(activity.getString(R.string.female), false)
        // The relation is picked from its list, not shown as a set value.
        assertTrue(AppLauncher.visibleTexts(root).toString(), activity.findViewById<View>(R.id.relation)!!.isShown)
        activity.findViewById<AutoCompleteTextView>(R.id.relation)!!.setText("Parent", false)
        val save = find(root, "Save")!! // the form's; the list's add button, of the same id, stays behind it
        assertTrue(AppLauncher.visibleTexts(root).toString(), save.isEnabled)
        save.performClick()
        waitFor { AppLauncher.visibleTexts(root).containsAll(listOf("Rose Carter", "Lily Carter")) }
        assertTrue(AppLauncher.visibleTexts(root).toString(), AppLauncher.visibleTexts(root).containsAll(listOf("Rose Carter", "Parent", "Lily Carter")))
        // held finds the one dependent that is neither seeded id, so single fails if the save
        // created none or more than one. As a lambda, it rereads the state on each call.
        val held = { Backend.state["dependents"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString !in listOf("depn-1", "depn-2") } }
        // Female is stored as F and Parent as PARENT. No address was entered.
        assertEquals(listOf("Rose Carter", "1959-11-30", "F", "PARENT"), listOf("full_name", "dob", "gender", "type").map { held()[it].asString })

        var row = find(root, "Rose Carter")!!
        // Climbs from the name's TextView to the first ancestor containing an editIv, which is
        // that row's pencil.
        while (row.findViewById<View>(R.id.editIv) == null) row = row.parent as View
        row.findViewById<View>(R.id.editIv)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(waitFor { activity.findViewById<View>(R.id.fullNameEt)?.isShown == true })
        val relation = activity.findViewById<AutoCompleteTextView>(R.id.relation)!!
        // Editing from the list must show the Parent relation, visible and still enabled.
        assertTrue(AppLauncher.visibleTexts(root).toString(), relation.isShown && relation.isEnabled && relation.text.toString() == "Parent")
        activity.findViewById<TextView>(R.id.fullNameEt)!!.text = "Rose Hill"
        find(root, activity.getString(R.string.update))!!.let { assertTrue(it.isEnabled); it.performClick() }
        val listed = { AppLauncher.visibleTexts(root).containsAll(listOf("Rose Hill", "Parent", "Lily Carter")) }
        // The failure message joins the request log and the visible texts, so a timeout shows
        // both.
        assertTrue(Backend.log.toString() + AppLauncher.visibleTexts(root), waitFor(listed))
        assertEquals(listOf("Rose Hill", "PARENT"), listOf("full_name", "type").map { held()[it].asString })
    }
}
