/*
 * Shows a provider's profile: the entity id and an avatar URL arrive as intent extras, the avatar
 * is shown at once, and the profile is fetched behind a modal progress dialog. On success the
 * profile title fills the collapsing toolbar, each section is inflated into the section container
 * and the avatar is reloaded from the profile image. A missing entity id or profile finishes the
 * activity. The image loader follows the activity's start, stop and destroy calls.
 */
package com.zalrelin.messenger.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.EntityPayload;
import com.zalrelin.messenger.communication.network.responses.Profile;
import com.zalrelin.messenger.communication.network.responses.ProfileSection;
import com.zalrelin.messenger.databinding.ActivityProviderProfileBinding;
import com.zalrelin.messenger.databinding.ProfileSectionBodyBinding;
import com.zalrelin.messenger.databinding.ProfileSectionTitleBinding;
import com.zalrelin.messenger.ui.fragments.ModalProgress;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.ResponseUtils;

import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProviderProfileActivity extends ToolbarActivity {
    private ActivityProviderProfileBinding binding;
    /**
     * Glide request manager for the avatar; stays null when onCreate returns early, which is why
     * the lifecycle methods check it.
     */
    private RequestManager imageLoader;
    private ModalProgress.ModalProgressHelper loadingDialog;

    private void hideLoading() {
        this.loadingDialog.hide();
    }

    /**
     * The two extras put here are the ones onCreate reads; an empty id makes the new activity
     * finish at once.
     */
    public static void start(FragmentActivity activity, String id, String imageUrl) {
        Intent intent = new Intent(activity, ProviderProfileActivity.class);
        intent.putExtra("entity", id);
        intent.putExtra("avatar_url", imageUrl);
        activity.startActivity(intent);
    }

    private void showLoading() {
        this.loadingDialog.show(true);
    }

    private void bindProfile(EntityPayload entityPayload) {
        Entity entity = entityPayload.data.node;
        Profile profile = entity.profile;
        // A node without a profile shows a toast and closes the screen rather than leaving an
        // empty page.
        if (profile == null) {
            Toast.makeText(this, R.string.profile_not_found, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        this.binding.collapsingToolbar.setTitle(profile.title);
        this.binding.setToolbarTitle(entity.profile.title);
        LayoutInflater from = LayoutInflater.from(this);
        Iterator<ProfileSection> it = entity.profile.sections.iterator();
        // Each section adds five views in order: divider, title, divider, body, divider. Two
        // sections give ten views, with two dividers side by side where they meet.
        while (it.hasNext()) {
            ProfileSection next = it.next();
            LinearLayout linearLayout = this.binding.sectionContainer;
            linearLayout.addView(createDivider(from, linearLayout));
            LinearLayout linearLayout2 = this.binding.sectionContainer;
            linearLayout2.addView(createSectionTitle(from, linearLayout2, next.title));
            LinearLayout linearLayout3 = this.binding.sectionContainer;
            linearLayout3.addView(createDivider(from, linearLayout3));
            LinearLayout linearLayout4 = this.binding.sectionContainer;
            linearLayout4.addView(createSectionBody(from, linearLayout4, next.body));
            LinearLayout linearLayout5 = this.binding.sectionContainer;
            linearLayout5.addView(createDivider(from, linearLayout5));
        }
        Profile profile2 = entity.profile;
        // Replaces the avatar from the intent extra when the profile carries an image URL; without
        // one the extra's image stays.
        if (!(profile2 == null || profile2.image == null)) {
            String str = profile2.image.url;
            if (str != null) {
                this.imageLoader.load(str).into(this.binding.avatarImage);
            }
        }
    }

    private void loadProfile(String str) {
        // The dialog opened here is closed in both callbacks, so it also goes away on error
        // responses and network failures.
        showLoading();
        enqueue(Api.getService().queryEntityProfile(str), new Callback<EntityPayload>() {
            @Override
            public void onResponse(Call<EntityPayload> call, Response<EntityPayload> response) {
                ProviderProfileActivity.this.hideLoading();
                // Non-success responses show the error message from ResponseUtils and leave the
                // screen open.
                if (ResponseUtils.isResponseSuccessful(response)) {
                    ProviderProfileActivity.this.bindProfile(response.body());
                } else {
                    BaymaxUtils.showError(ProviderProfileActivity.this, ResponseUtils.getErrorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<EntityPayload> call, Throwable th) {
                ProviderProfileActivity.this.hideLoading();
                BaymaxUtils.showNetworkError(ProviderProfileActivity.this, th);
            }
        });
    }

    /**
     * Inflates without attaching to the parent, so bindProfile decides where the view is added.
     */
    private View createSectionBody(LayoutInflater layoutInflater, ViewGroup viewGroup, String str) {
        ProfileSectionBodyBinding inflate = ProfileSectionBodyBinding.inflate(layoutInflater, viewGroup, false);
        inflate.setBody(str);
        return inflate.getRoot();
    }

    /**
     * Each call inflates a fresh divider, because one view cannot be added to a container twice.
     */
    private View createDivider(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.provider_profile_divider, viewGroup, false);
    }

    private View createSectionTitle(LayoutInflater layoutInflater, ViewGroup viewGroup, String str) {
        ProfileSectionTitleBinding inflate = ProfileSectionTitleBinding.inflate(layoutInflater, viewGroup, false);
        inflate.setTitle(str);
        return inflate.getRoot();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("entity");
        // Without an entity id nothing can be fetched, so the activity finishes before any view or
        // loader is set up.
        if (TextUtils.isEmpty(stringExtra)) {
            finish();
            return;
        }
        this.imageLoader = Glide.with(this);
        this.loadingDialog = new ModalProgress.ModalProgressHelper(this);
        this.binding = (ActivityProviderProfileBinding) DataBindingUtil.setContentView(this, R.layout.activity_provider_profile);
        this.binding.setLifecycleOwner(this);
        // Names the avatar view for a shared-element transition so an avatar from the launching
        // screen can animate into it.
        ViewCompat.setTransitionName(this.binding.avatarImage, "com.zalrelin.messenger.extraImage");
        setSupportActionBar(this.binding.toolbar);
        getSupportActionBar().t(true);
        // A transparent expanded title hides the title while the toolbar is expanded; it shows as
        // the toolbar collapses.
        this.binding.collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(this, android.R.color.transparent));
        String stringExtra2 = getIntent().getStringExtra("avatar_url");
        // The avatar URL passed by the caller is shown at once, before the profile request
        // returns.
        if (!TextUtils.isEmpty(stringExtra2)) {
            this.imageLoader.load(stringExtra2).into(this.binding.avatarImage);
        }
        loadProfile(stringExtra);
    }

    @Override
    public void onDestroy() {
        RequestManager requestManager = this.imageLoader;
        if (requestManager != null) {
            // Forwards destroy to the request manager so its image loads end with the activity.
            requestManager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar's home button is handled here; it goes back like the system back
        // button.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        navigateUp();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        RequestManager requestManager = this.imageLoader;
        if (requestManager != null) {
            // Restarts image requests when the activity becomes visible; onStop pauses them.
            requestManager.onStart();
        }
    }

    @Override
    protected void onStop() {
        RequestManager requestManager = this.imageLoader;
        if (requestManager != null) {
            requestManager.onStop();
        }
        super.onStop();
    }

    @Override
    protected void navigateUp() {
        // Up from this screen is a plain back press, returning to whatever screen opened it.
        onBackPressed();
    }
}
