package com.zalrelin.messenger.provisionNumber

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.billing.refreshSession
import com.zalrelin.messenger.billing.dialog
import com.zalrelin.messenger.billing.next
import com.zalrelin.messenger.billing.phoneSmsScreen
import com.zalrelin.messenger.billing.settingsScreen
import com.zalrelin.messenger.billing.signUpForPlan
import com.zalrelin.messenger.billing.tap
import com.zalrelin.messenger.stubs.server.ContactType
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import androidx.core.view.allViews
import com.zalrelin.messenger.fax.FaxNumbersFragment
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.fax.configuration.FaxConfiguration
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import android.net.Uri
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import com.zalrelin.messenger.accountManagement.NavHostActivity
import com.zalrelin.messenger.stubs.server.Subscription
import com.zalrelin.messenger.stubs.server.billing
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.stripe.android.Stripe
import com.zalrelin.messenger.portNumber.SignUpForPlanFragmentCompose
import com.zalrelin.messenger.communication.network.responses.DisallowPortInPhoneNumberReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.zalrelin.messenger.accountManagement.screenViewModel
import com.zalrelin.messenger.portNumber.NumberType
import com.zalrelin.messenger.portNumber.ViewModel as PortNumberViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Getting numbers, from the screens the app opens to claim one. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the plan screens draw vector icons, which need real bitmaps
class GettingNumbersJobsTest : SignedInScreen() {
    private fun claimScreen(): Activity = open<ProvisionNumberActivity>(IntentFactory.veltaVoIntent(context))

