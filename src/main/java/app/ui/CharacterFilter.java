/*
 * An InputFilter that removes every character its predicate rejects and keeps all of them when the
 * predicate is null.
 */
package app.ui;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class CharacterFilter implements InputFilter {
    private final CharacterPredicate predicate;

    public CharacterFilter(CharacterPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Stays null while every character is accepted; returning null tells Android to keep the
        // input unchanged.
        SpannableStringBuilder modified = null;
        int offset = 0;

        for (int index = start; index < end; index++) {
            char c = source.charAt(index);

            if (predicate == null || predicate.accept(c)) {
                offset++;
                continue;
            }

            if (modified == null) {
                modified = new SpannableStringBuilder(source, start, end);
                // offset equals the number of characters kept so far, which is the position of the
                // rejected character in the copy. For example, "a1b" with a letters-only predicate
                // gives offset 1 at '1', deletes it, and returns "ab".
                offset = index - start;
            }

            modified.delete(offset, offset + 1);
        }

        return modified;
    }

    public interface CharacterPredicate {
        boolean accept(char c);
    }
}
