package com.zalrelin.messenger.login

import com.zalrelin.messenger.freshInstall
import android.widget.EditText
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.view.allViews
import app.biometric.BiometricAuthManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.leadForm.LeadForm
import com.zalrelin.messenger.nux.CreateAccountActivity
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.IntentFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign-in, password reset, sign-up and the lead form, from the screens the app opens. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the account form draws vector icons, which need real bitmaps
class SignInJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** The session of an earlier test outlives its Application; each test starts signed out. */
    @Before fun signOut() = freshInstall()

    @After fun closeTheScreens() {
        closeScreens()
        Biometrics.forget()
    }

    /** An address of its own for each test (the server keeps its accounts for the whole class). */
    private fun newEmail(name: String) = "$name${server.data.newId("")}@harbor.test"

    private val app get() = RuntimeEnvironment.getApplication()

    /** The sign-in screen as IntentFactory opens it, with email and password typed in and submitted. */
    private fun submitLogin(email: String, password: String): LoginActivity {
        val activity = launch(LoginActivity::class.java, IntentFactory.loginIntent(app, false))
        activity.findViewById<EditText>(R.id.emailInput).setText(email)
        activity.findViewById<EditText>(R.id.passwordInput).setText(password)
        activity.findViewById<android.view.View>(R.id.signIn).performClick()
        return activity
    }

    private fun loginViewModel(activity: LoginActivity): ViewModel {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return androidx.lifecycle.ViewModelProvider(host.navController.getBackStackEntry(R.id.login_graph))[ViewModel::class.java]
    }

    @Test fun wrongPasswordShowsOnTheField() {
        val email = newEmail("kai")
        server.data.addAccount(email, "secret-1", "Kai", "Ek", server.data.addOrganization("Fjord Clinic"), isAdmin = true)
        val activity = submitLogin(email, "secret-2")
        val layouts = listOf(R.id.emailLayout, R.id.passwordLayout).map { activity.findViewById<TextInputLayout>(it) }
        idleUntil { layouts.any { it.error != null } }
        assertEquals("The password is incorrect", layouts.mapNotNull { it.error }.single().toString())
        assertFalse(Session.hasAccount())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Email and password typed into the sign-in screen, remember-me left unchecked; the home opens, signed in. */
    @Test fun signInOpensTheHome() {
        val email = newEmail("ada")
        server.data.addAccount(email, "secret-1", "Ada", "Lind", server.data.addOrganization("Harbor Clinic"), isAdmin = true)
        val activity = submitLogin(email, "secret-1")
        assertFalse(activity.findViewById<android.widget.CheckBox>(R.id.rememberMe).isChecked)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val home = launch(MainActivity::class.java, shadowOf(activity).nextStartedActivity)

        assertFalse(home.isFinishing)
        assertTrue(Session.hasAccount())
        assertEquals(email, Session.getEmail())
    }

    /** Settings' "Sign out" row asks first, naming the clinic; confirmed, the session ends on the server too. */
    @Test fun signOutFromSettingsEndsTheSession() {
        server.signInProvider(newEmail("ola"))
        val accountId = Session.getAccountId()
        val main = launch(MainActivity::class.java, android.content.Intent(app, MainActivity::class.java))
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).findViewById<android.view.View>(R.id.settings).performClick()
        idleUntil { (main.supportFragmentManager.findFragmentById(R.id.content) as? com.zalrelin.messenger.clinic.Clinic)?.view != null }
        main.supportFragmentManager.findFragmentById(R.id.content)!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            .row(app.getString(R.string.sign_out)).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val texts = dialog.window!!.decorView.allViews.filterIsInstance<android.widget.TextView>().toList()
        assertTrue(texts.any { it.text.toString() == "Sign out of Harbor Clinic?" })
        texts.last { it.text.toString() == app.getString(R.string.sign_out) }.performClick()
        idleUntil { !Session.hasAccount() && accountId !in server.data.sessions.values }

        assertFalse(Session.hasAccount())
        assertTrue(accountId !in server.data.sessions.values)
    }

    @Test fun twoStepSignInTakesTheCodeSent() {
        val email = newEmail("ivo")
        server.data.addAccount(email, "secret-1", "Ivo", "Berg", server.data.addOrganization("Vik Clinic"), isAdmin = true)
            .twoFactorDestination = "+15555550133"
        val activity = submitLogin(email, "secret-1")
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id == R.id.twoFAFragment && activity.findViewById<android.view.View>(R.id.code) != null }
        assertEquals("${loginViewModel(activity).error.value?.peekContent()}", R.id.twoFAFragment, nav.currentDestination?.id)
        assertFalse(Session.hasAccount())

        activity.findViewById<EditText>(R.id.code).setText(server.data.lastCodeSentTo("+15555550133"))
        activity.findViewById<android.view.View>(R.id.verify).performClick()
        idleUntil { Session.hasAccount() }
        assertEquals(email, Session.getEmail())
    }

    /** Two-step sign-in, its resend screen: the code that didn't come is sent again (the sign-in runs again), and the new code signs in. */
    @Test fun resentCodeSignsIn() {
        val email = newEmail("ivo")
        server.data.addAccount(email, "secret-1", "Ivo", "Berg", server.data.addOrganization("Vik Clinic"), isAdmin = true)
            .twoFactorDestination = "+15555550135"
        val activity = submitLogin(email, "secret-1")
        for (id in listOf(R.id.didntReceive, R.id.resend)) {
            idleUntil { activity.findViewById<android.view.View>(id) != null }
            activity.findViewById<android.view.View>(id).performClick()
        }
        idleUntil { server.data.outbox.count { it.destination == "+15555550135" } == 2 && activity.findViewById<android.view.View>(R.id.code) != null }
        activity.findViewById<EditText>(R.id.code).setText(server.data.lastCodeSentTo("+15555550135"))
        activity.findViewById<android.view.View>(R.id.verify).performClick()
        idleUntil { Session.hasAccount() }
        assertEquals(email, Session.getEmail())
    }

    @Test fun emptyPasswordIsNotSent() {
        val activity = submitLogin(newEmail("kai"), "")
        assertEquals(activity.getString(R.string.error_invalid_password), activity.findViewById<TextInputLayout>(R.id.passwordLayout).error)
        assertFalse(loginViewModel(activity).loggingIn)
    }

    /** The sign-in screen's reset button opens the reset screen, which mails the link. */
    @Test fun resetLinkOpensResetScreenThatMailsTheLink() {
        val email = newEmail("oda")
        server.data.addAccount(email, "secret-1", "Oda", "Lie", server.data.addOrganization("Ness Clinic"), isAdmin = true)
        val login = launch(LoginActivity::class.java, IntentFactory.loginIntent(app, false))
        login.findViewById<android.view.View>(R.id.resetPassword).performClick()
        val frame = launch(com.zalrelin.messenger.ui.FrameActivity::class.java, shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
        frame.findViewById<EditText>(R.id.emailInput).setText(email)
        frame.findViewById<android.view.View>(R.id.send).performClick()
        idleUntil { server.data.outbox.any { it.destination == email } }
        assertTrue(server.data.outbox.last().text.startsWith("Reset your password"))
    }

    /** The welcome screen a first run opens, its sign-up chosen and then the buttons [ids] pressed in turn. */
    private fun startSignUp(ids: List<Int>): Pair<CreateAccountActivity, NavHostFragment> {
        val main = launch(MainActivity::class.java, android.content.Intent(app, MainActivity::class.java))
        val activity = launch(CreateAccountActivity::class.java, shadowOf(main).nextStartedActivity)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil { host.navController.currentDestination?.id == R.id.welcomeToSpruceFragment }
        for (id in listOf(R.id.createAccount) + ids) {
            idleUntil { activity.findViewById<android.view.View>(id) != null }
            activity.findViewById<android.view.View>(id).performClick()
        }
        return activity to host
    }

    /** A provider who asks to join an existing organization is sent to mail support (signed out, there is no support thread). */
    @Test fun joiningAnExistingOrganizationMailsSupport() {
        val activity = startSignUp(listOf(R.id.provider, R.id.joinExisting, R.id.emailSupport)).first
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(app.getString(R.string.support_email), mail.data!!.schemeSpecificPart)
    }

    /** The Compose screen the flow shows at [destination]: its semantics nodes, read afresh on each call. */
    private fun NavHostFragment.composeNodes(destination: Int): () -> List<androidx.compose.ui.semantics.SemanticsNode> {
        val view = screen<app.binding.ComposeFragmentBinding>(destination).composeView
        return { (view.getChildAt(0) as androidx.compose.ui.platform.ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true) }
    }

    /** Types [values] into the text fields of [nodes], once that many show, and presses the button labelled [button]. */
    private fun fillIn(nodes: () -> List<androidx.compose.ui.semantics.SemanticsNode>, values: List<String>, button: String) {
        val setText = androidx.compose.ui.semantics.SemanticsActions.SetText
        idleUntil { nodes().count { setText in it.config } == values.size }
        nodes().filter { setText in it.config }.zip(values) { field, value -> field.config[setText].action!!(androidx.compose.ui.text.AnnotatedString(value)) }
        idleUntil { nodes().any { button in it.texts() && androidx.compose.ui.semantics.SemanticsProperties.Disabled !in it.config } }
        nodes().first { button in it.texts() }.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
    }

    /** Presses the button of [screen] labelled [label]. */
    private fun press(screen: androidx.databinding.ViewDataBinding, label: Int) =
        screen.root.allViews.filterIsInstance<android.widget.Button>().single { it.text.toString() == app.getString(label) }.performClick()

    /**
     * The mobile-number step: [phone] typed in, or without one its "secure with email" way, the email step and [email];
     * then the code sent there typed into the code screen and submitted. With [resend], the code screen's
     * "Resend code" first, and on the SMS resend screen it opens, "Resend code" again. Returns the address the code
     * went to.
     */
    private fun NavHostFragment.verify(phone: String?, email: String, resend: Boolean = false, code: (String) -> String? = server.data::lastCodeSentTo): String {
        val address = screen<app.binding.EnterMobileNumberBinding>(R.id.enterMobileNumberFragment).run {
            if (phone == null) return@run email.also { secureWithEmail.performClick() }
            phoneInput.setText(phone)
            idleUntil { nextButton.isEnabled }
            nextButton.performClick()
            phoneInput.text.toString()
        }
        if (phone == null) fillIn(composeNodes(R.id.enterEmailAddressFragment), listOf(email), app.getString(R.string.next))
        // The code screen opens at once for a number: it tells where the code went once the app has the server's answer.
        if (phone != null) screen<app.binding.CheckVerificationCodeBinding>(R.id.checkVerificationCodeFragment).run { idleUntil { statusText.text.isNotEmpty() } }
        idleUntil { server.data.lastCodeSentTo(address) != null }
        if (resend) {
            val first = server.data.lastCodeSentTo(address)
            press(screen<app.binding.CheckVerificationCodeBinding>(R.id.checkVerificationCodeFragment), R.string.resend_code)
            press(screen<app.binding.ResendCodeBinding>(R.id.create_account_resend_code_sms_fragment), R.string.resend_code)
            idleUntil { server.data.outbox.count { it.destination == address && it.code != null } == 2 }
            assertTrue(first != server.data.lastCodeSentTo(address))
        }
        screen<app.binding.CheckVerificationCodeBinding>(R.id.checkVerificationCodeFragment).run {
            codeInput.setText(code(address))
            press(this, R.string.submit)
        }
        return address
    }

    /**
     * A sign-up from the welcome screen through its screens: the [choices] of account type, the mobile number (or with
     * none, the email address) and the code sent to it, the screens of the account type ([profile]), then email and password
     * on the account form. Returns the activity and its navigation once the account is created.
     */
    private fun signUpThroughTheScreens(email: String, phone: String?, choices: List<Int>, resend: Boolean = false, profile: NavHostFragment.() -> Unit):
        Pair<CreateAccountActivity, androidx.navigation.NavController> {
        val (activity, host) = startSignUp(choices)
        host.verify(phone, email, resend)
        host.profile()
        // An email verified on the way stands in its field, read only: the password alone is typed.
        fillIn(host.composeNodes(R.id.createAccountFragment), listOfNotNull(email.takeIf { phone != null }, "long-secret"), app.getString(R.string.buttonSendVerificationCode))
        idleUntil { Session.hasAccount() && host.navController.currentDestination?.id != R.id.createAccountFragment }
        return activity to host.navController
    }

    /** A new provider's sign-up: a new clinic, its name and the provider's profile. */
    private fun signUpProviderThroughTheScreens(email: String, phone: String, resend: Boolean = false) =
        signUpThroughTheScreens(email, phone, listOf(R.id.provider, R.id.createNewOrganization), resend) {
            screen<app.binding.NameYourClinicBinding>(R.id.nameYourClinicFragment).run {
                nameInput.setText("Alder Clinic")
                nextButton.performClick()
            }
            screen<app.binding.ProviderProfileSetupBinding>(R.id.setupProviderProfileFragment).run {
                nameInput.setText("Ines") // first name
                emailInput.setText("Moe") // last name
                saveButton.performClick()
            }
        }

    /**
     * A new provider signs up through the screens, asking for the code again on the way (the code screen's
     * "Resend code", then the SMS resend screen's); the code resent verifies, and the account and its clinic stand on the
     * server, signed in.
     */
    @Test fun providerSignsUpThroughTheScreens() {
        val email = newEmail("ines")
        val (_, nav) = signUpProviderThroughTheScreens(email, "+15555550144", resend = true)

        val account = checkNotNull(server.data.accountByEmail(email))
        assertEquals("Alder Clinic", server.data.organizations.getValue(account.entityByOrganization.keys.single()).name)
        assertEquals(email, Session.getEmail())
        assertEquals(R.id.enableNotificationsFragment, nav.currentDestination?.id) // SDK 35 asks for the notifications permission
    }

    /**
     * After creating the account, the new provider allows notifications and turns on biometric sign-in (the sensor
     * recognises the finger); the lead form comes next.
     */
    @org.robolectric.annotation.Config(shadows = [CryptoBiometricPrompt::class])
    @Test fun newProviderEnablesNotificationsAndBiometrics() {
        Biometrics.enroll()
        val (activity, nav) = signUpProviderThroughTheScreens(newEmail("tor"), "+15555550155")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val view = { host.childFragmentManager.primaryNavigationFragment?.view }
        idleUntil { nav.currentDestination?.id == R.id.enableNotificationsFragment && view() != null }
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        androidx.databinding.DataBindingUtil.getBinding<app.binding.EnableNotificationsBinding>(view()!!)!!.enableButton.performClick()
        idleUntil { nav.currentDestination?.id == R.id.enableFingerprintFragment && view() != null }
        androidx.databinding.DataBindingUtil.getBinding<app.binding.FingerprintsFragmentBinding>(view()!!)!!.primaryButton.performClick()
        idleUntil { Biometrics.prompting() }
        Biometrics.touch()
        idleUntil { activity.isFinishing }

        assertTrue(BiometricAuthManager.isBiometricEnabled())
        assertEquals(LeadForm::class.java.name, shadowOf(activity).nextStartedActivity.getStringExtra("fragment_class"))
    }

    /**
     * A new patient signs up through the screens, secured by email instead of a phone (the email step), and
     * finds the provider by the link the clinic gave out (the explanation screen follows, then the profile); the account
     * joins that clinic.
     */
    @Test fun patientFindsTheProviderBySpruceLink() {
        val email = newEmail("liv")
        val clinic = server.data.addOrganization("Rowan Clinic")
        val link = "https://${app.getString(R.string.invite_domain)}/${server.data.addInvite(clinic, "PATIENT").token}"
        signUpThroughTheScreens(email, null, listOf(R.id.patient)) {
            screen<app.binding.LocateDoctorBinding>(R.id.locateYourProviderFragment).chip1.performClick() // enter a link
            screen<app.binding.EnterProviderLinkBinding>(R.id.enterProviderSpruceLinkFragment).run {
                linkEditText.setText(link)
                submitButton.performClick()
            }
            screen<app.binding.HowItWorksBinding>(R.id.howSpruceWorksFragment).button.performClick()
            screen<app.binding.FragmentSetupPatientProfileBinding>(R.id.setupPatientProfileFragment).fillInProfile("Liv", "Aas", "Male")
        }

        val account = checkNotNull(server.data.accountByEmail(email))
        assertEquals(com.zalrelin.messenger.stubs.server.AccountType.PATIENT, account.type)
        assertEquals(clinic.id, account.entityByOrganization.keys.last()) // after the patient's own organization
        assertEquals("MALE", server.data.entityOf(account, clinic.id)!!.gender)
        assertEquals(email, Session.getEmail())
    }

    /** A new patient finds the provider by the practice's own phone number, typed in; the practice's confirmation shows, then the profile. */
    @Test fun patientFindsTheProviderByItsPhoneNumber() {
        server.data.addEndpoint(server.data.addOrganization("Aspen Clinic"), com.zalrelin.messenger.stubs.server.ContactType.PHONE, "(415) 555-0142")
        val host = startSignUp(listOf(R.id.patient)).second
        host.verify(null, newEmail("eva"))
        host.screen<app.binding.LocateDoctorBinding>(R.id.locateYourProviderFragment).chip2.performClick() // enter a phone number
        host.screen<app.binding.EnterProviderMobileNumberBinding>(R.id.enterProviderMobileNumberFragment).run {
            phoneInput.setText("4155550142") // the field formats it as (415) 555-0142
            idleUntil { continueButton.isEnabled }
            continueButton.performClick()
        }
        val joining = host.screen<app.binding.YouAreJoiningBinding>(R.id.youAreJoiningFragment)
        idleUntil { joining.messageText.text.isNotEmpty() } // messageText shows the title
        assertEquals("Join Aspen Clinic", joining.messageText.text.toString())
        joining.viewDetailsButton.performClick()
        host.screen<app.binding.FragmentSetupPatientProfileBinding>(R.id.setupPatientProfileFragment)
    }

    /** The sign-up flow as an invite link opens it (DeepLinkRouter), once the invite is read; its nav host and view model. */
    private fun openInviteLink(token: String): Pair<NavHostFragment, com.zalrelin.messenger.nux.ViewModel> {
        val link = android.net.Uri.parse("https://${app.getString(R.string.invite_domain)}/$token")
        val activity = launch(CreateAccountActivity::class.java, DeepLinkRouter.of(link).createIntent(app))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil { host.navController.currentDestination?.id == R.id.youAreJoiningFragment }
        val viewModel = androidx.lifecycle.ViewModelProvider(host.navController.getBackStackEntry(R.id.account_creation),
            activity.defaultViewModelProviderFactory)[com.zalrelin.messenger.nux.ViewModel::class.java]
        assertEquals("${viewModel.error.value?.peekContent()}", R.id.youAreJoiningFragment, host.navController.currentDestination?.id)
        return host to viewModel
    }

    @Test fun inviteLinkOpensWhoInvitedMe() {
        val email = newEmail("mia")
        val invite = server.data.addInvite(server.data.addOrganization("Birch Clinic"), "PATIENT", email = email)
        val (host, viewModel) = openInviteLink(invite.token)
        assertEquals("Join Birch Clinic", host.navController.currentBackStackEntry?.arguments?.getString("title"))
        assertTrue(viewModel.isPatientFlow())
    }

    /** A wrong code typed into the code screen verifies nothing; the screen stays. */
    @Test fun wrongVerificationCodeIsRefused() {
        val host = startSignUp(listOf(R.id.provider, R.id.createNewOrganization)).second
        val viewModel = androidx.lifecycle.ViewModelProvider(host.navController.getBackStackEntry(R.id.account_creation),
            host.requireActivity().defaultViewModelProviderFactory)[com.zalrelin.messenger.nux.ViewModel::class.java]
        host.verify("+15555550122", "", code = { "000000" })
        idleUntil { viewModel.error.value != null }

        assertEquals(R.id.checkVerificationCodeFragment, host.navController.currentDestination?.id)
        assertTrue(viewModel.flowData.toBundle().keySet().none { it.startsWith("mobileNumberVerified") })
        // The error dialog tells why.
        val message = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.allViews.filterIsInstance<android.widget.TextView>()
        assertTrue(message.any { it.text.toString() == "The code is incorrect" })
    }

    /** The list of the sheet the screen shows last. */
    private fun sheetList() = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.allViews
        .filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()

    /** The new provider describes the practice on the lead form (team size, practice area and type, a feature). */
    @Test fun newProviderDescribesThePractice() {
        val email = newEmail("lou")
        server.signInProvider(email)
        val activity = launch(com.zalrelin.messenger.ui.FrameActivity::class.java, IntentFactory.leadFormIntent(app))
        val form = activity.supportFragmentManager.fragments.filterIsInstance<LeadForm>().single()
        form.binding.recyclerView.row("2 to 5").performClick()
        form.binding.recyclerView.row(app.getString(R.string.practice_area)).performClick()
        sheetList().row("Multispeciality").performClick()
        sheetList().row("Multispecialty").performClick()
        form.binding.recyclerView.row("Improve compliance").performClick()
        form.binding.submitButton.performClick()
        idleUntil { server.data.leads.any { it.accountId == server.data.accountByEmail(email)!!.id } }

        val lead = server.data.leads.last()
        assertEquals(server.data.accountByEmail(email)!!.id, lead.accountId)
        assertEquals(2, (lead.fields["providerCount"] as Number).toInt())
        assertEquals("MULTISPECIALTY", lead.fields["practiceType"])
    }
}
