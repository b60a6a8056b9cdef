/*
 * Drives the patient app end to end under Robolectric against a StubServer that every test in the
 * class shares, seeding its data directly before each screen is launched. Each test creates its
 * own organization and signs in with its own email address, launches a real activity (the
 * launcher's MainActivity or a deep link's target), taps through views, and then checks the
 * server's stored data or a view model's state. The helpers idleUntil and await run the main
 * looper until a condition holds, so asynchronous loads finish before assertions. After each test,
 * closeScreens tears down whatever was launched.
 */
package com.zalrelin.messenger.patientSettings

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.signInPatient
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.ui.fragments.patient.PatientMainActivityDelegate.PatientConversationsViewModel
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.nextScreen
import com.zalrelin.messenger.rowShowing
import com.zalrelin.messenger.settingsRow
import com.zalrelin.messenger.tapMenuItem
import com.zalrelin.messenger.tapText
import com.zalrelin.messenger.viewInRow
import com.zalrelin.messenger.getcare.GetCare
import com.zalrelin.messenger.inbox.fragment
import com.zalrelin.messenger.inbox.threads.ThreadList
import com.zalrelin.messenger.conversation.provider.ConversationActivity
import com.zalrelin.messenger.patientSettings.aboutMe.AboutMePatient
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.getcare.ViewModel as GetCareViewModel
import com.zalrelin.messenger.patientSettings.myPreferences.PatientPreferences
import org.junit.AfterClass
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zalrelin.messenger.stubs.server.CarePlanTreatment
import com.zalrelin.messenger.stubs.server.addCarePlan
import com.zalrelin.messenger.ui.fragments.CarePlanFragment
import androidx.fragment.app.DialogFragment
import com.zalrelin.messenger.stubs.server.EntityKind
import com.zalrelin.messenger.stubs.server.ThreadType
import com.zalrelin.messenger.stubs.server.addPaymentRequest
import com.zalrelin.messenger.ui.fragments.CheckoutFragment
import com.zalrelin.messenger.ui.fragments.ConnectConfirmationFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.stripe.android.Stripe
import com.zalrelin.messenger.ui.fragments.AddCreditCardFragment
import org.robolectric.Shadows.shadowOf
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.inbox.await
import org.junit.After
import androidx.databinding.DataBindingUtil
import app.binding.FragmentFindSpruceProfileBinding
import com.zalrelin.messenger.contacts.profiles.clinic.FindSpruceProfile
import com.zalrelin.messenger.contacts.profiles.clinic.Profile
import com.zalrelin.messenger.stubs.server.addPracticeProfile
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import androidx.navigation.fragment.NavHostFragment
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.zalrelin.messenger.freshInstall
import com.zalrelin.messenger.nux.CreateAccountActivity
import com.zalrelin.messenger.nux.FlowDataCache
import com.zalrelin.messenger.nux.ViewModel as SignUpViewModel
import org.robolectric.RobolectricTestRunner
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.binding.CheckVerificationCodeBinding
import app.binding.ComposeFragmentBinding
import app.binding.EnterMobileNumberBinding
import app.binding.FragmentSetupPatientProfileBinding
import app.binding.YouAreJoiningBinding
import com.zalrelin.messenger.billing.nodes
import com.zalrelin.messenger.login.fillInProfile
import com.zalrelin.messenger.login.screen
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import android.widget.DatePicker
import java.util.Calendar
import com.zalrelin.messenger.field

