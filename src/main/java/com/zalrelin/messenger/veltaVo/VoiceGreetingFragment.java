/*
 * Lets the user keep the default voicemail greeting or choose a custom one, record a custom
 * greeting of up to two minutes into a temporary WAV file, play it back, and save the choice with
 * a background job. Voicemail settings and the current summary are fetched through SummaryFetcher
 * and label, tag and preselect two radio buttons, whose listeners keep them mutually exclusive and
 * update selectedOption. A record tap passes a microphone permission check and then reaches
 * startRecording; stopRecording and showRecordState refresh the UI from the files on disk, and
 * ElapsedTimer drives the seek bar and time texts during a take. Saving queues a
 * ModifyVoiceMailOptionJob and stores its id, and job events with that id close the progress UI
 * and then either leave the screen or show an error. Both temp files are deleted when the fragment
 * detaches.
 */
package com.zalrelin.messenger.veltaVo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.zalrelin.messenger.Application;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.api.mutation.ResultObserver;
import com.zalrelin.messenger.api.mutation.SummaryData;
import com.zalrelin.messenger.api.mutation.SummaryFetcher;
import com.zalrelin.messenger.api.mutation.SummaryRequest;
import com.zalrelin.messenger.api.query.phoneQuery.SummaryResponse;
import com.zalrelin.messenger.api.query.phoneQuery.VoicemailData;
import com.zalrelin.messenger.common.events.JobEndedEvent;
import com.zalrelin.messenger.common.events.JobFailedEvent;
import app.events.PlayAudioAttachmentEvent;
import com.zalrelin.messenger.communication.network.jobs.ModifyVoiceMailOptionJob;
import com.zalrelin.messenger.communication.network.responses.SelectableItemValue;
import com.zalrelin.messenger.databinding.ProgressDialogBinding;
import com.zalrelin.messenger.databinding.VoiceGreetingBinding;
import com.zalrelin.messenger.di.AppComponent;
import app.error.display.ErrorMapper;
import com.zalrelin.messenger.ui.fragments.BaseDialogFragment;
import com.zalrelin.messenger.ui.fragments.MediaPlayerHeadlessFragment;
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment;
import com.zalrelin.messenger.ui.fragments.ModalProgress;
import com.zalrelin.messenger.ui.fragments.PagerAnimFragment;
import com.zalrelin.messenger.ui.helper.MessageDialogEvent;
import com.zalrelin.messenger.ui.widgets.AudioPlayerView;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.FileUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.PermissionHelper;
import com.zalrelin.messenger.utils.PermissionResult;

import androidx.core.content.ContextCompat;

import com.birbit.android.jobqueue.Job;

import java.io.File;
import java.io.IOException;
import java.util.List;

import o.h_2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.zalrelin.messenger.utils.NavigationIntents;

public class VoiceGreetingFragment extends PagerAnimFragment {

    /**
     * Request code sent with the RECORD_AUDIO permission request in requestRecordPermission.
     */
    private static final int RECORD_AUDIO_PERMISSION_CODE = 100;

    /**
     * Longest single take in milliseconds: 120000 ms is two minutes. startRecording queues
     * stopRecording after this delay, and the tick listener uses it as the full length of the seek
     * bar.
     */
    private static final long MAX_RECORD_TIME = 120000L;

    private VoiceGreetingBinding binding;
    /**
     * Set in startRecording and reset to null in stopRecording once a started take is finished.
     */
    private h_2 recorder = null;
    private AudioPlayerView playbackTimer = new AudioPlayerView();
    /**
     * Set to true only after the recorder starts without throwing; stopRecording returns early
     * while it is false.
     */
    private boolean isRecording;
    /**
     * Absolute path of the recorded WAV in the app temp directory, set in onAttach; the has and
     * uri helpers build a File from it, so they must not run before onAttach.
     */
    private String greetingPath;
    /**
     * Second temp WAV path, read as an alternative greeting source and deleted on detach together
     * with the recording.
     */
    private String uploadedPath;
    /**
     * Fixed for the lifetime of this instance; passed as the player id to playbackTimer.attach and
     * loadPlayerFragment.
     */
    private final String sessionId = BaymaxUtils.generateId();
    /**
     * Created in onAttach and set to null in onDetach; showModalProgress and hideModalProgress do
     * nothing while it is null.
     */
    private ModalProgress.ModalProgressHelper progressHelper;