    /** The view under [root] showing [text], and the first of it and its parents that takes taps. */
    private fun row(root: View, text: String): View? = root.allViews.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
        ?.let { label -> generateSequence(label as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }

    /** Manage numbers' "Add new phone number", a new number, and the area code typed on the claim screen it opens. */
    @Test fun phoneNumberClaimedByAreaCode() {
        server.data.billing.subscriptions[clinic.id] = Subscription("BASIC", "billing@harbor.test", "tok_4242", 1)
        server.data.addEndpoint(clinic, ContactType.PHONE, "+12065550100")
        refreshSession()
        val numbers = phoneSmsScreen(R.string.phone_numbers)
        await { row(numbers.window.decorView, context.getString(R.string.add_new_phone_number)) != null }
        // A practice without a number transfer under way has no request row.
        assertTrue(numbers.window.decorView.allViews.none { it is TextView && it.text.toString() == context.getString(R.string.number_transfer_request) })
        row(numbers.window.decorView, context.getString(R.string.add_new_phone_number))!!.performClick()
        tap(dialog(context.getString(R.string.phone_education_p_button_text)), context.getString(R.string.phone_education_p_button_text))
        // The gate lets a practice with a plan through to the claim screen, which answers the numbers screen.
        val screen = next<ProvisionNumberActivity>(next<FrameActivity>(numbers))
        screen.findViewById<EditText>(R.id.searchField).setText("415")
        screen.findViewById<View>(R.id.submitButton).performClick()
        await { shadowOf(screen).resultCode == Activity.RESULT_OK }
        assertEquals(1, server.data.endpoints.values.count { it.organizationId == clinic.id && it.address.startsWith("+1415555") })
        // The claim screen closes once the number is the practice's.
        await { screen.isFinishing }
    }

    /** The fax numbers, each in a row named by its number. */
    @Test fun faxNumbersListed() {
        server.data.addEndpoint(clinic, ContactType.FAX, "+14155550177", label = "Fax")
        val screen = settingsScreen(R.string.fax)
        await { screen.window.decorView.allViews.any { it.transitionName?.filter(Char::isDigit)?.endsWith("4155550177") == true } }
    }

    /** A fax number's label changed from its configuration, opened from its row in the fax numbers. */
    @Test fun faxNumberLabelChanged() {
        val number = server.data.addEndpoint(clinic, ContactType.FAX, "+14155550178", label = "Fax")
        refreshSession()
        val screen = settingsScreen(R.string.fax)
        val list = screen.fragment<FaxNumbersFragment>().binding.recyclerView
        val numberRow = { (0 until list.childCount).map(list::getChildAt)
            .firstOrNull { row -> row.transitionName?.filter(Char::isDigit)?.endsWith("4155550178") == true } } // a number's row is named by its display value
        await { numberRow() != null }
        numberRow()!!.performClick()
        // The label's row opens the label editor; its save hands the label back.
        val configuration = screen.fragment<FaxConfiguration>()
        await { configuration.view?.let { row(it, "Fax") } != null }
        row(configuration.requireView(), "Fax")!!.performClick()
        screen.fragment<EditTextExpanded>()
        screen.findViewById<EditText>(R.id.input).setText("Front fax")
        screen.findViewById<View>(R.id.saveButton).performClick()
        await { number.label == "Front fax" }
    }

    /** A number to port, added from the port link's screens, reaches the practice's request on the server, and the flow moves on to phone registration. */
    @Test fun numberAddedToPort() {
        server.data.billing.subscriptions[clinic.id] = Subscription("BASIC", "billing@harbor.test", "tok_4242", 1)
        refreshSession()
        val link = Uri.parse("https://${context.getString(R.string.deeplink_domain)}/org/${clinic.id}/settings/phone/numbers/port")
        val screen = open<NavHostActivity>(DeepLinkRouter.of(link).createIntent(context))
        val root = screen.window.decorView
        tap(root, context.getString(R.string.number_transfer_acknowledgment_text))
        tap(root, context.getString(R.string.begin_number_transfer))
        tap(root, context.getString(R.string.add_phone_number))
        // The add screen's number and label fields, once the list screen has gone.
        fun fields(): List<SemanticsNode> = root.allViews.filterIsInstance<ViewRootForTest>().toList().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .filter { SemanticsActions.SetText in it.config }
        await { fields().size == 2 && tappable(root, context.getString(R.string.next_phone_registration)) == null }
        fields()[0].config[SemanticsActions.SetText].action!!(AnnotatedString("4155550190"))
        fields()[1].config[SemanticsActions.SetText].action!!(AnnotatedString("Front desk"))
        tap(root, context.getString(R.string.add_phone_number))
        tap(root, context.getString(R.string.next_phone_registration))
        await { server.data.settingsData.portDrafts.values.any { it.organizationId == clinic.id && it.numbers == mapOf("4155550190" to "Front desk") } }
        await { tappable(root, context.getString(R.string.begin_registration)) != null }
    }

    /** A number to port, a mistake: a number that can't be a phone number stays on the add screen, marked in error, and joins no request. */
    @Test fun impossibleNumberIsNotAddedToPort() {
        server.data.billing.subscriptions[clinic.id] = Subscription("BASIC", "billing@harbor.test", "tok_4242", 1)
        refreshSession()
        val screen = open<NavHostActivity>(NavigationIntents.createPortNumberIntent(context, NumberType.PHONE))
        val root = screen.window.decorView
        tap(root, context.getString(R.string.number_transfer_acknowledgment_text))
        tap(root, context.getString(R.string.begin_number_transfer))
        tap(root, context.getString(R.string.add_phone_number))
        fun number(): SemanticsNode? = root.allViews.filterIsInstance<ViewRootForTest>().toList().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { SemanticsActions.SetText in it.config }
        await { number() != null && tappable(root, context.getString(R.string.next_phone_registration)) == null }
        number()!!.config[SemanticsActions.SetText].action!!(AnnotatedString("12"))
        tap(root, context.getString(R.string.add_phone_number))
        await { number()?.config?.let { SemanticsProperties.Error in it && it[SemanticsProperties.Error] == context.getString(R.string.error_invalid_phone) } == true }
        assertTrue(screen.screenViewModel<PortNumberViewModel>().screenState.value.portNumbers.isEmpty())
    }

    /** Without a plan the port link asks for one; once the plan signed up for has started, the number transfer opens. */
    @Test fun planSignedUpBeforePorting() {
        refreshSession()
        val link = Uri.parse("https://${context.getString(R.string.deeplink_domain)}/org/${clinic.id}/settings/phone/numbers/port")
        val signUp = open<FrameActivity>(DeepLinkRouter.of(link).createIntent(context))
        signUp.fragment<SignUpForPlanFragmentCompose>()
        tap(signUp.window.decorView, context.getString(R.string.sign_up_for_a_plan))
        val plans = next<FrameActivity>(signUp)
        Stripe.acceptCardsForTest(true)
        try {
            signUpForPlan(plans, "4242424242424242", "Choose Basic")
            tap(dialog(context.getString(R.string.plan_subscribed, "Basic")), context.getString(R.string.ok))
            // The plan screen refreshes the session once its subscription has started.
            await { SessionUtils.getProviderOrganization()?.allowPortInPhoneNumberPermission?.disallowReason == DisallowPortInPhoneNumberReason.PHONE_REGISTRATION_REQUIRED }
        } finally {
            Stripe.acceptCardsForTest(false)
        }
        assertEquals("BASIC", server.data.billing.subscriptions.getValue(clinic.id).plan)
        // The plan screen's answer, once its subscription has started, to the screen that opened it.
        await { plans.isFinishing }
        shadowOf(signUp).receiveResult(plans.intent, shadowOf(plans).resultCode, shadowOf(plans).resultIntent)
        await { signUp.isFinishing }
        assertEquals(NavHostActivity::class.java.name, shadowOf(signUp).nextStartedActivity?.component?.className)
    }

    @Test fun shortAreaCodeCannotBeSubmitted() {
        val screen = claimScreen()
        screen.findViewById<EditText>(R.id.searchField).setText("41")
        assertFalse(screen.findViewById<View>(R.id.submitButton).isEnabled)
    }
}
