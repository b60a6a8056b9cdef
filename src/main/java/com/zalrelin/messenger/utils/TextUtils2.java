/*
 * Text helpers for views and spans: typeface and color spans over a whole string, blank and email
 * checks, and joining two optional strings with a space.
 */
package com.zalrelin.messenger.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

public class TextUtils2 {
  public static void applyTypeface(TextView textView, Typeface typeface) {
    // isInEditMode() is true in the layout editor preview, where the typeface is left unchanged.
    if (textView != null && !textView.isInEditMode()) {
      textView.setTypeface(typeface);
    }
  }

  public static CharSequence colorize(CharSequence text, int color) {
    if (text == null) {
      return null;
    }
    SpannableString string = new SpannableString(text);

    // The span covers the whole text, and EXCLUSIVE_EXCLUSIVE keeps text later inserted at either
    // end uncolored.
    string.setSpan(new ForegroundColorSpan(color), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return string;
  }

  public static CharSequence withTypefaceSpan(CharSequence text, Typeface typeface) {
    if (text == null) {
      return null;
    }
    SpannableString spannableString = new SpannableString(text);
    TypefaceSpan typefaceSpan = new TypefaceSpan(typeface);
    spannableString.setSpan(typefaceSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  /**
   * Extends MetricAffectingSpan so the typeface is applied when measuring as well as drawing,
   * keeping measured widths in line with drawn glyphs; both paths also turn on subpixel text
   * positioning.
   */
  public static class TypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
      this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
      textPaint.setTypeface(typeface);
      textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
      textPaint.setTypeface(typeface);
      textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
  }

  public static boolean isBlank(EditText editText) {
    // trim() drops leading and trailing characters up to the space character, so text of only
    // whitespace counts as blank.
    return editText.getText().toString().trim().length() == 0;
  }

  public static boolean isValidEmail(String email) {
    // The address is lower-cased with Locale.ENGLISH before matching, so upper-case input is
    // checked in lower case.
    return !TextUtils.isEmpty(email) && RegexPatterns.emailPattern().matcher(email.toLowerCase(Locale.ENGLISH)).matches();
  }

  public static String joinNonEmpty(String a, String b) {
    // Null counts as empty: (null, "b") gives "b", ("a", "b") gives "a b", and two empties give
    // "".
    if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
      return "";
    } else if (TextUtils.isEmpty(a) && !TextUtils.isEmpty(b)) {
      return b;
    } else if (TextUtils.isEmpty(b) && !TextUtils.isEmpty(a)) {
      return a;
    } else {
      return a + " " + b;
    }
  }
}
