package com.zalrelin.messenger.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.inbox.focusWindow
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// Test helpers of the sign-in and account tests: a screen's own controls, found by the text they show.

/** The row of the list that shows [text] (or while empty, has it as its hint), scrolled into view as a user would: the view in it that takes a tap. */
fun RecyclerView.row(text: String): View {
    var tapped: View? = null
    idleUntil {
        tapped = (0 until (adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            // The scroll's layout pass at once (a list not laid out yet takes its window's size).
            scrollToPosition(position)
            val (w, h) = if (height > 0) width to height else rootView.width to rootView.height
            measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            layout(left, top, left + w, top + h)
            findViewHolderForAdapterPosition(position)?.itemView?.allViews
                ?.takeIf { views -> views.any { it is TextView && (it.text?.toString() == text || it.text.isNullOrEmpty() && it.hint?.toString() == text) } }
                ?.firstOrNull { it.hasOnClickListeners() }
        }
        tapped != null
    }
    return checkNotNull(tapped) {
        "no row $text in ${adapter?.itemCount} rows ${width}x$height: " + allViews.mapNotNull { (it as? TextView)?.text }.joinToString()
    }
}

/** The Compose nodes of the activity's window and of the dialogs shown over it. */
@OptIn(ExperimentalComposeUiApi::class)
fun Activity.composeNodes(): List<SemanticsNode> =
    (listOf(window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView })
        .flatMap { root -> root.allViews.filterIsInstance<ViewRootForTest>().toList() }
        .onEach { it.measureAndLayoutForTest() }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

fun SemanticsNode.texts(): List<String> = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

/** Whether a Compose node shows [text]. */
fun Activity.shows(text: String) = composeNodes().any { text in it.texts() }

/** Presses the enabled Compose node (a button, a row) that shows [text], once there is one; then lets the next frames run. */
fun Activity.tap(text: String) {
    val node = { composeNodes().firstOrNull { text in it.texts() && SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config } }
    idleUntil { node() != null }
    checkNotNull(node()) { "nothing to tap shows $text" }.config[SemanticsActions.OnClick].action!!()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** Types [value] into the [index]th Compose text field, once it shows. */
fun Activity.type(value: String, index: Int = 0) {
    val fields = { composeNodes().filter { SemanticsActions.SetText in it.config } }
    idleUntil { fields().size > index }
    fields()[index].config[SemanticsActions.SetText].action!!(AnnotatedString(value))
}

/** The sign-up screen the flow shows at [destination] once it is on screen, by its binding. */
fun <B : androidx.databinding.ViewDataBinding> androidx.navigation.fragment.NavHostFragment.screen(destination: Int): B {
    val nav = navController
    val shown = { childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null }?.javaClass?.name }
    idleUntil { nav.currentDestination?.id == destination && shown() == (nav.currentDestination as androidx.navigation.fragment.FragmentNavigator.Destination).className }
    org.junit.Assert.assertEquals(nav.currentDestination?.displayName, destination, nav.currentDestination?.id)
    return androidx.databinding.DataBindingUtil.getBinding<B>(childFragmentManager.primaryNavigationFragment!!.requireView())!!
}

/**
 * The patient profile screen filled in as a user does: the names, the [gender]'s first letters typed and the suggestion
 * the field lists tapped, a date of birth picked; then Continue.
 */
fun app.binding.FragmentSetupPatientProfileBinding.fillInProfile(firstName: String, lastName: String, gender: String) {
    firstNameInput.setText(firstName)
    lastNameInput!!.setText(lastName)
    genderInput.requestFocus()
    androidx.fragment.app.FragmentManager.findFragment<androidx.fragment.app.Fragment>(root).requireActivity().focusWindow()
    genderInput.setText(gender.take(2))
    var suggestion: View? = null
    idleUntil { suggestion = com.zalrelin.messenger.windowViews().flatMap { it.allViews.toList() }.filterIsInstance<android.widget.ListView>()
        .firstOrNull { it.adapter === genderInput.adapter }?.allViews?.firstOrNull { it is TextView && it.text.toString() == gender }; suggestion != null }
    (suggestion!!.parent as android.widget.ListView).run { performItemClick(suggestion, getPositionForView(suggestion), 0) }
    dobInput.performClick()
    (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).run {
        updateDate(1990, 4, 17)
        getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }
    idleUntil { continueButton.isEnabled }
    continueButton.performClick()
}
