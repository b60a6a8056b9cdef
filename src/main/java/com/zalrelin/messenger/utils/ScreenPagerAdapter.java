package com.zalrelin.messenger.utils;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager over a growing list of screens: each page's fragment is made by createPage from its
 * screen. Pages can be added at the end and removed at any index; a removed page's fragment is
 * dropped from the pager, so a screen added again gets a new fragment.
 */
public abstract class ScreenPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    private final ArrayList<Screen> screens;
    private final List<T> fragments = new ArrayList<>();
    private T currentFragment;
    // The base adapter keeps its fragments and saved states by position, so it is given each screen's own slot, which no
    // removal shifts: a page's position would otherwise still hold a removed page's fragment and state.
    private final List<Integer> slots = new ArrayList<>();
    private final Map<Object, Integer> fragmentSlots = new HashMap<>();
    private int nextSlot;

    public ScreenPagerAdapter(FragmentManager fm, ArrayList<Screen> screens) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.screens = screens;
        for (int i = 0; i < screens.size(); i++) {
            fragments.add(null);
            slots.add(nextSlot++);
        }
    }

    protected abstract T createPage(Screen screen);

    public void add(Screen screen) {
        screens.add(screen);
        fragments.add(null);
        slots.add(nextSlot++);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        screens.remove(position);
        fragments.remove(position);
        slots.remove(position);
        notifyDataSetChanged();
    }

    public T getFragment(int position) {
        return fragments.get(position);
    }

    public T getCurrentFragment() {
        return currentFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int slot) {
        int position = slots.indexOf(slot);
        T fragment = createPage(screens.get(position));
        fragments.set(position, fragment);
        return fragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        T fragment = (T) super.instantiateItem(container, slots.get(position));
        fragments.set(position, fragment);
        fragmentSlots.put(fragment, slots.get(position));
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, fragmentSlots.remove(object), object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int position = fragments.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = (T) object;
    }

    @Override
    public int getCount() {
        return screens.size();
    }

    @Override
    public Parcelable saveState() {
        Bundle state = (Bundle) super.saveState();
        if (state == null) {
            state = new Bundle();
        }
        state.putIntegerArrayList("slots", new ArrayList<>(slots));
        state.putInt("nextSlot", nextSlot);
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
        if (state != null) {
            Bundle bundle = (Bundle) state;
            ArrayList<Integer> savedSlots = bundle.getIntegerArrayList("slots");
            if (savedSlots != null && savedSlots.size() == screens.size()) {
                slots.clear();
                slots.addAll(savedSlots);
            }
            nextSlot = Math.max(nextSlot, bundle.getInt("nextSlot"));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return screens.get(position).getTitle();
    }
}
