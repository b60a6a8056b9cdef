/*
 * Hosts the billing-information form in a Compose view inside a fragment, then sends the user
 * either to the upgrade screen or back to the previous screen. The fragment hands an
 * activity-scoped AddPaymentViewModel to AddBillingInformationScreen. That screen collects the
 * view model's state, owns the validation flag, the suggested-address dialog and the error dialog,
 * and passes plain callbacks down to AddBillingInformationMain for layout. In edit mode a save
 * sets validating and asks the view model to update billing information, and a launched effect
 * then reacts to each new state. Otherwise the entered values are stored in the view model and the
 * completion callback runs at once. BillingTextField, ExposedDropdownMenu and
 * addressTextFieldColors give the fields one shared look.
 */
package com.zalrelin.messenger.billing.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import app.theme.LazyColumnWithInsets
import app.theme.SpruceAlertDialog
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceUriHandlerProvider
import app.theme.SpruceTopAppBar
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.ui.compose.NavBackIcon

@AndroidEntryPoint
class AddBillingInformationFragmentCompose : Hilt_AddBillingInformationFragmentCompose() {

    /**
     * Scoped to the activity, so any fragment in the same activity that requests
     * AddPaymentViewModel this way gets this same instance and sees the values set here.
     */
    private val viewModel: AddPaymentViewModel by activityViewModels()
    /**
     * Read from the fragment arguments on each access; missing arguments or a missing key give
     * false, which routes saves to the local store-and-continue path instead of the server update.
     */
    private val isEditMode: Boolean
        get() = arguments?.getBoolean("edit_mode") ?: false
    /**
     * Chooses what happens once billing info is added: true opens the upgrade-plan screen, false
     * posts a snackbar and pops back; it is false when absent.
     */
    private val isUpgrading: Boolean
        get() = arguments?.getBoolean("upgrading") ?: false

    private val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment view's lifecycle, so it is torn
            // down when the view is destroyed, not when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AddBillingInformationScreen(
                    formEditingEnabled = isEditMode,
                    viewModel = viewModel,
                    onBillingInfoAdded = {
                        if (isUpgrading) {
                            // Replaces the content container with the upgrade screen and adds the
                            // change to the back stack, so pressing back returns to this form.
                            val tx = parentFragmentManager.beginTransaction()
                            tx.apply {
                                setReorderingAllowed(true)
                                replace(R.id.content, UpgradePlanFragmentCompose::class.java, null)
                                addToBackStack(null)
                                commit()
                            }
                        } else {
                            // Posted through the activity-scoped view model because this fragment
                            // leaves the back stack on the next line.
                            viewModel.showSnackBar(context.getString(R.string.billing_details_updated))
                            parentFragmentManager.popBackStack()
                        }
                    }
                )
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads plans from the app assets only when none are held yet; because the view model
        // outlives this fragment, returning to the form reuses plans that were already loaded.
        if (viewModel.screenState.value.plans.isEmpty()) {
            viewModel.loadPlans(resources.assets)
        }
    }

    companion object
}

/**
 * Stateless layout of the form. It renders screenState and reports each edit through a callback,
 * keeping only UI-local state such as the dropdown flag and the per-field edited flags. Each row
 * comes from a helper that returns a lambda, which is then applied to the lazy item scope.
 */
@Composable
fun AddBillingInformationMain(
    formEditingEnabled: Boolean,
    screenState: AddPaymentViewModel.ScreenState,
    onEmailChange: (String) -> Unit,
    onAddressLine1Change: (String) -> Unit,
    onAddressLine2Change: (String) -> Unit,
    onCityChange: (String) -> Unit,
    onStateCodeChange: (String) -> Unit,
    onZipChange: (String) -> Unit,
    saveBillingInfo: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Shared by the city and state rows, so both read and change whether the state dropdown is
    // open.
    val stateDropdownExpanded = remember { mutableStateOf(false) }
    SpruceScaffold(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            SpruceTopAppBar(
                title = { Text(stringResource(R.string.billing_information), fontSize = 20.sp, fontWeight = FontWeight.Bold) },
                navigationIcon = { NavBackIcon() },
            )
        },
        content = { padding ->
            Box(
                modifier = Modifier.padding(padding)
            ) {
                var loadingEffectDone by remember { mutableStateOf(false) }
                // Runs once per loading phase, then stays off until recomposed from scratch
                if (screenState.loading && !loadingEffectDone) {
                    LaunchedEffect(Unit) { loadingEffectDone = true }
                }
                // The edited flags use plain remember and start false. Each field row gets its own
                // flag, and the save row gets all four together with formEditingEnabled.
                val emailEdited = remember { mutableStateOf(false) }
                val addressLine1Edited = remember { mutableStateOf(false) }
                val cityEdited = remember { mutableStateOf(false) }
                val zipEdited = remember { mutableStateOf(false) }
                LazyColumnWithInsets(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    item { BillingDescriptionItem(context)(this) }
                    item { EmailAddressItem(screenState, onEmailChange, focusManager, emailEdited)(this) }
                    item { BusinessAddressItem(context)(this) }
                    item {
                        AddressLine1Item(
                            screenState,
                            onAddressLine1Change,
                            focusManager,
                            addressLine1Edited
                        )(this)
                    }
                    item { AddressLine2Item(screenState, onAddressLine2Change, focusManager)(this) }
                    item { AddressCityItem(screenState, onCityChange, cityEdited, stateDropdownExpanded)(this) }
                    item { AddressStateItem(onStateCodeChange, screenState, stateDropdownExpanded)(this) }
                    item { AddressZipItem(screenState, onZipChange, saveBillingInfo, zipEdited)(this) }
                    item {
                        SaveButtonItem(
                            screenState,
                            saveBillingInfo,
                            emailEdited,
                            addressLine1Edited,
                            cityEdited,
                            zipEdited,
                            formEditingEnabled
                        )(this)
                    }
                }
                // Drawn after the list inside the same Box, so the bar overlays the top of the
                // form while loading instead of pushing the form down.
                if (screenState.loading) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
                }
            }
        }
    )
}

