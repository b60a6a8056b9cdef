/*
 * Builds chooser intents for picking audio, files, images or video through ACTION_GET_CONTENT, and
 * copies a picked content URI into a local file. Each create method applies the MIME filter via
 * setMimeTypes, the multi-select flag and read-URI permission, then wraps the intent in a chooser
 * titled from a string resource.
 */
package com.zalrelin.messenger.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

import java.io.File;

public class MediaPickerIntents {
  public static void setMimeTypes(String[] mimeTypes, Intent intent) {
    intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
    if (mimeTypes.length > 0) {
      intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
    }
  }

  /**
   * Returns the new file on success; any exception from creating the file, opening the stream or
   * copying is logged and becomes null. REPLACE_EXISTING lets the copy overwrite whatever is
   * already at the target path.
   */
  public static File copyUriToFile(Uri uri, String fileName) {
    try {
      File imageFile = FileUtils.createMediaFile(MessengerApplication.getInstance(), fileName);
      try (java.io.InputStream in = MessengerApplication.getInstance().getContentResolver().openInputStream(uri)) {
        java.nio.file.Files.copy(in, imageFile.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      }
      return imageFile;
    } catch (Exception e) {
      timber.log.Timber.e(e, "<<<");
      return null;
    }
  }

  public static Intent createAudioPickerIntent(Context context, String[] mimeTypes, int maxDurationInSeconds, boolean allowMultiple) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    setMimeTypes(mimeTypes, intent);
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
    // -1 means no limit; any other value is sent as a string extra.
    if (maxDurationInSeconds != -1) {
      intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, String.valueOf(maxDurationInSeconds));
    }
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    return Intent.createChooser(intent, context.getString(R.string.pick_audio_intent_text));
  }

  public static Intent createFilePickerIntent(Context context, String[] mimeTypes, boolean allowMultiple) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    // Only the file and image pickers add CATEGORY_OPENABLE, limiting results to URIs that can be
    // opened as streams.
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    setMimeTypes(mimeTypes, intent);
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    return Intent.createChooser(intent, context.getString(R.string.pick_file_intent_text));
  }

  public static Intent createImagePickerIntent(Context context, String[] mimeTypes, boolean allowMultiple) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    setMimeTypes(mimeTypes, intent);
    return Intent.createChooser(intent, context.getString(R.string.pick_image_intent_text));
  }

  public static Intent createVideoPickerIntent(Context context, String[] mimeTypes, boolean allowMultiple) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    setMimeTypes(mimeTypes, intent);
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    return Intent.createChooser(intent, context.getString(R.string.pick_video_intent_text));
  }
}
