package com.zalrelin.messenger.utils;

import android.content.Context;

import com.zalrelin.messenger.MessengerApplication;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class FileUtils {
    /**
     * The name is Media_, a yyyyMMdd_HHmmss stamp and a UUID, then a random suffix from
     * createTempFile and ext. A null ext gives ".tmp".
     */
    public static File createMediaFile(Context ctx, String ext) throws IOException {
        // Create a unique media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "Media_" + timeStamp + "_" + UUID.randomUUID().toString();
        File storageDir = getMediaDir(ctx);
        File f = File.createTempFile(imageFileName, ext, storageDir);
        f.mkdirs();
        // The .nomedia marker keeps the media scanner out of this folder; it is created only when
        // it does not already exist.
        File nomediafile = new File(storageDir, ".nomedia");
        if (!nomediafile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            nomediafile.createNewFile();
        }
        return f;
    }

    public static boolean deleteFile(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }

    /**
     * Each call creates the folder under the internal files dir; the mkdirs result is ignored, so
     * the folder may still be missing.
     */
    public static File getDownloadsDir(Context context) {
        File dir = new File(context.getFilesDir(), "downloads");
        dir.mkdirs();
        return dir;
    }

    public static File getFilesRoot() {
        return MessengerApplication.getInstance().getFilesDir();
    }

    public static File getMediaDir(Context context) {
        File dir = new File(context.getFilesDir(), "media");
        dir.mkdirs();
        return dir;
    }

    /**
     * Folder for files handed to other apps through the file provider (its cache path); files
     * written here are replaced on the next share of the same name.
     */
    public static File getShareDirectory(Context context) {
        File dir = new File(context.getCacheDir(), "share");
        dir.mkdirs();
        return dir;
    }

    /** Shared folder for short-lived work files (transcodes, recordings before upload), under the cache. */
    public static File getTempDirectory(Context context) {
        File dir = new File(context.getCacheDir(), "temp");
        dir.mkdirs();
        return dir;
    }

    public static File getCacheDirectory(Context context) {
        return context.getCacheDir();
    }

    public static File getStatsDir(Context context) {
        File dir = new File(context.getFilesDir(), "stats");
        dir.mkdirs();
        return dir;
    }

}
