/*
 * Callers build a launch intent with the static create…Intent builders, which store an INTENTION
 * code, the allow_amultiple flag, allowed MIME types and optional limits as extras. onCreate maps
 * that code to a system picker or camera intent and starts it with the same code as its request
 * code. The returned URIs are sorted into PickedMedia (accepted) and SkippedFile (rejected) by
 * querying each one's name and MIME type. Accepted ones go to
 * IOUtils.copyToLocalDirectoryWithScopeForJava under mediaLoader, and the result intent carries
 * both arrays, read back with getPickedMedia and getSkippedFiles. A SecurityException while
 * reading stashes the result in pendingResult, asks for the storage permission, and replays the
 * result through onActivityResult once it is granted.
 */
package com.zalrelin.messenger.ui;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment;
import com.zalrelin.messenger.ui.fragments.ModalProgress;
import com.zalrelin.messenger.utils.BaseLifecycleObserver;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.IOUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.LifecycleJobScope;
import com.zalrelin.messenger.utils.MediaPickerIntents;
import com.zalrelin.messenger.utils.MimeTypeMatcher;
import com.zalrelin.messenger.utils.PermissionResult;
import com.zalrelin.messenger.utils.PermissionUtils;

import app.ui.DialogCallbacks;
import kotlin.ExceptionsKt;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaBrokerActivity extends FragmentActivity implements DialogCallbacks {
    private ModalProgress.ProgressHandler progress;
    /**
     * Result held while the storage permission request is in flight; replayed and cleared by
     * onRequestPermissionsResult on a grant, and cleared by finish.
     */
    private PendingResult pendingResult;
    /**
     * Attached to this activity in onCreate and handed to the copy step in scanPickedFiles.
     */
    private LifecycleJobScope mediaLoader = new LifecycleJobScope();

    /**
     * A picked URI that was not accepted; addPickedUri sets skipReason to 0 when the MIME type is
     * empty and to 1 when it matches none of the allowed types.
     */
    public static class SkippedFile implements Parcelable {
        public static final Parcelable.Creator<SkippedFile> CREATOR = new Parcelable.Creator<SkippedFile>() {
            @Override
            public SkippedFile createFromParcel(Parcel in) {
                return new SkippedFile(in);
            }

            @Override
            public SkippedFile[] newArray(int size) {
                return new SkippedFile[size];
            }
        };
        public String displayName;
        public String mimeType;
        public int skipReason;
        public Uri uri;

        @Override
        public int describeContents() {
            return 0;
        }

        public SkippedFile(Uri uri, String displayName, String mimeType, int skipReason) {
            this.uri = uri;
            this.displayName = displayName;
            this.mimeType = mimeType;
            this.skipReason = skipReason;
        }

        /**
         * Writes uri, displayName, mimeType, skipReason; the Parcel constructor must read them
         * back in exactly this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.uri, flags);
            dest.writeString(this.displayName);
            dest.writeString(this.mimeType);
            dest.writeInt(this.skipReason);
        }

        protected SkippedFile(Parcel in) {
            this.uri = (Uri) in.readParcelable(Uri.class.getClassLoader());
            this.displayName = in.readString();
            this.mimeType = in.readString();
            this.skipReason = in.readInt();
        }

        public SkippedFile() {
        }
    }

    /**
     * Snapshot of one onActivityResult call, kept so the same arguments can be passed back through
     * onActivityResult after a permission grant.
     */
    private class PendingResult {
        final Intent data;
        final int requestCode;
        final int resultCode;

        private PendingResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    /**
     * When the system asks for a rationale, shows the dialog with code 500, whose result makes
     * onDialogResult request the permission. Otherwise it requests at once. Both paths end in
     * onRequestPermissionsResult with code 500.
     */
    private void checkStoragePermission() {
        if (PermissionUtils.shouldShowRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            showPermissionDialog(500, R.string.okay);
        } else {
            requestStoragePermission();
        }
    }

    private void finishWithMedia(List<PickedMedia> mediaFiles) {
        finishWithResults(mediaFiles, null);
    }

    /**
     * Each extra is put only for a non-empty list, so an absent key means none. The result is
     * RESULT_OK even when both lists are empty.
     */
    private void finishWithResults(List<PickedMedia> mediaFiles, List<SkippedFile> skippedFiles) {
        Intent result = new Intent();
        if (CollectionUtils.isNotEmpty(mediaFiles)) {
            result.putExtra("data", (Parcelable[]) mediaFiles.toArray(new PickedMedia[mediaFiles.size()]));
        }
        if (CollectionUtils.isNotEmpty(skippedFiles)) {
            result.putExtra("skipped_files", (Parcelable[]) skippedFiles.toArray(new SkippedFile[skippedFiles.size()]));
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Returns null when the data extra is absent, which finishWithResults causes when nothing was
     * accepted; each element is cast because the array comes back as Parcelable[].
     */
    public static PickedMedia[] getPickedMedia(Intent result) {
        Parcelable[] values = result.getParcelableArrayExtra("data");
        if (values == null) {
            return null;
        }
        PickedMedia[] mediaFiles = new PickedMedia[values.length];
        for (int i = 0; i < values.length; i++) {
            mediaFiles[i] = (PickedMedia) values[i];
        }
        return mediaFiles;
    }

    /**
     * Returns null when nothing was skipped, since finishWithResults omits the key for an empty or
     * null list.
     */
    public static SkippedFile[] getSkippedFiles(Intent result) {
        if (!result.hasExtra("skipped_files")) {
            return null;
        }
        Parcelable[] values = result.getParcelableArrayExtra("skipped_files");
        if (values == null) {
            return null;
        }
        SkippedFile[] skippedFiles = new SkippedFile[values.length];
        for (int i = 0; i < values.length; i++) {
            skippedFiles[i] = (SkippedFile) values[i];
        }
        return skippedFiles;
    }

    private static class FileInfo {
        final String displayName;
        final String mimeType;

        private FileInfo(String displayName, String mimeType) {
            this.displayName = displayName;
            this.mimeType = mimeType;
        }
    }

    /**
     * Null URIs are ignored. An empty MIME type gives a skip with reason 0. With a non-empty
     * allowed list, the first matching pattern accepts the URI and no match gives a skip with
     * reason 1. A null or empty allowed list accepts every typed URI.
     */
    private void addPickedUri(String[] allowedMimeTypes, Uri uri, List<PickedMedia> list, List<SkippedFile> skippedFiles) {
        if (uri == null) {
            return;
        }
        FileInfo fileInfo = queryFileInfo(uri);
        String mimeType = fileInfo.mimeType;
        String displayName = fileInfo.displayName;
        if (TextUtils.isEmpty(mimeType)) {
            skippedFiles.add(new SkippedFile(uri, displayName, mimeType, 0));
            return;
        }
        if (allowedMimeTypes != null && allowedMimeTypes.length != 0) {
            for (String allowedMimeType : allowedMimeTypes) {
                if (MimeTypeMatcher.mimeTypeMatches(mimeType, allowedMimeType)) {
                    list.add(new PickedMedia(uri, mimeType, displayName));
                    // The entry is already in the list when this throws, but the SecurityException
                    // makes handlePickerResult drop both lists, and a replay rebuilds them from
                    // scratch.
                    if (URLUtil.isFileUrl(uri.toString()) && !PermissionUtils.isPermissionGranted("android.permission.READ_EXTERNAL_STORAGE")) {
                        throw new SecurityException("READ_EXTERNAL_STORAGE permission is required to read picked file");
                    }
                    return;
                }
            }
            skippedFiles.add(new SkippedFile(uri, displayName, mimeType, 1));
            return;
        }
        list.add(new PickedMedia(uri, mimeType, displayName));
    }

    /**
     * Reads name, type and the _data path from the first row of a resolver query, asking the
     * resolver's getType only when the row has no mime_type column.
     */
    private FileInfo queryFileInfo(Uri contentUri) {
        String displayName = null;
        String filePath = null;
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(contentUri, null, null, null, null);
        String mimeType = null;
        String displayName2 = null;
        if (cursor != null && cursor.moveToFirst()) {
            int displayNameColumn = cursor.getColumnIndex("_display_name");
            int mimeTypeColumn = cursor.getColumnIndex("mime_type");
            int filePathColumn = cursor.getColumnIndex("_data");
            if (displayNameColumn != -1) {
                displayName = cursor.getString(displayNameColumn);
            }
            if (mimeTypeColumn != -1) {
                mimeType = cursor.getString(mimeTypeColumn);
            } else {
                mimeType = cr.getType(contentUri);
            }
            if (filePathColumn != -1) {
                filePath = cursor.getString(filePathColumn);
            }
            // Set only when a row was read, so an empty or null cursor also takes the path
            // fallback below.
            displayName2 = displayName;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (displayName2 == null) {
            // Fall back to the last path segment of the uri
            displayName2 = contentUri.getPath();
            // 47 is the char code of '/', so a path such as /docs/report.pdf yields report.pdf,
            // and a path without a slash is used whole.
            int start = displayName2.lastIndexOf(47);
            if (start != -1) {
                displayName2 = displayName2.substring(start + 1);
            }
        }
        // A generic octet-stream type is treated like a missing one: the extension of the _data
        // path, or of the URI string when there is no path, is looked up, and octet-stream is kept
        // only if that finds nothing.
        if (mimeType == null || mimeType.equalsIgnoreCase("application/octet-stream")) {
            mimeType = guessMimeType(filePath == null ? contentUri.toString() : filePath);
            if (mimeType == null) {
                mimeType = "application/octet-stream";
            }
        }
        return new FileInfo(displayName2, mimeType);
    }

    /**
     * A null intent or RESULT_CANCELED cancels the whole broker. Codes 1000, 2000, 5000 and 6000
     * are picker results and codes 3000, 4000 and 2020 are camera results. Any other code returns
     * without finishing.
     */
    private void handlePickerResult(int requestCode, int resultCode, Intent result) {
        if (result == null || resultCode == RESULT_CANCELED) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String[] allowedMimeTypes = getIntent().getStringArrayExtra("allowed_mime_types");
        if (requestCode != 1000 && requestCode != 2000 && requestCode != 5000 && requestCode != 6000) {
            if (requestCode == 3000 || requestCode == 4000 || requestCode == 2020) {
                // The camera reply carries one URI and type in its output and mimeType extras,
                // with an empty display name, and it is returned without MIME filtering or
                // copying.
                Uri cameraUri = (Uri) result.getParcelableExtra("output");
                String mimeType = result.getStringExtra("mimeType");
                ArrayList<PickedMedia> list = new ArrayList<>();
                list.add(new PickedMedia(cameraUri, mimeType, ""));
                finishWithMedia(list);
                finish();
                return;
            }
            return;
        }
        try {
            ArrayList<PickedMedia> list2 = new ArrayList<>();
            ArrayList<SkippedFile> localSkippedFiles = new ArrayList<>();
            // Any SecurityException thrown while collecting discards both lists; the retry path
            // below starts over from the same result intent.
            collectPickedUris(result, allowedMimeTypes, list2, localSkippedFiles);
            scanPickedFiles(list2, localSkippedFiles, false);
        } catch (SecurityException e) {
            Map<String, Object> metadata = new HashMap<>();
            metadata.put("requestCode", requestCode);
            metadata.put("resultCode", resultCode);
            metadata.put("exception", ExceptionsKt.stackTraceToString(e));
            Bugsnag.leaveBreadcrumb("MediaBrokerActivity", metadata, BreadcrumbType.LOG);
            Timber.e(e);
            // From API 33 this case is logged as unexpected and the pick is cancelled instead of
            // asking for READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Timber.e(new IllegalStateException("READ_EXTERNAL_STORAGE permission on Android 33+ should never be required"));
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            // With the permission already held, a permission prompt cannot help, so the exception
            // is logged and the pick ends as cancelled.
            if (PermissionUtils.isPermissionGranted("android.permission.READ_EXTERNAL_STORAGE")) {
                Timber.e(e);
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            // Retry the result once the storage permission has been granted
            this.pendingResult = new PendingResult(requestCode, resultCode, result);
            // This runs inside onActivityResult, so the permission check waits for the next
            // onResume.
            runWhenResumed(new Runnable() {
                @Override
                public void run() {
                    MediaBrokerActivity.this.checkStoragePermission();
                }
            });
        }
    }

    /**
     * Multi-select pickers return items in ClipData. When ClipData is present only its items are
     * read and getData is ignored. Otherwise the single data URI is used, and a null one is
     * dropped by addPickedUri.
     */
    private void collectPickedUris(Intent result, String[] allowedMimeTypes, List<PickedMedia> pickedUris, List<SkippedFile> skippedFiles) {
        Uri uri;
        ClipData clipData = result.getClipData();
        if (clipData != null) {
            int count = clipData.getItemCount();
            for (int i = 0; i < count; i++) {
                ClipData.Item item = clipData.getItemAt(i);
                uri = item.getUri();
                addPickedUri(allowedMimeTypes, uri, pickedUris, skippedFiles);
            }
            return;
        }
        Uri uri2 = result.getData();
        addPickedUri(allowedMimeTypes, uri2, pickedUris, skippedFiles);
    }

    /**
     * Completion arrives in onFilesCopied, which finishes with a new list built from the files
     * IOUtils passes back, together with the skipped list captured here.
     */
    private void scanPickedFiles(List<PickedMedia> pickedMedia, final List<SkippedFile> skippedFiles, boolean camera) {
        IOUtils.INSTANCE.copyToLocalDirectoryWithScopeForJava(this.mediaLoader, pickedMedia, new IOUtils.CopyListener() {
            @Override
            public void onFilesCopied(List<? extends PickedMedia> files) {
                MediaBrokerActivity.this.finishWithResults(new ArrayList<>(files), skippedFiles);
            }
        });
    }

    /**
     * Returns null when the extension maps to no known type, which queryFileInfo then replaces
     * with application/octet-stream.
     */
    private static String guessMimeType(String nameOrUrl) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(nameOrUrl);
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return null;
    }

    private void requestStoragePermission() {
        PermissionUtils.requestPermissions(this, 500, "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * The observer removes itself before running r, so r runs once. If the activity is already
     * resumed, the Lifecycle brings the new observer up to that state at once and r runs
     * immediately.
     */
    private void runWhenResumed(final Runnable r) {
        getLifecycle().addObserver(new BaseLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                super.onResume(owner);
                MediaBrokerActivity.this.getLifecycle().removeObserver(this);
                r.run();
            }
        });
    }

    /**
     * INTENTION 1000 selects the image picker in onCreate. The allow_amultiple key must keep this
     * spelling, since onCreate reads the same string.
     */
    public static Intent createImagePickerIntent(Context context, boolean multiple, String[] allowedMimeTypes) {
        Intent i = new Intent(context, MediaBrokerActivity.class);
        i.putExtra("INTENTION", 1000);
        i.putExtra("allow_amultiple", multiple);
        i.putExtra("allowed_mime_types", allowedMimeTypes);
        return i;
    }

    public static Intent createMultiImagePickerIntent(Context context, String[] allowedMimeTypes) {
        return createImagePickerIntent(context, true, allowedMimeTypes);
    }

    /**
     * Returns null for a null type list. The image and video builders pass null through, which
     * addPickedUri treats as accepting any type.
     */
    public static Intent createFilePickerIntent(Context context, String[] allowedMimeTypes) {
        if (allowedMimeTypes == null) {
            return null;
        }
        Intent i = new Intent(context, MediaBrokerActivity.class);
        i.putExtra("INTENTION", 5000);
        i.putExtra("allow_amultiple", false);
        i.putExtra("allowed_mime_types", allowedMimeTypes);
        return i;
    }

    public static Intent createMultiFilePickerIntent(Context context, String[] allowedMimeTypes) {
        if (allowedMimeTypes == null) {
            return null;
        }
        Intent i = new Intent(context, MediaBrokerActivity.class);
        i.putExtra("INTENTION", 5000);
        i.putExtra("allow_amultiple", true);
        i.putExtra("allowed_mime_types", allowedMimeTypes);
        return i;
    }

    /**
     * INTENTION 6000 makes onCreate open MediaPickerIntents.createAudioPickerIntent. A limit of -1
     * is left out; other limits are stored as strings, the duration multiplied by 1000, so 30
     * becomes "30000".
     */
    public static Intent createVideoIntent(Context context, int durationlimitSeconds, long sizelimitMegaBytes, boolean multiple, String[] allowedMimeTypes) {
        Intent i = new Intent(context, MediaBrokerActivity.class);
        i.putExtra("INTENTION", 6000);
        if (durationlimitSeconds != -1) {
            i.putExtra("android.intent.extra.durationLimit", String.valueOf(durationlimitSeconds * 1000));
        }
        if (sizelimitMegaBytes != -1) {
            i.putExtra("android.intent.extra.sizeLimit", String.valueOf(sizelimitMegaBytes));
        }
        i.putExtra("allow_amultiple", multiple);
        i.putExtra("allowed_mime_types", allowedMimeTypes);
        return i;
    }

    public static Intent createMultiVideoIntent(Context context, int durationlimitSeconds, long sizelimitMegaBytes, String[] allowedMimeTypes) {
        return createVideoIntent(context, durationlimitSeconds, sizelimitMegaBytes, true, allowedMimeTypes);
    }

    /**
     * INTENTION 2000 makes onCreate open the video picker; the limits are stored the same way as
     * in createVideoIntent.
     */
    public static Intent createVideoPickerIntent(Context context, int durationlimitSeconds, long sizelimitMegaBytes, boolean multiple, String[] allowedMimeTypes) {
        Intent i = new Intent(context, MediaBrokerActivity.class);
        i.putExtra("INTENTION", 2000);
        if (durationlimitSeconds != -1) {
            i.putExtra("android.intent.extra.durationLimit", String.valueOf(durationlimitSeconds * 1000));
        }
        if (sizelimitMegaBytes != -1) {
            i.putExtra("android.intent.extra.sizeLimit", String.valueOf(sizelimitMegaBytes));
        }
        i.putExtra("allow_amultiple", multiple);
        i.putExtra("allowed_mime_types", allowedMimeTypes);
        return i;
    }

    public static Intent createVideoPickerIntent(Context context, int durationlimitSeconds, long sizelimitMegaBytes, String[] allowedMimeTypes) {
        return createVideoPickerIntent(context, durationlimitSeconds, sizelimitMegaBytes, true, allowedMimeTypes);
    }

    /**
     * Both flags give 2020, photo alone gives 4000, and anything else, including neither flag,
     * gives 3000. onCreate passes (true,true), (false,true) and (true,false) to
     * IntentFactory.cameraIntent for these. No type list or multiple flag is stored.
     */
    public static Intent createCameraIntent(Context context, int durationlimitSeconds, long sizelimitMegaBytes, boolean video, boolean photo) {
        Intent i = new Intent(context, MediaBrokerActivity.class);
        if (video && photo) {
            i.putExtra("INTENTION", 2020);
        } else if (photo) {
            i.putExtra("INTENTION", 4000);
        } else {
            i.putExtra("INTENTION", 3000);
        }
        if (durationlimitSeconds != -1) {
            i.putExtra("android.intent.extra.durationLimit", String.valueOf(durationlimitSeconds * 1000));
        }
        if (sizelimitMegaBytes != -1) {
            i.putExtra("android.intent.extra.sizeLimit", String.valueOf(sizelimitMegaBytes));
        }
        return i;
    }

    /**
     * An accepted file's URI, MIME type and display name, written to and read from the parcel in
     * that order.
     */
    public static class PickedMedia implements Parcelable {
        public static final Parcelable.Creator<PickedMedia> CREATOR = new Parcelable.Creator<PickedMedia>() {
            @Override
            public PickedMedia createFromParcel(Parcel in) {
                return new PickedMedia(in);
            }

            @Override
            public PickedMedia[] newArray(int size) {
                return new PickedMedia[size];
            }
        };
        public final String displayName;
        public final String mimeType;
        public final Uri uri;

        @Override
        public int describeContents() {
            return 0;
        }

        public PickedMedia(Uri uri, String mimeType, String displayName) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.displayName = displayName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.uri, flags);
            dest.writeString(this.mimeType);
            dest.writeString(this.displayName);
        }

        protected PickedMedia(Parcel in) {
            this.uri = (Uri) in.readParcelable(Uri.class.getClassLoader());
            this.mimeType = in.readString();
            this.displayName = in.readString();
        }
    }

    /**
     * Also the replay path: onRequestPermissionsResult calls this directly with the stashed
     * arguments.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handlePickerResult(requestCode, resultCode, data);
    }

    /**
     * Claims only dialogs carrying this class name as their tag, which showPermissionDialog sets.
     */
    @Override
    public boolean isDialogTagged(String tag) {
        return TextUtils.equals("com.zalrelin.messenger.ui.MediaBrokerActivity", tag);
    }

    /**
     * 500 is the rationale dialog, whose confirmation starts the system request. 501 opens the
     * app's settings screen and ends the broker, so the pick is not resumed on return.
     */
    @Override
    public void onDialogResult(int requestCode, Bundle arguments) {
        if (requestCode == 500) {
            requestStoragePermission();
        } else if (requestCode == 501) {
            startActivity(IntentFactory.appDetailsSettingsIntent(this));
            finish();
        }
    }

    /**
     * permissionType becomes the dialog's request code that onDialogResult switches on; posText
     * labels the confirming button.
     */
    private void showPermissionDialog(int permissionType, int posText) {
        new MessageDialogFragment.MessageDialogBuilder().setTag("com.zalrelin.messenger.ui.MediaBrokerActivity").setRequestCode(permissionType).setHeading(getString(R.string.read_external_storage_permission_title)).setTitle(getString(R.string.permission_rationale_read_external_storage)).setPositiveText(getString(posText)).setNegativeText(getString(R.string.cancel)).show3(getSupportFragmentManager(), "OpenPermissionsScreen");
    }

    /**
     * Dismissing either dialog ends the broker; with no result set, the caller receives
     * RESULT_CANCELED.
     */
    @Override
    public void onDialogDismissed(int requestCode, Bundle arguments) {
        finish();
    }

    /**
     * Clearing pendingResult stops a later permission grant from replaying a result into a
     * finishing activity.
     */
    @Override
    public void finish() {
        super.finish();
        this.pendingResult = null;
    }

    /**
     * The picker is launched only on a fresh start; after recreation the outstanding result is
     * delivered to the new instance's onActivityResult instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mediaLoader.attach(this);
        this.progress = new ModalProgress.ProgressHandler(this);
        if (savedInstanceState == null) {
            // The nested checks act as a switch: 1000 image, 2000 video, 2020, 3000 and 4000
            // camera, 5000 file, 6000 audio, and anything else (including a missing code, -1)
            // finishes at once. allow_amultiple defaults to true when absent.
            int intent = getIntent().getIntExtra("INTENTION", -1);
            String[] allowedMimeTypes = getIntent().getStringArrayExtra("allowed_mime_types");
            if (intent != 1000) {
                if (intent != 2000) {
                    if (intent != 2020) {
                        if (intent != 3000) {
                            if (intent != 4000) {
                                if (intent == 5000) {
                                    startActivityForResult(MediaPickerIntents.createFilePickerIntent(this, allowedMimeTypes, getIntent().getBooleanExtra("allow_amultiple", true)), 5000);
                                    return;
                                } else if (intent != 6000) {
                                    finish();
                                    return;
                                } else {
                                    // A missing or non-numeric duration leaves -1, because
                                    // parseInt on null or bad text throws and the catch swallows
                                    // it.
                                    int durationLimitSeconds = -1;
                                    try {
                                        durationLimitSeconds = Integer.parseInt(getIntent().getStringExtra("android.intent.extra.durationLimit"));
                                    } catch (Exception e) {
                                    }
                                    startActivityForResult(MediaPickerIntents.createAudioPickerIntent(this, allowedMimeTypes, durationLimitSeconds, getIntent().getBooleanExtra("allow_amultiple", true)), 6000);
                                    return;
                                }
                            }
                            Bundle arguments = new Bundle();
                            arguments.putString("sizeLimit", getIntent().getStringExtra("android.intent.extra.sizeLimit"));
                            arguments.putString("durationLimit", getIntent().getStringExtra("android.intent.extra.durationLimit"));
                            startActivityForResult(IntentFactory.cameraIntent(this, false, true), 4000);
                            return;
                        }
                        startActivityForResult(IntentFactory.cameraIntent(this, true, false), 3000);
                        return;
                    }
                    Bundle arguments2 = new Bundle();
                    arguments2.putString("sizeLimit", getIntent().getStringExtra("android.intent.extra.sizeLimit"));
                    arguments2.putString("durationLimit", getIntent().getStringExtra("android.intent.extra.durationLimit"));
                    startActivityForResult(IntentFactory.cameraIntent(this, true, true), 2020);
                    return;
                }
                startActivityForResult(MediaPickerIntents.createVideoPickerIntent(this, allowedMimeTypes, getIntent().getBooleanExtra("allow_amultiple", true)), 2000);
                return;
            }
            startActivityForResult(MediaPickerIntents.createImagePickerIntent(this, allowedMimeTypes, getIntent().getBooleanExtra("allow_amultiple", true)), 1000);
        }
    }

    /**
     * On a grant, any stashed result is cleared before it is replayed, so a second
     * SecurityException can stash it again. On a denial with code 500, a detail that is visible
     * and read-only shows the settings dialog (501) after resuming. A visible one that is not
     * read-only finishes the broker. A null or invisible detail leaves the activity open.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResult state = PermissionUtils.buildPermissionResult(this, permissions, grantResults);
        if (state.isEnabled()) {
            if (this.pendingResult != null) {
                PendingResult stashedResult = this.pendingResult;
                this.pendingResult = null;
                onActivityResult(stashedResult.requestCode, stashedResult.resultCode, stashedResult.data);
                return;
            }
            return;
        }
        switch (requestCode) {
            case 500:
                PermissionResult.PermissionDetail permissionDetail = state.getFlag("android.permission.READ_EXTERNAL_STORAGE");
                if (permissionDetail != null && permissionDetail.isVisible()) {
                    if (permissionDetail.isReadOnly()) {
                        runWhenResumed(new Runnable() {
                            @Override
                            public void run() {
                                MediaBrokerActivity.this.showPermissionDialog(501, R.string.open_settings);
                            }
                        });
                        return;
                    } else {
                        finish();
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }
}
