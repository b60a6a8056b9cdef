/*
 * Applies named text looks to a TextView. Each constant carries a string key, fromKey turns a key
 * into a constant, and apply sets text appearance, font and padding for that constant. Padding
 * goes through a PaddingApplier, which callers may subclass to change padding, and applyByKey
 * combines lookup and styling, using a default applier when none is given. Constants without a
 * case of their own get a 16sp dark gray regular look.
 */
package com.zalrelin.messenger.utils;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;

import java.util.HashMap;

import timber.log.Timber;

public enum TextStyle {
    /**
     * Empty key, so fromKey returns this for null, empty and unknown keys alike.
     */
    NONE(""),
    CAPTION_REGULAR_ITALIC("caption_regular_italic"),
    CAPTION_REGULAR("caption_regular"),
    SECTION_HEADER("section_header"),
    SMALL_SECTION_HEADER("small_section_header"),
    SMALL_GRAY("small_gray"),
    SUBTEXT_REGULAR("subtext_regular"),
    SUBTEXT_MEDIUM("subtext_medium"),
    SUB_HEADER("subheader"),
    TITLE_ALL_CAPS("title_all_caps"),
    TITLE1_MEDIUM("title1_medium"),
    TITLE2_MEDIUM("title2_medium"),
    TITLE3_MEDIUM("title3_medium"),
    IMAGE_LABEL("image_label"),
    BODY_HINT_MEDIUM("body_hint_medium"),
    /**
     * The key is "warning", not the constant's name; lookups use keys only.
     */
    WARNINGS("warning"),
    BOLD("bold");

    private final String key;
    /**
     * Used by applyByKey when the caller passes no applier.
     */
    private static PaddingApplier defaultApplier = new PaddingApplier();
    /**
     * Built on the first non-empty fromKey call and reused after that.
     */
    private static HashMap<String, TextStyle> styleMap;

    TextStyle(final String key) {
        this.key = key;
    }

    public static class PaddingApplier {
        /**
         * Caption, small and label styles get horizontal padding only, and every other style also
         * gets bottom padding, with each side equal to R.dimen.margin. Override this to change
         * padding per style; apply calls it for every constant except SUBTEXT_MEDIUM and
         * SUB_HEADER.
         */
        public void applyPadding(TextView view, TextStyle style) {
            switch (style) {
                case CAPTION_REGULAR:
                case CAPTION_REGULAR_ITALIC:
                case SMALL_SECTION_HEADER:
                case SMALL_GRAY:
                case IMAGE_LABEL:
                case BODY_HINT_MEDIUM:
                    setHorizontalPadding(view);
                    break;
                default:
                    setHorizontalAndBottomPadding(view);
            }
        }

        public static void setHorizontalPadding(TextView view) {
            int padding = MessengerApplication.getDimensionPx(R.dimen.margin);

            view.setPadding(padding, 0, padding, 0);
        }

        public static void setHorizontalAndBottomPadding(TextView view) {
            int padding = MessengerApplication.getDimensionPx(R.dimen.margin);

            view.setPadding(padding, 0, padding, padding);
        }

        /**
         * Sets all four sides to R.dimen.margin.
         */
        public static void setAllPadding(TextView view) {
            int padding = MessengerApplication.getDimensionPx(R.dimen.margin);

            view.setPadding(padding, padding, padding, padding);
        }
    }

