/*
 * Shows a phone-setup summary for one phone contact from the session's organization. The screen
 * lists the display number and voicemail transcription, and has two voicemail switches that change
 * server settings. onCreate picks the contact from the CONTACT_ID argument, falling back to the
 * first phone contact, and finishes the activity when neither exists. onViewCreated wires the
 * click and switch listeners, registers for contact-change events and starts a fetch whose result
 * fills summaryData and numbersInfo before bindSummary draws them. The shared suppressListeners
 * flag keeps programmatic switch updates from sending modify requests. A fetch error opens a
 * dialog with request code 100, whose result closes the activity.
 */
package com.zalrelin.messenger.veltaVo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.zalrelin.messenger.Application;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.events.contacts.ContactsChangedEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.BooleanInput;
import com.zalrelin.messenger.communication.network.requests.ModifySettingInputType;
import com.zalrelin.messenger.communication.network.responses.ContactInfo;
import com.zalrelin.messenger.communication.network.responses.ContactType;
import com.zalrelin.messenger.communication.network.responses.ModifySettingPayload;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.databinding.VeltaVoSummaryBinding;
import com.zalrelin.messenger.di.AppComponent;
import com.zalrelin.messenger.api.query.phoneQuery.PhoneNumbersInfo;
import com.zalrelin.messenger.api.query.phoneQuery.SummaryResponse;
import com.zalrelin.messenger.api.query.phoneQuery.VoicemailData;
import com.zalrelin.messenger.api.mutation.ResultObserver;
import com.zalrelin.messenger.api.mutation.SummaryData;
import com.zalrelin.messenger.api.mutation.SummaryFetcher;
import com.zalrelin.messenger.api.mutation.SummaryRequest;
import app.error.display.ErrorMapper;
import com.zalrelin.messenger.ui.fragments.BaseDialogFragment;
import com.zalrelin.messenger.ui.fragments.NetworkFragment;
import com.zalrelin.messenger.ui.helper.DialogResultListener;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.DimensionUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Implements DialogResultListener so the error dialog opened on a failed fetch can report back
 * through onDialogResult.
 */
public class VeltaVoSummaryFragment extends NetworkFragment implements DialogResultListener
{
    /**
     * Non-null only between onCreateView and onDestroyView, so the visibility helpers check it
     * before touching views from async callbacks.
     */
    private VeltaVoSummaryBinding binding;
    /**
     * Created lazily on the first fetch of a view, then disposed and cleared in onDestroyView, so
     * each view lifetime gets a fresh fetcher.
     */
    private SummaryFetcher summaryFetcher;

    /**
     * Copied from summaryData on every fetch result; click handlers return early while it is still
     * null.
     */
    private PhoneNumbersInfo numbersInfo;
    private ContactInfo contact;
    /**
     * Kept across onDestroyView, so a recreated view rebinds the last result without fetching
     * again.
     */
    private SummaryData summaryData;

    /**
     * Switches are seeded from server values once per view; after that a refetch leaves the user's
     * current switch states alone. Reset in onDestroyView so a new view seeds again.
     */
    private boolean switchesBound;
    /**
     * True while code sets switch states, so the checked-change listeners ignore those changes
     * instead of sending a modify request.
     */
    private boolean suppressListeners;

    private void showContent()
    {
        if(binding == null)
        {
            return;
        }

        // show the content
        DimensionUtils.setVisibilityIfChanged(binding.content, View.VISIBLE);
        DimensionUtils.setVisibilityIfChanged(binding.progress, View.GONE);
    }

    private void showProgress()
    {
        if(binding == null)
        {
            return;
        }

        // show the progress bar
        DimensionUtils.setVisibilityIfChanged(binding.content, View.GONE);
        DimensionUtils.setVisibilityIfChanged(binding.progress, View.VISIBLE);
    }