/** The patient side: the patient's home, get care and About me, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sign-up's account form draws vector icons, which need real bitmaps
class PatientJobsTest {
    /**
     * Holds the single StubServer for the whole class, so its data builds up across tests. That is
     * why each test uses a distinct email address and its own organizations.
     */
    companion object {
        /**
         * lateinit because it is set only in startServer. Any use before that throws.
         */
        private lateinit var server: StubServer

        /**
         * Runs once before any test, so every activity launched in the class is started after the
         * URL property is set.
         */
        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            // Publishes the server's URL under this system property key. It is set once and never
            // cleared within the class.
            System.setProperty("messenger.server.url", server.url)
        }

        /**
         * Runs after every test in the class has finished, so the server lives for all of them.
         */
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Closes every launched screen after each test, so the next test starts without activities
     * left over.
     */
    @After fun closeTheScreens() = closeScreens()

    /**
     * Starts MainActivity with a MAIN/LAUNCHER intent, the way the home screen's icon opens the
     * app. It returns the launched activity.
     */
    private fun patientHome(): MainActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return launch(MainActivity::class.java, launcher)
    }

    /**
     * Shows that the patient's saved "Inbox" query loads into the home's view model, and that the
     * conversation the practice holds with the patient's entity opens from its row.
     */
    @Test fun theInboxListsThePatientsConversations() {
        val practice = server.data.addOrganization("Harbor Clinic")
        val own = server.signInPatient(practice, "pat1@mail.test")
        // single picks the one entity in the patient's own organization and throws if there are
        // none or several. The saved query is attached to that entity with an empty query string.
        server.data.addSavedThreadQuery(server.data.entities.values.single { it.organizationId == own.id }, "Inbox", "")
        // A conversation the practice started with the patient (the account's patient there).
        val me = server.data.addEntity(practice, "Pia", "Ek").also { server.data.join(server.data.accountByEmail("pat1@mail.test")!!, it) }
        // The thread's primary entity is the one joined to the patient's account, which is why it
        // shows in that patient's list.
        val thread = server.data.addThread(practice, ThreadType.SECURE, primaryEntity = me)
        val main = patientHome()
        // ViewModelProvider keyed on the activity returns the instance the activity already holds,
        // so the test reads the same state the screen shows.
        val vm = ViewModelProvider(main)[PatientConversationsViewModel::class.java]
        // The query arrives asynchronously, so this waits until it is non-null before reading it.
        idleUntil { vm.savedThreadQuery.value != null }
        assertEquals("Inbox", vm.savedThreadQuery.value!!.data.title)
        // The Conversations tab lists it, titled with the practice; its row opens it.
        main.tapRow("Harbor Clinic")
        // nextScreen is the activity started by the row's tap.
        val screen = main.nextScreen()
        // await returns the thread once the conversation's view model has loaded it. Comparing ids
        // ties the opened screen to the seeded thread.
        assertEquals(thread.id, await { ViewModelProvider(screen)[ConversationActivity.ConversationViewModel::class.java].thread.value }.id)
    }

    /** A practice's unread conversation, opened from the Conversations tab's row, is read on the server. */
    @Test fun openingAnUnreadConversationReadsIt() {
        // The practice, the patient and the thread are seeded the same way as in the previous
        // test.
        val practice = server.data.addOrganization("Harbor Clinic")
        val own = server.signInPatient(practice, "pat12@mail.test")
        server.data.addSavedThreadQuery(server.data.entities.values.single { it.organizationId == own.id }, "Inbox", "")
        val me = server.data.addEntity(practice, "Pia", "Ek").also { server.data.join(server.data.accountByEmail("pat12@mail.test")!!, it) }
        val thread = server.data.addThread(practice, ThreadType.SECURE, primaryEntity = me)
        // A message written by a teammate entity makes the thread unread for the patient's entity.
        server.data.addMessage(thread, server.data.addEntity(practice, "Dana", "Cho", EntityKind.TEAMMATE), "Your results are in")
        val main = patientHome()
        // The Conversations tab carries a badge while a conversation is unread.
        await { main.findViewById<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.conversations)?.takeIf { it.isVisible } }
        // Opening the row should make the app report the thread as read.
        main.tapRow("Harbor Clinic")
        main.nextScreen()
        // Waits until the server no longer counts the thread unread for the patient's entity. That
        // state change is what this test checks.
        idleUntil { !server.data.isUnread(thread, me) }
    }

    /** Taps the row of the Conversations tab's list titled [title], once it shows. */
    private fun MainActivity.tapRow(title: String) = generateSequence((fragment<ThreadList>().requireView() as RecyclerView)
        .viewInRow { it is TextView && it.text.toString() == title }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /**
     * Shows that Get care lists the patient's practice together with the titles of its links.
     */
    @Test fun getCareShowsTheConnectedPractices() {
        val practice = server.data.addOrganization("Harbor Clinic")
        // Get care links are keyed by organization id. Each link is a title and URL pair, and only
        // the titles are asserted.
        server.data.patients.getCareLinks[practice.id] = mutableListOf("Book a visit" to "https://harbor.test/book")
        server.signInPatient(practice, "pat2@mail.test")
        val main = patientHome()
        // Switches to Get care by clicking the bottom navigation's item view, as a tap would.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.getCare).performClick()
        main.fragment<GetCare>()
        // The Get care view model is scoped to the activity, so this is the instance the tab
        // fills.
        val vm = ViewModelProvider(main)[GetCareViewModel::class.java]
        idleUntil { vm.organizations.value != null }
        // single() expects exactly one organization for the patient, and its connected practices
        // are read from there.
        val connected = vm.organizations.value!!.single().onPatientOrganization.connectedOrganizations
        // Each practice is mapped to its name and its links' titles. With one practice and one
        // link, the result is a one-element list holding a one-element list.
        assertEquals(listOf("Harbor Clinic" to listOf("Book a visit")), connected.map { it.displayName to it.getCareLinks.map { link -> link.title } })
    }

    /**
     * A patient who signed up from a practice's invite link (the sign-up's view model for the steps, as
     * SignInJobsTest takes them through the screens) finds that practice, with its link, on the home's Get care tab.
     */
    @Test fun signedUpFromAnInviteSeesThePracticeOnGetCare() {
        // Starts with no session, so the sign-up flow runs as on a new install.
        freshInstall()
        val practice = server.data.addOrganization("Alder Clinic")
        server.data.patients.getCareLinks[practice.id] = mutableListOf("Book a visit" to "https://alder.test/book")
        val email = "pat11@mail.test"
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The invite link is the invite domain followed by the invite token, the same shape
        // openInvite builds.
        val link = Uri.parse("https://${app.getString(R.string.invite_domain)}/${server.data.addInvite(practice, "PATIENT", email = email).token}")
        // DeepLinkRouter builds the intent the link would route to. That intent is used here with
        // CreateAccountActivity.
        val signUp = launch(CreateAccountActivity::class.java, DeepLinkRouter.of(link).createIntent(app))
        val nav = (signUp.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The flow is driven only after the navigation graph reaches the joining screen, so the
        // back stack entry below exists.
        idleUntil { nav.currentDestination?.id == R.id.youAreJoiningFragment }
        // The view model is scoped to the account_creation graph's back stack entry. It is
        // therefore the instance the sign-up screens share, not a new one.
        val flow = ViewModelProvider(nav.getBackStackEntry(R.id.account_creation), signUp.defaultViewModelProviderFactory)[SignUpViewModel::class.java]
        // The steps run in order: send the code, wait for its token, check the code, then wait for
        // the verified flag. Each step needs the cache entry the one before it wrote.
        flow.verifyEmailForAccountCreation(email)
        idleUntil { FlowDataCache[email] != null } // the verification's token, kept once the code is sent
        // lastCodeSentTo reads the code the server issued for this email, and !! fails if none was
        // sent.
        flow.checkVerificationCodeForEmail(server.data.lastCodeSentTo(email)!!, email)
        idleUntil { FlowDataCache["emailAddressVerified:$email"] == true }
        // Puts the account form's fields into FlowDataCache, as the screens would, before
        // createPatientAccount is called. dob is stored as a Long.
        mapOf("email" to email, "firstName" to "Uma", "lastName" to "Berg", "password" to "long-secret", "gender" to "female",
            "dob" to 631152000000L).forEach { (key, value) -> FlowDataCache[key] = value }
        flow.createPatientAccount()
        // The account exists once the session reports it. Only then is the home launched.
        idleUntil { Session.hasAccount() }

        val main = patientHome()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.getCare).performClick()
        val care = main.fragment<GetCare>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Both the practice's name and its link's title must show as rows of Get care's list.
        care.rowShowing("Alder Clinic")
        care.rowShowing("Book a visit")
    }

    /**
     * A contact the practice invited by mobile number only signs up from the invite link through the sign-up
     * screens, the number typed as the field formats it; the account becomes that contact, and the home's Conversations tab
     * lists the contact's conversation, which the practice wrote on before.
     */
    @Test fun signedUpFromAMobileInviteSeesTheContactsConversation() {
        // A clean install, then an existing contact entity with a thread and a teammate's message,
        // before any account exists.
        freshInstall()
        val practice = server.data.addOrganization("Elm Clinic")
        val ida = server.data.addEntity(practice, "Ida", "Roos")
        val thread = server.data.addThread(practice, ThreadType.SECURE, primaryEntity = ida)
        server.data.addMessage(thread, server.data.addEntity(practice, "Dana", "Cho", EntityKind.TEAMMATE), "See you on Monday")
        // The invite carries only a phone number and names, and it points at the existing contact
        // through entityId. The account created from it should become that contact.
        val invite = server.data.addInvite(practice, "PATIENT", phoneNumber = "+15550147236", firstName = "Ida", lastName = "Roos", entityId = ida.id)
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        val link = Uri.parse("https://${app.getString(R.string.invite_domain)}/${invite.token}")
        val signUp = launch(CreateAccountActivity::class.java, DeepLinkRouter.of(link).createIntent(app))
        val host = signUp.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The joining screen comes first. Its details button leads on to mobile number entry.
        host.screen<YouAreJoiningBinding>(R.id.youAreJoiningFragment).viewDetailsButton.performClick()
        // run returns the field's text after the tap. That formatted number, not the typed digits,
        // is the key used below.
        val number = host.screen<EnterMobileNumberBinding>(R.id.enterMobileNumberFragment).run {
            // Only digits are typed. The field reformats them, and the next button enables once
            // the number is accepted.
            phoneInput.setText("5550147236")
            idleUntil { nextButton.isEnabled }
            nextButton.performClick()
            // Read back after typing, so this matches the formatting used as the FlowDataCache key
            // and for lastCodeSentTo.
            phoneInput.text.toString() // as the field formats it
        }
        host.screen<CheckVerificationCodeBinding>(R.id.checkVerificationCodeFragment).codeInput.run {
            // Waits until the token is cached under the formatted number, which shows that the
            // code was sent.
            idleUntil { FlowDataCache[number] != null } // the code sent, its token kept
            setText(server.data.lastCodeSentTo(number))
            // The keyboard's Next action submits the code, as a user pressing Next would.
            onEditorAction(EditorInfo.IME_ACTION_NEXT)
        }
        // The joining screen shows again after verification, and its details button moves the flow
        // on to the profile.
        host.screen<YouAreJoiningBinding>(R.id.youAreJoiningFragment).viewDetailsButton.performClick()
        host.screen<FragmentSetupPatientProfileBinding>(R.id.setupPatientProfileFragment).fillInProfile("Ida", "Roos", "Female")
        // The account form is Compose, so its fields are reached through semantics nodes instead
        // of views.
        val form = host.screen<ComposeFragmentBinding>(R.id.createAccountFragment).composeView
        // A lambda rather than a value, so each call reads the current tree. Only nodes that
        // accept SetText are kept.
        val fields = { nodes(form).filter { SemanticsActions.SetText in it.config } }
        idleUntil { fields().size == 2 } // email and password
        // zip pairs the nodes in tree order with the email first and the password second, and then
        // calls each node's SetText action directly.
        fields().zip(listOf("pat14@mail.test", "long-secret")) { field, text -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        // tapText clicks the button by its visible label.
        tapText(app.getString(R.string.buttonSendVerificationCode))
        idleUntil { Session.hasAccount() }

        val main = patientHome()
        // The home's list titles the contact's thread with the practice's name, which shows the
        // account became the invited contact.
        main.tapRow("Elm Clinic")
        val screen = main.nextScreen()
        assertEquals(thread.id, await { ViewModelProvider(screen)[ConversationActivity.ConversationViewModel::class.java].thread.value }.id)
    }

    /**
     * Shows that a pronoun typed on About me and saved reaches the patient's entity on the server.
     */
    @Test fun editingAboutMe() {
        val practice = server.data.addOrganization("Harbor Clinic")
        val own = server.signInPatient(practice, "pat3@mail.test")
        val main = patientHome()
        // settingsRow finds the profile row by its string resource, and its click opens About me
        // in a new activity.
        main.settingsRow(R.string.profile).performClick()
        val frame = main.nextScreen()
        val list = frame.fragment<AboutMePatient>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // As a user taps the field and types.
        (list.viewInRow { it.id == R.id.pronouns } as EditText).apply { requestFocus(); setText("she/her") }
        // Saving goes through the toolbar menu's save item.
        frame.tapMenuItem(R.id.save)
        // Waits until the server holds any pronouns, then checks they are the typed text.
        idleUntil { server.data.entities.values.single { it.organizationId == own.id }.pronouns != null }
        assertEquals("she/her", server.data.entities.values.single { it.organizationId == own.id }.pronouns)
    }

    /** A patient turning thirteen today picks that date of birth on About me, as the picker offers it: it is taken and saved. */
    @Test fun aDateOfBirthThirteenYearsAgoTodayIsSaved() {
        // Shows that a date of birth exactly thirteen years back from today is accepted and saved.
        val practice = server.data.addOrganization("Harbor Clinic")
        val own = server.signInPatient(practice, "pat15@mail.test")
        val main = patientHome()
        main.settingsRow(R.string.profile).performClick()
        val frame = main.nextScreen()
        val list = frame.fragment<AboutMePatient>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Finds the field holding the signed-in patient's first name, so the form already shows
        // the server's data when the date field is tapped.
        list.viewInRow { it is EditText && it.text.toString() == "Pia" } // the form holds the patient's data
        // Tapping the date of birth field opens the picker dialog.
        list.field(frame.getString(R.string.date_of_birth)).performClick()
        // Today minus thirteen years. Calendar's add turns a February 29 into February 28 when the
        // target year has no such day.
        val birthday = Calendar.getInstance().apply { add(Calendar.YEAR, -13) }
        // Calendar.MONTH is zero-based. For a March birthday, month is 2.
        val (year, month, day) = listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH).map { birthday.get(it) }
        // Waits for the app's own DatePickerDialog to become the latest dialog, then sets the date
        // and confirms it.
        await { ShadowDialog.getLatestDialog() as? app.ui.DatePickerDialog }.run {
            findViewById<DatePicker>(R.id.datePicker)!!.updateDate(year, month, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        frame.tapMenuItem(R.id.save)
        // The screen finishes once the save goes through, so the server's data is read only after
        // that.
        idleUntil { frame.isFinishing }
        // The server stores a one-based month. A March date picked as month 2 is expected as 3.
        assertEquals(Triple(year, month + 1, day), server.data.entities.values.single { it.organizationId == own.id }.dob)
    }

    /**
     * Shows that choosing On for dark mode on Preferences is stored on the server as "ON".
     */
    @Test fun choosingDarkMode() {
        val own = server.signInPatient(server.data.addOrganization("Harbor Clinic"), "pat4@mail.test")
        val main = patientHome()
        main.settingsRow(R.string.preferences).performClick()
        val frame = main.nextScreen()
        frame.fragment<PatientPreferences>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .rowShowing(frame.getString(R.string.dark_mode), prefix = true).performClick()
        // tapText picks the option by its label in the choice shown after the row's tap.
        tapText(frame.getString(R.string.dark_mode_on))
        // darkMode is keyed by the patient's own organization id, and the entry appears only once
        // the choice is saved.
        idleUntil { server.data.patients.darkMode[own.id] != null }
        assertEquals("ON", server.data.patients.darkMode[own.id])
    }

    /** Dark mode On, chosen on Preferences, is what its row shows once the session's organizations load again (as at the app's start). */
    @Test fun darkModeStaysChosenOnceTheSessionReloads() {
        // Same setup as choosingDarkMode, with its own email address.
        val own = server.signInPatient(server.data.addOrganization("Harbor Clinic"), "pat13@mail.test")
        val main = patientHome()
        // Each call opens Preferences again from the home's settings row and returns its list. The
        // list is therefore read from a new screen after the reload.
        val preferences = { main.settingsRow(R.string.preferences).performClick(); main.nextScreen().fragment<PatientPreferences>().requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        preferences().rowShowing(main.getString(R.string.dark_mode), prefix = true).performClick()
        tapText(main.getString(R.string.dark_mode_on))
        idleUntil { server.data.patients.darkMode[own.id] != null }
        // Set only after the reload completes, which lets idleUntil wait for a suspend call.
        var reloaded = false
        // MainScope runs the reload on the main thread, and idleUntil drives the looper until it
        // finishes.
        MainScope().launch { SessionUtils.updateMeSilent(); reloaded = true }
        idleUntil { reloaded }
        // The row must show the label and the chosen option on two lines, joined by a newline.
        // This shows the reloaded session kept the choice.
        preferences().rowShowing("${main.getString(R.string.dark_mode)}\n${main.getString(R.string.dark_mode_on)}")
    }

    /**
     * Shows that a care plan opened from its deep link shows its title, instructions and
     * treatments.
     */
    @Test fun viewingACarePlanFromItsLink() {
        val practice = server.data.addOrganization("Harbor Clinic")
        val own = server.signInPatient(practice, "pat5@mail.test")
        val me = server.data.entities.values.single { it.organizationId == own.id }
        // The plan gets one instruction section with one step and one treatment, so each name
        // appears once.
        val plan = server.data.addCarePlan(practice, me, "After your visit").apply {
            instructions += "Rest" to listOf("Sleep eight hours")
            treatments += CarePlanTreatment("Ibuprofen", "200 mg", "One every six hours")
        }
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The deep link's path is careplan followed by the plan's id on the deep link domain.
        val link = Uri.parse("https://${app.getString(R.string.deeplink_domain)}/careplan/${plan.id}")
        val frame = launch(FrameActivity::class.java, DeepLinkRouter.of(link).createIntent(app))
        val screen = frame.fragment<CarePlanFragment>()

        // Ibuprofen shows only once the plan has loaded, so this waits for it before asserting.
        idleUntil { "Ibuprofen" in textsOf(screen.requireView()) }
        assertEquals("After your visit", screen.requireView().findViewById<Toolbar>(R.id.topToolbar).title.toString())
        // textsOf keeps view order, so the instruction heading "Rest" is expected above the
        // treatment.
        assertEquals(listOf("Rest", "Ibuprofen"), textsOf(screen.requireView()).filter { it == "Rest" || it == "Ibuprofen" })
    }

    /**
     * Shows the full payment path from the deep link: no card, a declined card, a saved card, and
     * then a paid request.
     */
    @Test fun payingAPaymentRequestFromItsLink() {
        val practice = server.data.addOrganization("Harbor Clinic")
        val own = server.signInPatient(practice, "pat6@mail.test")
        val me = server.data.entities.values.single { it.organizationId == own.id }
        val doctor = server.data.addEntity(practice, "Dana", "Cho", EntityKind.TEAMMATE)
        // The thread's title is "Billing", and the patient's entity is its primary entity.
        val thread = server.data.addThread(practice, ThreadType.SECURE, "Billing", me)
        // 1275 is the requested amount. It is asserted below as "$12.75".
        val request = server.data.addPaymentRequest(doctor, me, 1275)
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The link names the organization, the thread and the payment request by id on the deep
        // link domain.
        val link = Uri.parse("https://${app.getString(R.string.deeplink_domain)}/org/${practice.id}/thread/${thread.id}/payment/${request.id}")
        val frame = launch(FrameActivity::class.java, DeepLinkRouter.of(link).createIntent(app))
        val checkout = frame.fragment<CheckoutFragment>()
        // The request's details: who asks for how much (and when).
        val details = await { textsOf(checkout.requireView()).firstOrNull { it.startsWith("Dana Cho requested") } }
        // Splitting on " on " drops the date part, leaving "requested $12.75" from the amount
        // 1275.
        assertEquals("Dana Cho requested \$12.75", details.split(" on ").first())

        // No card on file: the screen asks for one; "Add" opens the card entry.
        val pay = checkout.requireView().findViewById<View>(R.id.submitButton)
        // With no card on file, the pay button starts disabled.
        assertFalse(pay.isEnabled)
        // The prompt asking for a card is a DialogFragment found by its tag in the checkout's
        // child fragment manager.
        val ask = await { checkout.childFragmentManager.findFragmentByTag("MessageDialogFragment") as DialogFragment? }
        (ask.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs queued main-thread work, so the card entry's start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the started activity instead of running it. The test takes the
        // intent and launches it itself.
        val cardEntry = shadowOf(frame).nextStartedActivityForResult
        val entry = launch(FrameActivity::class.java, cardEntry.intent)
        val screen = entry.fragment<AddCreditCardFragment>()
        // The card widget's first three children are the number, expiry and CVC fields, in that
        // order.
        val widget = screen.requireView().findViewById<ViewGroup>(R.id.cardInputWidget)
        // The toolbar is the root view's first child. performIdentifierAction triggers its save
        // item as a tap would.
        val save = { ((screen.requireView() as ViewGroup).getChildAt(0) as Toolbar).menu.performIdentifierAction(R.id.save, 0) }
        // A declined card is not saved: the entry says so and stays.
        listOf("4000000000000002", "12/30", "123").forEachIndexed { i, text -> (widget.getChildAt(i) as EditText).setText(text) }
        // The first card number is expected to be declined by the payment library.
        save()
        // The decline shows as an ErrorDialogFragment in the card screen's child fragment manager.
        val error = await { screen.childFragmentManager.findFragmentByTag("ErrorDialogFragment") as DialogFragment? }
        assertTrue("Your card was declined." in textsOf(error.requireDialog().window!!.decorView))
        // A declined card keeps the entry open and stores no card for the patient's entity.
        assertFalse(entry.isFinishing)
        assertEquals(emptyList<Any>(), server.data.patients.paymentCards.values.filter { it.entityId == me.id })
        (error.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        (widget.getChildAt(0) as EditText).setText("4242424242424242")
        // The payment library's test switch is turned on only around this save. The finally block
        // turns it back off even if the wait fails, so later tests do not see it on.
        Stripe.acceptCardsForTest(true)
        try {
            save()
            // The card entry finishes once the card is saved.
            idleUntil { entry.isFinishing }
        } finally {
            Stripe.acceptCardsForTest(false)
        }
        // Hands the entry's result code and intent back to the checkout by hand, since the two
        // activities were launched separately.
        shadowOf(frame).receiveResult(cardEntry.intent, shadowOf(entry).resultCode, shadowOf(entry).resultIntent)

        // After the result arrives, a card is on file and pay enables.
        assertTrue(pay.isEnabled)
        pay.performClick()
        idleUntil { frame.isFinishing }
        // The request must point at the one card now stored for the patient's entity, and it must
        // be marked completed.
        assertEquals(server.data.patients.paymentCards.values.single { it.entityId == me.id }.id, request.paymentMethodId)
        assertTrue(request.completedAt != null)
    }

    /**
     * Collects the text of every TextView under the view, depth-first in child order. Buttons and
     * edit fields count, and other views add nothing.
     */
    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A practice's invite link, as a signed-in patient opens it (DeepLinkRouter: the confirmation, standalone). */
    private fun openInvite(token: String): Pair<FrameActivity, ConnectConfirmationFragment> {
        // Builds the invite link on the invite domain, like the sign-up tests, but launches it
        // into FrameActivity for a patient who is already signed in.
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        val link = Uri.parse("https://${app.getString(R.string.invite_domain)}/$token")
        val frame = launch(FrameActivity::class.java, DeepLinkRouter.of(link).createIntent(app))
        // Returns the activity and its confirmation fragment, which the callers destructure.
        return frame to frame.fragment<ConnectConfirmationFragment>()
    }

    /**
     * Shows that a signed-in patient confirming another practice's invite is connected to it, and
     * that Get care then lists both practices.
     */
    @Test fun connectingToAPracticeFromItsInvite() {
        val harbor = server.data.addOrganization("Harbor Clinic")
        val own = server.signInPatient(harbor, "pat8@mail.test")
        val birch = server.data.addOrganization("Birch Clinic")
        // The invite to the second practice carries no email or phone.
        val (frame, screen) = openInvite(server.data.addInvite(birch, "PATIENT").token)
        val title = screen.requireView().findViewById<TextView>(R.id.titleView)
        // The title shows the practice's name only once the invite has loaded.
        idleUntil { title.text.toString() == "Join Birch Clinic" }
        assertEquals("Join Birch Clinic", title.text.toString())

        screen.requireView().findViewById<View>(R.id.confirmButton).performClick()
        // The screen finishes once the connection is made.
        idleUntil { frame.isFinishing }
        // Connections are listed in order, with the new practice after the one the patient signed
        // up with.
        assertEquals(listOf(harbor.id, birch.id), server.data.patients.connections[own.id])

        // Get care lists the practice now.
        val main = patientHome()
        // The home is launched after the connection, so Get care loads both practices.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.getCare).performClick()
        main.fragment<GetCare>()
        val vm = ViewModelProvider(main)[GetCareViewModel::class.java]
        idleUntil { vm.organizations.value != null }
        // single() expects one patient organization whose connected practices are, in order, the
        // first practice and then the new one.
        assertEquals(listOf("Harbor Clinic", "Birch Clinic"), vm.organizations.value!!.single().onPatientOrganization.connectedOrganizations.map { it.displayName })
    }

    /** Get care's card shows "Enter link" and "Enter phone"; "Enter link", the practice's link typed, its profile's join button: the patient is connected, with a thread. */
    @Test fun joiningAPracticeFromItsLink() {
        // Shows joining a practice by typing its profile link on Get care, and that this creates a
        // secure thread that the Conversations tab lists.
        val harbor = server.data.addOrganization("Harbor Clinic")
        val own = server.signInPatient(harbor, "pat10@mail.test")
        server.data.addSavedThreadQuery(server.data.entities.values.single { it.organizationId == own.id }, "Inbox", "")
        val birch = server.data.addOrganization("Birch Clinic")
        // The practice profile's token is what the patient types as the link.
        val token = server.data.addPracticeProfile(birch).token
        val main = patientHome()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.getCare).performClick()
        val card = main.fragment<GetCare>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        /** The card's view that shows [text], laid out with room for it. */
        fun word(text: Int) = card.viewInRow { it is TextView && it.text.toString() == main.getString(text) && it.width > 0 }
        // Both card options must show with a laid-out width. The phone option is only checked, not
        // tapped.
        word(R.string.enter_phone)
        word(R.string.enter_link).performClick()
        val find = main.nextScreen()
        // getBinding returns the binding the fragment's view was inflated with, and !! fails if
        // there is none.
        val form = DataBindingUtil.getBinding<FragmentFindSpruceProfileBinding>(find.fragment<FindSpruceProfile>().requireView())!!
        // The token goes into the binding's emailInput field, the one the search uses.
        form.emailInput.setText(token)
        form.searchButton.performClick()
        val profile = find.nextScreen()
        val join = profile.fragment<Profile>().requireView().findViewById<TextView>(R.id.join)
        // Waits until the join button is shown before tapping it.
        idleUntil { join.isShown } // the profile's own join button, shown once the profile allows joining
        join.performClick()
        // Connections gain the practice once the join is done, and this waits for that before
        // asserting the order.
        idleUntil { server.data.patients.connections[own.id]?.contains(birch.id) == true }
        assertEquals(listOf(harbor.id, birch.id), server.data.patients.connections[own.id])
        // Joining also creates a secure thread in the practice with a primary entity set.
        assertTrue(server.data.threads.values.any { it.organizationId == birch.id && it.type == ThreadType.SECURE && it.primaryEntityId != null })
        // Switches back to the Conversations tab, whose row for the practice tapRow then finds and
        // taps.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.conversations).performClick()
        main.tapRow("Birch Clinic") // the Conversations tab lists it
    }

    /**
     * Shows that an invite token the server does not know shows an error and leaves the patient's
     * connections unchanged.
     */
    @Test fun anUnknownInviteConnectsNothing() {
        val harbor = server.data.addOrganization("Harbor Clinic")
        val own = server.signInPatient(harbor, "pat9@mail.test")
        // No invite with this token was added to the server.
        val (frame, screen) = openInvite("no-such-invite")
        // The error dialog is found by its tag in the confirmation's child fragment manager, and
        // its text is read from the dialog's window.
        val error = await { screen.childFragmentManager.findFragmentByTag("ErrorDialogFragment") as DialogFragment? }
        assertTrue("This invite is no longer valid" in textsOf(error.requireDialog().window!!.decorView))
        (error.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the error closes the invite screen.
        idleUntil { frame.isFinishing }
        assertTrue(frame.isFinishing)
        // The patient stays connected only to the practice they signed in with.
        assertEquals(listOf(harbor.id), server.data.patients.connections[own.id])
    }
}
