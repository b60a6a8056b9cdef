/*
 * Builds a dialpad screen that collects a phone number, plays DTMF tones while keys are held, and
 * places an outbound call through the messaging backend. A call starts at onCallButtonPressed,
 * which validates the digits. dialNumber then checks the CALL_PHONE permission, and placeCall
 * creates (or reuses) a conversation thread. callEntity2 then asks the backend to call that entity
 * from the selected outbound endpoint and, for providers, offers to open the system dialer with
 * the proxy number it returns. Any user edit of the digits clears the chosen contact and pending
 * call, but programmatic writes through setDigitsText do not. The tone generator exists only
 * between onStart and onStop and is always touched under toneLock.
 */
package com.zalrelin.messenger.ui.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.bus.events.ActivityResultEvent;
import app.events.ThreadCreatedEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.CallEntityInput;
import com.zalrelin.messenger.communication.network.requests.CallEntityType;
import com.zalrelin.messenger.communication.network.requests.ContactInfoInput;
import com.zalrelin.messenger.communication.network.requests.CreateThreadInput;
import com.zalrelin.messenger.communication.network.requests.CreateThreadMethod;
import com.zalrelin.messenger.communication.network.requests.EntityInfoInput;
import com.zalrelin.messenger.communication.network.responses.CallEntityPayload;
import com.zalrelin.messenger.communication.network.responses.ChannelType;
import com.zalrelin.messenger.communication.network.responses.ContactType;
import com.zalrelin.messenger.communication.network.responses.CreateThreadErrorCode;
import com.zalrelin.messenger.communication.network.responses.CreateThreadPayload;
import com.zalrelin.messenger.communication.network.responses.Endpoint;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization;
import com.zalrelin.messenger.contacts.Contact;
import com.zalrelin.messenger.contacts.ContactPicker;
import com.zalrelin.messenger.contacts.ContactSelectionListener;
import com.zalrelin.messenger.databinding.FragmentDialpadBinding;
import com.zalrelin.messenger.ui.widgets.dialpad.DialpadKeyButton;
import com.zalrelin.messenger.ui.widgets.dialpad.DialpadView;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.FontUtils;
import com.zalrelin.messenger.utils.TextUtils2;
import com.zalrelin.messenger.utils.KeyboardHelper;
import com.zalrelin.messenger.utils.DialpadKeyListener;
import com.zalrelin.messenger.utils.DialerIntents;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.CallPermissionUtils;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

import log.util.LogHelper;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment registers itself as the listener on the digits field, every key button, the delete
 * button and the call button, so one instance handles clicks, long presses, key presses, text
 * changes and permission results. onViewCreated must have run before onResume, because onResume
 * reads dialpadView.
 */