    /**
     * Called from onViewCreated and from each fetch result, and returns early until both
     * summaryData and numbersInfo exist.
     */
    private void bindSummary()
    {
        if(summaryData == null)
        {
            return;
        }

        if(numbersInfo == null)
        {
            return;
        }

        // Raised before any switch is set so the seeding below does not echo back to the server as
        // a settings change.
        suppressListeners = true;

        if(!switchesBound)
        {
            switchesBound = true;
            binding.sendCallsToVoicemail.setChecked(summaryData.getSendCallsToVoicemail().value());
            binding.transcribeVoicemail.setChecked(summaryData.getTranscribeVoicemail().value());
        }

        // get the voicemail number and settings
        String primaryVoicemailNumber = null;
        String voicemailTranscription = null;

        SummaryResponse.SummaryNumbers summaryNumbers = summaryData.getSummaryNumbers();
        // The loop overwrites on every pass; with numbers whose ids are A, B, C the primary number
        // ends up as C. An empty list leaves it null.
        if(CollectionUtils.isNotEmpty(summaryNumbers.numbers()))
        {
            // the last number in the list is used
            for(SummaryResponse.SummaryNumber number : summaryNumbers.numbers())
            {
                primaryVoicemailNumber = number.id();
            }
        }

        VoicemailData.VoicemailSettings settings = summaryData.getVoicemailSettings();
        // The first setting whose id equals the primary number supplies the transcription; if none
        // matches, the binding receives null.
        if(CollectionUtils.isNotEmpty(settings.settings()))
        {
            for(VoicemailData.VoicemailSetting setting : settings.settings())
            {
                if(TextUtils.equals(primaryVoicemailNumber, setting.id()))
                {
                    voicemailTranscription = setting.transcription();
                    break;
                }
            }
        }

        binding.setVoicemailTranscription(voicemailTranscription);
        binding.setDisplayNumber(numbersInfo.displayNumber());

        // A linked number hides the three rows for managing this number and shows only the
        // linked-number row; otherwise the reverse, so exactly one of the two groups is visible.
        if(numbersInfo.linkedNumber() != null)
        {
            DimensionUtils.setVisibilityIfChanged(binding.numberSettings, View.GONE);
            DimensionUtils.setVisibilityIfChanged(binding.ringNumbers, View.GONE);
            DimensionUtils.setVisibilityIfChanged(binding.changeNumber, View.GONE);

            // show the linked number setting
            DimensionUtils.setVisibilityIfChanged(binding.linkedNumber, View.VISIBLE);
        }
        else
        {
            DimensionUtils.setVisibilityIfChanged(binding.numberSettings, View.VISIBLE);
            DimensionUtils.setVisibilityIfChanged(binding.ringNumbers, View.VISIBLE);
            DimensionUtils.setVisibilityIfChanged(binding.changeNumber, View.VISIBLE);

            DimensionUtils.setVisibilityIfChanged(binding.linkedNumber, View.GONE);
        }

        // Flushes pending data-binding updates while suppressListeners is still true, so any
        // switch change they cause is ignored by the listeners.
        binding.executePendingBindings();

        suppressListeners = false;
    }

    /**
     * Used to put a switch back after a failed modify request without triggering another request.
     */
    private void setSwitchCheckedSilently(CompoundButton s, boolean checked)
    {
        suppressListeners = true;
        s.setChecked(checked);
        suppressListeners = false;
    }

    /**
     * showLoading is true for the first fetch of a view and false for event-driven refreshes, so a
     * refresh keeps the current content on screen instead of flashing the progress bar.
     */
    private void fetchSummary(final boolean showLoading)
    {
        // get the components
        AppComponent appComponent = Application.getInstance().getAppComponent();

        if(summaryFetcher == null)
        {
            summaryFetcher = new SummaryFetcher(appComponent.getApi(), appComponent.getSchedulers(), appComponent.getPreferences());
        }

        // check to see if we should show the loading screen
        if(showLoading)
        {
            showProgress();
        }

        // create the summary request object
        SummaryRequest summaryRequest = new SummaryRequest(contact.value, contact.id, Session.getEntityId());

        // fetch the summary
        summaryFetcher.fetch(new ResultObserver<SummaryData>()
        {
            // Replaces both cached fields and rebinds; because switchesBound is already true after
            // the first result, later results update the text and row visibility but not the
            // switches.
            @Override
            public void onNext(SummaryData summaryResult)
            {
                // check to see if we should show the content screen
                if(showLoading)
                {
                    showContent();
                }

                summaryData = summaryResult;
                numbersInfo = summaryData.getNumbersInfo();
                bindSummary();
            }

            // Both loading and silent fetches report errors through the same dialog, and code 100
            // makes onDialogResult close the activity.
            @Override
            public void onError(Throwable e)
            {
                // check to see if we should show the content screen
                if(showLoading)
                {
                    showContent();
                }

                // show the error message and get out
                String errorMessage = ErrorMapper.getErrorMessage(getContext(), e);
                BaymaxUtils.showDialog(VeltaVoSummaryFragment.this, errorMessage, createErrorDialogArgs(100));
            }

        }, summaryRequest);
    }

    /**
     * The class name stored here is the same value matchesFragmentTag checks, which lets the
     * dialog's result be matched back to this fragment together with the request code.
     */
    private Bundle createErrorDialogArgs(int requestCode)
    {
        // create the bundle arguments
        Bundle b = new Bundle();
        b.putString(BaseDialogFragment.FRAGMENT_CLASS_NAME_KEY, VeltaVoSummaryFragment.class.getName());
        b.putInt(BaseDialogFragment.REQUEST_CODE_KEY, requestCode);

        return b;
    }

