package com.zalrelin.messenger.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.zalrelin.messenger.MessengerApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces by font name ("roboto-regular", "roboto-medium", ...), loaded once per process from
 * the font resource of the same name (roboto_medium) and cached.
 */
public class FontUtils {
    private static FontUtils instance;

    private final Context context;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    private FontUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FontUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FontUtils(context);
        }
        return instance;
    }

    public static FontUtils getInstance() {
        return getInstance(MessengerApplication.getInstance());
    }

    /**
     * A name with no font resource gets the platform's sans-serif face of the same weight and
     * style ("roboto-light" gives sans-serif-light, "roboto-italic" the italic style).
     */
    public synchronized Typeface getTypeface(String name) {
        Typeface typeface = typefaces.get(name);
        if (typeface == null) {
            int id = context.getResources().getIdentifier(name.replace('-', '_'), "font", context.getPackageName());
            if (id != 0) {
                typeface = ResourcesCompat.getFont(context, id);
            }
            if (typeface == null) {
                typeface = platformTypeface(name);
            }
            typefaces.put(name, typeface);
        }
        return typeface;
    }

    private static Typeface platformTypeface(String name) {
        String weight = name.substring(name.indexOf('-') + 1);
        switch (weight) {
            case "light":
                return Typeface.create("sans-serif-light", Typeface.NORMAL);
            case "medium":
                return Typeface.create("sans-serif-medium", Typeface.NORMAL);
            case "bold":
                return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            case "italic":
                return Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
            default:
                return Typeface.SANS_SERIF;
        }
    }
}
