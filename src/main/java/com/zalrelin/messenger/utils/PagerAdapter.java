/*
 * Feeds a ViewPager from a list of tab descriptions that callers fill in before use. Tabs are
 * appended in order, and a tab's position is its list index. Each tab stores a fragment class
 * name, an optional title, an int and an argument Bundle. getItem creates the fragment for a
 * position from that name and Bundle, and getPageTitle styles the title with a font span.
 */
package com.zalrelin.messenger.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    private final List<TabInfo> tabs = new ArrayList<>();

    public PagerAdapter(Context ctx, FragmentManager fm) {
        super(fm);
        context = ctx;
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info = getTab(position);
        // Fragment.instantiate creates the fragment by reflection from the class name and sets the
        // Bundle as its arguments, so the named class needs a public no-argument constructor.
        return Fragment.instantiate(context, info.className, info.args);
    }

    public void addFragment(String className, Bundle args) {
        addTabWithTitle(className, null, args);
    }


    public void addTab(String className, String title, int imageResId, Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        // The caller's Bundle is changed in place: "index" is set to the tab's position, for
        // example 2 for the third tab added. Reusing one Bundle for two tabs leaves both with the
        // later index.
        args.putInt("index", tabs.size());
        // The imageResId argument is stored in TabInfo's position field.
        tabs.add(new TabInfo(className, title, imageResId, args));
    }

    public void addTabWithTitle(String className, String title, Bundle args) {
        addTab(className, title, 0, args);
    }


    public int indexOfTab(String className) {
        int tabCount = getCount();
        for (int i = 0; i < tabCount; i++) {
            TabInfo tab = getTab(i);
            // Returns the first match, so duplicate class names resolve to the lower index.
            if (tab.className.equals(className)) return i;
        }
        return -1;
    }

    public TabInfo getTab(int position) {
        return tabs.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = tabs.get(position).title;
        // A null or empty title is returned unchanged, without a span.
        if (!TextUtils.isEmpty(title)) {
            return TextUtils2.withTypefaceSpan(title, FontUtils.getInstance().getTypeface("roboto-regular"));
        }
        return title;
    }

    public static class TabInfo {
        public TabInfo(String className, String title, int position, Bundle args) {
            this.title = title;
            this.className = className;
            this.position = position;
            this.args = args;
        }

        String title;
        String className;
        int position;
        Bundle args;
    }
}