    /**
     * Id of the save job in flight. Job events carrying any other id are ignored, and the field is
     * cleared when the matching job ends or fails.
     */
    private String pendingJobId;
    /**
     * Option value copied from a radio button tag. While empty, saving only navigates back and
     * queues no job.
     */
    private String selectedOption;
    private ElapsedTimer elapsedTimer = new ElapsedTimer();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private SummaryData voiceMailData;
    /**
     * Custom option taken from the server summary. showRecordState clears its text once a local
     * recording exists, so the recording takes precedence on save.
     */
    private SelectableItemValue customOption;
    private String phone;
    private String contactId;
    /**
     * Created lazily on the first fetch and reused by later fetches.
     */
    private SummaryFetcher loader;
    /**
     * True while setCheckedSilently changes a radio button, so the listeners still update the UI
     * but leave selectedOption unchanged.
     */
    private boolean ignoreCheckChanges;

    /**
     * Picks one source to play, in this order: a non-empty recorded file, then a non-empty
     * uploaded file, then the custom option's text passed through BaymaxUtils.resolveUrl. Returns
     * null when none of these applies.
     */
    private Uri resolveGreetingUri() {
        Uri playbackUri = null;
        boolean hasRecordedGreeting = hasRecordedGreeting();
        boolean hasUploadedGreeting = hasUploadedGreeting();
        boolean hasCustomText = hasCustomText();

        if (hasRecordedGreeting) {
            playbackUri = greetingFileUri();
        } else if (hasUploadedGreeting) {
            playbackUri = uploadedFileUri();
        } else if (hasCustomText) {
            playbackUri = Uri.parse(customOptionText());
        }
        return playbackUri;
    }

    /**
     * Arguments for BaymaxUtils.showError after a failed fetch: the class name of
     * VeltaVoSummaryFragment as target and the given request code, which fetchVoiceMailData passes
     * as 100.
     */
    private Bundle createSummaryArgs(int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString(BaseDialogFragment.ARG_TARGET_CLASS, VeltaVoSummaryFragment.class.getName());
        bundle.putInt(BaseDialogFragment.requestCode, requestCode);
        return bundle;
    }

    private Uri greetingFileUri() {
        if (hasRecordedGreeting()) {
            return Uri.fromFile(new File(greetingPath));
        }
        return null;
    }

    private String customOptionText() {
        if (hasCustomText()) {
            return BaymaxUtils.resolveUrl(customOption.text);
        }
        return null;
    }

    private Uri uploadedFileUri() {
        if (hasUploadedGreeting()) {
            return Uri.fromFile(new File(uploadedPath));
        }
        return null;
    }

    /**
     * A file counts as a greeting only if it exists and holds at least one byte; a zero-length
     * file counts as no greeting.
     */
    private boolean hasRecordedGreeting() {
        File file = new File(greetingPath);
        return file.exists() && file.length() > 0L;
    }

    /**
     * Requires the custom option id and non-empty text. This turns false after showRecordState
     * clears the text because a recording exists.
     */
    private boolean hasCustomText() {
        return customOption != null
                && TextUtils.equals(customOption.id, "voicemail_option_custom")
                && !TextUtils.isEmpty(customOption.text);
    }