/**
 * Stateful entry point. It collects the view model's state, shows the suggested-address and error
 * dialogs over the form, and turns a save click into either a server update or a local store.
 */
@Composable
fun AddBillingInformationScreen(
    formEditingEnabled: Boolean,
    viewModel: AddPaymentViewModel,
    onBillingInfoAdded: () -> Unit
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // updates made in the background appear at the next start.
    val screenState = viewModel.screenState.collectAsStateWithLifecycle()
    // A non-null suggestedAddress shows the suggestion dialog, and dismissing it clears the
    // suggestion and calls viewModel.reset(). The card inside is handed suggestedAddress and
    // validating as mutable state.
    SpruceTheme(
        content = {
            val validating = rememberSaveable { mutableStateOf(false) }
            val suggestedAddress = remember { mutableStateOf<BusinessAddress?>(null) }
            suggestedAddress.value?.let { address ->
                Dialog(
                    onDismissRequest = {
                        suggestedAddress.value = null
                        viewModel.reset()
                    },
                    content = { BillingInformationCard(context, address, viewModel, suggestedAddress, validating)() }
                )
            }
            if (validating.value) {
                // Wrapping the callback lets the running effect call the latest onBillingInfoAdded
                // without restarting when a new lambda is passed in.
                val currentOnBillingInfoAdded = rememberUpdatedState(onBillingInfoAdded)
                // Composed only while validating. It restarts on every new screen-state value or
                // lifecycle, and clearing validating removes it from composition, which cancels
                // its coroutine.
                LaunchedEffect(
                    screenState.value,
                    lifecycle,
                    AddBillingInfoEffect(
                        lifecycle,
                        screenState,
                        viewModel,
                        validating,
                        suggestedAddress,
                        currentOnBillingInfoAdded
                    )
                )
            }
            screenState.value.error?.let { error ->
                val onDismiss = {
                    validating.value = false
                    viewModel.errorShown()
                }
                val messageSink = SpruceUriHandlerProvider.uriHandler
                // Dismissing the error also sets validating to false, so the save guard below
                // accepts the next click.
                SpruceAlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { ButtonContentLambda(onDismiss)() },
                    text = { ErrorMessageLambda(context, error, messageSink)() }
                )
            }
            AddBillingInformationMain(
                formEditingEnabled,
                screenState.value,
                { viewModel.updateEmailAddress(it) },
                { viewModel.updateAddressLine1(it) },
                { viewModel.updateAddressLine2(it) },
                { viewModel.updateAddressCity(it) },
                { stateCode -> viewModel.updateState(stateCode) },
                { viewModel.updateZip(it) },
                {
                    // Values are read when the click happens, not when the lambda was built,
                    // because screenState is a State object read inside the lambda.
                    val address = screenState.value.editedBusinessAddress
                    val emailAddress = screenState.value.emailAddress
                    // Ignores repeated saves while a server update is in progress; for example, a
                    // second tap before validating clears does nothing.
                    if (!validating.value) {
                        if (formEditingEnabled) {
                            // Set before the request so that the effect above is composed and
                            // watches the state changes that follow.
                            validating.value = true
                            viewModel.updateBillingInformation(emailAddress, address)
                        } else {
                            // Outside edit mode nothing is validated here: the values are kept in
                            // the shared view model and the caller continues at once, which in the
                            // fragment means the upgrade screen or a pop back.
                            viewModel.setEmailAndBusinessAddress(emailAddress, address)
                            onBillingInfoAdded()
                        }
                    }
                },
            )
        }
    )
}

