package com.zalrelin.messenger.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;

import java.util.HashMap;

/**
 * All lifecycle hooks are empty, so subclasses override only the ones they need. Every helper acts
 * on the MainActivity passed at construction.
 */
public abstract class ActivityDelegate {
    private final MainActivity activity;

    protected ActivityDelegate(MainActivity activity) {
        this.activity = activity;
    }

    protected AppCompatActivity getHostActivity() {
        return this.activity;
    }

    protected Intent getActivityIntent() {
        return this.activity.getIntent();
    }

    protected String getResourceString(int id) {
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

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    protected void setViewContent(View contentView) {
        this.activity.setContentView(contentView);
    }

    protected void launchIntent(Intent intent) {
        this.activity.startActivity(intent);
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
