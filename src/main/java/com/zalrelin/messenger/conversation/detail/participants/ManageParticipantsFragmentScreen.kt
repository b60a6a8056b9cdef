/*
 * Shows a thread's participants in a list where each one can be viewed or removed, and new ones
 * added. ManageParticipantsFragmentScreen turns the thread detail's participants into
 * ParticipantItem rows with buildParticipantRow. It also owns the removal dialog state and passes
 * callbacks down to ManageParticipantsFragmentContent, which draws the scaffold, the error dialog,
 * the loading states and the list. Each ParticipantListItem row opens details directly for the
 * signed-in entity and opens a dropdown menu for anyone else. A removal request first goes through
 * a confirmation dialog and is ignored while isRemoving is true.
 */
package com.zalrelin.messenger.conversation.detail.participants

import android.content.res.Resources
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.conversation.detail.ViewModel
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.conversation.toEndpointWithOwner as toEndpoint
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.utils.LinkableText as LinkifiedText
import com.zalrelin.messenger.utils.resolved as getParticipantDetailInfo
import com.zalrelin.messenger.utils.getNormalTextStyle as linkifiedTextStyle
import app.theme.LazyColumnWithInsets
import app.theme.SpruceAlertDialog
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar
import app.theme.SpruceUriHandlerProvider
import app.error.display.ErrorMapper

/**
 * Renders one participant row: avatar, up to three text lines, and an overflow menu for
 * participants other than the signed-in entity.
 */
@Composable
fun ParticipantListItem(
	modifier: Modifier = Modifier,
	participant: ParticipantItem,
	onRemoveParticipant: (ParticipantItem) -> Unit,
	onViewParticipant: (ParticipantItem) -> Unit,
) {
	// Each row keeps its own menu flag, so opening one row's menu never affects another row.
	var menuShown by remember { mutableStateOf(false) }
	Row(
		modifier = modifier
			.clickable {
				// Tapping yourself opens your details; anyone else gets the menu.
				if (Session.getEntityId() == participant.id) {
					onViewParticipant(participant)
				} else {
					menuShown = true
				}
			}
			.fillMaxWidth()
			.wrapContentHeight()
			.padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// A null contentDescription marks the avatar as decorative, so accessibility services skip
		// it.
		AsyncImage(
			model = participant.avatar.rememberCoilModel(),
			contentDescription = null,
			modifier = Modifier.size(34.dp),
			contentScale = ContentScale.Crop,
		)

		// weight(1f) gives the text column all remaining width, which keeps the overflow button at
		// the row's end.
		Column(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
			// Each line is drawn only when its text is non-empty, so a row shows between zero and
			// three lines.
			if (participant.displayName.isNotEmpty()) {
				Text(
					participant.displayName,
					modifier = Modifier,
					style = SpruceTextStyleProvider.textStyle.titleLarge.copy(
						color = SpruceColorProvider.colors.textPrimary
					)
				)
			}
			if (participant.description.isNotEmpty()) {
				Text(
					participant.description,
					modifier = Modifier,
					style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
						color = SpruceColorProvider.colors.textSecondary
					)
				)
			}
			if (participant.subscript.isNotEmpty()) {
				Text(
					participant.subscript,
					modifier = Modifier,
					style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
						color = SpruceColorProvider.colors.textSecondary
					)
				)
			}
		}

		// This repeats the click handler's self check, so the signed-in entity's row has no menu
		// button and nothing can set its menuShown.
		if (Session.getEntityId() != participant.id) {
			ParticipantDropDownMenu(
				expanded = menuShown,
				onDismissRequest = { menuShown = false },
				onExpandRequest = { menuShown = true },
				onViewParticipant = { onViewParticipant(participant) },
				onRemoveParticipant = { onRemoveParticipant(participant) }
			)
		}
	}
}

/**
 * Stateless menu where the caller owns the expanded flag; wrapContentSize(TopStart) on the Box
 * anchors the popup to the button.
 */