/**
 * Compact text field built on BasicTextField with Material decoration, zero horizontal and 8 dp
 * vertical padding, and the shared address colors.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BillingTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    isError: Boolean = false,
    singleLine: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
) {
    // One interaction source is shared by the indicator line, the text field and the decoration
    // box, so a focus change recolors the underline and the label together.
    val interactionSource = remember { MutableInteractionSource() }
    val colors = TextFieldDefaults.addressTextFieldColors()
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = with(TextFieldDefaults) {
            modifier.indicatorLine(enabled, isError, interactionSource, colors)
        },
        enabled = enabled,
        textStyle = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                placeholder = placeholder,
                colors = colors,
                contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                    start = 0.dp,
                    top = 8.dp,
                    end = 0.dp,
                    bottom = 8.dp
                )
            )
        }
    )
}

/**
 * Read-only dropdown whose text shows the chosen option; the caller owns the open state through
 * expanded and onExpandedChange.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExposedDropdownMenu(
    modifier: Modifier = Modifier,
    options: List<String>,
    onOptionSelected: (String) -> Unit,
    selectedOption: String = "",
    expanded: Boolean = false,
    onExpandedChange: (Boolean) -> Unit = {},
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
) {
    val textFieldState = rememberTextFieldState()
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on Unit, so it runs once when the dropdown enters composition, and later changes to
    // selectedOption do not rerun it. options must be non-empty when selectedOption is empty,
    // because first() throws on an empty list.
    LaunchedEffect(Unit) {
        // Falls back to the first option when nothing was preselected
        val option = if (selectedOption.isEmpty()) options.first() else selectedOption
        onOptionSelected(option)
        textFieldState.setTextAndPlaceCursorAtEnd(option)
    }
    val colors = TextFieldDefaults.addressTextFieldColors()
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = onExpandedChange,
            modifier = Modifier
        ) {
            // Disabled and read-only, so the field takes no typing or focus and taps go to the
            // menu box; its text changes only through textFieldState.
            BasicTextField(
                state = textFieldState,
                modifier = with(TextFieldDefaults) {
                    // The indicator is drawn as enabled although the field is disabled, because
                    // addressTextFieldColors makes the disabled line transparent and the underline
                    // would otherwise vanish.
                    Modifier.fillMaxWidth().indicatorLine(true, false, interactionSource, colors)
                },
                enabled = false,
                readOnly = true,
                textStyle = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                decorator = DropdownDecorationLambda(textFieldState, interactionSource, label, placeholder, colors)
            )
            // Qualified with the box scope so the call reaches the scope's menu instead of this
            // file's composable of the same name.
            this@ExposedDropdownMenuBox.ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { onExpandedChange(false) },
                content = { DropdownItemsLambda(options, textFieldState, onExpandedChange, onOptionSelected)(this) }
            )
        }
        // Placed over the end of the box rather than in a trailing slot; 180 degrees flips the
        // arrow while the menu is open, and 360 leaves it pointing down.
        Icon(
            imageVector = Icons.Default.ArrowDropDown,
            contentDescription = "Trailing icon for exposed dropdown menu",
            modifier = Modifier.rotate(if (expanded) 180f else 360f).align(Alignment.CenterEnd)
        )
    }
}

/**
 * Body of the unverified-address dialog: a title, the given description, the suggested address and
 * two right-aligned buttons whose text and actions come from the caller.
 */
@Composable
fun ValidateAddressDialogue(
    context: Context,
    address: BusinessAddress,
    description: AnnotatedString,
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(24.dp).fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.address_could_not_be_verified),
            style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Spacer(modifier = Modifier.height(16.dp))
        BasicText(
            text = description,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.suggested_address),
            style = SpruceTextStyleProvider.textStyle.labelMedium.copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Keyed on address, so the text is formatted once per address value; an unequal address
        // recomputes it and an equal one reuses it.
        val formattedAddress by remember(address) { mutableStateOf(address.formatAddress()) }
        Text(
            text = formattedAddress,
            modifier = Modifier,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary)
        )
        Spacer(modifier = Modifier.height(24.dp))
        TextButton(
            onClick = onPrimaryButtonClick,
            modifier = Modifier.align(Alignment.End)
        ) {
            Text(
                text = primaryButtonText,
                style = SpruceTextStyleProvider.textStyle.labelMedium.copy(color = SpruceColorProvider.colors.primary)
            )
        }
        TextButton(
            onClick = onSecondaryButtonClick,
            modifier = Modifier.align(Alignment.End)
        ) {
            Text(
                text = secondaryButtonText,
                style = SpruceTextStyleProvider.textStyle.labelMedium.copy(color = SpruceColorProvider.colors.primary)
            )
        }
    }
}

/**
 * Uses a transparent background and a transparent disabled line; the focused line uses the primary
 * color and the unfocused line uses the primary text color.
 */
@Composable
fun TextFieldDefaults.addressTextFieldColors(): TextFieldColors =
    TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        focusedIndicatorColor = SpruceColorProvider.colors.primary,
        unfocusedIndicatorColor = SpruceColorProvider.colors.textPrimary,
        disabledIndicatorColor = Color.Transparent
    )
