/*
 * Fetches the attachment named by the "uri" argument into the downloads directory and opens it
 * with a handler chosen by its "mimetype" query parameter. onCreate works out the local file name.
 * A file that already exists opens at once, images go first through Glide's download cache, and
 * everything else, including a failed Glide load, goes through the media service into
 * DownloadTask. The task streams the body on a background thread into a temporary file, updates
 * the progress binding, and hands the finished file back through handleFile, or stores it in
 * pendingFile until onResume. Error dialogs carry request code 100 so that onDialogPositive can
 * finish the activity.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

import app.binding.DownloadBinding;
import app.ui.DialogResultCallback;

import okhttp3.internal.Util;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.SpruceFileProvider;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.conversation.carousel.CarouselActivity;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.utils.DeepLinkRouter;
import com.zalrelin.messenger.utils.FileUtils;
import com.zalrelin.messenger.utils.IntentFactory;

import kotlin.io.FilesKt;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * As a DialogResultCallback it receives dialog button results, and acts only on those whose bundle
 * matches createDialogArgs.
 */
public class DownloadFragment extends NetworkFragment implements DialogResultCallback {

    private final HashMap<String, FileHandler> handlers = new LinkedHashMap<String, FileHandler>() {
        {
            FileHandler pdfHandler = new FileHandler() {
                @Override
                public boolean handle(File file) {
                    // Returns true as soon as startActivity returns, and passes the "title"
                    // argument to the PDF intent.
                    startActivity(IntentFactory.pdfIntent(getContext(), file.getAbsolutePath(), getArguments().getString("title")));
                    return true;
                }
            };
            FileHandler defaultHandler = new FileHandler() {
                @Override
                public boolean handle(File file) {
                    // Returns the file to the calling activity instead of opening it. The decoded
                    // source URI and mimeType travel in a CarouselActivity.FileData parcel under
                    // "fileData", and the activity ends with RESULT_OK.
                    CarouselActivity.FileData fileData = new CarouselActivity.FileData(file, Uri.decode(uri.toString()), mimeType);

                    Bundle bObject = new Bundle();
                    bObject.putParcelable("fileData", fileData);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtras(bObject);
                    requireActivity().setResult(Activity.RESULT_OK, resultIntent);
                    requireActivity().finish();

                    return true;
                }
            };
            FileHandler vcardHandler = new FileHandler() {
                @Override
                public boolean handle(File file) {
                    String title = getArguments().getString("title");
                    // An empty or missing "title" falls back to "Contact Card", so the shared file
                    // is then named "Contact Card.vcf".
                    String displayName = TextUtils.isEmpty(title) ? "Contact Card" : title;
                    Uri fileUri = SpruceFileProvider.getFileUri(getContext(), SpruceFileProvider.AUTHORITY, file, displayName + ".vcf");

                    Intent target = new Intent(Intent.ACTION_VIEW, fileUri);
                    // The read grant lets the chosen app open the provider URI.
                    target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // Create intent to show chooser
                    Intent chooser = Intent.createChooser(target, getText(R.string.open_using));
                    // If no activity can view the card, this returns false, and handleFile then
                    // shows the unable-to-open dialog.
                    try {
                        startActivity(chooser);
                        return true;
                    } catch (ActivityNotFoundException ignored) {
                        return false;
                    }
                }
            };
            put("application/pdf", pdfHandler);
            put("application/x-pdf", pdfHandler);
            put("text/x-vcard", vcardHandler);
            put("text/vcard", vcardHandler);
            put("*/*", defaultHandler);
        }
    };

    private DownloadBinding binding;
    /**
     * Holds the running background copy so that onDestroy can cancel it.
     */
    private DownloadTask downloadTask;
    /**
     * Holds the source attachment and the MIME type from its "mimetype" query parameter; mimeType
     * selects both the handler and the file extension.
     */
    private Uri uri;
    private String mimeType;
    /**
     * Final location in the downloads directory, set in onCreate; both loadImage and DownloadTask
     * write here.
     */
    private File file;
    /**
     * Holds a finished file that arrived while the fragment was not resumed; onResume opens it and
     * clears the field.
     */
    private File pendingFile;

    private boolean hasHandler(String mimeType) {
        return findHandlerKey(mimeType) != null;
    }

