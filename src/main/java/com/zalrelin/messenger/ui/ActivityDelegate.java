package com.zalrelin.messenger.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.events.DefaultOrganizationChanged;

import java.util.HashMap;

/**
 * All lifecycle hooks are empty, so subclasses override only the ones they need. Every helper acts
 * on the MainActivity passed at construction.
 */
public abstract class ActivityDelegate {
    private final MainActivity activity;
    private View rootView;

    protected ActivityDelegate(MainActivity activity) {
        this.activity = activity;
    }

    public MainActivity getActivity() {
        return this.activity;
    }

    /**
     * MainActivity registers the home delegate with EventBus, which refuses a subscriber without a
     * @Subscribe method; as in the older provider delegate, this one hears the change and leaves it
     * to the screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefaultOrganizationChanged(DefaultOrganizationChanged event) {
    }

    protected Intent getIntent() {
        return this.activity.getIntent();
    }

    protected String getString(int id) {
        return this.activity.getString(id);
    }

    protected FragmentManager getFragmentManager() {
        return this.activity.getSupportFragmentManager();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void onFragmentAttached(Fragment fragment) {
    }

    protected void onCreate(Bundle savedInstanceState) {
    }

    protected void onSetup() {
    }

    protected void onCreated(Bundle savedInstanceState) {
    }

    public void onSaveState(Bundle outState) {
    }

    public void onResume() {
    }

    /**
     * Called by MainActivity once the signed-in session is checked: the delegate builds its screen
     * here.
     */
    public void onPostCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    protected void setContentView(View contentView) {
        this.activity.setContentView(contentView);
    }

    /**
     * The delegate's content view, set as the activity's content.
     */
    protected View getRootView() {
        return this.rootView;
    }

    protected void setRootView(View rootView) {
        this.rootView = rootView;
        setContentView(rootView);
    }

    protected void startActivity(Intent intent) {
        this.activity.startActivity(intent);
    }

    /**
     * Called by MainActivity before its super.onCreate, so before fragments are restored.
     */
    public void onPreCreate(Bundle savedInstanceState) {
    }

    public void onAttachFragment(Fragment fragment) {
        onFragmentAttached(fragment);
    }

    public void onNewIntent(Intent intent, String source) {
        handleIntent(intent, source);
    }

    public void onSaveInstanceState(Bundle outState) {
        onSaveState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * A null extras string is recorded as "". Only the extras string goes into the breadcrumb; the
     * intent is not read.
     */
    protected void handleIntent(Intent intent, String extras) {
        if (extras == null) {
            extras = "";
        }
        HashMap<String, Object> metaData = new HashMap<>();
        metaData.put("source", extras);
        Bugsnag.leaveBreadcrumb("handleIntent", metaData, BreadcrumbType.LOG);
    }
}