    private boolean hasUploadedGreeting() {
        File file = new File(uploadedPath);
        return file.exists() && file.length() > 0L;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both files have fixed names in the same directory, so each attach reuses the same paths,
        // and deleteTempFiles rebuilds exactly these paths.
        File tmpDir = FileUtils.getTempDirectory(getContext());
        greetingPath = new File(tmpDir, "/voice_greeting.wav").getAbsolutePath();
        uploadedPath = new File(tmpDir, "/voice_greeting_uploaded.wav").getAbsolutePath();

        this.progressHelper = new ModalProgress.ModalProgressHelper(getActivity());

        // getArguments() must be non-null here, but either value may be missing;
        // setUserVisibleHint then reads them from the parent VeltaVoFragment.
        phone = getArguments().getString("phone");
        contactId = getArguments().getString("contact_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = VoiceGreetingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Callbacks that arrive after the view is destroyed detect this null; bindVoiceMailOptions
        // checks for it.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        this.progressHelper = null;

        // Removes both temp WAV files, so a recording that was never saved does not outlive the
        // attachment.
        deleteTempFiles();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJobEnded(JobEndedEvent event) {
        // Only the save job queued by saveVoiceMailOption matches. On success the progress UI
        // closes and the screen leaves through finishAndReturn.
        if (TextUtils.equals(event.jobId, pendingJobId)) {
            hideProgress();
            pendingJobId = null;
            finishAndReturn();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJobFailed(JobFailedEvent event) {
        // On failure the user stays on this screen and sees a server error dialog, so the save can
        // be tried again. Clearing the id makes any later event for this job a no-op.
        if (TextUtils.equals(event.jobId, pendingJobId)) {
            hideProgress();
            pendingJobId = null;

            MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment.MessageDialogBuilder();
            builder.setTitle(getString(R.string.error_server));
            builder.setPositiveText(getString(R.string.okay));
            builder.show3(getChildFragmentManager(), "onJobFailed");
        }
    }

    @Subscribe
    public void onMessageDialogButtonPressEvent(MessageDialogEvent event) {
        // Matches only the dialog that onRequestPermissionsResult shows for a permanent denial
        // (this sender, request code 300). A positive press opens the app's system settings page,
        // where the microphone permission can be granted by hand.
        if (event.isFrom("com.zalrelin.messenger.veltaVo.VoiceGreetingFragment")) {
            if (event.getRequestCode() == 300) {
                if (event.isPositive()) {
                    Intent openSettings = IntentFactory.appDetailsSettingsIntent(getContext());
                    startActivity(openSettings);
                }
            }
        }
    }

    /**
     * Being sticky, the subscription also receives the last posted event of this type when the
     * subscriber registers.
     */
    @Subscribe(sticky = true)
    public void onPlayAudioAttachment(PlayAudioAttachmentEvent event) {
        boolean hasRecordedGreeting = hasRecordedGreeting();
        boolean hasCustomText = hasCustomText();
        // Uploaded-only greetings also count, and resolveGreetingUri then returns the uploaded
        // file.
        if (!hasRecordedGreeting && !hasCustomText && !hasUploadedGreeting()) {
            binding.setHasGreeting(false);
            return;
        }

        Uri playbackUri = resolveGreetingUri();
        if (playbackUri == null) {
            return;
        }

        MediaPlayerHeadlessFragment playerFragment =
                (MediaPlayerHeadlessFragment) getChildFragmentManager()
                        .findFragmentByTag(MediaPlayerHeadlessFragment.TAG);

        // The removal of an old player and the addition of the new one share this transaction,
        // which startPlayback commits.
        FragmentTransaction transaction = getChildFragmentManager().i();

        if (playerFragment != null) {
            // When the event's URI equals the resolved greeting, the existing player already holds
            // it, so togglePlayback is called on it instead of creating a new player.
            if (playbackUri.equals(event.uri)) {
                playerFragment.togglePlayback();
            } else {
                // Playback Uri changed:
                // remove the current fragment
                transaction.r(playerFragment);
                startPlayback(event, playbackUri, transaction);
            }
        } else {
            startPlayback(event, playbackUri, transaction);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionResult result =
                PermissionHelper.evaluate(getActivity(), permissions, grantResults);

        // Recording starts at once when every requested permission is granted.
        if (result.allGranted()) {
            startRecording();
        } else {
            PermissionResult.PermissionStatus recordPermissionStatus =
                    result.getStatus(Manifest.permission.RECORD_AUDIO);

            // A missing status or a result that is not a denial needs no further action.
            if (recordPermissionStatus == null || !recordPermissionStatus.isDenied()) {
                return;
            }

            // A temporary denial needs nothing more here, because the next record tap asks again.
            // A permanent denial can only be undone in system settings, so a dialog with sender
            // and request code 300 offers to open them.
            if (recordPermissionStatus.isPermanentlyDenied()) {
                runLater(new Runnable() {
                    @Override
                    public void run() {
                        MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment.MessageDialogBuilder();
                        builder.setSender("com.zalrelin.messenger.veltaVo.VoiceGreetingFragment");
                        builder.setRequestCode(300);
                        builder.setHeading(getString(R.string.record_audio_permission_title));
                        builder.setTitle(getString(R.string.permission_record_audio_manual_voice_greeting));
                        builder.setPositiveText(getString(R.string.open_settings));
                        builder.setNegativeText(getString(R.string.cancel));
                        builder.show3(getChildFragmentManager(), "OpenSettingsScreen");
                    }
                });
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Ends any take when the fragment stops and cancels the queued auto-stop, even when no
        // take is running.
        stopRecording();
    }

    private void deleteTempFiles() {
        FileUtils.deleteFile(new File(FileUtils.getTempDirectory(getContext()),
                "/voice_greeting.wav"));

        FileUtils.deleteFile(new File(FileUtils.getTempDirectory(getContext()),
                "/voice_greeting_uploaded.wav"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar((Toolbar) binding.toolbar.getRoot());
        setToolbarDisplayHomeAsUpEnabled(true);
        setToolbarTitle(getString(R.string.voice_greeting));

        binding.saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveVoiceMailOption();
            }
        });

        // The radio buttons are kept mutually exclusive by hand: each listener sets the other
        // button to the opposite state. CompoundButton.setChecked does not notify listeners when
        // the state is unchanged, so the cross calls stop after one round.
        binding.defaultRadio.setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Switching to the default option ends a take in progress.
                        if (isRecording) {
                            stopRecording();
                        }

                        binding.customRadio.setChecked(!isChecked);
                        // Only a user change records the option. The tag is null until
                        // bindVoiceMailOptions sets it, so a change made before the data arrives
                        // stores null.
                        if (isChecked && !ignoreCheckChanges) {
                            setSelectedOption(
                                    (String) binding.defaultRadio.getTag(R.id.id));
                        }

                        updateSaveButton();
                    }
                });

        binding.customRadio.setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        binding.defaultRadio.setChecked(!isChecked);

                        // The recording controls are visible only while the custom option is
                        // checked.
                        binding.customGreetingLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                        binding.setHasGreeting(hasRecordedGreeting() || hasUploadedGreeting() || hasCustomText());

                        if (isChecked && !ignoreCheckChanges) {
                            setSelectedOption(
                                    (String) binding.customRadio.getTag(R.id.id));
                        }

                        updateSaveButton();
                    }
                });

        binding.defaultInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDefaultInfo();
            }
        });

        // Loads the options when the phone number and contact id came with the arguments;
        // otherwise setUserVisibleHint triggers the load later.
        fetchVoiceMailData();

        // This runs before the timer listener is set, so its elapsedTimer.stop() reports nothing
        // and only moves the timer into the stopped state (-1).
        showRecordState();
        // Default is the fallback when neither button is checked. This goes through the listener,
        // so selectedOption takes whatever tag the default button holds at that moment.
        if (!binding.defaultRadio.isChecked()
                && !binding.customRadio.isChecked()) {
            binding.defaultRadio.setChecked(true);
        }

        // While recording, each tick maps the elapsed time onto the two-minute limit. On stop, the
        // take's length becomes the duration and the position is reset to zero.
        elapsedTimer.setListener(new ElapsedTimer.TickListener() {

            @Override
            public void onTick(long elapsed) {
                updateProgress(elapsed, MAX_RECORD_TIME, true);
            }

            @Override
            public void onStopped(long elapsed) {
                updateProgress(0, elapsed, false);
            }
        });


        // Binds the player to whatever greeting resolveGreetingUri finds when the view is created.
        // Both binder methods use the same views of this layout: play button, seek bar, elapsed
        // and duration texts, and player layout.
        playbackTimer.attach(sessionId, resolveGreetingUri(), 0, new AudioPlayerView.PlayerControlsBinder() {
            @Override
            public void bind(View parent, AudioPlayerView.PlayerControls controls) {
                controls.bindViews(
                        binding.getRoot(), binding.playButton, null,
                        binding.seekBar, binding.elapsedText, binding.durationText, binding.playerLayout
                );
            }

            @Override
            public AudioPlayerView.PlayerControls get() {
                return new AudioPlayerView.PlayerControls(
                        binding.getRoot(), binding.playButton, null,
                        binding.seekBar, binding.elapsedText, binding.durationText, binding.playerLayout
                );
            }
        });

        loadPlayerFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When the page becomes visible without a phone number, the setup values come from the
        // parent VeltaVoFragment and the fetch is tried again. fetchVoiceMailData still returns
        // early if either value stays empty.
        if (isVisibleToUser) {
            if (TextUtils.isEmpty(phone)) {
                Fragment fragment = getParentFragment();
                if (fragment instanceof VeltaVoFragment) {
                    VeltaVoFragment setupFragment = (VeltaVoFragment) fragment;
                    phone = setupFragment.getSetupArgument("phone");
                    contactId = setupFragment.getSetupArgument("contact_id");
                }

                fetchVoiceMailData();
            }
        }
    }

    /**
     * Closes whichever progress saveVoiceMailOption opened: the upload dialog for a recording,
     * otherwise the modal progress.
     */
    private void hideProgress() {
        dismissHorizontalProgress();
        hideModalProgress();
    }

    private void dismissHorizontalProgress() {
        Fragment progress = getChildFragmentManager()
                .findFragmentByTag("HorizontalProgressFragment");
        // The dialog is found by the tag used in showHorizontalProgress; the instanceof check also
        // covers the case where no such dialog exists.
        if (progress instanceof HorizontalProgressFragment) {
            ((HorizontalProgressFragment) progress).N0();
        }
    }

    /**
     * The new headless player takes its duration, id and seek position from the event. The
     * transaction passed in may already hold the removal of the previous player.
     */
    private void startPlayback(PlayAudioAttachmentEvent event, Uri uri, FragmentTransaction transaction) {
        transaction.add(MediaPlayerHeadlessFragment.newInstance(uri, event.duration, event.id,
                event.seekTo, true, true), MediaPlayerHeadlessFragment.TAG);
        transaction.l();
    }

    private void updateProgress(long position, long duration, boolean recording) {
        // The seek bar value is the position in thousandths of the duration, and 0 when the
        // duration is 0. Example: 30000 ms into a take gives 1000 * 30000 / 120000 = 250.
        long progress = duration != 0L ? 1000L * position / duration : 0L;
        binding.seekBar.setProgress((int) progress);
        // While recording, the duration text shows the elapsed time. After a stop it shows the
        // take's length, and the elapsed text shows the position.
        String durationText = MediaPlayerHeadlessFragment.formatTime(recording ? (int) position : (int) duration);
        binding.durationText.setText(durationText);
        if (!recording) {
            String elapsedText = MediaPlayerHeadlessFragment.formatTime((int) position);
            binding.elapsedText.setText(elapsedText);
        }
    }

    private void showDefaultInfo() {
        MessageDialogFragment.MessageDialogBuilder messageDialogBuilder = new MessageDialogFragment.MessageDialogBuilder();
        // The info dialog's title is filled with the current account's name.
        messageDialogBuilder.setTitle(getString(R.string.play_default_info, Session.getAccount().name));
        messageDialogBuilder.setPositiveText(getString(R.string.okay));
        messageDialogBuilder
                .show(getChildFragmentManager(), "MessageDialogFragment_play_default_info");
    }

    /**
     * Used only for uploads. Its progress comes from ModifyVoiceMailOptionJob.ProgressEvent, and
     * dismissHorizontalProgress finds it by the same tag.
     */
    private void showHorizontalProgress() {
        new HorizontalProgressFragment().Z0(getChildFragmentManager(),
                "HorizontalProgressFragment");
    }

    private void startRecording() {
        // Any greeting playback is stopped before a new take writes into greetingPath.
        playbackTimer.stopPlayback();
        recorder = o.e_2.a(new o.f_2.b(createRecorderConfig(), new o.f_2.c() {
            @Override
            public void a(o.b chunk) {
                // recorded chunks need no handling here
            }
        }), recordingFile());
        // If starting succeeds, the UI switches to the stop button and a stopRecording call is
        // queued for MAX_RECORD_TIME. If it throws, the record state is restored and isRecording
        // stays false.
        try {
            recorder.b();
            showStopState();
            isRecording = true;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopRecording();
                }
            }, MAX_RECORD_TIME);
        } catch (Exception e) {
            showRecordState();
            timber.log.Timber.e(e, "prepare() failed");
        }
    }

    private void stopRecording() {
        // Cancels the auto-stop that startRecording queued, even when nothing is being recorded.
        mainHandler.removeCallbacksAndMessages(null);
        if (!isRecording) {
            return; // nothing to stop.
        }
        try {
            // An IOException here is only logged. The state is reset below regardless, and
            // showRecordState then checks whether a non-empty file exists.
            recorder.a();
        } catch (IOException e) {
            timber.log.Timber.d(e);
        }
        recorder = null;
        isRecording = false;
        showRecordState();
    }

    private File recordingFile() {
        return new File(greetingPath);
    }

    private void saveVoiceMailOption() {
        // Playback and any running take are ended first, so a take in progress is finished into
        // its file before the file is checked.
        playbackTimer.stopPlayback();

        if (isRecording) {
            stopRecording();
        }

        if (TextUtils.isEmpty(selectedOption)) {
            // no voicemail selected
            // we still want to return back to Summary
            finishAndReturn();
            return;
        }

        // Default sends neither file nor text. Custom sends the recorded file if one exists,
        // otherwise the existing custom text. Custom with neither creates no job, so nothing
        // happens. isUpload chooses between the upload dialog and the modal progress.
        boolean isUpload = false;
        Job modifyVoiceMailJob = null;
        if (TextUtils.equals(selectedOption, "voicemail_option_default")) {
            modifyVoiceMailJob = new ModifyVoiceMailOptionJob(null, null, phone,
                    Session.getOrganizationId(), selectedOption);
        } else if (TextUtils.equals(selectedOption, "voicemail_option_custom")) {
            if (hasRecordedGreeting()) {
                // a file has been generated via recording.
                // upload it
                isUpload = true;
                modifyVoiceMailJob = new ModifyVoiceMailOptionJob(
                        greetingFileUri(), null, phone, Session.getOrganizationId(), selectedOption);
            } else if (customOption != null && !TextUtils.isEmpty(customOption.text)) {
                modifyVoiceMailJob = new ModifyVoiceMailOptionJob(null, customOption.text,
                        phone, Session.getOrganizationId(), selectedOption);
            }
        }

        if (modifyVoiceMailJob != null) {
            // The id is stored before the job is queued, so the ended and failed events can be
            // matched to it.
            pendingJobId = modifyVoiceMailJob.getId();
            if (isUpload) {
                showHorizontalProgress();
            } else {
                showModalProgress();
            }

            Application.getJobManager().e(modifyVoiceMailJob);
        }

    }

    private o.g_2 createRecorderConfig() {
        // Microphone input, 16-bit PCM, mono, at a 44100 Hz sample rate.
        return new o.g_2.a(
                new o.g_2.d_2(
                        new o.g_2.c(new o.c.a(
                                MediaRecorder.AudioSource.MIC,
                                AudioFormat.ENCODING_PCM_16BIT,
                                AudioFormat.CHANNEL_IN_MONO,
                                44100))
                ));
    }

    /**
     * Turns the button into a stop button, hides the greeting player during the take and starts
     * the elapsed clock.
     */
    private void showStopState() {
        binding.recordButton.setImageResource(R.drawable.button_stop);
        binding.recordButton.setOnClickListener(stopClickListener);
        binding.setHasGreeting(false);
        elapsedTimer.start();
    }

    /**
     * Returns the button to record mode and refreshes greeting visibility and the save button
     * state from the files on disk.
     */
    private void showRecordState() {
        binding.recordButton.setImageResource(R.drawable.button_record);
        binding.recordButton.setOnClickListener(recordClickListener);
        boolean hasRecordedGreeting = hasRecordedGreeting();
        boolean hasCustomText = hasCustomText();

        binding.setHasGreeting(hasRecordedGreeting
                || hasUploadedGreeting() || hasCustomText);

        if (hasRecordedGreeting && customOption != null) {
            // remove custom option text. A new sound file overrides it
            customOption.text = null;
        }

        updateSaveButton();

        // A new take under the checked custom option becomes the selection, even if the user never
        // tapped the radio button, as when custom was restored silently from the server.
        if (binding.customRadio.isChecked() && hasRecordedGreeting) {
            setSelectedOption((String) binding.customRadio.getTag(R.id.id));
        }

        // Reports the take's length to the tick listener, which shows it as the duration.
        elapsedTimer.stop();
    }

    private final View.OnClickListener stopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            stopRecording();
        }
    };

    private final View.OnClickListener recordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The permission is checked on every tap. If it is missing and the system recommends a
            // rationale, an indefinite snackbar whose OK action requests the permission is shown;
            // otherwise the request is made directly.
            FragmentActivity activity = getActivity();
            int audioRecordPermission = ContextCompat
                    .checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
            if (audioRecordPermission != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat
                        .shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                    Snackbar snackbar =
                            Snackbar.make(binding.getRoot(),
                                    R.string.permission_rationale_record_audio,
                                    Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        @TargetApi(23)
                        public void onClick(View v) {
                            requestRecordPermission();
                        }
                    });
                    snackbar.P();
                } else {
                    requestRecordPermission();
                }
            } else {
                startRecording();
            }
        }
    };

    private void requestRecordPermission() {
        requestPermissions(new String[] {Manifest.permission.RECORD_AUDIO},
                RECORD_AUDIO_PERMISSION_CODE);
    }

    private void finishAndReturn() {
        Fragment parent = getParentFragment();
        if (parent instanceof VeltaVoFragment) {
            // The contact id is read from the parent's setup arguments, not from this fragment's
            // field.
            String contactId = ((VeltaVoFragment) parent).getSetupArgument("contact_id");
            startActivity(NavigationIntents.INSTANCE.createPhoneConfigurationIntent(getContext(), true, contactId));
        }
        // The activity always finishes. The summary screen is opened first only when hosted inside
        // VeltaVoFragment.
        getActivity().finish();
    }

    private void setSelectedOption(String tag) {
        this.selectedOption = tag;
    }

    /**
     * Replaces any existing headless player with one for the current greeting, starting at
     * position 0 and using sessionId as its id. With no greeting, the old player is only removed.
     */
    private void loadPlayerFragment() {
        Fragment playerFragment = getChildFragmentManager()
                .findFragmentByTag(MediaPlayerHeadlessFragment.TAG);

        FragmentTransaction transaction = getChildFragmentManager().i();
        if (playerFragment != null) {
            transaction.r(playerFragment);
        }

        Uri dataSource = resolveGreetingUri();
        if (dataSource != null) {
            Fragment newPlayerFragment = MediaPlayerHeadlessFragment.newInstance(
                    dataSource,
                    0, sessionId, 0,
                    true,
                    false);
            transaction.add(newPlayerFragment, MediaPlayerHeadlessFragment.TAG);
        }
        transaction.l();
    }

    private void hideModalProgress() {
        // Calls after onDetach are ignored because progressHelper is null by then.
        if (progressHelper == null) {
            return;
        }
        progressHelper.hide();
    }

    private void showModalProgress() {
        if (progressHelper == null) {
            return;
        }
        progressHelper.show();
    }

    private void bindVoiceMailOptions() {
        // Does nothing when the view is gone or no data has arrived yet.
        if (binding == null || voiceMailData == null) {
            return;
        }

        java.util.List<VoicemailData.VoicemailSetting> settings =
                voiceMailData.getVoicemail().getSettings();


        // The settings supply each radio button's label and its tag, which is the option value.
        // Values other than the two known ids are ignored.
        if (CollectionUtils.isNotEmpty(settings)) {
            for (VoicemailData.VoicemailSetting setting : settings) {
                if (TextUtils.equals(setting.getValue(), "voicemail_option_default")) {
                    binding.defaultRadio.setText(setting.getLabel());
                    binding.defaultRadio.setTag(R.id.id, setting.getValue());
                } else if (TextUtils.equals(setting.getValue(), "voicemail_option_custom")) {
                    binding.customRadio.setText(setting.getLabel());
                    binding.customRadio.setTag(R.id.id, setting.getValue());
                }
            }
        }

        List<SummaryResponse.SummaryNumber> numbers =
                voiceMailData.getSummary().getNumbers();

        // The summary numbers mark the option currently in effect. The buttons are checked
        // silently, so selectedOption does not change; a custom entry also stores its text as
        // customOption.
        if (CollectionUtils.isNotEmpty(numbers)) {
            for (SummaryResponse.SummaryNumber number : numbers) {
                if (TextUtils.equals(number.getValue(), "voicemail_option_default")) {
                    SelectableItemValue optionValue = new SelectableItemValue(number.getValue(),
                            number.getText());
                    setCheckedSilently(binding.defaultRadio, true);
                } else if (TextUtils.equals(number.getValue(), "voicemail_option_custom")) {
                    customOption = new SelectableItemValue(number.getValue(), number.getText());
                    setCheckedSilently(binding.customRadio, true);
                }
            }
        }
    }

    private void setCheckedSilently(CompoundButton view, boolean checked) {
        // set a flag to make the state change silently
        ignoreCheckChanges = true;
        view.setChecked(checked);
        ignoreCheckChanges = false;
    }

    private void updateSaveButton() {
        // Custom can be saved only with a recording or custom text, while default can always be
        // saved. With neither button checked, the enabled state is left as it is.
        if (binding.customRadio.isChecked()) {
            boolean hasRecordedGreeting = hasRecordedGreeting();
            boolean hasCustomVoice = hasCustomText();
            binding.saveButton.setEnabled(hasRecordedGreeting || hasCustomVoice);
        } else if (binding.defaultRadio.isChecked()) {
            binding.saveButton.setEnabled(true);
        }
    }

    private void fetchVoiceMailData() {
        // Both the phone number and the contact id are required; otherwise nothing is fetched and
        // no progress is shown.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(contactId)) {
            return;
        }

        final AppComponent appComponent = Application.getInstance().getAppComponent();

        if (loader == null) {
            loader = new SummaryFetcher(
                    appComponent.getQuery(),
                    appComponent.getMutation(),
                    appComponent.getExecutor()
            );
        }

        // The modal progress covers the fetch, and both callbacks close it.
        showModalProgress();
        loader.fetch(new ResultObserver<SummaryData>() {
            @Override
            public void onNext(SummaryData data) {
                hideModalProgress();

                voiceMailData = data;
                bindVoiceMailOptions();
            }

            @Override
            public void onError(Throwable t) {
                hideModalProgress();

                // The error is mapped to a message and shown with arguments that target
                // VeltaVoSummaryFragment with request code 100.
                String errorMessage = ErrorMapper.getErrorMessage(getContext(), t);
                BaymaxUtils.showError(
                        VoiceGreetingFragment.this,
                        errorMessage,
                        createSummaryArgs(100)
                );
            }
        }, new SummaryRequest(phone, contactId, Session.getOrganizationId()));
    }

    /**
     * Elapsed time handler
     */
    public static class ElapsedTimer extends Handler {

        /**
         * Start time of the current run in milliseconds, or -1 once stopped; tick stops
         * rescheduling when it sees -1.
         */
        private long startTime;
        private TickListener listener;

        public void start() {
            startTime = System.currentTimeMillis();
            tick();
        }

        public void stop() {
            // Elapsed time is reported only if the timer was running and a listener is set; then
            // the pending tick is cancelled.
            if (listener != null && startTime != -1L) {
                listener.onStopped(System.currentTimeMillis() - startTime);
            }
            startTime = -1;
            removeCallbacksAndMessages(null);
        }

        public void setListener(TickListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            // Message code 1 is the tick that tick() posts to itself.
            if (msg.what == 1) {
                tick();
            }
        }

        private void tick() {
            if (startTime != -1L) {
                long millies = System.currentTimeMillis() - startTime;
                // Reschedules for the next whole second of elapsed time: at 2300 ms elapsed the
                // delay is 1000 - 300 = 700 ms, so the next tick comes at about 3000 ms. The
                // listener still receives the exact elapsed value.
                sendEmptyMessageDelayed(1, 1000 - (millies % 1000));

                if (listener != null) {
                    listener.onTick(millies);
                }
            }
        }

        interface TickListener {
            void onTick(long elapsed);

            void onStopped(long elapsed);
        }
    }

    /**
     * Dialog that shows upload progress for the save job; it receives EventBus events only while
     * attached.
     */
    public static class HorizontalProgressFragment extends DialogFragment {
        private ProgressDialogBinding progressBinding;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(getContext(), R.style.AppAlertDialogTheme);
            progressBinding =
                    ProgressDialogBinding.inflate(LayoutInflater.from(getContext()), null, false);
            progressBinding.setTitle(getString(R.string.uploading_));
            builder.t(progressBinding.getRoot());

            return builder.a();
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            EventBus.register(this);
        }

        @Override
        public void onDetach() {
            super.onDetach();
            EventBus.unregister(this);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onProgressEvent(ModifyVoiceMailOptionJob.ProgressEvent progressEvent) {
            // Events that arrive before onCreateDialog inflates the layout are dropped.
            if (progressBinding == null) {
                return;
            }

            progressBinding.progressBar.setProgress(progressEvent.progress);
            // Shows the raw percentage, so a progress value of 42 is displayed as "42 %".
            progressBinding.setProgressText(progressEvent.progress + " %");
        }
    }
}