    private void startDownload() {
        // Any HTTP response, successful or not, reaches onResponse, and DownloadTask checks
        // isSuccessful itself. Only transport failures reach onFailure.
        trackRequest(Api.getMediaService().downloadFile(uri.toString()), new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                LegacyError.INSTANCE.showThrowableWithBundle(throwable, DownloadFragment.this, createDialogArgs());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Creates a new task per response and keeps the reference so that onDestroy can
                // cancel it.
                downloadTask = new DownloadTask(DownloadFragment.this);
                downloadTask.execute(new DownloadRequest(response, file));
            }
        });
    }

    /**
     * Marks dialogs as owned by this class with request code 100; onDialogPositive ignores any
     * result whose bundle lacks these two values.
     */
    private static Bundle createDialogArgs() {
        Bundle args = new Bundle();
        args.putString(BaseDialogFragment.owner, DownloadFragment.class.getName());
        args.putInt(BaseDialogFragment.requestCode, 100);
        return args;
    }

    private void loadImage() {
        // Uses the application-wide Glide request manager, so the load is not paused or cleared
        // with this fragment's lifecycle. downloadOnly yields Glide's cached file rather than a
        // decoded image.
        Glide.with(MessengerApplication.getInstance())
                .downloadOnly()
                .load(uri)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed image load is retried through the plain media-service download.
                        startDownload();
                    }

                    @Override
                    public void onResourceReady(@NonNull final File image, Transition<? super File> transition) {
                        try {
                            // Copies the cached file over the downloads location using an
                            // 8192-byte buffer; a failed copy also falls back to startDownload.
                            FilesKt.copyTo(image, file, true, 8192);
                            handleFile(file);
                        } catch (Exception e) {
                            Timber.e(e);
                            startDownload();
                        }
                    }
                });
    }

    /**
     * Returns the first key, in insertion order, that DeepLinkRouter.mimeMatches accepts for the
     * type, or null when none does; hasHandler and tryHandleFile both rely on this.
     */
    private String findHandlerKey(String mimeType) {
        for (String key : handlers.keySet()) {
            if (DeepLinkRouter.mimeMatches(mimeType, key)) {
                return key;
            }
        }
        return null;
    }

    private void handleFile(File file) {
        // A handled file ends the activity at once. Otherwise a dialog that can't be cancelled or
        // dismissed by touch stays up until OK finishes the activity.
        if (tryHandleFile(file)) {
            getActivity().finish();
        } else {
            new MaterialDialog(new ContextThemeWrapper(getContext(), R.style.AppTheme_WhiteWindow), MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
                    .noAutoDismiss()
                    .cancelable(false)
                    .cancelOnTouchOutside(false)
                    .message(R.string.unable_to_open_attachment, null, null)
                    .positiveButton(R.string.okay, null, new Function1<MaterialDialog, Unit>() {
                        @Override
                        public Unit invoke(MaterialDialog materialDialog) {
                            getActivity().finish();
                            return null;
                        }
                    })
                    .show();
        }
    }

    private boolean tryHandleFile(File file) {
        String key = findHandlerKey(mimeType);
        // A null key finds no entry because no null key is stored, so an unmatched type is logged
        // and reported as a failure.
        FileHandler handler = handlers.get(key);
        if (handler == null) {
            String message = "Can't handle:" + mimeType;
            Timber.e(new IllegalStateException(message), message);
            return false;
        }
        boolean handled = handler.handle(file);
        if (!handled) {
            // When a handler declines, for example when no app can open a vCard, this logs the
            // matched key and the file size.
            Timber.e(new IllegalStateException("Attachment downloaded but could not be handled/opened:" + key + ", size:" + file.length()));
        }
        return handled;
    }

    /**
     * Holds bytes written so far and the expected total; totalBytes is -1 when the body length is
     * unknown.
     */
    static class DownloadProgress {
        final long bytesRead;
        final long totalBytes;

        DownloadProgress(long bytesRead, long totalBytes) {
            this.bytesRead = bytesRead;
            this.totalBytes = totalBytes;
        }
    }

    /**
     * Carries the HTTP response and the target file from onResponse into the background task.
     */
    static class DownloadRequest {
        final Response<ResponseBody> response;
        final File destFile;

        DownloadRequest(Response<ResponseBody> response, File destFile) {
            this.response = response;
            this.destFile = destFile;
        }
    }

    /**
     * Each return of doInBackground sets exactly one of file (success), error (a message to show)
     * or exception (an I/O failure).
     */
    static class DownloadResult {
        final File file;
        final String error;
        final Exception exception;

        DownloadResult(File file, String error, Exception exception) {
            this.file = file;
            this.error = error;
            this.exception = exception;
        }
    }

    /**
     * Opens or delivers a downloaded file; false means it couldn't, which handleFile turns into an
     * error dialog.
     */
    interface FileHandler {
        boolean handle(File file);
    }

    /**
     * Holds the fragment weakly so a long download doesn't keep a destroyed fragment alive; each
     * UI callback checks the reference first.
     */
    private static class DownloadTask extends AsyncTask<DownloadRequest, DownloadProgress, DownloadResult> {
        private final WeakReference<DownloadFragment> fragmentRef;
        /**
         * Body length, set in doInBackground and read by copyWithProgress on the same worker
         * thread; it is -1 until then or when unknown.
         */
        private long contentLength = -1;

        private DownloadTask(DownloadFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected DownloadResult doInBackground(DownloadRequest... args) {
            DownloadRequest request = args[0];
            Response<ResponseBody> response = request.response;
            if (!response.isSuccessful()) {
                return new DownloadResult(null, "Can't download file, please try again", null);
            }
            File destFile = request.destFile;
            // Writes to a ".downloading" sibling so a partial download never sits at destFile,
            // where onCreate's exists check would open it as complete.
            File tmpFile = new File(destFile.getPath() + ".downloading");
            boolean downloaded = false;
            try {
                ResponseBody body = response.body();
                contentLength = body.contentLength();
                writeToFile(body.byteStream(), tmpFile);
                // If the rename fails, downloaded stays false, the finally block deletes the
                // temp file and an error is returned as the result.
                downloaded = tmpFile.renameTo(destFile);
                if (!downloaded) {
                    return new DownloadResult(null, "Can't download file, please try again", null);
                }
                return new DownloadResult(destFile, null, null);
            } catch (IOException e) {
                // Also catches CancelledException thrown by copyWithProgress; the finally block
                // still deletes the temp file.
                return new DownloadResult(null, null, e);
            } finally {
                if (!downloaded) {
                    FileUtils.deleteFile(tmpFile);
                }
            }
        }

        @Override
        protected void onCancelled(DownloadResult downloadResult) {
            super.onCancelled(downloadResult);
            DownloadFragment fragment = fragmentRef.get();
            if (fragment != null) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }

        @Override
        protected void onPostExecute(DownloadResult downloadResult) {
            super.onPostExecute(downloadResult);
            DownloadFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // A cancellation exception shows no dialog. Other exceptions and error messages
                // show a dialog with request code 100.
                if (downloadResult.exception == null) {
                    if (downloadResult.error != null) {
                        LegacyError.INSTANCE.showFragmentErrorWithBundle(fragment, downloadResult.error, createDialogArgs());
                    } else {
                        // Opening a file starts activities or dialogs, so this waits until the
                        // fragment is resumed; setRetainInstance keeps pendingFile across a
                        // configuration change.
                        if (fragment.isResumed()) {
                            fragment.handleFile(downloadResult.file);
                        } else {
                            fragment.pendingFile = downloadResult.file;
                        }
                    }
                } else if (!(downloadResult.exception instanceof CancelledException)) {
                    LegacyError.INSTANCE.showThrowableWithBundle(downloadResult.exception, fragment, createDialogArgs());
                }
            }
        }

        @Override
        protected void onProgressUpdate(DownloadProgress... values) {
            super.onProgressUpdate(values);
            DownloadFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // AsyncTask may batch updates, so only the newest one is used.
            DownloadProgress progress = values[values.length - 1];
            // With an unknown length (-1) or zero, the bar stays indeterminate.
            if (progress.totalBytes <= 0) {
                return;
            }
            DownloadBinding binding = fragment.binding;
            if (binding.progress.isIndeterminate()) {
                binding.progress.setIndeterminate(false);
            }
            // Percent complete, truncated: 1,500 of 6,000 bytes gives 0.25 * 100 = 25, shown as
            // "25%".
            int ratio = (int) ((progress.bytesRead / (float) progress.totalBytes) * 100);
            binding.progress.setProgress(ratio);
            binding.setSubtitle(ratio + "%");
        }

        private void writeToFile(InputStream in, File file) throws IOException {
            try {
                OutputStream out = openOutputStream(file, false);
                try {
                    copyStream(in, out);
                    out.close(); // don't swallow close Exception in case of success
                } finally {
                    // After a successful close this has nothing left to do; after a failure it
                    // closes the stream without hiding the original exception.
                    Util.closeQuietly(out);
                }
            } finally {
                // The response stream is closed whether or not the copy succeeds.
                Util.closeQuietly(in);
            }
        }

        private int copyStream(InputStream input, OutputStream output)
                throws IOException {

            long count = copyWithProgress(input, output, new byte[4096]);
            // Totals beyond Integer.MAX_VALUE come back as -1.
            return count > Integer.MAX_VALUE ? -1 : (int) count;
        }

        private long copyWithProgress(InputStream input, OutputStream output,
                                      byte[] buffer) throws IOException {

            long count = 0;
            int n = 0;
            while (-1 != (n = input.read(buffer))) {
                output.write(buffer, 0, n);
                count += n;
                // Reports progress after every chunk of up to 4096 bytes, then checks for
                // cancellation, so a cancelled task stops within one chunk.
                publishProgress(new DownloadProgress(count, contentLength));
                if (isCancelled()) {
                    // Because it is an IOException, it unwinds through writeToFile into
                    // doInBackground's catch.
                    throw new CancelledException();
                }
            }
            return count;
        }

        static class CancelledException extends IOException {
        }
    }

    /**
     * Checks the target before opening it: an existing directory or an unwritable file fails with
     * an IOException, and missing parent directories are created. append false truncates an
     * existing file.
     */
    private static FileOutputStream openOutputStream(File file, boolean append) throws IOException {
        if (file.exists()) {
            if (file.isDirectory()) {
                throw new IOException("File '" + file + "' exists but is a directory");
            }
            if (file.canWrite() == false) {
                throw new IOException("File '" + file + "' cannot be written to");
            }
        } else {
            File parent = file.getParentFile();
            if (parent != null) {
                // mkdirs also returns false when the directory already exists, so isDirectory
                // tells that case apart from a real failure.
                if (!parent.mkdirs() && !parent.isDirectory()) {
                    throw new IOException("Directory '" + parent + "' could not be created");
                }
            }
        }
        return new FileOutputStream(file, append);
    }

    @Override
    public void onDialogPositive(DialogInterface dialogInterface, int i, Bundle bundle) {
        // Ignores dialogs this fragment did not create: the bundle must carry this class's name
        // and request code 100.
        if (bundle == null || !TextUtils.equals(DownloadFragment.class.getName(), bundle.getString(BaseDialogFragment.owner))
                || bundle.getInt(BaseDialogFragment.requestCode) != 100) {
            return;
        }

        getActivity().finish();
    }

    @Override
    public void onDialogNegative(DialogInterface dialogInterface, int i, Bundle bundle) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeping the instance retained preserves downloadTask, file and pendingFile when the
        // activity is recreated.
        setRetainInstance(true);

        uri = getArguments().getParcelable("uri");
        if (uri == null) {
            getActivity().finish();
            return;
        }

        // A missing "mimetype" parameter gives null, which hasHandler checks through
        // DeepLinkRouter.mimeMatches before the later mimeType.startsWith call.
        mimeType = uri.getQueryParameter("mimetype");
        if (!hasHandler(mimeType)) {
            getActivity().finish();
            return;
        }

        // For example, path segments "files", "abc" and "report.pdf" join to
        // "files-abc-report.pdf", and any '/' left in a decoded segment also becomes '-'. A limit
        // of -1 means the join is not truncated.
        final String filename = CollectionsKt.joinToString(uri.getPathSegments(), "-", "", "", -1, "...", null).replace('/', '-');
        final File path = FileUtils.getDownloadsDir(requireContext());

        // For application/pdf this gives "pdf"; a type MimeTypeMap doesn't know gives "unknown".
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (TextUtils.isEmpty(extension)) {
            extension = "unknown";
        }
        String ext = "." + extension;
        // Strips an extension the name already has, so the example becomes "files-abc-report" and
        // gains a single ".pdf" rather than ending in ".pdf.pdf".
        String basename = filename.endsWith(ext) ? filename.substring(0, filename.length() - ext.length()) : filename;
        file = new File(path, basename + "." + extension);

        if (file.exists()) {
            // file already exists, just open it.
            handleFile(file);
        } else if (mimeType.startsWith("image")) {
            loadImage();
        } else {
            startDownload();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = DownloadBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadTask != null) {
            // Cancelling with interruption stops the copy at the next chunk and routes the task to
            // onCancelled.
            downloadTask.cancel(true);
            downloadTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingFile != null) {
            // attachment downloaded while app was in background, let's try to open it now
            handleFile(pendingFile);
            pendingFile = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setTitle(getString(R.string.downloading_file));
        // The bar stays indeterminate until the first progress update with a known total.
        binding.progress.setIndeterminate(true);
    }
}
