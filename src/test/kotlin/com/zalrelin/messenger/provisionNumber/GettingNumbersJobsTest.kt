package com.zalrelin.messenger.provisionNumber

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SignedInScreen
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.stubs.server.ContactType
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.fax.ViewModel as FaxViewModel
import androidx.core.view.allViews
import com.zalrelin.messenger.fax.FaxNumbersFragment
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.fax.configuration.FaxConfiguration
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import kotlinx.coroutines.runBlocking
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
import android.content.Intent
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel
import com.zalrelin.messenger.billing.compose.MessengerPlan
import com.zalrelin.messenger.billing.compose.SubscriptionData
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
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

/** Issue 20: getting numbers, from the screens the app opens to claim one. */
@RunWith(RobolectricTestRunner::class)
class GettingNumbersJobsTest : SignedInScreen() {
    private fun claimScreen(): Activity = open<ProvisionNumberActivity>(IntentFactory.veltaVoIntent(context))

    @Test fun phoneNumberClaimedByAreaCode() {
        val screen = claimScreen()
        screen.findViewById<EditText>(R.id.searchField).setText("415")
        screen.findViewById<View>(R.id.submitButton).performClick()
        await { shadowOf(screen).resultCode == Activity.RESULT_OK }
        assertEquals(1, server.data.endpoints.values.count { it.organizationId == clinic.id && it.address.startsWith("+1415555") })
    }

    @Test fun faxNumbersListed() {
        server.data.addEndpoint(clinic, ContactType.FAX, "+14155550177", label = "Fax")
        val screen = open<FrameActivity>(NavigationIntents.createFaxNumbersIntent(context))
        val viewModel = ViewModelProvider(screen)[FaxViewModel::class.java]
        await { viewModel.contactsData.value?.contacts?.any { it.value == "+14155550177" } == true }
    }

    /** Job 114: a fax number's label changed from its configuration, opened from its row in the fax numbers. */
    @Test fun faxNumberLabelChanged() {
        val number = server.data.addEndpoint(clinic, ContactType.FAX, "+14155550178", label = "Fax")
        runBlocking { SessionUtils.updateMeSilent() } // as the home screen does when it starts (MainNavigator)
        val screen = open<FrameActivity>(NavigationIntents.createFaxNumbersIntent(context))
        val list = screen.fragment<FaxNumbersFragment>().binding.recyclerView
        val row = { (0 until list.childCount).map(list::getChildAt)
            .firstOrNull { row -> row.transitionName?.filter(Char::isDigit)?.endsWith("4155550178") == true } } // a number's row is named by its display value
        await { row() != null }
        row()!!.performClick()
        screen.fragment<FaxConfiguration>()
        val viewModel = ViewModelProvider(screen)[FaxViewModel::class.java]
        await { viewModel.provisionedNumberSettings.value?.get(number.id) != null }
        // What the label editor the screen opens publishes when the user saves.
        ViewModelProvider(screen)[EditTextExpanded.EditTextViewModel::class.java].publish(EditTextExpanded.EditTextViewModel.Text(0, "Front fax"))
        await { number.label == "Front fax" }
    }

    /** Taps the node once it takes taps (a disabled button's click semantics stay in its tree). */
    private fun tap(root: View, text: String) {
        await { tappable(root, text)?.config?.contains(SemanticsProperties.Disabled) == false }
        tappable(root, text)!!.config[SemanticsActions.OnClick].action!!()
    }

    /** Job 110: a number to port, added from the port link's screens, reaches the practice's request on the server, and the flow moves on to phone registration. */
    @Test fun numberAddedToPort() {
        server.data.billing.subscriptions[clinic.id] = Subscription("BASIC", "billing@harbor.test", "tok_4242", 1)
        runBlocking { SessionUtils.updateMeSilent() } // as the home screen does when it starts (MainNavigator)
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

    /** Job 110, a mistake: a number that can't be a phone number stays on the add screen, marked in error, and joins no request. */
    @Test fun impossibleNumberIsNotAddedToPort() {
        server.data.billing.subscriptions[clinic.id] = Subscription("BASIC", "billing@harbor.test", "tok_4242", 1)
        runBlocking { SessionUtils.updateMeSilent() } // as the home screen does when it starts (MainNavigator)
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

    /** Job 111: without a plan the port link asks for one; once the plan signed up for has started, the number transfer opens. */
    @Test fun planSignedUpBeforePorting() {
        runBlocking { SessionUtils.updateMeSilent() } // as the home screen does when it starts (MainNavigator)
        val link = Uri.parse("https://${context.getString(R.string.deeplink_domain)}/org/${clinic.id}/settings/phone/numbers/port")
        val signUp = open<FrameActivity>(DeepLinkRouter.of(link).createIntent(context))
        signUp.fragment<SignUpForPlanFragmentCompose>()
        tap(signUp.window.decorView, context.getString(R.string.sign_up_for_a_plan))
        var plansIntent: Intent? = null
        await { plansIntent = shadowOf(signUp).nextStartedActivityForResult?.intent; plansIntent != null }
        val plans = ViewModelProvider(open<FrameActivity>(plansIntent!!))[AddPaymentViewModel::class.java]
        await { plans.screenState.value.initialized }
        Stripe.acceptCardsForTest(true)
        try {
            plans.createSubscription(SubscriptionData(MessengerPlan.BASIC, CardParams("4242424242424242", 12, 2030, "123"), "billing@harbor.test", null, "98101"),
                Stripe(context, "pk_test_1"), BusinessAddress("Bergen", "US", "1 Harbor Way", null, "WA", "98101"))
            // The plan screen refreshes the session once its subscription has started.
            await { SessionUtils.getProviderOrganization()?.allowPortInPhoneNumberPermission?.disallowReason == DisallowPortInPhoneNumberReason.PHONE_REGISTRATION_REQUIRED }
        } finally {
            Stripe.acceptCardsForTest(false)
        }
        assertEquals("BASIC", server.data.billing.subscriptions.getValue(clinic.id).plan)
        // The plan screen's answer when its subscription has started.
        shadowOf(signUp).receiveResult(plansIntent!!, Activity.RESULT_OK, Intent())
        await { signUp.isFinishing }
        assertEquals(NavHostActivity::class.java.name, shadowOf(signUp).nextStartedActivity?.component?.className)
    }

    @Test fun shortAreaCodeCannotBeSubmitted() {
        val screen = claimScreen()
        screen.findViewById<EditText>(R.id.searchField).setText("41")
        assertFalse(screen.findViewById<View>(R.id.submitButton).isEnabled)
    }
}
