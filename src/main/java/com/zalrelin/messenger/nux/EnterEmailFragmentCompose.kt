/*
 * Hosts the account-creation step where the user enters an email to verify, with the UI built in
 * Compose inside a fragment view. The fragment inflates a ComposeView and passes
 * EnterEmailFragmentScreen the flow and progress view models plus two navigation callbacks.
 * EnterEmailFragmentScreen wraps EnterEmail in the theme and shows a progress dialog. EnterEmail
 * owns the verify-in-progress flag and watches the view model's three email-code results while
 * that flag is set. EnterEmailContent keeps the typed text and the error flag itself and reports
 * edits and submits only through its lambdas, so the flowData key emailAddressToVerify is written
 * both on every edit and on submit.
 */
package com.zalrelin.messenger.nux

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.ui.ProgressViewModel
import app.binding.ComposeFragmentBinding
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.ui.compose.ShowProgressDialog as RequestSent
import com.zalrelin.messenger.utils.ContactUtils
import androidx.compose.runtime.livedata.observeAsState
import app.theme.SpruceTextField as AppTextField
import app.theme.SpruceTheme as AppTheme
import app.theme.SpruceButton as JoinFullWidthButton
import app.theme.SpruceTextButton as LoadingButton
import app.theme.ScaffoldWithInsets as Scaffold
import app.theme.fontFamily as displayFontFamily
import kotlinx.coroutines.launch

class EnterEmailFragmentCompose : BaseAccountCreationFlowFragment() {
    /**
     * Reads the binding back from the fragment's view through findBinding when it is first
     * accessed.
     */
    private val binding by viewBinding(Companion::findBinding)

    override fun getTransitionType() = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the UI is torn
            // down with the fragment's view rather than when the ComposeView detaches, for example
            // during a transition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                EnterEmailFragmentScreen(
                    viewModel = flowViewModel,
                    progressViewModel = creationViewModel,
                    onNext = {
                        findNavController().navigate(
                            R.id.action_enterEmailFragment_to_checkVerificationCodeFragment,
                            bundleOf(
                                "twoFaType" to TwoFactorAuthType.EMAIL,
                            ),
                        )
                    },
                    onEnterPhoneNumber = {
                        findNavController().navigate(
                            R.id.action_enterEmailAddressFragment_to_enterMobileNumberFragment,
                        )
                    },
                )
            }
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the base class setup and switches the progress view model to CUSTOM mode for
        // this screen.
        creationViewModel.setMode(ProgressViewModel.Mode.CUSTOM)
    }

    companion object {
        /**
         * The non-null assertion throws NullPointerException when bind returns null, for example
         * for a view not inflated from a data-binding layout.
         */
        private fun findBinding(view: View) = DataBindingUtil.bind<ComposeFragmentBinding>(view)!!
    }
}

@Composable
fun EnterEmail(
  progressViewModel: ProgressViewModel,
  viewModel: ViewModel,
  onNext: (String) -> Unit,
  onEnterPhoneNumber: () -> Unit,
) {
  // Wrapped so the long-lived collector always calls the latest onNext, without restarting the
  // effect when the caller passes a new lambda.
  val onNextState = rememberUpdatedState(onNext)
  // Set on submit and gates both the collecting effect and repeat submits. Because it uses plain
  // remember, it starts false again if this composable leaves and re-enters the composition.
  val verifyInProgress = remember { mutableStateOf(false) }
  val lifecycleOwner = LocalLifecycleOwner.current
  val lifecycle = lifecycleOwner.lifecycle
  // The effect exists only while verification is pending. Once the flag turns false, the effect
  // leaves the composition and its coroutine, including the collection, is cancelled. Its keys
  // restart it when any of the three results or the lifecycle differ at recomposition.
  if (verifyInProgress.value) {
    LaunchedEffect(
      viewModel.codeSentOnEmail,
      viewModel.codeAlreadySentOnEmail,
      viewModel.codeSentOnEmailError,
      lifecycle,
    ) {
      val validFlow =
        EnterEmailFilterFlow(
          snapshotFlow {
            // snapshotFlow emits this triple at once and again whenever snapshot state read here
            // changes, skipping equal triples. EnterEmailFilterFlow narrows the emissions before
            // they reach the collector.
            Triple(
              viewModel.codeSentOnEmail,
              viewModel.codeAlreadySentOnEmail,
              viewModel.codeSentOnEmailError,
            )
          },
        )

      // Collect only when lifecycle is at least STARTED
      validFlow
        .flowWithLifecycle(lifecycle)
        .collect(EnterEmailCollector(viewModel, verifyInProgress, onNextState))
    }
  }
  // The last lambda mirrors every edit into flowData, so emailAddressToVerify tracks the field
  // even before the user submits.
  EnterEmailContent(
    viewModel.inviteData?.inviteEmail,
    viewModel.isProviderFlow(),
    { email ->
      if (!verifyInProgress.value) {
        // Written before the request starts, so flowData already holds the address when
        // verifyEmailForAccountCreation runs.
        viewModel.flowData["emailAddressToVerify"] = email
        verifyInProgress.value = true
        viewModel.verifyEmailForAccountCreation(email)
      }
    },
    onEnterPhoneNumber,
    { viewModel.flowData["emailAddressToVerify"] = it },
  )
}

/**
 * [EnterEmail] content
 */
