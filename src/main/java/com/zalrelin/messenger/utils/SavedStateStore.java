package com.zalrelin.messenger.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * Keeps an object too large for a saved-state Bundle across process death: written as JSON to a
 * file of the app's cache named by its key. A missing or unreadable entry reads back as null.
 */
public final class SavedStateStore {
    private SavedStateStore() {
    }

    private static File fileOf(Context context, String key) {
        return new File(new File(context.getCacheDir(), "saved_state"), key + ".json");
    }

    public static void write(Context context, String key, Object value) {
        File file = fileOf(context, key);
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(JsonUtils.toJson(value));
        } catch (Exception e) {
            Timber.e(e, "can't save state %s", key);
        }
    }

    public static <T> T read(Context context, String key, Class<T> type) {
        File file = fileOf(context, key);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return JsonUtils.fromReader(reader, type);
        } catch (Exception e) {
            Timber.e(e, "can't read saved state %s", key);
            return null;
        }
    }

    public static void remove(Context context, String key) {
        fileOf(context, key).delete();
    }
}
