/*
 * Runs a capture screen that takes a photo, a video or both, depending on two argument flags, and
 * hands the accepted file back to the host activity. onViewCreated binds the views, init wires the
 * shutter, camera-switch and flash listeners, and checkCamera checks the camera permission before
 * showCamera adds the preview view; when that view reports ready, openCamera animates
 * setCameraOpenProgress from a small centred tile to the full container. A tap takes a photo and
 * opens an image viewer, while a long press (or a tap in video-only mode) records a video and then
 * opens a video screen; onActivityResult returns or deletes the file and finishes the activity.
 * The single cameraFile field is shared by the photo, video, result and saved-state paths.
 * EventBus delivery of dialog answers and camera-initiated events runs only between onResume and
 * onPause.
 */
package com.zalrelin.messenger.ui.camera;

import app.ui.DialogResult;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewKt;
import androidx.exifinterface.media.ExifInterface;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.fragments.BaseFragment;
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.FileUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.PermissionResult;
import com.zalrelin.messenger.utils.PermissionUtils;

import app.binding.CameraFragmentBinding;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;

import androidx.core.graphics.Insets;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class CameraFragment extends BaseFragment {
    
    /**
     * Request codes for the image viewer and the video screen, told apart in onActivityResult to
     * choose the MIME type of the returned file.
     */
    public static final int REQUEST_CODE_CHOOSE_IMAGE = 100;
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 200;

    /**
     * Result-intent extra keys: OUTPUT carries the file Uri and MIME_TYPE carries either
     * "image/jpeg" or "video/mp4".
     */
    public static final String MIME_TYPE = "mimeType";

    public static final String OUTPUT = "output";
    /**
     * Argument keys that both default to true; when both are false, onCreate finishes the activity
     * at once.
     */
    public static final String ALLOW_PHOTO = "allowPhoto";
    public static final String ALLOW_VIDEO = "allowVideo";

    /**
     * Recordings whose timer has counted fewer ticks than this are deleted in onVideoRecorded
     * instead of being shown.
     */
    private static final long MIN_ALLOWED_VIDEO_DURATION_SECONDS = 3;

    private FrameLayout container;
    private ImageView switchCameraButton;
    private ShutterButton shutterButton;
    /**
     * The one file being captured at a time: replaced when a photo or video starts, restored from
     * saved state, deleted on cancel, and returned on success.
     */
    private File cameraFile;
    private FrameLayout cameraPanel;
    private FrameLayout cameraIcon;
    private TextView recordTime;
    /**
     * Two flash icons used in turn: on each tap the visible one slides out while the other slides
     * in showing the next mode.
     */
    private ImageView[] flashModeButton = new ImageView[2];
    /**
     * Seconds counted by videoRecordRunnable; resetRecordState does not clear it, so
     * onVideoRecorded still sees the final count.
     */
    private int videoRecordTime;

    private CameraView cameraView;
    private boolean cameraOpened;
    private boolean cameraInitied;
    /**
     * Clip amounts applied at the start of the open animation and scaled down to zero as progress
     * reaches 1.
     */
    private int cameraViewOffsetX;
    private int cameraViewOffsetY;
    private boolean takingPhoto;

    private Runnable videoRecordRunnable;
    /**
     * Translation of the camera view and icon in the closed state; the margins in
     * setCameraOpenProgress shrink from these values to zero.
     */
    private int[] cameraViewLocation = new int[2];
    private float cameraOpenProgress;
    /**
     * Slot 0 holds the starting top margin, and slots 1 and 2 hold the starting width and height
     * for the open animation.
     */
    private int[] animateCameraValues = new int[5];
    private DecelerateInterpolator interpolator = new DecelerateInterpolator(1.5f);

    /**
     * True only once the camera permission is granted and the controller reports a camera; gates
     * both showCamera and hideCamera.
     */
    private boolean deviceHasGoodCamera;
    private boolean cameraAnimationInProgress;
    /**
     * Blocks shutter release while an audio permission request or the microphone settings dialog
     * is pending; cleared by the permission result and by the dialog answer.
     */
    private boolean requestingMicrophonePermission;
    /**
     * Stops a second flash tap from starting while the two icons are still swapping.
     */
    private boolean flashAnimationInProgress;
    private boolean allowPhoto;
    private boolean allowVideo;

    /**
     * Request codes for the manual-settings dialogs, matched against getWhich in
     * onMessageDialogButtonPressEvent.
     */
    public static final int MANUAL_PERMISSION_DIALOG_MICROPHONE = 300;
    public static final int MANUAL_PERMISSION_DIALOG_CAMERA = 301;

    private CameraFragmentBinding cameraBinding;
    /**
     * Stays null when no window is available in onCreate, so every use checks it first.
     */
    WindowInsetsControllerCompat windowInsetsController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key counts as allowed, so a bare argument bundle enables both modes;
        // getArguments() must not be null here.
        allowPhoto = getArguments().getBoolean(ALLOW_PHOTO, true);
        allowVideo = getArguments().getBoolean(ALLOW_VIDEO, true);
        // With neither mode allowed there is nothing to capture, so the activity is closed before
        // the insets controller is looked up.
        if (!allowPhoto && !allowVideo) {
            getActivity().finish();
            return;
        }
        Activity activity = getActivity();
          if (activity != null && activity.getWindow() != null) {
            Window window = activity.getWindow();
            // Kept so that onViewCreated can turn off the light appearance of both the status and
            // navigation bars.
            windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is a FrameLayout; showCamera later inserts the preview at child index 0 and the
        // icon at index 1, behind the bound controls.
        cameraBinding = CameraFragmentBinding.inflate(inflater, container, false);
        cameraPanel = cameraBinding.leftFrame;
        this.container = (FrameLayout) cameraBinding.getRoot();
        return this.container;
    }
    
    /**
     * Requires onViewCreated to have assigned recordTime, shutterButton and switchCameraButton
     * first, since each is dereferenced here.
     */
    public void init() {
        // Darkens the timer background with a translucent black multiply filter; the timer stays
        // invisible until a recording starts.
        recordTime.getBackground().setColorFilter(new PorterDuffColorFilter(0x66000000, PorterDuff.Mode.MULTIPLY));
        recordTime.setAlpha(0.0f);
        
        // The panel stays gone and transparent until openCamera makes it visible and fades it in.
        cameraPanel.setVisibility(View.GONE);
        cameraPanel.setAlpha(0.0f);
        
        // Long press is enabled only when both modes are allowed; in video-only mode a plain
        // release starts recording instead.
        shutterButton.setAllowLongPress(allowPhoto && allowVideo);
        shutterButton.setDelegate(new ShutterButton.ShutterButtonDelegate() {

            @Override
            public void onShutterCancel() {
                Timber.d(">>>>shutterCancel() called");
                // Cancelling discards the partly recorded file and restores the controls, then
                // stops recording with true, unlike the release path, which passes false.
                FileUtils.deleteFile(cameraFile);
                resetRecordState();
                CameraController.getInstance().stopRecording(cameraView.getCameraSession(), true);
            }

            @Override
            public void onShutterLongPressed() {
                Timber.d(">>>>shutterLongPressed() called");
                // A long press that arrives while a photo is still being saved is ignored.
                if (takingPhoto) {
                    return;
                }

                if (!allowVideo) {
                    // In photo-only mode the button is put back to its default state, so it never
                    // shows a recording state.
                    shutterButton.setState(ShutterButton.ShutterState.DEFAULT, true);

                } else {
                    startVideoRecording();
                }
            }

            @Override
            public void onShutterReleased() {
                Timber.d(">>>>shutterReleased() called");
                // Releases are ignored with no preview, during a pending photo, or while the
                // microphone permission is still unresolved.
                if (cameraView == null || takingPhoto || requestingMicrophonePermission) {
                    return;
                }

                // A release while recording ends the clip; the onVideoRecorded callback set up in
                // startVideoRecording then decides whether to keep the file.
                if (shutterButton.getState() == ShutterButton.ShutterState.RECORDING) {
                    resetRecordState();
                    CameraController.getInstance().stopRecording(cameraView.getCameraSession(), false);
                    shutterButton.setState(ShutterButton.ShutterState.DEFAULT, true);
                    return;
                }

                // In video-only mode a plain tap is the only way to start recording.
                if (!allowPhoto && allowVideo) {
                    startVideoRecording();
                    return;
                }

                if (allowPhoto) {
                    try {
                        // If creation throws, cameraFile keeps its previous value, which may be
                        // null; the completion runnable returns early on null.
                        cameraFile = FileUtils.createMediaFile(getContext(), ".jpg");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // takingPhoto takes takePicture's return value, so a declined shot leaves the
                    // shutter usable; the runnable clears the flag once the picture is done.
                    takingPhoto = CameraController.getInstance().takePicture(cameraFile, cameraView.getCameraSession(), new Runnable() {
                        @Override
                        public void run() {
                            takingPhoto = false;
                            if (cameraFile == null) {
                                return;
                            }
                            // EXIF rotation mapped to degrees: ROTATE_90 gives 90, ROTATE_180
                            // gives 180, ROTATE_270 gives 270, and any other tag or a read failure
                            // leaves 0.
                            final int orientation[] = new int[1];
                            try {
                                ExifInterface ei = new ExifInterface(cameraFile.getAbsolutePath());
                                int exif = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                                if (exif == ExifInterface.ORIENTATION_ROTATE_90) {
                                    orientation[0] = 90;
                                } else if (exif == ExifInterface.ORIENTATION_ROTATE_180) {
                                    orientation[0] = 180;
                                } else if (exif == ExifInterface.ORIENTATION_ROTATE_270) {
                                    orientation[0] = 270;
                                }
                            } catch (Exception e) {
                                Timber.e(e, "tmessages");
                            }
                            Timber.i(">>>>>" + orientation[0]);
                            // The viewer's answer comes back to onActivityResult under
                            // REQUEST_CODE_CHOOSE_IMAGE, which returns the photo or deletes it.
                            startActivityForResult(
                                            IntentFactory.imageViewerWithOptionsIntent(getContext(), null, Uri.fromFile(cameraFile), null, null, true),
                                    REQUEST_CODE_CHOOSE_IMAGE);
                        }
                    });
                }
            }

        });

        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching is refused while a photo is pending or before the preview is ready.
                if (takingPhoto || cameraView == null || !cameraView.isReady()) {
                    return;
                }
                cameraInitied = false;
                cameraView.switchCamera();
                // Flip effect: the icon shrinks to zero width in 100 ms, swaps its drawable to
                // match the new facing, then grows back in another 100 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(switchCameraButton, "scaleX", 0).setDuration(100);
                animator.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        switchCameraButton.setImageResource(cameraView.isFrontCamera() ? R.drawable.camera_revert1 : R.drawable.camera_revert2);
                        ObjectAnimator.ofFloat(switchCameraButton, "scaleX", 1).setDuration(100).start();
                    }
                });
                animator.start();
            }
        });

        // Both flash icons start invisible at the panel's top-left; onCameraReady decides which
        // one to show.
        for (int i = 0; i < 2; i++) {
            flashModeButton[i] = new ImageView(getContext());
            flashModeButton[i].setScaleType(ImageView.ScaleType.CENTER);
            flashModeButton[i].setVisibility(View.INVISIBLE);
            
            cameraPanel.addView(flashModeButton[i], CameraLayoutParams.create(48, 48, Gravity.TOP | Gravity.LEFT));
            flashModeButton[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored during a swap, before the preview is ready, or before
                    // openCamera has run.
                    if (flashAnimationInProgress || cameraView == null || !cameraView.isReady() || !cameraOpened) {
                        return;
                    }
                    String current = cameraView.getCameraSession().getCurrentFlashMode();
                    String next = cameraView.getCameraSession().getNextFlashMode();
                    // When next equals current the session has a single flash mode, so there is
                    // nothing to cycle through.
                    if (current.equals(next)) {
                        return;
                    }
                    cameraView.getCameraSession().setFlashMode(next);
                    flashAnimationInProgress = true;
                    ImageView nextIcon;
                    // The icon that was not tapped becomes the incoming one, so the two swap roles
                    // on every tap.
                    if (flashModeButton[0] == v) {
                        nextIcon = flashModeButton[1];
                    } else {
                        nextIcon = flashModeButton[0];
                    }
                    nextIcon.setVisibility(View.VISIBLE);
                    setCameraFlashModeIcon(nextIcon, next);

                    AnimatorSet animatorSet = new AnimatorSet();
                    // Over 200 ms the tapped icon moves from 0 down to dp(48) and fades out, while
                    // the incoming one moves from -dp(48) to 0 and fades in.
                    animatorSet.playTogether(ObjectAnimator.ofFloat(v, "translationY", 0, AndroidUtilities.dp(48)),
                            ObjectAnimator.ofFloat(nextIcon, "translationY", -AndroidUtilities.dp(48), 0),
                            ObjectAnimator.ofFloat(v, "alpha", 1.0f, 0.0f),
                            ObjectAnimator.ofFloat(nextIcon, "alpha", 0.0f, 1.0f)
                    );
                    animatorSet.setDuration(200);
                    animatorSet.addListener(new AnimatorEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            flashAnimationInProgress = false;
                            // The outgoing icon is hidden afterwards, so only one icon remains
                            // clickable.
                            v.setVisibility(View.INVISIBLE);
                        }
                    });
                    animatorSet.start();
                }
            });
        }
    }

    /**
     * Maps the Camera.Parameters flash constants to icons; any other mode leaves the image
     * unchanged.
     */
    private void setCameraFlashModeIcon(ImageView imageView, String mode) {
        switch (mode) {
            case Camera.Parameters.FLASH_MODE_ON:
                imageView.setImageResource(R.drawable.flash_on);
                break;
            case Camera.Parameters.FLASH_MODE_OFF:
                imageView.setImageResource(R.drawable.flash_off);
                break;
            case Camera.Parameters.FLASH_MODE_AUTO:
                imageView.setImageResource(R.drawable.flash_auto);
                break;
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        if (allowPhoto && allowVideo) {
            cameraBinding.titleView.setText(R.string.camera_shutter_hint);
        } else if (allowPhoto) {
            cameraBinding.titleView.setText(R.string.camera_shutter_hint_photo);
        } else if (allowVideo) {
            cameraBinding.titleView.setText(R.string.camera_shutter_hint_video);
        }
        // These are assigned before init(), which dereferences them.
        recordTime = cameraBinding.subtitleView;
        shutterButton = cameraBinding.shutterButton;
        switchCameraButton = cameraBinding.previewImage;

        init();
        
        // Passing true lets the first check show the system camera-permission prompt.
        checkCamera(true);

        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(false);
            windowInsetsController.setAppearanceLightNavigationBars(false);
        }

        applyWindowInsets();
    }

    private void applyWindowInsets() {
        // Gives rightFrame margins equal to the system-bar and display-cutout insets so its
        // controls clear them; the insets are returned unconsumed for other views.
        ViewCompat.setOnApplyWindowInsetsListener(cameraBinding.rightFrame, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            ViewKt.updateLayoutParams(v, layout -> {
                ((ViewGroup.MarginLayoutParams) layout).setMargins(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return Unit.INSTANCE;
            });
            return insets;
        });
    }
    
    public void checkCamera(boolean request) {
        // Without permission the camera counts as unavailable; with request set, a prompt with
        // code 17 is shown and its answer arrives in onRequestPermissionsResult.
        if (getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (request) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 17);
            }
            deviceHasGoodCamera = false;
        } else {
            // Called again from onResume, the permission result and onCameraInitiatedEvent, so the
            // preview appears once the controller reports a camera.
            CameraController.getInstance().initCamera();
            deviceHasGoodCamera = CameraController.getInstance().hasCamera();
        }
        if (deviceHasGoodCamera) {
            // showCamera builds the preview only once; later calls just reapply the closed-state
            // translation.
            showCamera();
        }
    }

    /**
     * Clearing cameraOpened lets the next showCamera and onCameraReady run the open animation
     * again on a fresh view.
     */
    public void hideCamera(boolean async) {
        if (deviceHasGoodCamera && cameraView != null) {
            cameraView.destroy(async, null);
            container.removeView(cameraView);
            container.removeView(cameraIcon);
            cameraView = null;
            cameraIcon = null;
            cameraOpened = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles both the camera request (code 17) and the audio request (code 21), so each
        // permission is inspected on its own.
        PermissionResult permissionResult = PermissionUtils.buildPermissionResult(getActivity(), permissions, grantResults);

        // Cleared on every result and set again below only if the microphone needs the settings
        // dialog.
        requestingMicrophonePermission = false;
        // When the result reports enabled, the camera is re-checked and no dialog is shown.
        if (permissionResult.isEnabled()) {
            checkCamera(false);
            return;
        }

        PermissionResult.PermissionDetail permissionDetail = permissionResult.getFlag(Manifest.permission.CAMERA);
        // A denied camera with a read-only detail gets a settings dialog posted via runLater; any
        // other visible denial closes the activity.
        if (permissionDetail != null && permissionDetail.isVisible()) {
            if (permissionDetail.isReadOnly()) {
                runLater(new Runnable() {
                    @Override
                    public void run() {
                        new MessageDialogFragment.MessageDialogBuilder()
                            .setTag(CameraFragment.class.getName())
                            .setRequestCode(MANUAL_PERMISSION_DIALOG_CAMERA)
                            .setHeading(getString(R.string.camera_permission_title))
                            .setMessage(getString(R.string.permission_camera_manual))
                            .setPositiveText(getString(R.string.open_settings))
                            .setNegativeText(getString(R.string.cancel))
                            .show3(getChildFragmentManager(), "OpenSettingsScreen");
                    }
                });
            } else {
                getActivity().finish();
            }
        }
        // While this dialog is up, requestingMicrophonePermission stays true, so shutter releases
        // are ignored until it is answered.
        permissionDetail = permissionResult.getFlag(Manifest.permission.RECORD_AUDIO);
        if (permissionDetail != null && permissionDetail.isVisible() && permissionDetail.isReadOnly()) {
            requestingMicrophonePermission = true;
            runLater(new Runnable() {
                @Override
                public void run() {
                    new MessageDialogFragment.MessageDialogBuilder()
                        .setTag(CameraFragment.class.getName())
                        .setRequestCode(MANUAL_PERMISSION_DIALOG_MICROPHONE)
                        .setHeading(getString(R.string.record_audio_permission_title))
                        .setMessage(getString(R.string.permission_record_audio_manual))
                        .setPositiveText(getString(R.string.open_settings))
                        .setNegativeText(getString(R.string.cancel))
                        .show3(getChildFragmentManager(), "OpenSettingsScreen");
                }
            });
        }

        // Re-checks even after a denial, so deviceHasGoodCamera matches the current permission
        // state.
        checkCamera(false);
    }

    @Subscribe
    public void onMessageDialogButtonPressEvent(DialogResult dialogResult) {
        // Only dialogs tagged with this class are handled; getWhich carries the request code set
        // on the builder.
        if (dialogResult.hasTag(CameraFragment.class.getName())) {
            switch (dialogResult.getWhich()) {
                case MANUAL_PERMISSION_DIALOG_MICROPHONE:
                    requestingMicrophonePermission = false;
                    if (dialogResult.isPositive()) {
                        // For the microphone dialog a positive answer opens the app's settings
                        // screen; recording is not restarted either way.
                        startActivity(IntentFactory.appDetailsSettingsIntent(getContext()));
                    }
                    return;
                case MANUAL_PERMISSION_DIALOG_CAMERA:
                    if (dialogResult.isPositive()) {
                        startActivity(IntentFactory.appDetailsSettingsIntent(getContext()));
                    } else {
                        // Declining the camera dialog leaves nothing to do on this screen, so the
                        // activity closes.
                        getActivity().finish();
                    }
                    return;
            }
        }
    }

    /**
     * The file Uri goes under OUTPUT with a JPEG MIME type, then the activity returns RESULT_OK
     * and closes.
     */
    private void setPhotoResultAndFinish(File file) {
        Intent intent = new Intent();
        intent.putExtra(OUTPUT, Uri.fromFile(file));
        intent.putExtra(MIME_TYPE, "image/jpeg");
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Same as the photo path, but with the "video/mp4" MIME type.
     */
    private void setVideoResultAndFinish(File file) {
        Intent intent = new Intent();
        intent.putExtra(OUTPUT, Uri.fromFile(file));
        intent.putExtra(MIME_TYPE, "video/mp4");
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the path written in onSaveInstanceState, so onActivityResult can still return
        // or delete the file after the activity is recreated.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("cameraFile");
            if (!TextUtils.isEmpty(path)) {
                cameraFile = new File(path);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the preview asynchronously and stops event delivery.
        hideCamera(true);
        EventBus.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled viewer deletes the captured file; any other result code counts as accepting
        // it.
        if (resultCode == Activity.RESULT_CANCELED) {
            FileUtils.deleteFile(cameraFile);
            return;
        }

        // The request code picks the MIME type: REQUEST_CODE_CHOOSE_IMAGE returns JPEG and
        // REQUEST_CODE_CHOOSE_VIDEO returns MP4.
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_IMAGE:
                setPhotoResultAndFinish(cameraFile);
                break;
            case REQUEST_CODE_CHOOSE_VIDEO:
                setVideoResultAndFinish(cameraFile);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path is saved; nothing is saved when no capture has started.
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops dialog and camera events while paused; onResume registers again.
        EventBus.unregister(this);
        // A running recording is stopped as if the shutter were released; since the fragment is no
        // longer resumed, onVideoRecorded keeps the file but does not open the video screen.
        if (cameraOpened && shutterButton.getState() == ShutterButton.ShutterState.RECORDING) {
            resetRecordState();
            CameraController.getInstance().stopRecording(cameraView.getCameraSession(), false);
            shutterButton.setState(ShutterButton.ShutterState.DEFAULT, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.register(this);
        // Re-checking on each resume picks up a permission granted meanwhile in the settings
        // screen.
        checkCamera(false);
        if (cameraView != null) {
            // Restarts the preview on the existing session when the view survived the pause.
            CameraController.getInstance().startPreview(cameraView.getCameraSession());
        }
    }
    
    @Subscribe
    public void onCameraInitiatedEvent(CameraInitiatedEvent event) {
        checkCamera(false);
    }
    
    public void showCamera() {
        // The preview goes to index 0 behind everything and the icon to index 1 above it, both
        // centred at 80 by 80; onCameraReady sets up the flash and switch icons, then calls
        // openCamera.
        if (cameraView == null) {
            cameraView = new CameraView(getContext(), false);
            container.addView(cameraView, 0, CameraLayoutParams.create(80, 80, Gravity.CENTER));
            cameraView.setDelegate(new CameraView.CameraViewDelegate() {
                @Override
                public void onCameraCreated(Camera camera) {

                }

                @Override
                public void onCameraReady() {
                    // Equal current and next modes mean flash cannot change, so both icons are
                    // hidden; otherwise icon 0 shows the current mode, opaque only if the camera
                    // is already open, and openCamera fades it in if not.
                    if (cameraView.getCameraSession().getCurrentFlashMode().equals(cameraView.getCameraSession().getNextFlashMode())) {
                        for (int i = 0; i < 2; i++) {
                            flashModeButton[i].setVisibility(View.INVISIBLE);
                            flashModeButton[i].setAlpha(0.0f);
                            flashModeButton[i].setTranslationY(0.0f);
                        }
                    } else {
                        setCameraFlashModeIcon(flashModeButton[0], cameraView.getCameraSession().getCurrentFlashMode());
                        for (int i = 0; i < 2; i++) {
                            flashModeButton[i].setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
                            flashModeButton[i].setAlpha(i == 0 && cameraOpened ? 1.0f : 0.0f);
                            flashModeButton[i].setTranslationY(0.0f);
                        }
                    }
                    switchCameraButton.setImageResource(cameraView.isFrontCamera() ? R.drawable.camera_revert1 : R.drawable.camera_revert2);
                    // The switch button is hidden when the device offers only one camera.
                    switchCameraButton.setVisibility(cameraView.canSwitchCamera() ? View.VISIBLE : View.INVISIBLE);
                    openCamera();
                }
            });
            cameraIcon = new FrameLayout(getContext());
            container.addView(cameraIcon, 1, CameraLayoutParams.create(80, 80, Gravity.CENTER));
            ImageView shadow = new ImageView(getContext());
            shadow.setScaleType(ImageView.ScaleType.CENTER);
            shadow.setImageResource(R.drawable.instant_camera);
            cameraIcon.addView(shadow, CameraLayoutParams.create(80, 80, Gravity.CENTER));
        }

        // Every call puts the preview and icon back at their closed-state position.
        cameraView.setTranslationX(cameraViewLocation[0]);
        cameraView.setTranslationY(cameraViewLocation[1]);
        cameraIcon.setTranslationX(cameraViewLocation[0]);
        cameraIcon.setTranslationY(cameraViewLocation[1]);
    }

    private void openCamera() {
        // onCameraReady can fire again after a camera switch, and this guard keeps the open
        // animation from replaying.
        if (cameraView == null || cameraOpened) {
            return;
        }
        // Start values match the 80 by 80 closed tile: top 0, with width and height dp(80) less
        // the clip offsets.
        animateCameraValues[0] = 0;
        animateCameraValues[1] = AndroidUtilities.dp(80) - cameraViewOffsetX;
        animateCameraValues[2] = AndroidUtilities.dp(80)  - cameraViewOffsetY;

        cameraAnimationInProgress = true;
        cameraPanel.setVisibility(View.VISIBLE);
        cameraPanel.setTag(null);
        
        ArrayList<Animator> animators = new ArrayList<>();
        // Runs for 200 ms together with the panel fade, calling setCameraOpenProgress with values
        // from 0 to 1.
        animators.add(ObjectAnimator.ofFloat(this, "cameraOpenProgress", 0.0f, 1.0f));
        animators.add(ObjectAnimator.ofFloat(cameraPanel, "alpha", 1.0f));
        int index = -1;
        // Only the first visible flash icon is faded in, because onCameraReady left it transparent
        // when the camera was not yet open.
        for (int i = 0; i < 2; i++) {
            if (flashModeButton[i].getVisibility() == View.VISIBLE) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            animators.add(ObjectAnimator.ofFloat(flashModeButton[index], "alpha", 1.0f));
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(200);
        animatorSet.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cameraAnimationInProgress = false;
            }
        });
        animatorSet.start();
        // Set at once, not when the animation ends, so a repeat call is rejected even
        // mid-animation.
        cameraOpened = true;
    }

    // Driven by name through the "cameraOpenProgress" ObjectAnimator in openCamera().
    @Keep
    public void setCameraOpenProgress(float value) {
        // Animator ticks that arrive after hideCamera are ignored.
        if (cameraView == null) {
            return;
        }
        cameraOpenProgress = value;

        float fromX = animateCameraValues[1];
        float fromY = animateCameraValues[2];
        float toX;
        float toY;
        // Both branches target the full container size, so the open size does not depend on
        // orientation.
        if (AndroidUtilities.screenSize.x < AndroidUtilities.screenSize.y) {
            toX = container.getWidth();
            toY = container.getHeight();
        } else {
            toX = container.getWidth();
            toY = container.getHeight();
        }

        Log.d(">>>>", "setCameraOpenProgress: " + fromX + ":" + fromY + ":" + toX + ":" + toY);

        // Progress 0 restores the closed layout: full clip offsets and the closed-state
        // translation.
        if (value == 0) {
            cameraView.setClipLeft(cameraViewOffsetX);
            cameraView.setClipTop(cameraViewOffsetY);
            cameraView.setTranslationX(cameraViewLocation[0]);
            cameraView.setTranslationY(cameraViewLocation[1]);

            cameraIcon.setTranslationX(cameraViewLocation[0]);
            cameraIcon.setTranslationY(cameraViewLocation[1]);

        } else if (cameraView.getTranslationX() != 0 || cameraView.getTranslationY() != 0) {
            cameraView.setTranslationX(0);
            cameraView.setTranslationY(0);
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cameraView.getLayoutParams();
        // Linear blend of start and target sizes; for example, fromX 240, toX 1080 and value 0.5
        // give a width of 240 + 840 * 0.5 = 660.
        layoutParams.width = (int) (fromX + (toX - fromX) * value);
        layoutParams.height = (int) (fromY + (toY - fromY) * value);

        if (value != 0) {
            // Clip and margins shrink as value nears 1; for example, cameraViewLocation[0] of 100
            // at value 0.25 gives a left margin of 75.
            cameraView.setClipLeft((int) (cameraViewOffsetX * (1.0f - value)));
            cameraView.setClipTop((int) (cameraViewOffsetY * (1.0f - value)));
            layoutParams.leftMargin = (int) (cameraViewLocation[0] * (1.0f - value));
            // The top margin moves from cameraViewLocation[1] at value 0 toward
            // animateCameraValues[0] at value 1.
            layoutParams.topMargin = (int) (animateCameraValues[0] + (cameraViewLocation[1] - animateCameraValues[0]) * (1.0f - value));
        } else {
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
        }

        cameraView.setLayoutParams(layoutParams);

        // The icon fades out over the first half of the animation: value 0.25 gives alpha 0.5, and
        // from 0.5 on it is fully hidden.
        if (value <= 0.5f) {
            cameraIcon.setAlpha(1.0f - value / 0.5f);
        } else {
            cameraIcon.setAlpha(0.0f);
        }
    }

    /**
     * Getter paired with the setter for the property animator.
     */
    public float getCameraOpenProgress() {
        return cameraOpenProgress;
    }

    /**
     * Undoes the control changes made by startVideoRecording, hides the timer, stops its ticks and
     * lets the screen sleep again.
     */
    private void resetRecordState() {
        for (int i = 0; i < 2; i++) {
            flashModeButton[i].setAlpha(1.0f);
        }
        switchCameraButton.setAlpha(1.0f);
        recordTime.setAlpha(0.0f);
        AndroidUtilities.cancelRunOnUIThread(videoRecordRunnable);
        videoRecordRunnable = null;
        AndroidUtilities.clearKeepScreenOn(getActivity());
    }

    private void startVideoRecording() {
        // Without microphone permission, code 21 is requested and nothing is recorded; the user
        // has to press again after granting it.
        if (getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 21);
            requestingMicrophonePermission = true;
            return;
        }
        // The flash and switch controls are hidden while recording; resetRecordState brings them
        // back.
        for (int i = 0; i < 2; i++) {
            flashModeButton[i].setAlpha(0.0f);
        }
        switchCameraButton.setAlpha(0.0f);
        try {
            cameraFile = FileUtils.createMediaFile(getContext(), ".mp4");
        } catch (IOException e) {
            Timber.e(e, "<<");
            resetRecordState();
            return;
        }
        
        recordTime.setAlpha(1.0f);
        recordTime.setText("00:00");
        videoRecordTime = 0;
        // Advances the on-screen record timer once per second until cleared.
        videoRecordRunnable = new Runnable() {
            @Override
            public void run() {
                // A tick already queued when resetRecordState nulls the field finds null here and
                // ends the chain.
                if (videoRecordRunnable == null) {
                    return;
                }
                videoRecordTime++;
                // Minutes and seconds with two digits each; for example, 75 ticks display as
                // "01:15".
                recordTime.setText(String.format("%02d:%02d", videoRecordTime / 60, videoRecordTime % 60));
                AndroidUtilities.postDelayed(videoRecordRunnable, 1000);
            }
        };
        // Keeps the screen awake for the whole recording; resetRecordState clears it.
        AndroidUtilities.keepScreenOn(getActivity());
        CameraController.getInstance().startRecording(cameraView.getCameraSession(), cameraFile, new CameraController.CameraControllerCallback() {
            @Override
            public void onVideoRecorded(Bitmap image) {
                // Missing, empty or short clips are deleted; for example, a clip stopped after 2
                // ticks falls under the 3-tick minimum.
                if (cameraFile == null || cameraFile.length() == 0 || videoRecordTime < MIN_ALLOWED_VIDEO_DURATION_SECONDS) {
                    FileUtils.deleteFile(cameraFile);
                } else {
                    // The video screen opens only while resumed, and its answer returns under
                    // REQUEST_CODE_CHOOSE_VIDEO; the preview is released in either case.
                    if (isResumed()) {
                        startActivityForResult(IntentFactory.videoIntent(MessengerApplication.getInstance(), Uri.fromFile(cameraFile).toString(), null, true),
                                REQUEST_CODE_CHOOSE_VIDEO);
                    }
                    hideCamera(true);
                }
            }
        }, null, false);
        // The first timer tick comes after one second; the RECORDING state makes the next release
        // stop the clip.
        AndroidUtilities.postDelayed(videoRecordRunnable, 1000);
        shutterButton.setState(ShutterButton.ShutterState.RECORDING, true);
    }
}