    /**
     * The switch already shows the new value when this runs, so success only updates the cached
     * session setting, and failure flips the switch back to !value. The subkey is the phone number
     * for send-calls-to-voicemail and null for transcription.
     */
    private void modifyVoicemailSetting(String key, final Switch s, final boolean value, String nodeId, String subkey)
    {
        // build the modify settings input type
        ModifySettingInputType modifySettingRequest = new ModifySettingInputType.ModifySettingInputTypeBuilder()
                .setKey(key)
                .setNodeID(nodeId)
                .setSubkey(subkey)
                .setBooleanValue(new BooleanInput(value))
                .createModifySettingInputType();

        // execute the request
        executeCall(Api.getService().modifySetting(modifySettingRequest), new Callback<ModifySettingPayload>()
        {
            // Transport failure: the same revert-and-report path as an unsuccessful response.
            @Override
            public void onFailure(Call<ModifySettingPayload> call, Throwable error)
            {
                // revert the change
                setSwitchCheckedSilently(s, !value);

                // show the error
                BaymaxUtils.showError(VeltaVoSummaryFragment.this, error);
            }

            @Override
            public void onResponse(Call<ModifySettingPayload> call, Response<ModifySettingPayload> response)
            {
                // Read before the success check; it is only dereferenced on the successful branch.
                ModifySettingPayload body = response.body();

                if(ResponseUtils.isResponseSuccessful(response))
                {
                    // Keeps the session's cached setting in step with the server after a confirmed
                    // change.
                    Session.updateSetting(body.data.modifySetting.setting);
                }
                else
                {
                    // revert the change
                    setSwitchCheckedSilently(s, !value);

                    // show the error
                    BaymaxUtils.showError(VeltaVoSummaryFragment.this, ResponseUtils.getErrorMessage(response));
                }
            }
        });
    }

    /**
     * Reads the toolbar from the binding, so it can only run once the view exists, which is why
     * onViewCreated calls it.
     */
    private void setToolbar()
    {
        Toolbar t = (Toolbar) binding.toolbar.getRoot();
        setToolbar(t);
        setToolbarDisplayHomeAsUpEnabled(true);
        setToolbarTitle(getString(R.string.phone_setup));
    }

    /*
     *
     * Public Methods
     *
     */
    @Override
    public boolean matchesFragmentTag(String className)
    {
        // Compared against FRAGMENT_CLASS_NAME_KEY from createErrorDialogArgs to decide whether a
        // dialog result belongs here.
        return TextUtils.equals(className, VeltaVoSummaryFragment.class.getName());
    }

