/*
 * Hosts the three-page phone setup flow in a ViewPager: area code, claimed number, then the
 * provisioned number's ring list. Swiping is turned off, so pages move only when a child calls
 * goToNextPage. Children share data through the putValue and getValue map. Children also show and
 * hide the modal progress, which exists only between onAttach and onDetach. Once contact_id is
 * set, a back press opens phone configuration for that contact and finishes the activity instead
 * of going back.
 */
package com.zalrelin.messenger.veltaVo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.binding.PagerBinding;

import com.zalrelin.messenger.bus.events.PageScrolledEvent;

import com.zalrelin.messenger.ui.BackHandlingActivity;
import com.zalrelin.messenger.ui.fragments.BaseFragment;
import com.zalrelin.messenger.ui.fragments.ModalProgress;
import com.zalrelin.messenger.ui.fragments.ProvisionedNumberRingListFragment;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.PagerAdapter;

import java.util.HashMap;
import java.util.Map;
import com.zalrelin.messenger.utils.NavigationIntents;

public class VeltaVoFragment extends BaseFragment implements ViewPager.OnPageChangeListener, BackHandlingActivity.BackInterceptor {

    /**
     * Holds values written by child pages, such as phone, contact_id and ring_list_id from
     * AreaCodeFragment. They are held in memory only and are never written to saved state.
     */
    private Map<String, String> pendingValues = new HashMap<String, String>();
    private PagerBinding binding;
    private PagerAdapter pagerAdapter;
    private ModalProgress.ProgressHandler progress;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        progress = new ModalProgress.ProgressHandler(getActivity());
    }

    @Override
    public boolean consumesBackPress() {
        String contactId = getValue("contact_id");

        // TextUtils.isEmpty treats both a missing key (null) and an empty string as not
        // provisioned.
        if (TextUtils.isEmpty(contactId)) {  // user not yet provisioned
            return false; // don't consume
        } else { // user successfully provisioned
            startActivity(NavigationIntents.INSTANCE.createPhoneConfigurationIntent(getContext(), true, contactId));
            getActivity().finish();

            return true; // consume
        }
    }

    @Override
    public boolean isAutoTrackingEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages register by class name with no arguments, and their order here sets pager indices
        // 0, 1 and 2.
        pagerAdapter = new PagerAdapter(getActivity(), getChildFragmentManager());

        pagerAdapter.addFragment(AreaCodeFragment.class.getName(), null);
        pagerAdapter.addFragment(NumberClaimedComposeFragment.class.getName(), null);
        pagerAdapter.addFragment(ProvisionedNumberRingListFragment.class.getName(), null);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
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

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Every scroll callback is rebroadcast on the EventBus as a PageScrolledEvent.
        EventBus.post(new PageScrolledEvent(position, positionOffset, positionOffsetPixels));
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run after the view is inflated, since setPagingEnabled goes through binding.
        setPagingEnabled(false);
        binding.viewPager.addOnPageChangeListener(this);
        binding.viewPager.setAdapter(pagerAdapter);
    }

    public void putValue(String key, String value) {
        pendingValues.put(key, value);
    }

    public String getValue(String key) {
        return pendingValues.get(key);
    }

    public void hideProgress() {
        // Null-guarded so that calls arriving after onDetach, such as late network callbacks from
        // child pages, do nothing.
        if (progress != null) progress.scheduleDismiss();
    }

    public void goToNextPage() {
        // From page 1 of 3, next is 2 and the pager moves. From page 2, next is 3, which is not
        // below the count, so nothing happens.
        int next = binding.viewPager.getCurrentItem() + 1;
        if (next < pagerAdapter.getCount()) {
            binding.viewPager.setCurrentItem(next);
        }
    }

    public void setPagingEnabled(boolean isEnabled) {
        binding.viewPager.setSwipeEnabled(isEnabled);
    }

    public void showProgress() {
        if (progress != null) progress.scheduleShow(false);
    }
}
