/*
 * Turns paged conversation items into Epoxy models for a message list, one top-level model per
 * message, usually a group model wrapping child models for text, attachments, transcripts and
 * buttons. buildItemModel hands each non-null item to buildModel, which picks a layout by
 * checking, in a fixed order, whether the message is an activity event, call event, deleted voice
 * call, video call, plain event, note or sent/received message. addModels then inserts day
 * separators, the scheduled-messages footer and any extra footers. Two interceptors run last over
 * the finished list: the first flags each message model from its neighbours, the second is
 * MessageBubbleGrouper. Every user action is forwarded to the Callback2 passed in.
 */
package com.zalrelin.messenger.conversation.messages

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.conversation.messages.repository.BannerAttachment
import com.zalrelin.messenger.conversation.messages.repository.ButtonItem
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment
import com.zalrelin.messenger.conversation.messages.repository.MessageProfileAttachment
import com.zalrelin.messenger.conversation.messages.repository.MessageVideoAttachment
import com.zalrelin.messenger.conversation.messages.repository.Page
import com.zalrelin.messenger.conversation.messages.repository.formatCreatedAt
import android.view.View
import android.view.Gravity
import conversation.messages.epoxy.ActivityEventModel_ as ActivityEventModel2
import conversation.messages.epoxy.AudioAttachmentModel_ as AudioAttachmentModel2
import conversation.messages.epoxy.AudioGroupModel_ as AudioGroupHolder
import conversation.messages.epoxy.MessageBannerModel_ as BannerHolderModel
import conversation.messages.epoxy.ButtonItemModel_ as ButtonItemHolderModel
import conversation.messages.epoxy.CallEventGroupHolder_ as CallEventGroupHolderModel
import conversation.messages.epoxy.CallEventDeletedModel_ as CallEventHolderDeletedModel
import conversation.messages.epoxy.CallEventModel_ as CallEventHolderModel
import conversation.messages.epoxy.DateModel
import conversation.messages.epoxy.DateModel_ as DateSeparatorModel
import conversation.messages.epoxy.MessagesFooterModel_ as FooterHolder
import conversation.messages.epoxy.TimeWrapperGroupModel_ as GroupedShapeTimeWrapperGroupHolder
import conversation.messages.epoxy.HasMessage
import conversation.messages.epoxy.ImageAttachmentModel_ as ImageMessageModel
import conversation.messages.epoxy.MessageEventModel2_ as MessageEventModel
import conversation.messages.epoxy.SentMessageGroupModel_ as MessageGroupHolderSent
import conversation.messages.epoxy.ReceivedGroupModel_ as MessageGroupReceivedModel
import conversation.messages.epoxy.MessageGroupHolderNote_ as MessageGroupWithTimeModel
import conversation.messages.epoxy.NoteMessageModel_ as NoteMessageModel2
import conversation.messages.epoxy.MessageProfileModel_ as ProfileHolderModel
import conversation.messages.epoxy.ReceivedMessageBubble_ as ReceivedMessageModel
import conversation.messages.epoxy.SelectableItem2
import conversation.messages.epoxy.SelectionListener
import conversation.messages.epoxy.SentMessageGroupModel
import conversation.messages.epoxy.SentMessageBubble_ as SentMessageModel
import conversation.messages.epoxy.TimeWrapperGroupModel2_ as SimpleTimeWrapperGroupHolderModel
import conversation.messages.epoxy.TranscriptionSummaryModel2_ as TranscriptionSummaryModel
import conversation.messages.epoxy.VideoCallEventModel_ as VideoCallEventHolder
import conversation.messages.epoxy.VideoMessageModel_ as VideoHolder
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.transcriptionDetail.TranscriptsListViewModel
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.DateFormatter2
import com.zalrelin.messenger.utils.RefTagHandler
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import controlleritems.BoundaryItem
import controlleritems.ControllerItem
import java.util.Calendar