@Composable
fun ParticipantDropDownMenu(
	expanded: Boolean,
	onDismissRequest: () -> Unit,
	onExpandRequest: () -> Unit,
	onViewParticipant: () -> Unit,
	onRemoveParticipant: () -> Unit
) {
	Box(modifier = Modifier.wrapContentSize(Alignment.TopStart)) {
		IconButton(onClick = { onExpandRequest() }) {
			Icon(
				Icons.Default.MoreVert,
				contentDescription = stringResource(R.string.more_options)
			)
		}
		DropdownMenu(
			expanded = expanded,
			onDismissRequest = { onDismissRequest() }
		) {
			// The menu is dismissed before the action runs, so it closes even when the action
			// navigates away or opens a dialog.
			DropdownMenuItem(onClick = {
				onDismissRequest()
				onViewParticipant()
			}) {
				Text(stringResource(R.string.view_contact))
			}

			Divider()

			// This only hands the participant to the caller; the screen then asks for confirmation
			// before anything is removed.
			DropdownMenuItem(onClick = {
				onDismissRequest()
				onRemoveParticipant()
			}) {
				Text(stringResource(R.string.remove_from_thread))
			}
		}
	}
}

/**
 * Maps a thread participant to display strings, with separate rules for internal and external
 * endpoints.
 */
private fun buildParticipantRow(
	participant: ThreadDetail.Participant,
	resources: Resources
): ParticipantItem {
	val entityDetail = participant.entity.getParticipantDetailInfo()
	val participantEndpoint = participant.endpoint.endpointWithOwner.toEndpoint()
	val owner = participantEndpoint.owner
	return if (participantEndpoint.isInternal) {
		// For internal endpoints the owner's avatar wins; the participant's own avatar is used
		// only when there is no owner.
		val avatar = owner?.avatar() ?: participant.avatar.avatar.toAvatar().avatar()
		// The display name falls back from the owner's name to the endpoint label, and then to the
		// entity's display name when the label is empty.
		val displayName = if (owner != null) {
			owner.name
		} else participantEndpoint.label.ifEmpty { entityDetail.displayName }
		// The label is repeated as a description only if it differs: owner "Sales" with label
		// "Support" gives name "Sales" and description "Support", while no owner with label
		// "Support" gives an empty description.
		val description = if (participantEndpoint.label != displayName) participantEndpoint.label else ""
		ParticipantItem(
			participant.entity.id,
			endpoint = participantEndpoint.addressableValue,
			avatar = avatar,
			displayName = displayName,
			description = description,
			subscript = participantEndpoint.displayValue
		)
	} else {
		val avatar = participant.avatar.avatar.toAvatar().avatar()
		// When several contacts may match, a generic string replaces the name, so no single
		// possibly wrong contact is shown.
		val displayName = if (entityDetail.hasPotentialDuplicateContacts) {
			resources.getString(R.string.multiple_matching_contacts)
		} else entityDetail.displayName
		val description = ""
		// The endpoint text is shown only when it adds something, for example when the name is a
		// contact name rather than the number itself.
		val subscript = if (participantEndpoint.displayValue != displayName) {
			participantEndpoint.displayValue
		} else ""

		ParticipantItem(
			participant.entity.id,
			endpoint = participantEndpoint.addressableValue,
			avatar = avatar,
			displayName = displayName,
			description = description,
			subscript = subscript
		)
	}
}

/**
 * Stateless body that draws whatever the screen state says, with every action sent through the
 * callbacks.
 */