@Composable
fun EnterEmailContent(
  email: String?,
  isProvider: Boolean,
  onNext: (String) -> Unit,
  onEnterPhoneNumber: () -> Unit,
  onEmailChange: (String) -> Unit,
) {
  val scaffoldState = rememberScaffoldState()

  val focusManager = LocalFocusManager.current
  val keyboardController = LocalSoftwareKeyboardController.current

  // Scope to display the snackbar error
  val scope = rememberCoroutineScope()
  val context = LocalContext.current

  Scaffold(
    modifier = Modifier,
    scaffoldState = scaffoldState,
    content = { paddingValues ->
      Column(
        modifier =
          Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // Title
        Spacer(Modifier.weight(0.4f))
        Text(
          stringResource(R.string.enter_your_email_address),
          modifier = Modifier,
          fontSize = 22.sp,
          fontWeight = FontWeight.Bold,
          fontFamily = displayFontFamily,
          textAlign = TextAlign.Center,
          lineHeight = 32.sp,
        )

        // Description
        Spacer(Modifier.height(16.dp))
        val description =
          stringResource(
            if (isProvider) {
              R.string.enter_your_email_address_description_provider
            } else {
              R.string.enter_your_email_address_description
            },
          )
        Text(
          text = description,
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(horizontal = 16.dp),
          textAlign = TextAlign.Center,
          style =
            SpruceTextStyleProvider.textStyle.bodyLarge.copy(
              color = SpruceColorProvider.colors.textSecondary,
            ),
        )

        // Email input
        Spacer(Modifier.height(16.dp))
        // rememberSaveable keeps the text across configuration changes and process recreation. The
        // invite email, or an empty string, is used only as the first value, and later changes to
        // the email parameter are not picked up.
        val emailText = rememberSaveable { mutableStateOf(email ?: "") }
        val emailError = rememberSaveable { mutableStateOf(false) }
        val errorEmailRes = R.string.error_invalid_email

        // Flags the error and shows a snackbar; returns true when the email is invalid
        fun validateEmail(email: String): Boolean {
          // The flag comes from ContactUtils.isValidEmail. Blank input shows
          // error_enter_valid_email, and any other invalid text shows errorEmailRes.
          emailError.value = !ContactUtils.isValidEmail(email)
          if (emailError.value) {
            // showSnackbar suspends until the snackbar is dismissed, so it runs in the remembered
            // scope and validateEmail returns at once.
            scope.launch {
              if (email.isBlank()) {
                scaffoldState.snackbarHostState.showSnackbar(
                  context.getString(R.string.error_enter_valid_email),
                )
              } else {
                scaffoldState.snackbarHostState.showSnackbar(context.getString(errorEmailRes))
              }
            }
          }
          return emailError.value
        }

        AppTextField(
          emailText.value,
          onValueChange = {
            emailError.value = false
            emailText.value = it.filter { char -> char != ' ' }
            onEmailChange(emailText.value)
          },
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(horizontal = 16.dp)
              .semantics {
                // Adds the error semantics property only while the flag is set, so accessibility
                // services announce the invalid-email message.
                if (emailError.value) {
                  error(context.getString(errorEmailRes))
                }
              },
          label = { Text(stringResource(R.string.email_address)) },
          isError = emailError.value,
          keyboardOptions =
            KeyboardOptions.Default.copy(
              keyboardType = KeyboardType.Email,
              imeAction = ImeAction.Done,
            ),
          keyboardActions =
            KeyboardActions(
              onDone = {
                if (!validateEmail(emailText.value)) {
                  // Reached only for a valid address. Done clears focus and hides the keyboard but
                  // never calls onNext, so submitting still needs the button. On invalid input,
                  // focus stays in the field.
                  focusManager.clearFocus()
                  keyboardController?.hide()
                }
              },
            ),
          singleLine = true,
        )
        Spacer(Modifier.height(24.dp))

        // Submit button
        JoinFullWidthButton(
          onClick = {
            if (!validateEmail(emailText.value)) {
              // Reached only after validation passes. Since the button is enabled only for a valid
              // address, this is the usual path of a click.
              onNext(emailText.value)
            }
          },
          modifier =
            Modifier
              .fillMaxWidth()
              .heightIn(min = 46.dp)
              .padding(horizontal = 16.dp),
          enabled = ContactUtils.isValidEmail(emailText.value),
        ) {
          Text(stringResource(R.string.next))
        }
        Spacer(Modifier.height(16.dp))
        // Forwards to onEnterPhoneNumber, which the fragment binds to navigation to the phone
        // number step.
        LoadingButton(
          onClick = onEnterPhoneNumber,
        ) {
          Text(stringResource(R.string.sign_in_here))
        }
        Spacer(Modifier.weight(0.6f))
      }
    },
  )
}

@Composable
fun EnterEmailFragmentScreen(
  viewModel: ViewModel,
  progressViewModel: ProgressViewModel,
  onNext: (String) -> Unit,
  onEnterPhoneNumber: () -> Unit,
) {
  AppTheme {
    val showProgress = progressViewModel.loading.observeAsState()
    val dismissed = remember { mutableStateOf(false) }
    // The progress dialog shows only while the loading value's content is true. A null or false
    // value hides it.
    if (showProgress.value?.peekContent() == true) {
      RequestSent {
        dismissed.value = true
      }
    }

    EnterEmail(progressViewModel, viewModel, onNext, onEnterPhoneNumber)
  }
}
