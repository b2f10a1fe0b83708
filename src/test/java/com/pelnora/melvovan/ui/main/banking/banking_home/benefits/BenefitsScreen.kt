package com.pelnora.melvovan.ui.main.banking.banking_home.benefits

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import com.pelnora.melvovan.AppLauncher
import com.pelnora.melvovan.MelvovanApplication
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The benefits screens as a signed-in IN nurse sees them, with Compose texts and taps alongside the views'. */
object BenefitsScreen {

    /** Opens BenefitsActivity with the intent the app sends ([selectEligible] as the bank home tile does). */
    fun open(selectEligible: Boolean = false): BenefitsActivity {
        Backend.start()
        Backend.reset()
        val preferences = (RuntimeEnvironment.getApplication() as MelvovanApplication).serviceLazy.value.preferenceStoreProvider.get()
        preferences.setAuthToken(Backend.issue("nurse-1"))
        preferences.setUserId("nurse-1")
        preferences.setNurseType("IN")
        val intent = Intent(RuntimeEnvironment.getApplication(), BenefitsActivity::class.java).putExtra("select_eligible", selectEligible)
        return Robolectric.buildActivity(BenefitsActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper, its clock moving (pager scrolls, Compose frames), until [done] holds or 10 s pass. */
    fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
        return done()
    }

    /** The Compose nodes of the Compose views that show on screen (none under a hidden or off-screen view). */
    private fun nodes(v: View): List<SemanticsNode> = when {
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is ViewRootForTest -> generateSequence(listOf(v.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        v is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** What shows on screen: the text views' texts, then the Compose texts. */
    fun texts(root: View) = AppLauncher.visibleTexts(root) + nodes(root).flatMap { it.texts() }

    /** Waits until [text] shows under [root] and says whether it does. */
    fun shows(root: View, text: String) = waitFor { texts(root).any { text in it } }

    private fun find(root: View, text: String): View? = when {
        root is TextView && root.isShown && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the clickable view (row, tab, button) that holds [text]. */
    fun tap(root: View, text: String) {
        var view = find(root, text)!!
        while (view.parent is View && !view.hasOnClickListeners() && !view.isClickable) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the Compose button that shows [text]. */
    fun press(root: View, text: String) {
        var node = nodes(root).first { text in it.texts() }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Pulls the pull-to-refresh list that shows under [root] down, as a finger would, and lets it spring back. */
    fun pull(root: View) {
        val swipe = generateSequence(listOf(root)) { l -> l.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<SwipeRefreshLayout>().first { it.isShown && it.getGlobalVisibleRect(Rect()) }
        val t = SystemClock.uptimeMillis()
        val moves = listOf(MotionEvent.ACTION_DOWN to 10) + (1..20).map { MotionEvent.ACTION_MOVE to 10 + 20 * it } + (MotionEvent.ACTION_UP to 410)
        moves.forEachIndexed { i, (action, y) -> MotionEvent.obtain(t, t + 10L * i, action, swipe.width / 2f, y.toFloat(), 0).also { swipe.dispatchTouchEvent(it) }.recycle() }
        check(swipe.isRefreshing) { "the pull did not reach the refresh (${swipe.width}x${swipe.height})" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Robolectric plays the spinner's settle animation but not the view's end callback, which starts the refresh.
        val spinner = (0 until swipe.childCount).map { swipe.getChildAt(it) }.single { it is ImageView }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the Compose text field on screen. */
    fun type(root: View, text: String) {
        nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Answers the system file picker the screen just opened with a file [name] holding [text]. */
    fun attach(activity: Activity, name: String, text: String = "%PDF-1.4 $name") {
        val picker = shadowOf(activity).nextStartedActivityForResult
        check(picker.intent.action == Intent.ACTION_GET_CONTENT)
        val file = File(activity.cacheDir, name).apply { writeText(text) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Ticks the Compose check box on the row that shows [text]: the last one before that label. */
    fun check(root: View, text: String) {
        val label = nodes(root).first { text in it.texts() }
        label.parent!!.children.takeWhile { it.id != label.id }.last { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