public class SpruceDialpadFragment extends NetworkFragment implements
        View.OnClickListener,
        View.OnLongClickListener, View.OnKeyListener,
        TextWatcher, PopupMenu.OnMenuItemClickListener,
        DialpadKeyButton.OnPressedListener,
        ActivityCompat.OnRequestPermissionsResultCallback, ContactSelectionListener {

    // Whether the dialpad animates in when it is shown.
    private boolean animateOnShow = true;

    /**
     * Inflated in onCreateView; onViewCreated reads the toolbar and the call-from row from it, and
     * updateCallFromLabel writes the label through it.
     */
    private FragmentDialpadBinding binding;

    /**
     * Set by onContactSelected and reset to null by any user edit of the digits. When non-null,
     * placeCall copies this contact's entity details into the thread request instead of sending a
     * bare number.
     */
    private Contact selectedContact;
    /**
     * Entity and number handed in through the fragment arguments. While one is held, placeCall
     * skips thread creation and calls the entity directly.
     */
    private static class PendingCall {
        final Entity entity;
        final String number;

        private PendingCall(Entity entity, String number) {
            this.entity = entity;
            this.number = number;
        }
    }
    /**
     * Set only in onViewCreated from arguments; cleared by a contact selection or by any user edit
     * of the digits.
     */
    private PendingCall pendingCall;

    private static final String LOG_TAG = "DialpadFragment";
    private static final String PREF_DIGITS_FILLED_BY_INTENT = "pref_digits_filled_by_intent";
    /**
     * Relative volume passed to the ToneGenerator constructor, on the 0 to 100 scale that
     * ToneGenerator uses against the DTMF stream volume.
     */
    private static final int TONE_RELATIVE_VOLUME = 80;
    /**
     * Request code for the CALL_PHONE permission request; onRequestPermissionsResult only acts on
     * this value.
     */
    private static final int CALL_PHONE_REQUEST_CODE = 20;
    /**
     * Passed to OutboundNumberSelectionFragment.show and matched again in onAttachResult when the
     * picked endpoint comes back.
     */
    private static final int OUTBOUND_NUMBER_PICKER_REQUEST_CODE = 101;

    /**
     * Receives the full text of the digits field after every change, from afterTextChanged.
     */
    public static interface DigitsListener {
        void onDigitsChanged(String digits);

    }

    private DigitsListener digitsListener;

    private DialpadView dialpadView;
    private EditText digits;

    // Whether the digits were filled in by an intent.
    private boolean digitsFilledByIntent;

    /**
     * True only while setDigitsText writes the field, so that onTextChanged can tell a
     * programmatic fill from a user edit and keep selectedContact and pendingCall.
     */
    private boolean settingDigits;

    private View overflowButton;
    private PopupMenu overflowMenu;
    private View deleteButton;

    /**
     * Null outside the onStart to onStop window, or when creation failed. startTone and stopTone
     * log and return instead of playing when it is null.
     */
    private ToneGenerator toneGenerator;
    // Whether the system setting for DTMF tones is enabled.
    private boolean dtmfEnabled;
    /**
     * Guards creation in onStart, release in onStop and every start or stop of a tone, so a tone
     * call never hits a generator that is being released.
     */
    private final Object toneLock = new Object();

    /**
     * When true, onStop clears the digits once and resets the flag.
     */
    private boolean clearDigitsOnStop;

    /**
     * Key buttons currently held down. The tone stops only when the last one is released. For
     * example, press 1, press 2, release 1 leaves the set with one entry, so the tone keeps
     * playing. The capacity of 12 matches the twelve dialpad keys.
     */
    private final HashSet<View> pressedViews = new HashSet<View>(12);

    /**
     * Only voice endpoints qualify; every endpoint lookup and count in this class filters by these
     * channels.
     */
    private ChannelType[] channelTypes = {ChannelType.VOICE};
    /**
     * Read from the session organization in onCreate. getSelectedEndpoint falls back to this list
     * when selectedEndpoints is empty.
     */
    private List<Endpoint> defaultEndpoints;
    /**
     * Every outbound endpoint the organization offers; hasMultipleEndpoints counts the
     * voice-capable ones among them.
     */
    private List<Endpoint> availableEndpoints;
    /**
     * Endpoints chosen for this call. It comes from the "selected_endpoint" argument, else from a
     * copy of the defaults for providers, else it stays null. The outbound picker result replaces
     * it.
     */
    private List<Endpoint> selectedEndpoints;

    private class PhoneStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
    /**
     * Registered once in onCreate for phone-state broadcasts and unregistered in onDestroy; the
     * null check stops a second registration on the same instance.
     */
    private PhoneStateReceiver phoneStateReceiver;
    /**
     * Created in onAttach and set to null in onDetach; it is shown before every backend request
     * and dismissed in every callback.
     */
    private ModalProgress.ModalProgressHelper progress;

    // Fragment lifecycle
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        // True only on a fresh creation, not on restore. onResume then runs onHiddenChanged(false)
        // once to animate the pad and focus the digits.
        firstResume = state == null;

        if (state != null) {
            digitsFilledByIntent = state.getBoolean(PREF_DIGITS_FILLED_BY_INTENT);
        }

        getResources().getInteger(R.integer.dialpad_slide_in_duration);

        // The receiver must be registered here and unregistered in onDestroy, as one pair on the
        // hosting activity.
        if(phoneStateReceiver == null) {
            IntentFilter intentToReceiveFilter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            phoneStateReceiver = new PhoneStateReceiver();
            getActivity().registerReceiver(phoneStateReceiver, intentToReceiveFilter);
        }

        // The cast requires the session organization to be a ProviderOrganization; any other type
        // throws ClassCastException here.
        defaultEndpoints = ((ProviderOrganization) Session.getOrganization()).defaultOutboundEndpoints;
        availableEndpoints = ((ProviderOrganization) Session.getOrganization()).availableOutboundEndpoints;

        // getArguments() must be non-null. For example, an endpoint E in the arguments gives
        // selectedEndpoints = [E]. With no argument, a provider gets a new list copied from the
        // defaults, so later changes don't touch the organization's list. A non-provider keeps
        // null.
        Endpoint selectedEndpoint = getArguments().getParcelable("selected_endpoint");
        if (selectedEndpoint != null) {
            selectedEndpoints = new ArrayList<>();
            selectedEndpoints.add(selectedEndpoint);
        } else if(Session.isProvider()) {
            if(selectedEndpoints == null) {
                selectedEndpoints = new ArrayList<Endpoint>(defaultEndpoints);
            }
        }

        // Without this call, the system would not invoke onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.dialpad, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the pick-contact item is handled here; every other item goes to the superclass.
        if (item.getItemId() != R.id.pickContact) {
            return super.onOptionsItemSelected(item);
        }
        showContactPicker();
        return true;
    }

    private void showContactPicker() {
        ContactPicker.show(getChildFragmentManager());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Returning false leaves every popup item unconsumed.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The helper is built from the activity, so it can only exist after attachment.
        progress = new ModalProgress.ModalProgressHelper(getActivity());
    }

    /**
     * Receives the sticky result on the main thread and removes it at once, so it is not delivered
     * again on a later registration. Results other than RESULT_OK are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttachResult(ActivityResultEvent event) {
        EventBus.removeStickyEvent(event);
        if(event.resultCode != Activity.RESULT_OK) {
            return;
        }

        switch(event.requestCode) {
            // Result of the outbound number picker
            case OUTBOUND_NUMBER_PICKER_REQUEST_CODE:
                // The picker returns the chosen endpoint in the "endpoint" extra. A missing extra
                // leaves the current selection untouched.
                Endpoint outboundEndpoint = (Endpoint) event.data.getParcelableExtra("endpoint");
                if(outboundEndpoint != null) {
                    // The list returned by BaymaxUtils.withEndpoint, built from the current
                    // selection and the picked endpoint, replaces selectedEndpoints. The label is
                    // refreshed right after, because setSelectedEndpoints does not refresh it.
                    setSelectedEndpoints(BaymaxUtils.withEndpoint(this.selectedEndpoints, outboundEndpoint));
                    updateCallFromLabel();
                }
                break;
            default:
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentDialpadBinding.inflate(inflater, container, false);
        // Registration follows the view lifecycle (paired with onDestroyView), so bus events only
        // arrive while the view and binding exist.
        EventBus.register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate on the same activity.
        getActivity().unregisterReceiver(phoneStateReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.unregister(this);
    }

    @Override
    public void onDetach() {
        // Pairs with the creation in onAttach.
        progress = null;
        super.onDetach();
    }

    private boolean firstResume = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Requires a created view. The dialpad slides in only when it becomes visible and
        // animateOnShow is set, and focus then moves to the digits.
        DialpadView dialpadView = (DialpadView) getView().findViewById(R.id.dialpad_view);
        if(!hidden) {
            if (animateOnShow) {
                dialpadView.animateShow();
            }
            digits.requestFocus();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // A key held while the screen pauses would otherwise keep its tone and leave stale entries
        // in pressedViews.
        stopTone();
        pressedViews.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate from the same key.
        outState.putBoolean(PREF_DIGITS_FILLED_BY_INTENT, digitsFilledByIntent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // If the tone generator creation fails, just continue without it.
        long start = System.currentTimeMillis();
        // Creation runs under the lock so it cannot overlap a release in onStop. A
        // RuntimeException leaves the generator null, and the pad then works without sound.
        synchronized (toneLock) {
            if (toneGenerator == null) {
                try {
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, TONE_RELATIVE_VOLUME);
                } catch (RuntimeException e) {
                    LogHelper.logE(LOG_TAG + "Exception caught while creating local tone generator: " + e);
                    toneGenerator = null;
                }
            }
        }
        // Creation time is measured and logged only when it exceeds 50 ms.
        long diff = System.currentTimeMillis() - start;
        if (diff > 50) {
            LogHelper.logI(LOG_TAG + "Time for ToneGenerator creation: " + diff);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        ToneGenerator tg;
        // The generator is released and nulled under the lock, so a later startTone logs instead
        // of using a released object.
        synchronized (toneLock) {
            tg = this.toneGenerator;
            if (tg != null) {
                tg.release();
                this.toneGenerator = null;
            }
        }

        // The flag is reset before clearing, so clearing happens once per request.
        if (clearDigitsOnStop) {
            clearDigitsOnStop = false;
            clearDigits();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Query the system setting for DTMF tones.
        int dtmfTonesSystemSetting = Settings.System.getInt(
                getActivity().getContentResolver(), Settings.System.DTMF_TONE_WHEN_DIALING, 1
        );
        // The default of 1 applies when the setting is absent, so tones are on unless the user
        // turned them off. This flag gates both startTone and stopTone.
        dtmfEnabled = (dtmfTonesSystemSetting == 1);

        pressedViews.clear();
        // isChooserVisible always returns false, so every resume makes the normal dialer UI
        // visible.
        if (!isChooserVisible()) {
            showDialer(false);
        }

        // Brings the delete button's enabled state in line with the digits, which may have changed
        // while paused.
        updateCallButton();

        // dialpadView is assigned in onViewCreated; the overflow button is hidden on every resume.
        overflowButton = dialpadView.getOverflowMenuButton();
        overflowButton.setVisibility(View.INVISIBLE);

        if (firstResume) {
            onHiddenChanged(false);
        }
        firstResume = false;
    }

    /**
     * Deletes the character just before the cursor only if it equals c. For example, with text
     * "120", cursor at 3 and c '0', the character at index 2 is '0', so the text becomes "12".
     * With the cursor at 0, nothing happens.
     */
    private void deleteTrailingChar(char c) {
        final int cursorPos = digits.getSelectionStart();
        if (cursorPos > 0 && c == digits.getText().charAt(cursorPos - 1)) {
            digits.setSelection(cursorPos);
            digits.getText().delete(cursorPos - 1, cursorPos);
        }
    }

    @Override
    public void onClick(final View view) {
        // Dispatches by view id. The delete button works by feeding a KEYCODE_DEL key event
        // through playDtmfKey, and a tap on non-empty digits shows the cursor.
        final int id = view.getId();
        if (id == R.id.dialpad_floating_action_button) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            onCallButtonPressed();
        } else if (id == R.id.deleteButton) {
            playDtmfKey(KeyEvent.KEYCODE_DEL);
        } else if (id == R.id.digits) {
            if (!isDigitsEmpty()) {
                this.digits.setCursorVisible(true);
            }
        } else {
            if (id != R.id.dialpad_overflow) {
                LogHelper.logWarn(LOG_TAG + "Unexpected onClick() event from: " + view);
                return;
            }
            overflowMenu.show();
        }
    }

    /**
     * Also reached from the Enter key through onKey. An empty field only plays a short error tone.
     * Otherwise the typed text must pass BaymaxUtils.isValidPhoneNumber before dialNumber runs.
     */
    private void onCallButtonPressed() {
        if(isDigitsEmpty()) {
            placeCallFromDialpad();
        } else {
            String number = digits.getText().toString();
            if(BaymaxUtils.isValidPhoneNumber(number)) {
                dialNumber(digits.getText().toString());
            } else {
                Snackbar.make(getView(), R.string.error_invalid_phone, Snackbar.LENGTH_SHORT).P();
            }
        }
    }

    private void placeCallFromDialpad() {
        // A 150 ms NACK tone, subject to the same DTMF and ringer-mode checks as key tones.
        playTone(ToneGenerator.TONE_PROP_NACK);
    }

    /**
     * True when at least two available endpoints support voice. For example, three available
     * endpoints of which one supports voice give false, and the call-from row stays unlabelled.
     */
    public boolean hasMultipleEndpoints() {
        List<Endpoint> validEndpoints = BaymaxUtils.filterEndpointsByChannels(availableEndpoints, channelTypes);
        return !CollectionUtils.isEmpty(validEndpoints) && validEndpoints.size() >= 2;
    }

    private void dialNumber(String number) {
        // Emergency calls go straight to the system dialer.
        if(TextUtils.equals(number, "911")) {
            openDialer(number);
            return;
        }
        // Without CALL_PHONE, the permission is requested, directly or after a rationale snackbar
        // whose OK action requests it. The call then resumes in onRequestPermissionsResult, which
        // reads the digits again.
        Activity activity = getActivity();
        if(!hasCallPermission()) {
            if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
                Snackbar snackbar = Snackbar.make(getView(), R.string.permission_rationale_call_phone, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(android.R.string.ok, new View.OnClickListener() {
                    @Override
                    @TargetApi(23)
                    public void onClick(View v) {
                        requestCallPermission();
                    }
                });
                snackbar.P();
            } else {
                requestCallPermission();
            }
        } else {

            placeCall(number);
        }
    }

    private void openDialer(String number) {
        DialerIntents.INSTANCE.dial(requireContext(), number);
    }

    private boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCallPermission() {
        // The fragment's own requestPermissions routes the result back to this fragment's
        // onRequestPermissionsResult with code 20.
        requestPermissions(new String[] {Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch(requestCode) {
            case CALL_PHONE_REQUEST_CODE:
                // An empty result array means the request was interrupted; it is treated like a
                // denial.
                if(grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Snackbar.make(getView(), R.string.permission_rationale_call_phone, Snackbar.LENGTH_SHORT).P();
                    break;
                }
                // The number is re-read from the field rather than remembered, so whatever the
                // field holds when permission is granted is what gets called.
                String number = digits.getText().toString();
                if(BaymaxUtils.isValidPhoneNumber(number)) {
                    placeCall(number);
                }
                break;
        }
    }

    /**
     * Blank input returns silently, while invalid input is reported. A pending call from the
     * arguments bypasses thread creation and uses its own stored number, which matches the field
     * because any user edit clears pendingCall.
     */
    private void placeCall(String number) {
        if (TextUtils.isEmpty(number)) {
            return;
        }
        if (!BaymaxUtils.isValidPhoneNumber(number)) {
            Snackbar.make(getView(), R.string.error_invalid_phone, Snackbar.LENGTH_SHORT).P();
            return;
        }

        if (pendingCall != null) {
            callEntity2(pendingCall.number, pendingCall.entity);
            return;
        }

        // The typed number becomes a PHONE contact info. It is used both as the caller info and as
        // the contact list of a brand-new entity.
        List<ContactInfoInput> contactInfos = new ArrayList<>();
        ContactInfoInput callerInfo = new ContactInfoInput.ContactInfoInputBuilder()
                .setType(ContactType.PHONE)
                .setValue(number)
                .createContactInfoInput();
        contactInfos.add(callerInfo);

        EntityInfoInput entityInfo;
        if(selectedContact == null) {
            entityInfo = new EntityInfoInput.EntityInfoInputBuilder()
                    .setContactInfos(contactInfos)
                    .createEntityInfoInput();
        } else {
            // Merges the typed number with the chosen contact. For example, a contact with no
            // contactInfo and entity contacts [email] gives [typed phone, email]. A contact that
            // has contactInfo contributes only its entity's contact infos.
            List<ContactInfoInput> nextContactInfos = new ArrayList<>();
            if(selectedContact.contactInfo == null) {
                nextContactInfos.add(callerInfo);
            }
            if(selectedContact.entityInfo.contactInfos != null) {
                nextContactInfos.addAll(selectedContact.entityInfo.contactInfos);
            }

            entityInfo = new EntityInfoInput.EntityInfoInputBuilder(selectedContact.entityInfo)
                    .setFirstName(selectedContact.entityInfo.firstName)
                    .setLastName(selectedContact.entityInfo.lastName)
                    .setContactInfos(nextContactInfos)
                    .createEntityInfoInput();
        }


        progress.show(false);
        // Asks the backend to create a call thread for this organization. The response handler
        // decides whether a usable thread came back.
        CreateThreadInput createThreadInput = new CreateThreadInput(Session.getOrganizationId(), entityInfo, callerInfo, CreateThreadMethod.CALL, false);
        trackRequest(Api.getService().createThread(createThreadInput), new Callback<CreateThreadPayload>() {
            @Override
            public void onResponse(Call<CreateThreadPayload> call, Response<CreateThreadPayload> response) {
                progress.dismiss();
                SpruceDialpadFragment.this.handleCreateThreadResponse(response, number);
            }

            @Override
            public void onFailure(Call<CreateThreadPayload> call, Throwable t) {
                progress.dismiss();
                BaymaxUtils.showThrowable(SpruceDialpadFragment.this, t);
            }
        });
    }

    private void handleCreateThreadResponse(Response<CreateThreadPayload> response, String number) {
        // A successful response and an EXISTING_THREAD error are both treated as yielding a
        // thread. Both cases call the thread's primary entity and post ThreadCreatedEvent; any
        // other response shows the extracted error.
        if(ResponseUtils.isResponseSuccessful(response) ||
            (response != null && response.body() != null && response.body().data != null && response.body().data.createThread != null
                && response.body().data.createThread.errorCode != null && response.body().data.createThread.errorCode == CreateThreadErrorCode.EXISTING_THREAD
            )) {

            Entity primaryEntity = response.body().data.createThread.thread.getPrimaryEntity();

            callEntity2(number, primaryEntity);
            EventBus.post(new ThreadCreatedEvent());
        } else {
            BaymaxUtils.showError(this, ResponseUtils.getError(response));
        }
    }

    private void callEntity2(String number, Entity entity) {
        // When call setup is incomplete, a setup dialog appears, and a successful setup finishes
        // the activity instead of calling. The lambda returns Unit.INSTANCE because the callback
        // is a Kotlin function returning Unit.
        if (!BaymaxUtils.isCallSetupComplete()) {
            CallPermissionUtils.showCallSetupDialog(getContext(), success -> {
                if(success) {
                    getActivity().finish();
                }
                return Unit.INSTANCE;
            });
            return;
        } else {
            boolean missingCallPermission = CallPermissionUtils.isMissingCallPermission(getContext());
            // A missing call permission stops the call here without showing progress.
            if(missingCallPermission) return;
        }
        progress.show(false);
        // The caller ID is the first voice endpoint in selectedEndpoints. When none matches,
        // fromEndpointId stays null in the request.
        Endpoint validOutboundEndpoint = BaymaxUtils.findEndpointForChannels(selectedEndpoints, channelTypes);
        String fromEndpointId = null;
        if(validOutboundEndpoint != null) {
            fromEndpointId = validOutboundEndpoint.id;
        }

        // Requests a call to the entity at this number, asking for a return phone number.
        CallEntityInput input = new CallEntityInput(entity.id, number, null, fromEndpointId, CallEntityType.RETURN_PHONE_NUMBER);

        Call<CallEntityPayload> call = Api.getService().callEntity(input);
        // The title is formatted with the number before the request is sent, so the callback needs
        // no extra state.
        String title = getResources().getString(R.string.initiate_call_title, number);
        trackRequest(call, new Callback<CallEntityPayload>() {
            @Override
            public void onResponse(Call<CallEntityPayload> call, Response<CallEntityPayload> response) {
                progress.dismiss();
                final CallEntityPayload payload = response.body();
                if(ResponseUtils.isResponseSuccessful(response)) {
                    // Only provider sessions get the confirmation dialog, which shows the proxy
                    // number's display value. Its OK handler opens the dialer with the raw proxy
                    // number, and cancel only dismisses.
                    if(Session.isProvider()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppAlertDialogTheme);
                        builder.s(title);
                        builder.j(getResources().getString(R.string.initiate_call_messsage, payload.getCallEntityResponse().proxyPhoneNumberDisplayValue));
                        builder.o(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                String proxyPhoneNumber = payload.getCallEntityResponse().proxyPhoneNumber;
                                openDialer(proxyPhoneNumber);
                            }
                        });
                        builder.k(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.u();
                    }
                } else {
                    BaymaxUtils.showError(SpruceDialpadFragment.this, ResponseUtils.getError(response));
                }
            }

            @Override
            public void onFailure(Call<CallEntityPayload> call, Throwable t) {
                BaymaxUtils.showThrowable(SpruceDialpadFragment.this, t);
                progress.dismiss();

            }
        });
    }

    @Override
    public boolean onLongClick(View view) {
        final Editable digits = this.digits.getText();
        final int id = view.getId();
        if (id == R.id.deleteButton) {
            digits.clear();
            return true;
        }
        if (id == R.id.one) {
            if (!isDigitsEmpty()) {
                TextUtils.equals(this.digits.getText(), "1");
            }
            return false;
        }
        // Turns a held 0 into '+'. For example, "12" plus a press of 0 gives "120", and the long
        // press then gives "12+". The 0 is removed only if this press inserted it. KEYCODE_PLUS
        // starts no tone, so stopTone silences the 0 tone, and the view leaves pressedViews.
        if (id == R.id.zero) {
            // Remove the zero, and insert a '+'.
            if (pressedViews.contains(view)) {
                deleteTrailingChar('0');
            }
            playDtmfKey(KeyEvent.KEYCODE_PLUS);
            stopTone();
            pressedViews.remove(view);
            return true;
        }
        if (id == R.id.digits) {
            this.digits.setCursorVisible(true);
        }
        return false;
    }

    /**
     * Does not refresh the call-from label; callers must call updateCallFromLabel themselves.
     */
    public void setSelectedEndpoints(List<Endpoint> endpoints) {
        this.selectedEndpoints = endpoints;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only Enter on the digits field is consumed; every other key falls through to normal
        // handling.
        final int viewId = view.getId();
        if (viewId != R.id.digits || keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        onCallButtonPressed();
        return true;
    }

    @Override
    public void onPressed(View view, boolean pressed) {
        LogHelper.logG(LOG_TAG + "onPressed(). view: " + view + ", pressed: " + pressed);
        if (pressed) {
            final int viewId = view.getId();
            if (viewId == R.id.one) {
                playDtmfKey(KeyEvent.KEYCODE_1);
            }  else if (viewId == R.id.two) {
                playDtmfKey(KeyEvent.KEYCODE_2);
            } else if (viewId == R.id.three) {
                playDtmfKey(KeyEvent.KEYCODE_3);
            } else if (viewId == R.id.four) {
                playDtmfKey(KeyEvent.KEYCODE_4);
            } else if (viewId == R.id.five) {
                playDtmfKey(KeyEvent.KEYCODE_5);
            } else if (viewId == R.id.six) {
                playDtmfKey(KeyEvent.KEYCODE_6);
            } else if (viewId == R.id.seven) {
                playDtmfKey(KeyEvent.KEYCODE_7);
            } else if (viewId == R.id.eight) {
                playDtmfKey(KeyEvent.KEYCODE_8);
            } else if (viewId == R.id.nine) {
                playDtmfKey(KeyEvent.KEYCODE_9);
            } else if (viewId == R.id.zero) {
                playDtmfKey(KeyEvent.KEYCODE_0);
            } else if (viewId == R.id.pound) {
                playDtmfKey(KeyEvent.KEYCODE_POUND);
            } else if (viewId == R.id.star) {
                playDtmfKey(KeyEvent.KEYCODE_STAR);
            } else {
                LogHelper.logWarn(LOG_TAG + "Unexpected onTouch(ACTION_DOWN) event from: " + view);
            }
            pressedViews.add(view);
        } else {
            pressedViews.remove(view);
            if (pressedViews.isEmpty()) {
                stopTone();
            }
        }
    }

    private void playDtmfKey(int keyCode) {
        // Ignores keys while the view is missing or vertically translated, as during the slide
        // animation.
        if (getView() == null || getView().getTranslationY() != 0) {
            return;
        }

        // Key tones use a duration of -1, so they last until stopTone runs on release. DEL and
        // PLUS fall to default with no tone but still reach the field below.
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                startTone(ToneGenerator.TONE_DTMF_0, -1);
                break;
            case KeyEvent.KEYCODE_1:
                startTone(ToneGenerator.TONE_DTMF_1, -1);
                break;
            case KeyEvent.KEYCODE_2:
                startTone(ToneGenerator.TONE_DTMF_2, -1);
                break;
            case KeyEvent.KEYCODE_3:
                startTone(ToneGenerator.TONE_DTMF_3, -1);
                break;
            case KeyEvent.KEYCODE_4:
                startTone(ToneGenerator.TONE_DTMF_4, -1);
                break;
            case KeyEvent.KEYCODE_5:
                startTone(ToneGenerator.TONE_DTMF_5, -1);
                break;
            case KeyEvent.KEYCODE_6:
                startTone(ToneGenerator.TONE_DTMF_6, -1);
                break;
            case KeyEvent.KEYCODE_7:
                startTone(ToneGenerator.TONE_DTMF_7, -1);
                break;
            case KeyEvent.KEYCODE_8:
                startTone(ToneGenerator.TONE_DTMF_8, -1);
                break;
            case KeyEvent.KEYCODE_9:
                startTone(ToneGenerator.TONE_DTMF_9, -1);
                break;
            case KeyEvent.KEYCODE_STAR:
                startTone(ToneGenerator.TONE_DTMF_S, -1);
                break;
            case KeyEvent.KEYCODE_POUND:
                startTone(ToneGenerator.TONE_DTMF_P, -1);
                break;
            default:
                break;
        }

        getView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // The key event goes to the field, whose key listener inserts or deletes at the cursor;
        // this is how both key buttons and the delete button edit the text.
        this.digits.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        final int length = digits.length();
        // The cursor is hidden when it sits at the end with no selection, the usual state after
        // typing.
        if (length == digits.getSelectionStart() && length == digits.getSelectionEnd()) {
            this.digits.setCursorVisible(false);
        }
    }

    private void stopTone() {
        // Gated like startTone, so with tones disabled there is never a tone to stop.
        if (!dtmfEnabled) {
            return;
        }
        synchronized (toneLock) {
            if (toneGenerator == null) {
                LogHelper.logE(LOG_TAG + "stopTone: mToneGenerator == null");
                return;
            }
            toneGenerator.stopTone();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence str, int start, int count, int after) {
        TextUtils.isEmpty(str);
    }

    @Override
    public void onTextChanged(CharSequence str, int start, int before, int changeCount) {
        // A user edit makes the chosen contact and the argument call stale, so both are dropped.
        if (!settingDigits) {
            selectedContact = null;
            pendingCall = null;
        }
    }

    @Override
    public void afterTextChanged(Editable digitText) {
        // Emptying the field clears the intent flag and hides the cursor. The listener and the
        // delete button are then updated on every change.
        if (isDigitsEmpty()) {
            digitsFilledByIntent = false;
            digits.setCursorVisible(false);
        }

        if (digitsListener != null) {
            digitsListener.onDigitsChanged(digits.getText().toString());
        }
        updateCallButton();
    }

    /**
     * Returns early when detached or before onViewCreated has set digits. The chooser branch only
     * logs.
     */
    private void showDialer(boolean showChooser) {
        final Activity parent = getActivity();
        if (parent == null) {
            return;
        }
        if (!hasDigitsView()) {
            return;
        }

        if (showChooser) {
            LogHelper.logG(LOG_TAG + "Showing dialpad chooser!");
        } else {
            LogHelper.logG(LOG_TAG + "Displaying normal Dialer UI.");
            if (dialpadView != null) {
                dialpadView.setVisibility(View.VISIBLE);
            } else {
                this.digits.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Determine if digits are empty.
     *
     * @return true if the digits are empty.
     */
    public boolean isDigitsEmpty() {
        // Requires digits, which is only set in onViewCreated.
        return digits.length() == 0;
    }

    /**
     * Returns true if the dialpad chooser is shown.
     */
    private boolean isChooserVisible() {
        getActivity();
        return false;
    }

    /**
     * Returns true if there is a view with digits
     */
    private boolean hasDigitsView() {
        return digits != null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding's toolbar becomes the action bar, titled for a new call and given a close
        // icon.
        setSupportActionBar((Toolbar) binding.toolbar.getRoot());
        setActionBarTitle(getString(R.string.new_call));
        setDisplayHomeAsUpEnabled(true, R.drawable.ic_action_navigation_close);

        View fragmentView = binding.getRoot();
        fragmentView.buildLayer();

        // Wires the digits field. Clicks, long presses, keys and text changes all come back to
        // this fragment.
        dialpadView = fragmentView.findViewById(R.id.dialpad_view);
        dialpadView.setCanDigitsBeEdited(true);
        digits = dialpadView.getDigits();
        TextUtils2.applyTypeface(digits, FontUtils.getInstance().getTypeface("roboto-light"));
        digits.setKeyListener(DialpadKeyListener.INSTANCE);
        digits.setOnClickListener(this);
        digits.setOnKeyListener(this);
        digits.setOnLongClickListener(this);
        digits.addTextChangedListener(this);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElegantTextHeight exists from API 21, hence the version check.
            digits.setElegantTextHeight(false);
        }

        KeyboardHelper.setUpKeyboard(getActivity(), digits);

        // The key buttons are wired only when the layout contains them.
        View one = fragmentView.findViewById(R.id.one);
        if (one != null) {
            setupDialpadButtons(fragmentView);
        }

        deleteButton = dialpadView.getDeleteButton();
        if (deleteButton != null) {
            deleteButton.setOnClickListener(this);
            deleteButton.setOnLongClickListener(this);
        }

        fragmentView.findViewById(R.id.spacer);
        digits.setCursorVisible(false);

        ImageButton imageButton = (ImageButton) fragmentView.findViewById(R.id.dialpad_floating_action_button);
        imageButton.setOnClickListener(this);

        // Opens the outbound number picker with the voice channel and the current endpoint; the
        // choice returns through onAttachResult with request code 101.
        binding.callFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Endpoint> availableOutboundEndpoints = ((ProviderOrganization) Session.getOrganization()).availableOutboundEndpoints;
                Endpoint selectedEndpoint = getSelectedEndpoint();
                OutboundNumberSelectionFragment.show(getChildFragmentManager(), OUTBOUND_NUMBER_PICKER_REQUEST_CODE, availableOutboundEndpoints, selectedEndpoint, ChannelType.VOICE);
            }
        });

        updateCallFromLabel();


        // With both an entity and a number in the arguments, a pending call is set up. The
        // formatted number goes into the field through setDigitsText, so the watcher does not
        // clear it. Dialing starts at once only when there is no endpoint choice to make.
        Entity entityToCall = getArguments().getParcelable("entity");
        String numberToDial = getArguments().getString("number_to_dial");
        if(entityToCall != null && !TextUtils.isEmpty(numberToDial)) {
            this.selectedContact = null;
            pendingCall = new PendingCall(entityToCall, numberToDial);
            setDigitsText(formatPhoneNumber(numberToDial, numberToDial, "US"));
            if(!hasMultipleEndpoints()) {
                dialNumber(numberToDial);
            }
        }
    }

    /**
     * Leaves the label untouched unless there are at least two voice endpoints. Otherwise it
     * clears the label, then shows the endpoint label, or its displayValue when the label is
     * empty.
     */
    private void updateCallFromLabel() {
        if(!hasMultipleEndpoints()) {
            return;
        }
        binding.setCallFromLabel("");
        Endpoint selectedEndpoint = getSelectedEndpoint();

        if(selectedEndpoint != null) {
            String endpointLabel = selectedEndpoint.label;
            if(TextUtils.isEmpty(endpointLabel)) {
                endpointLabel = selectedEndpoint.displayValue;
            }
            binding.setCallFromLabel(getString(R.string.call_from, endpointLabel));
        }
    }

    /**
     * Picks the first voice endpoint from selectedEndpoints, or from the defaults when nothing is
     * selected. It returns null when neither list has one.
     */
    private Endpoint getSelectedEndpoint() {
        Endpoint selectedEndpoint = null;
        if(CollectionUtils.isNotEmpty(selectedEndpoints)) {
            selectedEndpoint = BaymaxUtils.findEndpointForChannels(selectedEndpoints, channelTypes);
        } else if(CollectionUtils.isNotEmpty(defaultEndpoints)) {
            selectedEndpoint = BaymaxUtils.findEndpointForChannels(defaultEndpoints, channelTypes);
        }
        return selectedEndpoint;
    }


    @Override
    public void onContactSelected(Contact contact) {
        selectedContact = contact;
        pendingCall = null;
        if (contact != null && contact.contactInfo != null) {
            ContactInfoInput contactVal = contact.contactInfo;
            setDigitsText(contactVal.value);
            return;
        }
        setDigitsText("");
    }

    private void setupDialpadButtons(View fragmentView) {
        // All twelve keys report presses to onPressed. Only one and zero also get long-click
        // handling.
        final int[] buttonIds = new int[]{
                R.id.one,
                R.id.two,
                R.id.three,
                R.id.four,
                R.id.five,
                R.id.six,
                R.id.seven,
                R.id.eight,
                R.id.nine,
                R.id.star,
                R.id.zero,
                R.id.pound};
        for (int i = 0; i < buttonIds.length; i++) {
            DialpadKeyButton mKeyButton = (DialpadKeyButton) fragmentView.findViewById(buttonIds[i]);
            mKeyButton.setOnPressedListener(this);
        }
        DialpadKeyButton oneButton = (DialpadKeyButton) fragmentView.findViewById(R.id.one);
        oneButton.setOnLongClickListener(this);
        DialpadKeyButton zero = (DialpadKeyButton) fragmentView.findViewById(R.id.zero);
        zero.setOnLongClickListener(this);
    }

    /**
     * The flag brackets the write so onTextChanged keeps the contact and pending call. The cursor
     * is then moved to the end of the new text.
     */
    private void setDigitsText(CharSequence text) {
        settingDigits = true;
        digits.setText(text);
        digits.setSelection(digits.getText().toString().length());
        settingDigits = false;
    }

    /**
     * Goes through the text watcher, so it counts as a user edit.
     */
    public void clearDigits() {
        if (digits != null) {
            digits.getText().clear();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Enables the delete button only when there are digits to delete. Returns early when detached,
     * and requires deleteButton to be set.
     */
    private void updateCallButton() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        boolean enableBackspace = !isDigitsEmpty();
        deleteButton.setEnabled(enableBackspace);
    }

    private void playTone(int toneType) {
        startTone(toneType, 150);
    }

    /**
     * Starts the tone over {@code playTone}.
     *
     * @param duration the duration to play the tone for, or -1 to play indefinitely.
     */
    private void startTone(int toneType, int duration) {
        // Plays nothing when DTMF tones are off or the ringer is silent or vibrate. Otherwise it
        // plays only if the generator exists.
        if (!dtmfEnabled) {
            return;
        }

        // Make sure we don't play the sound if the phone is set to a silent mode.
        AudioManager audioManager = (AudioManager) this.getActivity().getSystemService(Context.AUDIO_SERVICE);
        final int ringerMode = audioManager.getRingerMode();
        if (ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            return;
        }

        synchronized (toneLock) {
            if (toneGenerator == null) {
                LogHelper.logE(LOG_TAG + "playTone: mToneGenerator == null, tone: " + toneType);
                return;
            }

            // Start the new tone (will stop any playing tone)
            toneGenerator.startTone(toneType, duration);
        }
    }

    /**
     * Splits the number with PhoneNumberUtils into a dialable network part and a post-dial part,
     * formats only the network part on API 21 and above, and joins them again. For example,
     * "4155551234,99" splits into "4155551234" and ",99". Input with no network part returns the
     * post-dial part alone.
     */
    static String formatPhoneNumber(String number, String simCountryIso, String defaultCountryIso) {
        String networkPortion = PhoneNumberUtils.extractNetworkPortion(number);
        String postDialPortion = PhoneNumberUtils.extractPostDialPortion(number);

        // in case the network portion is empty, number might actually be post-dial portion
        // of digits already entered
        if(TextUtils.isEmpty(networkPortion)) {
            return postDialPortion;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            networkPortion = PhoneNumberUtils.formatNumber(networkPortion, simCountryIso, defaultCountryIso);
        }

        if(TextUtils.isEmpty(postDialPortion)) {
            return networkPortion;
        } else {
            return networkPortion.concat(postDialPortion);
        }
    }

    /**
     * Exposes vertical translation as a fraction of the layout's height. With height 400,
     * setYFraction(0.5f) sets translationY to 200, and getYFraction then returns 0.5. A height of
     * 0 returns 0 instead of dividing by zero.
     */
    public static class DialpadSlidingRelativeLayout extends RelativeLayout {
        public DialpadSlidingRelativeLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public float getYFraction() {
            int height = getHeight();
            if (height == 0) {
                return 0.0F;
            }
            return getTranslationY() / height;
        }

        public void setYFraction(float fraction) {
            setTranslationY(fraction * getHeight());
        }
    }

}