    public static void apply(final TextView view, final TextStyle style, final PaddingApplier applier) {
        view.getContext();
        // Each case returns except SUBTEXT_MEDIUM, which breaks out of the switch; the cases that
        // fall through end in default.
        switch (style) {
            case CAPTION_REGULAR:
                applier.applyPadding(view, style);
                setAppearance(view, R.style.textview_caption_regular);
                FontUtils2.setFont(view, "roboto-regular");
                return;
            case CAPTION_REGULAR_ITALIC:
                applier.applyPadding(view, style);
                setAppearance(view, R.style.textview_caption_regular_italic);
                FontUtils2.setFont(view, "roboto-italic");
                return;
            case BOLD:
                setAppearance(view, R.style.bold);
                FontUtils2.setFont(view, "roboto-bold");
                applier.applyPadding(view, style);
                return;
            // Same appearance and font as SECTION_HEADER, and only the padding differs: the
            // default applier gives this style horizontal padding only and SECTION_HEADER an extra
            // bottom margin.
            case SMALL_SECTION_HEADER:
                applier.applyPadding(view, style);
                setAppearance(view, R.style.textview_section_header);
                FontUtils2.setFont(view, "roboto-medium");
                return;
            case SECTION_HEADER:
                applier.applyPadding(view, style);
                setAppearance(view, R.style.textview_section_header);
                FontUtils2.setFont(view, "roboto-medium");
                return;
            case SMALL_GRAY:
                applier.applyPadding(view, style);
                setAppearance(view, R.style.textview_treatment_small_gray);
                FontUtils2.setFont(view, "roboto-regular");
                return;
            case IMAGE_LABEL:
                applier.applyPadding(view, style);
                setAppearance(view, R.style.textview_image_label);
                FontUtils2.setFont(view, "roboto-regular");
                return;
            case BODY_HINT_MEDIUM:
                setAppearance(view, R.style.body_hint_medium);
                FontUtils2.setFont(view, "roboto-medium");
                applier.applyPadding(view, style);
                return;
            case TITLE1_MEDIUM:
                applier.applyPadding(view, style);
                setAppearance(view, R.style.textview_title1);
                FontUtils2.setFont(view, "roboto-medium");
                return;
            case TITLE3_MEDIUM:
                applier.applyPadding(view, style);
                setAppearance(view, R.style.textview_title3);
                FontUtils2.setFont(view, "roboto-medium");
                return;
            case SUBTEXT_MEDIUM:
                // Only size and font change; padding, color and appearance stay as the view had
                // them.
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                FontUtils2.setFont(view, "roboto-regular");
                break;
            case SUB_HEADER:
                setAppearance(view, R.style.textview_subheader);
                final int dimen = MessengerApplication.getDimensionPx(R.dimen.margin);
                // Sets padding directly with the smaller margin_really_small at the bottom, so a
                // custom applier does not affect this style.
                view.setPadding(dimen, 0, dimen, MessengerApplication.getDimensionPx(R.dimen.margin_really_small));
                FontUtils2.setFont(view, "roboto-regular");
                return;
            case WARNINGS:
                applier.applyPadding(view, style);
                setAppearance(view, R.style.textview_treatment_warning);
                FontUtils2.setFont(view, "roboto-regular");
                return;
            // These three fall through into default and get the same 16sp dark gray regular look
            // as NONE.
            case SUBTEXT_REGULAR:
            case TITLE2_MEDIUM:
            case TITLE_ALL_CAPS:
                if (!TextUtils.isEmpty(style.key)) {
                    Timber.d("[ATT] need to create view for style: %s", style.key);
                }
            default:
                // NONE has an empty key, so only named styles without a case of their own are
                // logged.
                if (!TextUtils.isEmpty(style.key)) {
                    Timber.d("[ATT] need to create view for style: %s", style.key);
                }
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                view.setTextColor(MessengerApplication.getColorCompat(R.color.dark_gray));
                applier.applyPadding(view, style);
                FontUtils2.setFont(view, "roboto-regular");
                return;
        }
    }

    public static TextStyle fromKey(final String key) {
        // A null or empty key returns NONE before the map is built.
        if (TextUtils.isEmpty(key)) {
            return NONE;
        }
        if (styleMap == null) {
            styleMap = HashMapFactory.newHashMap();
            for (final TextStyle style : TextStyle.values()) {
                // Keys are lowercase and matched exactly, so fromKey("warning") gives WARNINGS
                // while "WARNING" or "warnings" give NONE.
                styleMap.put(style.key, style);
            }
        }
        final TextStyle style = styleMap.get(key);
        return style == null ? NONE : style;
    }

    private static void setAppearance(TextView view, int res) {
        // The single-argument form resolves the style resource through the view's own context.
        view.setTextAppearance(res);
    }

    public static void applyByKey(TextView view, String key, PaddingApplier applier) {
        // A null applier falls back to defaultApplier, and since the key goes through fromKey, an
        // unknown key styles the view as NONE.
        apply(view, fromKey(key), applier != null ? applier : defaultApplier);
    }
}
