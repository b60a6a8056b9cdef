/*
 * Hosts the email-setup flow as a three-page ViewPager (create domain, choose email, manage
 * emails) with swiping turned off, so pages change only through goToNextPage and selectPage. Pages
 * reach back into it for a shared string map through putArg and getArg, and for a modal progress
 * handler that exists only between onAttach and onDetach. Page movement is broadcast on the
 * EventBus: every scroll as a PageScrolledEvent and the settled index as an IndexEvent.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.events.IndexEvent;
import com.zalrelin.messenger.bus.events.PageScrolledEvent;

import app.binding.PagerBinding;

import com.zalrelin.messenger.email.ManageEmailsFragment;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.KeyboardUtils;
import com.zalrelin.messenger.utils.PagerAdapter;

import java.util.HashMap;
import java.util.Map;

public class EmailSetupFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private PagerBinding binding;
    private PagerAdapter adapter;
    private ModalProgress.ProgressHandler progress;
    /**
     * Values shared between pages. onViewCreated seeds "email" from the fragment arguments, and
     * getArg returns null for a key that was never put.
     */
    private Map<String, String> arguments = new HashMap<>();

    public EmailSetupFragment() {
    }

    @Override
    public boolean isAutoTrackingEnabled() {
        return false;
    }


    private void postSelectedPage() {
        EventBus.post(new IndexEvent(binding.viewPager.getCurrentItem()));
    }

    public void putArg(String key, String value) {
        arguments.put(key, value);
    }

    public String getArg(String key) {
        return arguments.get(key);
    }

    /**
     * Like showProgress, this works only while the fragment is attached, because onDetach clears
     * progress.
     */
    public void hideProgress() {
        progress.scheduleDismiss();
    }

    /**
     * Does nothing on the last page.
     */
    public void goToNextPage() {
        int nextIndex = binding.viewPager.getCurrentItem() + 1;
        if (nextIndex < adapter.getCount()) {
            binding.viewPager.setCurrentItem(nextIndex);
        }
    }

    public void selectPage(String page, boolean smoothScroll) {
        // A page name the adapter doesn't know (-1) keeps the current item.
        int index = adapter.indexOfTab(page);
        int pageIndex = index == -1 ? binding.viewPager.getCurrentItem() : index;
        binding.viewPager.setCurrentItem(pageIndex, smoothScroll);
    }

    public void setPagingEnabled(boolean enabled) {
        binding.viewPager.setSwipeEnabled(enabled);
    }

    public void showProgress() {
        progress.scheduleShow(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        progress = new ModalProgress.ProgressHandler(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = PagerBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard while the binding still exists; the binding is nulled below, so
        // methods that use it must not run after this point.
        KeyboardUtils.hideKeyboard(binding.getRoot());
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDetach() {
        progress = null;
        super.onDetach();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Announces the index only once a scroll has settled, not in onPageSelected.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            postSelectedPage();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        EventBus.post(new PageScrolledEvent(position, positionOffset, positionOffsetPixels));
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setPagingEnabled(false);

        adapter = new PagerAdapter(getActivity(), getChildFragmentManager());

        Bundle args = getArguments();
        // Each page gets its own copy of the arguments, so one page changing its Bundle does not
        // affect the others.
        Bundle createDomainArgs = new Bundle(args);
        adapter.addFragment(CreateDomainFragment.class.getName(), createDomainArgs);

        Bundle chooseEmailArgs = new Bundle(args);
        adapter.addFragment(ChooseEmailFragment.class.getName(), chooseEmailArgs);

        //adds manage emails page
        Bundle manageEmailsArgs = new Bundle(args);
        adapter.addFragment(ManageEmailsFragment.class.getName(), manageEmailsArgs);

        putArg("email", getArguments().getString("email"));

        binding.viewPager.addOnPageChangeListener(this);
        binding.viewPager.setAdapter(adapter);
        // Deferred to a later turn of the main thread, after the adapter is set. With no
        // "selected_page" argument it opens the create-domain page, and it posts the starting
        // index because no scroll has settled yet.
        binding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                selectPage(args.getString("selected_page", CreateDomainFragment.class.getName()), false);
                postSelectedPage();
            }
        });
    }
}