/**
 * The per-message models are built from the message alone, and neighbour-dependent flags are
 * applied afterwards by the interceptors in init. So buildModel stays the same no matter where a
 * message sits in the list.
 */
class Controller(
	val context: Context,
	private val itemSpacingDecorator: MessageSpacingDecoration,
	val threadId: String,
	private val selfEntityId: String,
	private val callBack: Callback2

) : PagedListEpoxyController<ControllerItem>() {

	/**
	 * The list is rebuilt only when the count really changes, so setting the same value twice does
	 * not redo the models. addModels reads it to decide whether the scheduled-messages footer and
	 * its spacing change apply.
	 */
	var scheduledMessagesCount = 0
		set(value) {
			if (field != value) {
				field = value
				requestModelBuild()
			}
		}

	/**
	 * Attachment ids that are downloading right now. Assigning a new set does not request a
	 * rebuild on its own. Build time reads it to hide the download button, and the download click
	 * listeners read it again at click time.
	 */
	var downloadingAttachmentIds = emptySet<String>()

	/**
	 * Both handlers are created on first use and then reused by every bubble of their kind: white
	 * for sent bubbles, neutral_10 for received ones and notes.
	 */
	private val sentTagHandler by lazy { RefTagHandler(R.color.white) }
	private val receivedTagHandlerHandler by lazy { RefTagHandler(R.color.neutral_10) }

	var highlightedMessageId = ""

	/**
	 * The controller never acts on a click itself; every tap, long press and download is passed to
	 * these methods together with the message it came from.
	 */
	interface Callback2 {
		fun openActivityUrl(message: Message, url: String)

		fun onImageClick(message: Message, attachmentId: String?)

		fun onVideoClick(message: Message, attachment: MessageVideoAttachment)

		fun onBannerClick(message: Message, attachment: BannerAttachment)

		fun onAudioClick(message: Message, attachment: MessageAudioAttachment)

		/**
		 * The returned value is ORed into the tapped view's activated state, so returning true
		 * lights up the button and returning false leaves whatever state it already had.
		 */
		fun onButtonItemSelected(message: Message, buttonItem: ButtonItem): Boolean

		fun onMessageLongClick(message: Message)

		fun onProfileClick(message: Message, attachment: MessageProfileAttachment)

		fun onScheduledMessagesClick()

		fun onMessageClick(message: Message)

		fun onViewTranscript(
			message: Message,
			attachment: MessageAudioAttachment,
			audioType: TranscriptsListViewModel.AudioType
		)

		fun onViewTranscriptsClick(message: Message)

		fun onCallEventClick(message: Message)

		/**
		 * Reached only from a tap on a sent, received or note bubble, and only with the message's
		 * first page; if the message has no pages nothing is called.
		 */
		fun onPageClick(message: Message, page: Page): Boolean
	}

	init {
		// set a flag on the message to be read by the views and highlight any items we need to
		addInterceptor { models ->
			var lastModel: Message? = null
			var lastIsDate = false

			// This interceptor sees the final list, date separators included, so a DateModel in
			// front of a message resets the grouping. lastModel always holds the last message
			// model seen, even when other models came in between.
			models.forEachIndexed { position, epoxyModel ->
				val nextModel = models.getOrNull(position + 1)

				// Models that are neither dates nor message models, such as footers, only clear
				// lastIsDate and do not change lastModel.
				when (epoxyModel) {
					is DateModel -> {
						lastIsDate = true
					}
					is HasMessage -> {
						val model = epoxyModel.message
						val previous = lastModel

						if (epoxyModel is SelectionListener) {
							// Example: previous message from the same actor, no date between,
							// previous not a note and with no summary markup gives false. A
							// different actor, a date before, no previous message or a previous
							// note gives true. Notes that carry audio always give false.
							val isLast = if (model.internalNote && model.audios.isNotEmpty()) {
								false
							} else if (previous != null && !lastIsDate && !previous.internalNote) {
								previous.actor?.entityId != model.actor?.entityId ||
										!previous.summaryMarkup.isNullOrEmpty()
							} else {
								true
							}

							epoxyModel.onSelectionChanged(isLast)
						}

						if (epoxyModel is SelectionListener) {
							// This is worked out from the next model in the list, not the previous
							// one. The result is true unless the next message has the same actor,
							// is not a note, and is either a non-event or a call event. Sent
							// groups of a patient session and notes with audio give false. Summary
							// markup on the previous message forces true.
							val nextNewGroup = if (model.internalNote && model.audios.isNotEmpty()) {
								false
							} else if (!previous?.summaryMarkup.isNullOrEmpty()) {
								true
							} else if (Session.isPatient() && epoxyModel is SentMessageGroupModel) {
								false
							} else if (!model.internalNote && nextModel is HasMessage) {
								val nextMessage = nextModel.message
								!(
										nextMessage.actor?.entityId == model.actor?.entityId &&
												!nextMessage.internalNote &&
												(!nextMessage.event || nextMessage.callEvent != null) &&
												nextModel !is DateModel
										)
							} else {
								true
							}

							epoxyModel.onHighlightChanged(nextNewGroup)
						}
						if (epoxyModel is SelectableItem2) {
							val curr = model.getMessageDirectionEnum()
							val last = previous?.getMessageDirectionEnum()

							// Set only where the direction flips between this message and the
							// previous message model, RECEIVED to SENT or the reverse. A date
							// separator directly in front always gives false.
							val isSelected = if (!lastIsDate) {
								(last == MessageDirection.RECEIVED && curr == MessageDirection.SENT) ||
										(last == MessageDirection.SENT && curr == MessageDirection.RECEIVED)
							} else false

							epoxyModel.isSelected = isSelected
						}

						// Updated after all three checks, so each check compares against the
						// earlier message and not the current one.
						lastModel = model
						lastIsDate = false
					}
					else -> {
						lastIsDate = false
					}
				}
			}
		}
		// Interceptors run in the order they are added, so the grouper sees the flags set above.
		addInterceptor(MessageBubbleGrouper())
	}

	/**
	 * A null item is treated as an error rather than drawn as a placeholder. Every other item goes
	 * through buildModel with its message.
	 */
	override fun buildItemModel(currentPosition: Int, item: ControllerItem?): EpoxyModel<*> {
		item ?: throw IllegalStateException()
		return when (item) {
			is BoundaryItem -> buildModel(item.message)
		}
	}

	/**
	 * The list is rebuilt on every assignment, even with an equal list. These models are appended
	 * after everything else in addModels.
	 */
	var footers: List<EpoxyModel<*>> = emptyList()
		set(value) {
			field = value
			requestModelBuild()
		}

	/**
	 * The branches are checked in order and the first match returns, so a message with both an
	 * activity event and a call event is shown only as an activity event. Epoxy ids combine a kind
	 * prefix with message.key or an attachment id so that models from different branches of the
	 * same message never clash.
	 */
	private fun buildModel(message: Message): EpoxyModel<*> {
		// Any direction value other than RECEIVED's raw value counts as the current user,
		// including a null or unrecognised value.
		val isCurrentUser = !(message.messageDirection == MessageDirection.RECEIVED.rawValue)

		if (message.activityEvent != null) {
			return ActivityEventModel2().apply {
				id("activity_event", message.key)
				item(message)
				formattedMessageTime(message.formatCreatedAt())
				onClickListener { model, parentView, clickedView, position ->
					model.item().activityEvent?.url?.let {
						callBack.openActivityUrl(model.item(), it)
					}
				}
				// A long press calls onMessageLongClick and returns true to consume the event. A
				// tap calls onMessageClick, or for activity events opens the URL. The group models
				// below do the same.
				onLongClickListener { model, parentView, clickedView, position ->
					callBack.onMessageLongClick(model.message)
					true
				}
			}
		}

		val callEvent = message.callEvent
		if (callEvent != null) {
			// The children are built first and then passed to the group constructor: the call row,
			// then an optional voicemail player and its transcript summary, or else one
			// call-recording summary.
			val messageTexts: MutableList<EpoxyModel<*>> = ArrayList()
			messageTexts.add(
				CallEventHolderModel().apply {
					id("call_event", message.key)
					item(message)
					onTap { model, parentView, clickedView, position ->
						callBack.onCallEventClick(model.message)
					}
				})
			val voicemail = callEvent.voicemail
			if (voicemail != null) {
				messageTexts.add(
					AudioAttachmentModel2().apply {
						id(voicemail.attachmentId)
						attachment(voicemail)
						highlighted(false)
						// The button is hidden while the attachment id is in
						// downloadingAttachmentIds, and the click guard below checks the set
						// again, so a second tap during a download does nothing.
						hideDownloadButton(
							voicemail.attachmentId in downloadingAttachmentIds
						)
						onDownload(View.OnClickListener {
							if (attachment.attachmentId !in downloadingAttachmentIds) {
								callBack.onAudioClick(message, attachment)
							}
						})
					})
				if (voicemail.transcription?.transcriptionJobID != null) {
					messageTexts.add(
						TranscriptionSummaryModel().apply {
							// The job id and the voicemail suffix go into the id so that this
							// summary never clashes with the audio player model, which uses the
							// bare attachment id.
							id(voicemail.attachmentId + " -" + voicemail.transcription?.transcriptionJobID + " - voicemailTranscription")
							attachment(voicemail)
							onTapViewTranscript(View.OnClickListener {
								callBack.onViewTranscript(
									message,
									attachment,
									TranscriptsListViewModel.AudioType.VOICEMAIL
								)
							})
						})
				}
			}
			// Call recordings are considered only when there is no voicemail. At most one summary
			// is shown, for the first audio that has a transcription job id. When more than one audio has
			// a job id, an extra "view transcripts" action opens the full list.
			if (callEvent.voicemail == null) {
				// Example: three audios of which two have job ids gives multipleAudioTranscripts
				// true, and the summary is built for the first of those two.
				val multipleAudioTranscripts = message.audios.count { it.transcription?.transcriptionJobID != null } > 1
				val firstTranscription = message.audios
  					.firstOrNull { it.transcription?.transcriptionJobID != null }
				// The first audio whose transcription has a job id is chosen; audios without a job
				// id are skipped.
				if (firstTranscription != null && firstTranscription.transcription?.transcriptionJobID != null) {
					messageTexts.add(
						TranscriptionSummaryModel().apply {
							id(firstTranscription.attachmentId + " -" + firstTranscription.transcription?.transcriptionJobID + " - callRecordingTranscription")
							attachment(firstTranscription)


							// With a single transcribed recording there is no extra label or
							// listener; only the view-transcript tap below is wired.
							if (multipleAudioTranscripts) {
								viewTranscriptLabel(context.getString(R.string.view_transcripts))
								clickListener = View.OnClickListener {
									callBack.onViewTranscriptsClick(message)
								}
							}

							onTapViewTranscript(View.OnClickListener {
								callBack.onViewTranscript(
									message,
									firstTranscription,
									TranscriptsListViewModel.AudioType.CALL_RECORDING
								)
							})
						})
				}
			}

			// Only the layout resource depends on direction. The group id also includes
			// messageDirection, so a sent and a received group for the same key get different ids.
			return CallEventGroupHolderModel(if (isCurrentUser) R.layout.item_call_event_group_sent else R.layout.item_call_event_group_received, messageTexts).apply {
				id("call_event_group:" + message.messageDirection, message.key)
				item(message)
				// message.createdAt is used as milliseconds by showDate, so dividing by 1000 turns
				// a time in milliseconds into whole seconds; integer division drops the rest, for
				// example 90_500 becomes 90.
				formattedMessageTime(DateFormatter.formatTimestamp(callEvent.createdTimestamp / 1000))
				clickListener { model, parentView, clickedView, position -> callBack.onMessageClick(model.message) }
				longClickListener { model, parentView, clickedView, position ->
					callBack.onMessageLongClick(model.message)
					true
				}
			}
		}

		// A deleted voice call gets the same group layout, but its only child is the deleted-call
		// row; a message that still has a callEvent never gets here.
		if (message.isVoiceCallOrVoicemail && message.redacted) {
			val messageTexts: MutableList<EpoxyModel<*>> = ArrayList()
			messageTexts.add(
				CallEventHolderDeletedModel().apply {
					id("call_event", message.key, "deleted")
					item(message)
					onTap { model, parentView, clickedView, position -> callBack.onMessageClick(model.message) }
				})
			return CallEventGroupHolderModel(if (isCurrentUser) R.layout.item_call_event_group_sent else R.layout.item_call_event_group_received, messageTexts).apply {
				id("call_event_group_deleted:" + message.messageDirection, message.key, "deleted")
				item(message)
				formattedMessageTime(DateFormatter.formatTimestamp(message.createdAt / 1000))
				clickListener { model, parentView, clickedView, position -> callBack.onMessageClick(model.message) }
				longClickListener { model, parentView, clickedView, position ->
					callBack.onMessageLongClick(model.message)
					true
				}
			}
		}

		val videoCallEvent = message.videoCallEvent
		if (videoCallEvent != null) {
			return VideoCallEventHolder().apply {
				// Sent video calls keep the model's own layout; only received ones switch to the
				// left-aligned layout.
				if (!isCurrentUser) layout(R.layout.item_video_call_event_left)
				id("video_call_event:" + message.messageDirection, message.key)
				item(message)
				formattedMessageTime(DateFormatter.formatTimestamp(videoCallEvent.createdTimestamp / 1000))
				onClickListener { model, parentView, clickedView, position -> callBack.onMessageClick(model.message) }
				onLongClickListener { model, parentView, clickedView, position ->
					callBack.onMessageLongClick(model.message)
					true
				}
			}
		}

		// Plain events show the formatted creation time as their summary text, and a tap passes
		// the message captured here to onMessageClick.
		if (message.event) {
			return MessageEventModel().apply {
				id("event", message.key)
				item(message)
				summaryText(message.formatCreatedAt())
				clickListener = View.OnClickListener { callBack.onMessageClick(message) }
			}
		}

		// Button models are built up front but appended only at the end, after the text bubble and
		// attachments of whichever branch returns.
		val buttonItems: MutableList<EpoxyModel<*>> = ArrayList()

		for (buttonItem in message.buttonItems) {
			buttonItems.add(
				ButtonItemHolderModel().apply {
					id(buttonItem.id)
					buttonItem(buttonItem)
					// Once a button is activated it stays activated, because the callback's result
					// is ORed with the current state.
					onTap { model, parentView, clickedView, position ->
						clickedView.isActivated = callBack.onButtonItemSelected(message, model.buttonItem())
							.or(clickedView.isActivated)
					}
				})
		}

		message.secureThread

		// final models.
		val messages: MutableList<EpoxyModel<*>> = ArrayList()

		message.images.forEachIndexed { index, attachment ->
			ImageMessageModel().apply {
				id(attachment.attachmentId)
				attachment(attachment)
				// Example for three images: a note gets TOP, null and BOTTOM, and any other
				// message gets TOP for index 0 and null for the rest.
				imageShape(getCornerType(message, index, message.images.size))
				// Only the last image of a non-note message is wrapped in a time wrapper, and the
				// click listener goes on the wrapper. All other images carry their own listener
				// and are added bare.
				if (showTimestamp(message, index, message.images.size)) {
					selected(true)
					messages.add(
						SimpleTimeWrapperGroupHolderModel(listOf(this)).apply {
							id(index.toString() + " - " + attachment.attachmentId)
							messageDirection(message.getMessageDirectionEnum())
							formattedMessageTime(message.formatCreatedAt())
							clickListener { model, parentView, clickedView, position ->
								callBack.onImageClick(
									message, attachment.attachmentId
								)
							}
						}
					)
				} else {
					// Reading the attachment through the model here, rather than the loop
					// variable, matches what the video, banner and profile branches do.
					onClickListener { model, parentView, clickedView, position ->
						callBack.onImageClick(
							message, attachment.attachmentId
						)
					}
					messages.add(this)
				}
			}
		}

		message.videos.forEachIndexed { index, attachment ->
			VideoHolder().apply {
				id(attachment.attachmentId)
				attachment(attachment)
				bubbleStyle(getCornerType(message, index, message.videos.size))
				if (showTimestamp(message, index, message.videos.size)) {
					highlighted(true)
					messages.add(
						SimpleTimeWrapperGroupHolderModel(listOf(this)).apply {
							id(index.toString() + " - " + attachment.attachmentId)
							formattedMessageTime(message.formatCreatedAt())
							messageDirection(message.getMessageDirectionEnum())
							clickListener { model, parentView, clickedView, position ->
								callBack.onVideoClick(
									message, attachment
								)
							}
						})
				} else {
					clickListener { model, parentView, clickedView, position ->
						callBack.onVideoClick(
							message, model.attachment()
						)
					}
					messages.add(this)
				}
			}
		}

		message.banners.forEachIndexed { index, attachment ->
			BannerHolderModel().apply {
				id(attachment.attachmentId)
				attachment(attachment)
				if (showTimestamp(message, index, message.banners.size)) {
					topCornersEnabled(true)
					messages.add(
						GroupedShapeTimeWrapperGroupHolder(listOf(this)).apply {
							id(index.toString() + " - " + attachment.attachmentId)
							formattedMessageTime(message.formatCreatedAt())
							messageDirection(message.getMessageDirectionEnum())
							clickListener { model, parentView, clickedView, position ->
								callBack.onBannerClick(
									message, attachment
								)
							}
						})
				} else {
					clickListener { model, parentView, clickedView, position ->
						callBack.onBannerClick(
							message, model.attachment()
						)
					}
					messages.add(this)
				}
			}
		}

		message.profiles.forEachIndexed { index, attachment ->
			ProfileHolderModel().apply {
				id(attachment.attachmentId)
				attachment(attachment)
				if (showTimestamp(message, index, message.profiles.size)) {
					topCornersEnabled(true)
					messages.add(
						GroupedShapeTimeWrapperGroupHolder(listOf(this)).apply {
							id(index.toString() + " - " + attachment.attachmentId)
							formattedMessageTime(message.formatCreatedAt())
							messageDirection(message.getMessageDirectionEnum())
							clickListener { model, parentView, clickedView, position -> callBack.onProfileClick(message, attachment) }
						})
				} else {
					clickListener { model, parentView, clickedView, position -> callBack.onProfileClick(message, model.attachment()) }
					messages.add(this)
				}
			}
		}

		// Each audio becomes its own group holding the player and, if the audio has a
		// transcription job id, its summary. Unlike images, every audio shows the time, except in
		// notes.
		message.audios.forEachIndexed { index, attachment ->
			val audioModelHolders = mutableListOf<EpoxyModel<*>>(
				AudioAttachmentModel2().apply {
					id(attachment.attachmentId)
					attachment(attachment)
					highlighted(false)
					hideDownloadButton(
						attachment.attachmentId in downloadingAttachmentIds
					)
					onDownload(View.OnClickListener {
						if (attachment.attachmentId !in downloadingAttachmentIds) {
							callBack.onAudioClick(message, attachment)
						}
					})
				}
			)

			if (attachment.transcription?.transcriptionJobID != null) {
				audioModelHolders.add(
					TranscriptionSummaryModel().apply {
						id(index.toString() + " -" + attachment.attachmentId + " -" + attachment.transcription?.transcriptionJobID + " - transcription")
						attachment(attachment)
						onTapViewTranscript(View.OnClickListener {
							callBack.onViewTranscript(
								message,
								attachment,
								TranscriptsListViewModel.AudioType.AUDIO_MESSAGE
							)
						})
					})
			}

			messages.add(
				AudioGroupHolder(audioModelHolders).apply {
					id(index.toString() + " - " + attachment.attachmentId)
					formattedMessageTime(DateFormatter.formatTimestamp(message.createdAt / 1000, false))
					messageDirection(message.getMessageDirectionEnum())
					// Notes hide the time on each audio group; the note group sets its own time
					// below.
					showTime(!message.internalNote)
				}
			)
		}

		// Notes ignore direction and hasContent. The note bubble is always put first, before the
		// attachments collected above, and the group always lies on the left.
		if (message.internalNote) {
			// dont do anything else
			messages.add(
				0, NoteMessageModel2().apply {
					id("message", message.key)
					item(message)
					tagHandler(receivedTagHandlerHandler)
					onTapResolve { model, parentView, clickedView, position ->
						message.pages.firstOrNull()?.let {
							callBack.onPageClick(message, it)
						}
					}
				}
			)

			messages.addAll(buttonItems)

			return MessageGroupWithTimeModel(messages).apply {
				id("group-" + message.key)
				item(message)
				formattedMessageTime(message.formatCreatedAt())
				gravity(Gravity.LEFT)
				clickListener { model, parentView, clickedView, position -> callBack.onMessageClick(model.message) }
				longClickListener { model, parentView, clickedView, position ->
					callBack.onMessageLongClick(model.message)
					true
				}
			}
		}

		// Example: one image, no pages and no text gives false, so no bubble. No attachments and
		// no buttons gives true even with empty text. Any pages or any non-empty text also give
		// true.
		val hasContent = !((messages.isNotEmpty() || buttonItems.isNotEmpty()) &&
				message.pages.isEmpty())
				|| !message.text.isNullOrEmpty()

		if (isCurrentUser) {
			if (hasContent) {
				messages.add(
					0,
					SentMessageModel().apply {
						// SMS sets no layout and keeps the model's own; OTHER and UNKNOWN__ share
						// one layout.
						when (message.getMessageStyleEnum()) {
							MessageStyle.SMS -> {
							}
							MessageStyle.OTHER -> layout(R.layout.item_message_sent_other)
							MessageStyle.SECURE -> layout(R.layout.item_message_sent_secure)
							MessageStyle.UNKNOWN__ -> layout(R.layout.item_message_sent_other)
						}
						id("message-" + message.key)
						item(message)
						formattedMessageTime(message.formatCreatedAt())
						tagHandler(sentTagHandler)
						onTapResolve { model, parentView, clickedView, position ->
							message.pages.firstOrNull()?.let {
								callBack.onPageClick(message, it)
							}
						}
					}
				)
			}

			// Buttons come after the bubble and attachments, so the order is text, attachments,
			// then buttons, whichever branch runs.
			messages.addAll(buttonItems)
			return MessageGroupHolderSent(messages).apply {
				id("group-" + message.key)
				item(message)
				gravity(Gravity.RIGHT)
				clickListener { model, parentView, clickedView, position -> callBack.onMessageClick(model.message) }
				longClickListener { model, parentView, clickedView, position ->
					callBack.onMessageLongClick(model.message)
					true
				}
			}
		}

		// Reached only for received messages, because the sent branch always returns.
		if (hasContent) {
			messages.add(
				0,
				ReceivedMessageModel().apply {
					id("message", message.key)
					item(message)
					formattedMessageTime(message.formatCreatedAt())
					tagHandler(receivedTagHandlerHandler)
					onTapResolve { model, parentView, clickedView, position ->
						message.pages.firstOrNull()?.let {
							callBack.onPageClick(message, it)
						}
					}
				}
			)
		}

		messages.addAll(buttonItems)
		return MessageGroupReceivedModel(messages).apply {
			id("group-" + message.key)
			item(message)
			gravity(Gravity.LEFT)
			clickListener { model, parentView, clickedView, position -> callBack.onMessageClick(model.message) }
			longClickListener { model, parentView, clickedView, position ->
				callBack.onMessageLongClick(model.message)
				true
			}
		}
	}

	/**
	 * Gets the item models for the loaded page range. The list built here is handed to super in
	 * this order: each model with a date separator in front of it where needed, then the scheduled
	 * footer, then footers.
	 */
	override fun addModels(models: List<EpoxyModel<*>>) {
		val list: MutableList<EpoxyModel<*>> = ArrayList()
		var lastMessage: Message? = null
		for (model in models) {
			if (model is HasMessage) {
				if (model.message.visible) {
					val message = model.message
					// A separator goes before the first visible message and before every visible
					// message whose calendar day differs from the last visible one. Hidden
					// messages are still added but get no separator and do not become lastMessage.
					if (lastMessage == null || showDate(message.createdAt, lastMessage.createdAt)) {
						list.add(
							DateSeparatorModel().apply {
								id("date", message.key)
								dateText(DateFormatter2.formatSmartDate(message.createdAt / 1000).toString())
							})
					}
					lastMessage = message
				}
			}
			// Every incoming model is kept, whether or not it carries a message.
			list.add(model)
		}
		// For example, a count of 2 passes 2 twice to getQuantityString, once to pick the plural
		// form and once to fill the number into the text.
		if (scheduledMessagesCount > 0) {
			list.add(
				FooterHolder().apply {
					id("scheduled_messages")
					text(
						context.resources.getQuantityString(
							R.plurals.scheduled_messages,
							scheduledMessagesCount,
							scheduledMessagesCount
						)
					)
					onClickListener { model, parentView, clickedView, position -> callBack.onScheduledMessagesClick() }
				}
			)

			// The decoration adds bottom space after the last item only when the scheduled footer
			// is absent; the flag is set here on every build.
			itemSpacingDecorator.includeLastBottom = false
		} else {
			itemSpacingDecorator.includeLastBottom = true
		}

		list.addAll(footers)

		super.addModels(list)
	}

	/**
	 * Uses the calendars' default time zone, so 23:59 and 00:01 of the next day differ in
	 * DAY_OF_MONTH and give true. Checking MONTH and YEAR as well keeps the same day number in
	 * different months apart.
	 */
	private fun showDate(now: Long, then: Long): Boolean {
		cal1.timeInMillis = now
		cal2.timeInMillis = then
		return cal1[Calendar.YEAR] != cal2[Calendar.YEAR] ||
				cal1[Calendar.MONTH] != cal2[Calendar.MONTH] ||
				cal1[Calendar.DAY_OF_MONTH] != cal2[Calendar.DAY_OF_MONTH]
	}

	companion object {
		/**
		 * `list` is the size of the attachment list, not a list. For a note the single-item case
		 * is checked first, since index 0 is then both first and last.
		 */
		private fun getCornerType(message: Message, index: Int, list: Int): RoundedCornersTransformation.CornerType? {
			if (message.internalNote) {
				if (list == 1) {
					return RoundedCornersTransformation.CornerType.ALL
				}
				if (index == list - 1) {
					return RoundedCornersTransformation.CornerType.BOTTOM
				} else if (index == 0) {
					return RoundedCornersTransformation.CornerType.TOP
				}
				return null
			}

			// For non-note messages only index 0 gets rounded corners, and only on the top.
			val isLast = index == 0

			return when {
				isLast -> RoundedCornersTransformation.CornerType.TOP
				else -> null
			}
		}

		/**
		 * Example: with three images only index 2 passes, and for notes nothing passes at all.
		 */
		private fun showTimestamp(message: Message, index: Int, list: Int): Boolean {
			return index == list - 1 && !message.internalNote
		}

		// shared calendars reused for day comparisons
		private var cal1: Calendar = Calendar.getInstance()
		/**
		 * Both are created once, with the default time zone and locale in force at that moment,
		 * and are shared by every Controller instance. Each showDate call overwrites both.
		 */
		private var cal2: Calendar = Calendar.getInstance()
	}
}