    /*
     *
     * Fragment Methods
     *
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // get the arguments
        Bundle extras = getArguments();
        String contactId = extras.getString("CONTACT_ID");

        // get the contacts
        Organization organization = Session.getOrganization();
        // With no organization contacts the lookup is skipped, contact stays null and the activity
        // is finished below.
        if(CollectionUtils.isNotEmpty(organization.contacts))
        {
            for(ContactInfo contactInfo : organization.contacts)
            {
                if(TextUtils.equals(contactInfo.id, contactId))
                {
                    contact = contactInfo;
                    break;
                }
            }

            // if the contact hasn't been set, find the first phone contact we can find
            if(contact == null)
            {
                // Fallback when no contact has the requested id: the first contact of PHONE type,
                // if any.
                ContactInfo phoneContact = BaymaxUtils.findContactOfType(organization.contacts, ContactType.PHONE);
                if(phoneContact != null)
                {
                    contact = phoneContact;
                }
            }
        }

        // Closing the activity is the only handling for a missing contact; later code relies on
        // contact being set before fetching.
        if(contact == null)
        {
            // get the activity and finish
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = VeltaVoSummaryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        // Only view-bound state is cleared; summaryData, numbersInfo and contact stay, so a
        // recreated view can rebind without refetching.
        super.onDestroyView();

        // cleanup setting the binding
        binding = null;
        // Lets the next view seed its new switches from summaryData.
        switchesBound = false;

        // dispose of the summary fetcher
        if(summaryFetcher != null)
        {
            summaryFetcher.dispose();
        }
        summaryFetcher = null;

        // Pairs with the register call in onViewCreated, so events are received only while a view
        // exists.
        EventBus.unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // setup the toolbar
        setToolbar();

        binding.done.setEnabled(true);
        binding.done.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Done simply closes the hosting activity; it is shown only during initial phone
                // setup.
                getActivity().finish();
            }
        });

        // setup the numbers to ring click
        binding.ringNumbers.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // stop if the phone numbers data hasn't been fetched
                if(numbersInfo == null)
                {
                    return;
                }

                // get the ring number info
                PhoneNumbersInfo.RingNumberInfo ringNumberInfo = numbersInfo.ralriRoList();
                if(ringNumberInfo == null)
                {
                    // report the error and get out
                    Timber.e(new RuntimeException("ralriRoList is null"));
                    return;
                }

                // create the ring numbers intent
                Intent intent = IntentFactory.createRingListIntent(getContext(), ringNumberInfo.fragments().ralriRoListFields().id(), null);

                // navigate to the intent
                startActivity(intent);
            }
        });

        binding.changeNumber.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // stop if the phone numbers data hasn't been fetched
                if(numbersInfo == null)
                {
                    return;
                }

                // create the change number intent
                Intent intent = IntentFactory.createChangeNumberIntent(getContext(), numbersInfo.phoneNumber(), numbersInfo.id());

                // navigate to the intent
                startActivity(intent);
            }
        });

        // setup the copy button
        binding.copyNumber.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the number and label views currently show, using the label text
                // as the clip description.
                ClipData clip = ClipData.newPlainText(binding.phoneNumberLabel.getText(), binding.phoneNumber.getText());
                clipboard.setPrimaryClip(clip);

                // show the snackbar
                Snackbar.make(binding.getRoot(), R.string.number_copied_clipboard, Snackbar.LENGTH_SHORT).show();
            }
        });

        // setup the add to contacts support
        binding.addToContacts.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // stop if the phone numbers data hasn't been fetched
                if(numbersInfo == null)
                {
                    return;
                }

                // INSERT_OR_EDIT lets the user choose a new or existing contact, with the phone
                // field prefilled with this number.
                Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, numbersInfo.phoneNumber());
                intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                startActivity(intent);
            }
        });

        binding.sendCallsToVoicemail.settingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Skips changes made by bindSummary or setSwitchCheckedSilently.
                if(suppressListeners)
                {
                    return;
                }

                // stop if the phone numbers data hasn't been fetched
                if(numbersInfo == null)
                {
                    return;
                }

                // Scoped to the current phone number through the subkey, which is why numbersInfo
                // must be loaded first.
                modifyVoicemailSetting("send_calls_to_voicemail", binding.sendCallsToVoicemail.settingSwitch, isChecked, Session.getEntityId(), numbersInfo.phoneNumber());
            }
        });
        // Tapping anywhere on the row toggles the switch, which fires the listener above and sends
        // the request.
        binding.sendCallsToVoicemail.getRoot().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // toggle the switch
                binding.sendCallsToVoicemail.settingSwitch.toggle();
            }
        });

        binding.transcribeVoicemail.settingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(suppressListeners)
                {
                    return;
                }

                // stop if the summary data hasn't been fetched
                if(summaryData == null)
                {
                    return;
                }

                // Applies to the entity with no per-number subkey, so it only waits for
                // summaryData rather than numbersInfo.
                modifyVoicemailSetting("transcribe_voicemail", binding.transcribeVoicemail.settingSwitch, isChecked, Session.getEntityId(), null);
            }
        });
        binding.transcribeVoicemail.getRoot().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // toggle the switch
                binding.transcribeVoicemail.settingSwitch.toggle();
            }
        });

        binding.linkedNumber.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // stop if the phone numbers data hasn't been fetched
                if(numbersInfo == null)
                {
                    return;
                }

                // create the linked number intent
                Intent intent = IntentFactory.createLinkedNumberIntent(getContext(), numbersInfo.id());

                // navigate to the intent
                startActivity(intent);
            }
        });

        binding.sendCallsToVoicemail.setTitle(getString(R.string.send_calls_to_voicemail_title));
        binding.sendCallsToVoicemail.setSubtitle(getString(R.string.send_calls_to_voicemail_subtitle));

        binding.transcribeVoicemail.setTitle(getString(R.string.voicemail_transcription_title));
        binding.transcribeVoicemail.setSubtitle(getString(R.string.voicemail_transcription_subtitle));

        // Outside initial setup the Done button is INVISIBLE, so it still keeps its layout space.
        boolean isInitialVeltaVo = getArguments().getBoolean("initial_phone_setup", false);
        if(isInitialVeltaVo)
        {
            binding.done.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.done.setVisibility(View.INVISIBLE);
        }

        EventBus.register(this);

        // check to see if we should fetch the summary data
        if(summaryData == null && contact != null)
        {
            fetchSummary(true);
        }

        bindSummary();
    }

    /*
     *
     * Event Bus Methods
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContactsChangedEvent e)
    {
        // force fetch the summary data
        fetchSummary(false);
    }

    /*
     *
     * Dialog Result Listener Methods
     *
     */
    @Override
    public void onDialogResult(int requestCode, Bundle args)
    {
        // Only code 100, the fetch-error dialog, is handled, and it closes the activity; other
        // codes are ignored.
        switch(requestCode)
        {
            case 100:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDialogDismissed(int requestCode, Bundle args)
    {
        // IGNORE
    }
}
