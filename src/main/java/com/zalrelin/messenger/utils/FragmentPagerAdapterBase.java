/*
 * A pager adapter that keeps its pages in a mutable FlowNode list and finds each page's fragment
 * in the FragmentManager by a tag built from its position and fragment class name. instantiateItem
 * and destroyItem queue their adds, attaches, detaches and removals in one shared transaction that
 * finishUpdate commits, so the pager's calls must come between its startUpdate and finishUpdate.
 * getItemPosition compares those tags with the current list to decide whether a fragment stays.
 * setPrimaryItem tracks the shown fragment and gives only it a visible menu and user-visible hint.
 */
package com.zalrelin.messenger.utils;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of fragment pages that can grow and shrink at the end. Each page is a FlowNode; its
 * fragment is made once by createFragment, and the callbacks detach it when it leaves the
 * pager's window and attach it again when it comes back. The pages are kept in the saved state.
 */
public abstract class FragmentPagerAdapterBase extends PagerAdapter {

    /**
     * The host decides how a kept fragment leaves and returns; attachFragment also gets the page,
     * so it can pass the page's data to the fragment again.
     */
    public interface PagerCallbacks {
        void detachFragment(Fragment fragment, FragmentTransaction transaction);

        void attachFragment(Fragment fragment, FragmentTransaction transaction, FlowNode item);
    }

    private final FragmentManager fragmentManager;
    private final List<FlowNode> items;
    private final PagerCallbacks callbacks;
    private FragmentTransaction transaction;
    /**
     * The primary page's fragment; null once that fragment is destroyed, until setPrimaryItem sets
     * it again.
     */
    private Fragment currentFragment;

    public FragmentPagerAdapterBase(FragmentManager fragmentManager, List<FlowNode> items, PagerCallbacks callbacks) {
        this.fragmentManager = fragmentManager;
        this.items = items;
        this.callbacks = callbacks;
    }

    protected abstract Fragment createFragment(FlowNode item);

    public void addPage(FlowNode item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void removePage(int position) {
        // Later pages shift down one index, so their tags stop matching: removing index 1 of three
        // leaves the fragment tagged "page:2:X" at index 1, whose tag is "page:1:X", so
        // getItemPosition drops it and a new one is made.
        FlowNode item = items.remove(position);
        // A page outside the pager's window is already detached: it goes now, as the pager
        // won't destroy it again.
        Fragment fragment = fragmentManager.findFragmentByTag(tagOf(position, item));
        if (fragment != null && fragment.isDetached()) {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        notifyDataSetChanged();
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * The position is part of the tag, so two pages showing the same fragment class still get
     * separate fragments.
     */
    private static String tagOf(int position, FlowNode item) {
        return "page:" + position + ":" + item.getFragmentClassName();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Opened on the first call of an update and shared by later instantiate and destroy calls
        // until finishUpdate commits it.
        if (transaction == null) transaction = fragmentManager.beginTransaction();
        FlowNode item = items.get(position);
        String tag = tagOf(position, item);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            callbacks.attachFragment(fragment, transaction, item);
        } else {
            fragment = createFragment(item);
            transaction.add(container.getId(), fragment, tag);
        }
        // A page built off screen starts with its menu hidden, so only the primary page adds menu
        // items.
        if (fragment != currentFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) transaction = fragmentManager.beginTransaction();
        Fragment fragment = (Fragment) object;
        // A fragment whose page is gone is removed outright; a fragment still in the list is only
        // detached through the callbacks, so it can come back.
        if (getItemPosition(fragment) == POSITION_NONE) {
            transaction.remove(fragment);
        } else {
            callbacks.detachFragment(fragment, transaction);
        }
        if (fragment == currentFragment) currentFragment = null;
    }

    /**
     * A fragment keeps its place while the page at its position is still the one it was made
     * for; otherwise the pager drops it.
     */
    @Override
    public int getItemPosition(Object object) {
        String tag = ((Fragment) object).getTag();
        for (int i = 0; i < items.size(); i++) {
            if (tagOf(i, items.get(i)).equals(tag)) return i;
        }
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Committed synchronously, so fragment views exist when the pager calls
            // isViewFromObject; the state-loss variant lets this run after state was saved.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = new Bundle();
        state.putParcelableArrayList("pages", new ArrayList<Parcelable>(items));
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (!(state instanceof Bundle)) return;
        Bundle bundle = (Bundle) state;
        // The FlowNode classes belong to the app, so the bundle needs the pager's class loader to
        // unparcel them.
        bundle.setClassLoader(loader);
        ArrayList<Parcelable> pages = bundle.getParcelableArrayList("pages");
        if (pages == null) return;
        // The list given to the constructor is cleared and refilled in place, so its owner sees
        // the restored pages too.
        items.clear();
        for (Parcelable page : pages) items.add((FlowNode) page);
        notifyDataSetChanged();
    }
}
