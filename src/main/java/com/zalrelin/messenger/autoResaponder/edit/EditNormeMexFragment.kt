/*
 * Edits or creates an auto-responder in a single screen: a title field, an enable switch, a list
 * of delivery channels, an optional schedule and a message body written in an embedded
 * ComposeFragment. With no ID argument the screen starts in create mode, and the toolbar's Done
 * action builds a ResponderInput and sends it through createNormeMex. With an ID argument,
 * getNormeMex loads the existing group, and populateFromGroup fills the fields, pushes the first
 * message into the composer and wires the delete dialog. The composer is driven through an
 * activity-scoped ComposerCommsModel using posted Event values. Channel choices come back from a
 * picker activity into selectedEndpoints, which drives the channels label and the saved endpoints.
 */
package com.zalrelin.messenger.autoResaponder.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import app.error.display.ErrorMapper
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.Message
import com.zalrelin.messenger.communication.network.responses.ThreadItem
import com.zalrelin.messenger.composer.ComposeFragment
import com.zalrelin.messenger.composer.ComposerCommsModel
import com.zalrelin.messenger.composer.ComposerData
import com.zalrelin.messenger.composer.ComposerOptions
import com.zalrelin.messenger.composer.ComposerState
import com.zalrelin.messenger.composer.ThreadSelection
import com.zalrelin.messenger.databinding.FragmentEditNormemexBinding
import com.zalrelin.messenger.domain.graphql.fragment.NormeMexGroup
import com.zalrelin.messenger.domain.graphql.query.FetchNormeMexResponse
import com.zalrelin.messenger.domain.graphql.type.ButtonInput
import com.zalrelin.messenger.domain.graphql.type.ChannelInput
import com.zalrelin.messenger.domain.graphql.type.DeleteInput
import com.zalrelin.messenger.domain.graphql.type.EndpointChannel
import com.zalrelin.messenger.domain.graphql.type.EndpointInput
import com.zalrelin.messenger.domain.graphql.type.ResponderInput
import com.zalrelin.messenger.domain.graphql.type.ResponderMessageInput
import com.zalrelin.messenger.domain.usecase.CreateNormeMexUseCase
import com.zalrelin.messenger.domain.usecase.DeleteNormeMexUseCase
import com.zalrelin.messenger.domain.usecase.GetNormeMexUseCase
import com.zalrelin.messenger.domain.usecase.ModifyAutoRespondersUseCase
import com.zalrelin.messenger.api.mutation.ResultObserver
import com.zalrelin.messenger.domain.usecase.UpdateScheduleUseCase
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import com.zalrelin.messenger.ui.helper.DialogResultListener
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.IntentFactory
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.DimensionUtils
import javax.inject.Inject

/**
 * Implements DialogResultListener so the confirmation dialog raised by the delete button reports
 * back here; matchesDialogOwner decides which dialogs count as ours.
 */
class EditNormeMexFragment : BaseFragment(), DialogResultListener {
    @Inject
    lateinit var getNormeMex: GetNormeMexUseCase

    @Inject
    lateinit var modifyAutoResponders: ModifyAutoRespondersUseCase

    @Inject
    lateinit var updateSchedule: UpdateScheduleUseCase

    @Inject
    lateinit var deleteNormeMex: DeleteNormeMexUseCase

