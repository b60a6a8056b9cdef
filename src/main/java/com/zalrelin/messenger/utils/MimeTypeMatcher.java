/*
 * Wildcard MIME type matching, and filtering of a MIME type array against one pattern.
 */
package com.zalrelin.messenger.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MimeTypeMatcher {

    public static boolean mimeTypeMatches(String str, String str2) {
        int length = str2.length();
        if (length == 3 && str2.equals("*/*")) {
            return true;
        }
        int indexOf = str2.indexOf('/');
        if (indexOf > 0) {
            if (length == indexOf + 2 && str2.charAt(indexOf + 1) == '*') {
                if (str2.regionMatches(0, str, 0, indexOf + 1)) {
                    return true;
                }
            } else if (str2.equals(str)) {
                return true;
            }
        }
        return false;
    }

    public static String[] filterMimeTypes(String[] strArr, String str) {
        ArrayList arrayList = new ArrayList();
        if (TextUtils.isEmpty(str) || strArr == null || strArr.length == 0) {
            return strArr;
        }
        for (String str2 : strArr) {
            if (mimeTypeMatches(str2, str)) {
                arrayList.add(str2);
            }
        }
        return (String[]) arrayList.toArray(new String[arrayList.size()]);
    }
}