@Composable
private fun ManageParticipantsFragmentContent(
	scaffoldState: ScaffoldState,
	screenState: ViewModel.ScreenState,
	onErrorShown: () -> Unit,
	participants: List<ParticipantItem>?,
	onViewParticipant: (ParticipantItem) -> Unit,
	onRemoveParticipant: (ParticipantItem) -> Unit,
	onAddParticipant: () -> Unit
) {
	val context = LocalContext.current
	val error = screenState.error
	// The dialog stays while screenState.error is non-null; both the OK button and an outside
	// dismiss call onErrorShown to clear it.
	if (error != null) {
		val dismissError = { onErrorShown() }
		val uriHandler = SpruceUriHandlerProvider.uriHandler
		AlertDialog(
			onDismissRequest = dismissError,
			confirmButton = {
				TextButton(onClick = dismissError) {
					Text(stringResource(android.R.string.ok))
				}
			},
			text = {
				LinkifiedText(
					ErrorMapper.getErrorMessage(context, error),
					textStyle = linkifiedTextStyle(),
					onLinkClick = { uriHandler.openUri(it) }
				)
			}
		)
	}

	SpruceScaffold(
		modifier = Modifier.fillMaxHeight().fillMaxWidth(),
		scaffoldState = scaffoldState,
		topBar = {
			SpruceTopAppBar(
				title = { Text(stringResource(R.string.participants)) },
				modifier = Modifier,
				navigationIcon = {
					val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
					IconButton(onClick = { dispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
						Icon(Icons.Default.ArrowBack, contentDescription = null)
					}
				},
				actions = ManageParticipantsTopBarContent(onAddParticipant)
			)
		}
	) { padding ->
		Box(modifier = Modifier.padding(padding)) {
			// The full-screen loading text appears only before the first successful load; later
			// reloads keep the list and show just the top progress bar.
			if (!screenState.initialized && screenState.loading) {
				Box(
					modifier = Modifier.fillMaxWidth().fillMaxHeight(),
					contentAlignment = Alignment.Center
				) {
					Text(stringResource(R.string.loading))
				}
			} else {
				LazyColumnWithInsets(
					modifier = Modifier.fillMaxWidth().fillMaxHeight()
				) {
					// With no thread detail the list is null, but the add button below is still
					// offered.
					if (participants != null) {
						// Rows are keyed by participant id, and LazyColumn keys must be unique, so
						// two items with the same id would fail at runtime.
						items(
							participants.size,
							ParticipantKeyFunction({ participant: ParticipantItem -> participant.id }, participants),
							ParticipantContentTypeFunction({ _: ParticipantItem -> "participant" }, participants),
							ParticipantItemsRenderer(participants, onViewParticipant, onRemoveParticipant)
						)
					}
					// The add button is always the last item, after any participant rows.
					item(content = AddParticipantButtonItem(onAddParticipant))
				}
			}
			// This is drawn after the content inside the same Box, so the bar overlays the top
			// edge of the list.
			if (screenState.loading) {
				LinearProgressIndicator(
					modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)
				)
			}
		}
	}
}

/**
 * Entry composable: builds rows from the thread detail, hosts the removal confirmation, and wires
 * view, remove and add actions.
 */
@Composable
fun ManageParticipantsFragmentScreen(
	screenState: ViewModel.ScreenState,
	viewModel: ViewModel,
	threadDetail: ViewModel.SimpleThreadDetail?,
	onViewParticipant: (ThreadDetail.Participant) -> Unit,
	onAddParticipant: () -> Unit
) {
	SpruceTheme {
		val scaffoldState = rememberScaffoldState()
		val scope = rememberCoroutineScope()
		val resources = LocalContext.current.resources
		val lifecycle = LocalLifecycleOwner.current.lifecycle

		// Rows are rebuilt only when the participants list changes; resources are read once at
		// that time.
		val participants by remember(threadDetail?.participants) {
			mutableStateOf(threadDetail?.participants?.map { buildParticipantRow(it, resources) })
		}
		// Shared with the confirm button and the screen-state effect, and it also gates new
		// removal requests below.
		val isRemoving = remember { mutableStateOf(false) }
		val selectedParticipant = remember { mutableStateOf<ParticipantItem?>(null) }

		// The confirmation dialog is visible exactly while a participant is selected; dismissing
		// it clears the selection.
		selectedParticipant.value?.let { participant ->
			SpruceAlertDialog(
				onDismissRequest = { selectedParticipant.value = null },
				confirmButton = RemoveParticipantConfirmButton(isRemoving, selectedParticipant, viewModel),
				dismissButton = RemoveParticipantDismissButton(selectedParticipant),
				text = RemoveParticipantPromptText(participant),
				title = { Text(stringResource(R.string.remove_participant)) }
			)
		}

		// The effect restarts, cancelling the previous run, whenever screenState or the lifecycle
		// changes.
		LaunchedEffect(
			screenState,
			lifecycle,
			ScreenStateCollectCoroutine(lifecycle, screenState, scope, isRemoving, viewModel, scaffoldState, resources)
		)

		ManageParticipantsFragmentContent(
			scaffoldState = scaffoldState,
			screenState = screenState,
			onErrorShown = { viewModel.errorShown() },
			participants = participants,
			onViewParticipant = { participant ->
				threadDetail?.participants
					?.firstOrNull { it.entity.id == participant.id }
					?.let { onViewParticipant(it) }
			},
			onRemoveParticipant = { participant ->
				if (!isRemoving.value) {
					// Selecting a participant opens the confirmation dialog; taps during an
					// ongoing removal are ignored.
					selectedParticipant.value = participant
				}
			},
			onAddParticipant = onAddParticipant
		)
	}
}