    @Inject
    lateinit var createNormeMex: CreateNormeMexUseCase
    /**
     * Nullable because it only exists between onCreateView and the end of the view's life; every
     * use reads it through a null check.
     */
    private var binding: FragmentEditNormemexBinding? = null
    /**
     * Stays null for a new auto-responder. onViewCreated derives isNewNormeMex from this, and
     * performDelete does nothing without it.
     */
    private var normeMexId: String? = null
    private var isNewNormeMex = false
    /**
     * Holds the endpoints returned by the picker. It is passed back to the picker as the current
     * selection, and saveNormeMex turns each entry into one EndpointInput.
     */
    private var selectedEndpoints: ArrayList<Endpoint> = ArrayList<Endpoint>()
    private lateinit var composerComamnd: ComposerCommsModel
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The model is keyed by the same fake thread id that is later given to the composer as
        // thread_id. It is scoped to the activity, so other fragments of that activity asking for
        // that key reach the same instance.
        composerComamnd = ViewModelProviders.of(activity!!)
            .get(ComposerCommsModel.key("auto_responder_fake_thread_id"), ComposerCommsModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Only the ID is read here. The title argument is read later, when the toolbar is set
            // up.
            normeMexId = arguments!!.getString("AUTO_RESPONDER_ID")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditNormemexBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Each use case is released together with the view, since their observers write into
        // binding and the activity.
        getNormeMex.release()
        modifyAutoResponders.release()
        updateSchedule.release()
        deleteNormeMex.release()
        createNormeMex.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the label from selectedEndpoints after returning from the picker activity.
        // onActivityResult runs before onResume, so the new selection is already in place.
        updateChannelsLabel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            binding?.toolbarContainer?.root as Toolbar?,
            ToolbarConfig(
                title = arguments?.getString("AUTO_RESPONDER_TITLE")
            )
        )
        binding?.enableNormeMex?.setCaption(getString(R.string.enable_normemex_title))
        binding?.enableNormeMex?.setCheckedCaption(getString(R.string.enable_normemex_title))
        // Computed before the branch below, which picks create mode or fetch mode.
        isNewNormeMex = normeMexId == null
        // On recreation the child fragment manager restores the composer it already holds, so a
        // new one is added only on a first start.
        if (savedInstanceState == null) {
            val responderFragment: Fragment = ComposeFragment()
            val arguments = Bundle()
            arguments.putBoolean("stand_alone_composer", true)
            // Matches the key used for the ComposerCommsModel in onAttach.
            arguments.putString("thread_id", "auto_responder_fake_thread_id")
            responderFragment.setArguments(arguments)
            val fragmentManager = getChildFragmentManager()
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.composer, responderFragment)
            transaction.commit()
        }
        if (isNewNormeMex) {
            setupCreateMode()
            binding?.setIsNew(true)
        } else {
            fetchNormeMex()
            binding?.setIsNew(false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val standAloneMode = composerComamnd.standAloneMode
        // Configures the composer after the activity exists: stand-alone mode, then the data and
        // the hint, each wrapped in an Event.
        standAloneMode.setValue(Event(true))
        val optionsState = ComposerOptions(false, false, false, true)
        // One LiveData instance holding false is reused for all the LiveData slots of
        // ComposerState below.
        val nullableFalse = MutableLiveData<Boolean>()
        nullableFalse.setValue(false)
        val composerState: ComposerState =
            ComposerState(false, false, nullableFalse, nullableFalse, nullableFalse, false, nullableFalse, nullableFalse)
        val entities = Session.getAccount().entities
        val composerData = ComposerData(optionsState, composerState, entities)
        composerComamnd.composerData.setValue(Event(composerData))
        composerComamnd.composerHint.setValue(Event(getString(R.string.hint_normemex_body)))
    }

    override fun onSelectionDialogResult(requestCode: Int, which: Bundle?) {
        // Request code 100 is the one given to the delete confirmation dialog in
        // populateFromGroup.
        if (requestCode == 100) {
            performDelete()
        }
    }

    override fun onMessageDialogResult(requestCode: Int, which: Bundle?) {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the previous selection and label untouched.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            200 -> {
                // The selection is replaced, not merged: the picker receives the current list and
                // returns the full new one.
                selectedEndpoints.clear()
                val selectedEndpoints =
                    data?.getParcelableArrayListExtra<Endpoint>("selected_items")
                if (selectedEndpoints != null) {
                    this.selectedEndpoints.addAll(selectedEndpoints)
                }
                // updateChannelsLabel only writes non-empty text, so an empty result must reset
                // the label here or the old channels would stay on screen.
                if (this.selectedEndpoints.isEmpty()) {
                    binding?.channels?.text = getString(R.string.none)
                }
            }
        }
    }

    private fun fetchNormeMex() {
        showLoadingState()
        val id = normeMexId ?: return
        // Content stays hidden behind the loading indicator until the response arrives. Both
        // success and error reveal it again; on error the mapped message is shown and the fields
        // are left empty.
        getNormeMex.execute(object :
            ResultObserver<FetchNormeMexResponse>() {
            override fun onNext(response: FetchNormeMexResponse) {
                super.onNext(response)
                populateFromGroup(response.fragments().normeMexGroup())
                hideLoadingState()
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                BaymaxUtils.animateErrorMessage(this@EditNormeMexFragment, ErrorMapper.getErrorMessage(context, t))
                hideLoadingState()
            }
        }, id)
    }

    /**
     * Create mode has no delete button and no schedule, since nothing exists on the server yet.
     * Saving goes through the toolbar's Done item instead.
     */
    private fun setupCreateMode() {
        val binding = binding ?: return
        DimensionUtils.setVisibilityIfChanged(binding.deleteButton, View.GONE)
        DimensionUtils.setVisibilityIfChanged(binding.enableSchedule, View.GONE)
        DimensionUtils.setVisibilityIfChanged(binding.scheduleLabel, View.GONE)
        val toolbar = toolbar
        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.done)
            toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
                override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                    if (menuItem.itemId == R.id.done) {
                        saveNormeMex()
                        return true
                    }
                    return false
                }
            })
        }
        hideLoadingState()
        setToolbarConfig(
            ToolbarConfig(
                title = getString(R.string.add_normemex),
                navigationIcon = R.drawable.ic_action_navigation_close
            )
        )
        // The enable row starts expanded here and uses the collapse listener, while edit mode
        // attaches the expand listener instead.
        binding.enableNormeMex.setExpanded(true)
        binding.enableNormeMex.root.setOnClickListener(CollapseRowClickListener(binding))
        binding.selectChannelsButton.setOnClickListener {
            // Request code 200 routes the picker's result to the endpoint branch of
            // onActivityResult.
            val intent: Intent = IntentFactory.selectEndpoints(getContext(), null, selectedEndpoints)
            startActivityForResult(intent, 200)
        }
        // Sets a placeholder first, because updateChannelsLabel leaves the text unchanged when no
        // endpoints are selected.
        binding.channels.text = getString(R.string.none)
        updateChannelsLabel()
        binding.title.requestFocus()
    }

    private fun populateFromGroup(responder: NormeMexGroup) {
        // The response may arrive after the view is gone. Without a context the call is dropped;
        // without a binding the whole activity is closed.
        val context = context ?: return
        val binding = binding
        if (binding == null) {
            activity?.finish()
            return
        }
        binding.title.setText(responder.name())
        binding.enableNormeMex.switcher.isChecked = responder.enabled()
        // The listener is attached after isChecked is set, so filling the field does not fire it.
        binding.enableNormeMex.switcher.setOnCheckedChangeListener(ResponderSettingListener(this, context))
        binding.enableNormeMex.root.setOnClickListener(ExpandRowClickListener(binding))
        val schedule = responder.schedule()?.fragments()?.scheduleDetails()
        if (schedule != null) {
            // 0 and 8 are View.VISIBLE and View.GONE. The schedule row appears only when the group
            // carries schedule details.
            DimensionUtils.setVisibilityIfChanged(binding.enableSchedule, 0)
            DimensionUtils.setVisibilityIfChanged(binding.scheduleLabel, 0)
            binding.enableSchedule.isChecked = schedule.enabled()
            binding.enableSchedule.text = schedule.summary()
            // Attached after the initial checked state is applied, for the same reason as the
            // enable switch.
            binding.enableSchedule.setOnCheckedChangeListener(EnableResponderListener(this, binding, context))
        } else {
            DimensionUtils.setVisibilityIfChanged(binding.enableSchedule, 8)
            DimensionUtils.setVisibilityIfChanged(binding.scheduleLabel, 8)
        }
        // Builds the label from the server's triggers. Triggers that are not PhoneTrigger are
        // skipped, and a channel with no branch below adds no text.
        val channels = responder.triggers()
        var addComma: Boolean
        val channelIterator = channels.iterator()
        val totalChannels = channels.size
        val channelsText = StringBuilder()
        var index = 0
        while (channelIterator.hasNext()) {
            // A separator is placed before an entry only when earlier text exists and the entry
            // adds text of its own.
            addComma = channelsText.isNotEmpty()
            val channel = channelIterator.next()
            if (channel is NormeMexGroup.PhoneTrigger) {
                val number = channel.destination()
                val type = channel.channel()
                // Records where this entry's text begins so the separator can be inserted in front
                // of it afterwards. Example: after one secure-message entry, start is that entry's
                // length; an SMS entry is appended at start, then ", " is inserted at start.
                val start = channelsText.length
                when (type) {
                    EndpointChannel.APP -> channelsText.append(getString(R.string.secure_message))
                    EndpointChannel.SMS -> if (number != null) {
                        val phoneUtil = PhoneNumberUtil.getInstance()
                        // Numbers without a country prefix are read as US numbers and then shown
                        // in national format.
                        val phoneNumber = phoneUtil.parse(number, "US")
                        val formatted = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                        channelsText.append(getString(R.string.sms_to, formatted))
                    } else {
                        channelsText.append(getString(R.string.sms))
                    }
                    EndpointChannel.EMAIL -> if (number != null) {
                        channelsText.append(getString(R.string.email_to, number))
                    } else {
                        channelsText.append(getString(R.string.email))
                    }
                }
                if (addComma && channelsText.length > start) {
                    channelsText.insert(start, ", ")
                }
            }
            index++
        }
        val channelsString = channelsText.toString()
        // With no readable triggers the label keeps whatever text it already had.
        if (channelsString.isNotEmpty()) {
            binding.channels.text = channelsString
        }
        val messageTemplate = responder.messages()
        // Only the first message template is loaded into the composer; first() requires the list
        // to be non-empty.
        val message: Message = Message.from(messageTemplate.first())
        val item = ThreadItem()
        item.data = message
        // Posted as a thread selection with the message as item data; draftLoaded is posted after
        // it, at the end of this method.
        composerComamnd.threadSelection.postValue(Event(ThreadSelection(item, true)))
        binding.deleteButton.setOnClickListener(View.OnClickListener {
            val builder: MessageDialogFragment.MessageDialogBuilder = MessageDialogFragment.MessageDialogBuilder()
            builder.setTitle(getString(R.string.delete_normemex))
            builder.setPositiveText(getString(R.string.delete))
            builder.setTitleRes(ContextCompat.getColor(context, R.color.c_F76943))
            builder.setNegativeText(getString(R.string.cancel))
            // The tag equals the string checked in matchesDialogOwner, and request code 100 leads
            // to performDelete.
            builder.setTag("com.zalrelin.messenger.autoResaponder.edit.EditNormeMexFragment")
            builder.setRequestCode(100)
            builder.show3(childFragmentManager, "MessageDialogFragment_delete")
        })
        composerComamnd.draftLoaded.postValue(Event(true))
        ViewUtils.focus(binding.title)
    }

    private fun saveNormeMex() {
        val binding = binding ?: return
        val businessId = Session.getEntityId() ?: return
        // The draft is read from the embedded composer added in onViewCreated.
        val fragment = childFragmentManager.findFragmentById(R.id.composer) as ComposeFragment
        val composeDraft = fragment.getDraft() ?: return
        // Trims leading and trailing characters up to and including space, so a body made only of
        // whitespace counts as empty.
        val body: String = composeDraft.text!!.trim { it <= ' ' }.toString()
        val title = binding.title.text.toString()
        val enabled: Boolean = binding.enableNormeMex.switcher.isChecked
        val timezone = Session.getTimeZone()
        // Checks run in a fixed order: title, then body, then channels. Only the first failure is
        // shown as a dialog, and nothing is sent.
        if (TextUtils.isEmpty(title)) {
            val builder = MessageDialogFragment.MessageDialogBuilder()
            builder.setTitle(getString(R.string.error_title_empty_auto_responder))
            builder.setPositiveText(getString(R.string.okay))
            builder.show3(childFragmentManager, "MessageDialogFragment_title_empty")
            return
        }
        if (TextUtils.isEmpty(body)) {
            val builder = MessageDialogFragment.MessageDialogBuilder()
            builder.setTitle(getString(R.string.error_body_empty_auto_responder))
            builder.setPositiveText(getString(R.string.okay))
            builder.show3(childFragmentManager, "MessageDialogFragment_body_empty")
            return
        }
        // A draft with no buttons becomes an empty list rather than null.
        val buttonTemplates: List<ButtonInput> =
            composeDraft.buttons?.map { button ->
                val builder: ButtonInput.Builder = ButtonInput.builder()
                builder.buttonId(button.buttonID)
                builder.build()
            } ?: emptyList<ButtonInput>()
        val responderMessageInput: ResponderMessageInput =
            ResponderMessageInput.builder().body(body).buttonTemplates(buttonTemplates).build()
        val messages: MutableList<ResponderMessageInput> = ArrayList<ResponderMessageInput>()
        messages.add(responderMessageInput)
        val endpointInput: MutableList<EndpointInput> = ArrayList<EndpointInput>()
        for (selectedEndpoint in selectedEndpoints) {
            val builder: EndpointInput.Builder = EndpointInput.builder()
            val channelInput: ChannelInput =
                ChannelInput.builder()
                    .endpointChannel(mapChannelType(selectedEndpoint.channel))
                    .address(if (!ContactUtils.looksLikePhoneNumber(selectedEndpoint.id)) selectedEndpoint.id else null)
                    .build()
            builder.channel(channelInput)
            endpointInput.add(builder.build())
        }
        if (endpointInput.size == 0) {
            val builder = MessageDialogFragment.MessageDialogBuilder()
            builder.setTitle(getString(R.string.error_channels_empty_auto_responder))
            builder.setPositiveText(getString(R.string.okay))
            builder.show3(childFragmentManager, "MessageDialogFragment_body_empty")
            return
        }
        val responder: ResponderInput =
            ResponderInput.builder().name(title).enabled(enabled).tz(timezone).businessId(businessId)
                .responderMessages(messages).endpoints(endpointInput).build()
        // Hidden again in onComplete or onError. On success onNext closes the activity.
        showLoadingState()
        createNormeMex.execute(object :
            ResultObserver<NormeMexGroup>() {
            override fun onNext(response: NormeMexGroup) {
                super.onNext(response)
                activity?.finish()
            }

            override fun onComplete() {
                super.onComplete()
                hideLoadingState()
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                hideLoadingState()
                BaymaxUtils.animateErrorMessage(this@EditNormeMexFragment, ErrorMapper.getErrorMessage(context, t))
            }
        }, responder)
    }

    private fun performDelete() {
        // Needs the existing ID, so it has no effect in create mode.
        val id = normeMexId ?: return
        val input: DeleteInput = DeleteInput.builder().normemexId(id).build()
        showLoadingState()
        // The result type is Void, so success is signalled by onComplete, which closes the
        // activity. Only an error brings the content back.
        deleteNormeMex.execute(object : ResultObserver<Void>() {
            override fun onComplete() {
                super.onComplete()
                activity?.finish()
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                hideLoadingState()
                BaymaxUtils.animateErrorMessage(this@EditNormeMexFragment, ErrorMapper.getErrorMessage(context, t))
            }
        }, input)
    }

    /**
     * Swaps the loading indicator and the content. The binding may be null, and the helper is
     * called with whatever view it resolves to.
     */
    private fun showLoadingState() {
        DimensionUtils.setVisibilityIfChanged(binding?.loadingIndicator, View.VISIBLE)
        DimensionUtils.setVisibilityIfChanged(binding?.content, View.GONE)
    }

    private fun hideLoadingState() {
        DimensionUtils.setVisibilityIfChanged(binding?.loadingIndicator, View.GONE)
        DimensionUtils.setVisibilityIfChanged(binding?.content, View.VISIBLE)
    }

    /**
     * Builds the label from selectedEndpoints using each endpoint's displayValue. A separator
     * follows every entry but the last: with three endpoints, entries 0 and 1 get ", " and entry 2
     * does not.
     */
    private fun updateChannelsLabel() {
        val binding = binding ?: return
        val size = selectedEndpoints.size
        val builder = StringBuilder()
        var index = 0
        for (endpoint in selectedEndpoints) {
            val id = endpoint.displayValue
            when (endpoint.channel) {
                ChannelType.EMAIL -> if (id != null) {
                    builder.append(getString(R.string.email_to, id))
                } else {
                    builder.append(getString(R.string.email))
                }
                ChannelType.APP -> builder.append(getString(R.string.secure_message))
                ChannelType.SMS -> if (id != null) {
                    builder.append(getString(R.string.sms_to, id))
                } else {
                    builder.append(getString(R.string.sms))
                }
            }
            if (index < size - 1) {
                builder.append(", ")
            }
            index++
        }
        val channels = builder.toString()
        // An empty selection leaves the current text in place; the placeholder is set by the
        // callers.
        if (channels.isNotEmpty()) {
            binding.channels.text = channels
        }
    }

    // Maps a selected endpoint's channel to the channel type of the request input.
    private fun mapChannelType(type: ChannelType): EndpointChannel {
        return when (type) {
            ChannelType.APP -> EndpointChannel.APP
            ChannelType.SMS -> EndpointChannel.SMS
            ChannelType.VOICE -> EndpointChannel.VOICE
            ChannelType.EMAIL -> EndpointChannel.EMAIL
            else -> EndpointChannel.`$UNKNOWN`
        }
    }

    /**
     * Ties dialogs back to this fragment by the tag set on the delete dialog builder.
     */
    override fun matchesDialogOwner(dialogTag: String?): Boolean {
        return TextUtils.equals(dialogTag, "com.zalrelin.messenger.autoResaponder.edit.EditNormeMexFragment")
    }
}
