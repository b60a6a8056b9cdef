package com.zalrelin.messenger.billing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import com.stripe.android.view.CardMultilineWidget
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.home
import com.zalrelin.messenger.nextScreen
import com.zalrelin.messenger.settingsRow
import com.zalrelin.messenger.ui.FrameActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Test helpers of the billing and numbers tests: a screen's Compose controls, found by what they show, and the plan sign-up.

/** The Compose nodes under [root], merged as a user perceives them, once laid out. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun nodes(root: View): List<SemanticsNode> = root.allViews.filterIsInstance<ViewRootForTest>()
    .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.toList()

fun SemanticsNode.texts(): List<String> = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

/** Whether a node under [root] shows [text]. */
fun shows(root: View, text: String): Boolean = nodes(root).any { node -> node.texts().any { it == text } }

/** Taps the node under [root] showing [text], once it takes taps (a disabled button keeps its click in the tree). */
fun SignedInScreen.tap(root: View, text: String) {
    await { tappable(root, text)?.config?.contains(SemanticsProperties.Disabled) == false }
    tappable(root, text)!!.config[SemanticsActions.OnClick].action!!()
}

/** Types [text] into the field under [root] labelled [label], as the keyboard does. */
fun SignedInScreen.type(root: View, label: String, text: String) {
    val field = { nodes(root).firstOrNull { SemanticsActions.SetText in it.config && label in it.texts() } }
    await { field() != null }
    field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
}

/** Scrolls the lazy list under [root] to its item [index], as a swipe does. */
fun SignedInScreen.scrollTo(root: View, index: Int) {
    val list = { nodes(root).firstOrNull { SemanticsActions.ScrollToIndex in it.config } }
    await { list() != null }
    list()!!.config[SemanticsActions.ScrollToIndex].action!!(index)
}

/**
 * Refreshes the session as the home screen does when it starts (MainNavigator), on the main thread after the refresh the
 * application started with: an answer to that one, asked before the test's data, would otherwise land after this one.
 */
fun SignedInScreen.refreshSession() {
    var refreshed = false
    MainScope().launch { SessionUtils.updateMeSilent(); refreshed = true }
    await { refreshed }
}

/** The screen the Settings tab's row [label] opens from the signed-in home. */
fun settingsScreen(label: Int): FrameActivity = home().run { settingsRow(label).performClick(); nextScreen() as FrameActivity }

/** The screen the Phone & SMS hub's row [label] opens, the hub opened from the Settings tab's Phone system row. */
fun SignedInScreen.phoneSmsScreen(label: Int): FrameActivity =
    settingsScreen(R.string.phone_system_phone_and_sms).let { hub -> tap(hub.window.decorView, context.getString(label)); next(hub) }

/** The screen [from] opened (for a result or not), opened in its turn: Robolectric only records the intent. */
inline fun <reified A : FragmentActivity> SignedInScreen.next(from: Activity): A {
    var intent: Intent? = null
    await { intent = shadowOf(from).nextStartedActivity; intent != null }
    return open(intent!!)
}

/** Scrolls the list under [root] to its end, as swipes do. */
fun SignedInScreen.scrollDown(root: View) {
    val list = { nodes(root).firstOrNull { SemanticsActions.ScrollBy in it.config } }
    await { list() != null }
    list()!!.config[SemanticsActions.ScrollBy].action!!(0f, 100_000f)
}

/** Scrolls the lazy list under [root] to its item [key], as a swipe does. */
fun SignedInScreen.scrollTo(root: View, key: String) {
    val list = { nodes(root).firstOrNull { SemanticsProperties.IndexForKey in it.config && it.config[SemanticsProperties.IndexForKey](key) >= 0 } }
    await { list() != null }
    list()!!.let { it.config[SemanticsActions.ScrollToIndex].action!!(it.config[SemanticsProperties.IndexForKey](key)) }
}

/** The window of the dialog shown last, once it shows [text]. */
fun SignedInScreen.dialog(text: String): View {
    await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { shows(it, text) } == true }
    return ShadowDialog.getLatestDialog().window!!.decorView
}

/** The billing form's email and business address (its state is the list's first), filled in under [root]. */
fun SignedInScreen.fillBillingForm(root: View, email: String) {
    type(root, context.getString(R.string.email_address), email)
    // The list composes only the items in view: it scrolls to each field.
    scrollTo(root, 3)
    type(root, context.getString(R.string.address_line_1_label), "1 Harbor Way")
    scrollTo(root, 5)
    type(root, context.getString(R.string.city), "Bergen")
    scrollTo(root, 7)
    type(root, context.getString(R.string.address_label_zip_postal_code), "98101")
    scrollTo(root, 8)
}

/** Types [number] and its expiry and CVC into the card fields of the payment screen under [root]. */
fun SignedInScreen.typeCard(root: View, number: String) {
    val card = { root.allViews.filterIsInstance<CardMultilineWidget>().firstOrNull() }
    await { card() != null }
    card()!!.allViews.filterIsInstance<EditText>().toList().zip(listOf(number, "12/30", "123")).forEach { (field, text) -> field.setText(text) }
}

/**
 * Signs up for the plan the plan screen [plans] shows chosen (as Billing's "Select plan" and the gates open it), pressing
 * [choose]: the card [number] typed on the payment screen its row opens, the billing email and address on the billing
 * screen its other row opens.
 */
fun SignedInScreen.signUpForPlan(plans: FragmentActivity, number: String, choose: String) {
    val root = plans.window.decorView
    tap(root, context.getString(R.string.payment_information))
    typeCard(root, number)
    type(root, context.getString(R.string.address_label_zip_postal_code), "98101")
    tap(root, context.getString(R.string.add_payment_information))
    await { root.allViews.none { it is CardMultilineWidget } }
    tap(root, context.getString(R.string.billing_information))
    fillBillingForm(root, "billing@harbor.test")
    tap(root, context.getString(R.string.add_billing_information))
    tap(root, choose)
}
