package com.zalrelin.messenger

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuAdapter
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.models.TextWithIconCtaModel
import app.ui.models.TextWithIconModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// Test helpers of the settings-area tests: the home's Settings tab and its rows, the screen a tap starts, popup menus and
// Compose nodes, as a user reaches them.

/**
 * Runs the main looper a frame at a time until [read] gives a value (the server answers on its own threads); a timeout says
 * what [shown] tells of the screen.
 */
fun <T : Any> awaitFrames(shown: () -> String = { "" }, read: () -> T?): T = within(shown) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    read() ?: null.also { Thread.sleep(15) }
}

/**
 * Taps the home's Settings tab and gives its row labelled [label], scrolled into view. The row is looked up again on each frame:
 * rows that arrive later above it move it down after a scroll.
 */
fun FragmentActivity.settingsRow(label: Int): View {
    findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.settings).performClick()
    val text = getString(label)
    return awaitFrames {
        window.decorView.allViews.filterIsInstance<RecyclerView>().firstNotNullOfOrNull { list ->
            (list.adapter as? EpoxyControllerAdapter)?.copyOfModels
                ?.indexOfFirst { (it as? TextWithIconModel)?.text == text || (it as? TextWithIconCtaModel)?.text == text }?.takeIf { it >= 0 }
                ?.let { position -> list.findViewHolderForAdapterPosition(position)?.itemView ?: null.also { list.scrollToPosition(position) } }
        }
    }
}

/** The screen the last tap started, launched from its intent as the system would. */
@Suppress("UNCHECKED_CAST")
fun Activity.nextScreen(): FragmentActivity {
    val intent = awaitFrames { shadowOf(this).nextStartedActivity }
    return launch(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent)
}

/** The views of the app's windows: its screens, dialogs and popups. */
@Suppress("UNCHECKED_CAST")
fun windowViews(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { global ->
    global.getMethod("getWindowViews").invoke(global.getMethod("getInstance").invoke(null)) as List<View>
}

/** The menu of the popup shown last (a PopupMenu lists it in a window of its own). */
fun shownPopupMenu(): Menu = awaitFrames {
    windowViews().asReversed().flatMap { it.allViews.toList() }.filterIsInstance<ListView>().firstNotNullOfOrNull { it.adapter as? MenuAdapter }
}.adapterMenu

/**
 * The Compose node in the app's windows whose texts include [text] and that takes [action] (an enabled tap unless said), past
 * the first [skip] such nodes from the top; while none shows, the lazy lists move on an item at a time, as a user looks further down.
 */
fun composeNode(text: String, action: Any = SemanticsActions.OnClick, skip: Int = 0): SemanticsNode {
    val looked = HashMap<Any, Int>() // each lazy list's misses so far
    return awaitFrames({ "for '$text' among ${composeTexts()}" }) {
        val nodes = composeNodes()
        nodes.filter { node ->
            node.config.any { it.key == action } && SemanticsProperties.Disabled !in node.config &&
                node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text }
        }.getOrNull(skip) ?: null.also {
            nodes.forEach { list ->
                val scroll = list.config.getOrNull(SemanticsActions.ScrollToIndex)?.action ?: return@forEach
                val misses = looked.merge(list.layoutInfo, 1, Int::plus)!!
                runCatching { scroll(misses / 2) } // past the end it throws: the list stays at its end
            }
        }
    }
}

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
private fun composeNodes() = windowViews().flatMap { it.allViews.toList() }.filterIsInstance<ViewRootForTest>()
    .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

private fun composeTexts() = composeNodes().map { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }.filter { it.isNotEmpty() }

/** Taps the Compose node showing [text] (past the first [skip] that show it). */
fun tapText(text: String, skip: Int = 0) {
    composeNode(text, skip = skip).config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types [text] into the Compose text field showing [shown] (its hint or its text). */
fun typeInto(shown: String, text: String) {
    composeNode(shown, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

/** The first view of this list's rows that [matches], its row scrolled into view. */
fun RecyclerView.viewInRow(matches: (View) -> Boolean): View = awaitFrames {
    (0 until (adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
        scrollToPosition(position)
        awaitFrames { findViewHolderForAdapterPosition(position)?.itemView }.allViews.firstOrNull(matches)
    }
}

/** The row of this list that shows [text] (or a text starting with it, where [prefix]). */
fun RecyclerView.rowShowing(text: String, prefix: Boolean = false): View =
    generateSequence(viewInRow { it is TextView && it.text.toString().let { shown -> shown == text || prefix && shown.startsWith(text) } }) { it.parent as? View }
        .first { it.parent == this }

/** The field of this list's rows whose hint is [hint]. */
fun RecyclerView.field(hint: String): EditText = viewInRow { it is EditText && it.hint?.toString() == hint } as EditText

/** Taps the toolbar item [id] of this screen, once the toolbar shows it. */
fun Activity.tapMenuItem(id: Int) {
    awaitFrames { window.decorView.allViews.filterIsInstance<Toolbar>().firstOrNull { it.menu.findItem(id)?.isVisible == true } }
        .menu.performIdentifierAction(id, 0)
}

/** The signed-in home, opened from the launcher. */
fun home(): MainActivity = launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

/** The dialog shown last, once shown. */
fun shownDialog(): Dialog = awaitFrames { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
