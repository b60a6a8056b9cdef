package com.zalrelin.messenger.communication.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points that delegate to {@link Glide} and return {@link GlideRequests}.
 */
public final class GlideApp {
  /**
   * The class has only static methods, so it is never meant to be instantiated.
   */
  private GlideApp() {
    // Utility class.
  }

  /**
   * Sets the Glide singleton instance.
   */
  @Deprecated()
  @SuppressLint("VisibleForTests")
  public static void init(Glide glide) {
    // Replaces the process-wide Glide instance. Every later static call in this class goes to
    // whatever instance is current.
    Glide.init(glide);
  }

  /**
   * Initializes the Glide singleton with the given builder.
   *
   * @param context the context
   * @param builder the GlideBuilder used to configure Glide.
   */
  @SuppressLint("VisibleForTests")
  public static void init(Context context, GlideBuilder builder) {
    // Builds the singleton from the given builder configuration. It must run before the first get
    // or with call, or Glide's defaults are used.
    Glide.init(context, builder);
  }

  /**
   * Enables hardware bitmaps in Glide.
   */
  @SuppressLint("VisibleForTests")
  public static void enableHardwareBitmaps() {
    Glide.enableHardwareBitmaps();
  }

  /**
   * Tears down the singleton instance.
   */
  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    // After tear-down, the next get or with call creates a new singleton.
    Glide.tearDown();
  }

  /**
   * Returns the singleton {@link Glide} object.
   *
   * @param context A context.
   */
  public static Glide get(Context context) {
    return Glide.get(context);
  }

  /**
   * Begins a load with Glide that will be tied to the given {@link Fragment}.
   *
   * @see #with(Activity)
   * @see #with(android.app.Fragment)
   * @see #with(FragmentActivity)
   * @see #with(Context)
   * @see #with(View)
   */
  public static GlideRequests with(Fragment fragment) {
    // The cast assumes the registered request manager factory returns GlideRequests; if another
    // factory is configured, this throws ClassCastException.
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * Begins a load with Glide that will be tied to the given {@link Activity}.
   *
   * @param activity The activity to use.
   * @see #with(Context)
   * @see #with(FragmentActivity)
   * @see #with(Fragment)
   * @see #with(android.app.Fragment)
   * @see #with(View)
   */
  public static GlideRequests with(Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * Begins a load with Glide that will be tied to the given {@link FragmentActivity}.
   *
   * @param activity The activity to use.
   * @see #with(Activity)
   * @see #with(android.app.Fragment)
   * @see #with(Context)
   * @see #with(Fragment)
   * @see #with(View)
   */
  public static GlideRequests with(FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * Begins a load with Glide for the given {@link Context}.
   *
   * @param context Any context.
   * @see #with(Activity)
   * @see #with(android.app.Fragment)
   * @see #with(FragmentActivity)
   * @see #with(Fragment)
   * @see #with(View)
   */
  public static GlideRequests with(Context context) {
    // The load is tied to the given context. An application context gives loads that are not tied
    // to a screen's lifecycle.
    return (GlideRequests) Glide.with(context);
  }

  /**
   * Begins a load with Glide for the given {@link View}.
   *
   * @param view The view whose Fragment or Activity scopes the load.
   * @see #with(FragmentActivity)
   * @see #with(Activity)
   * @see #with(android.app.Fragment)
   * @see #with(Fragment)
   * @see #with(Context)
   */
  public static GlideRequests with(View view) {
    // The view is used to find the Fragment or Activity that scopes the load.
    return (GlideRequests) Glide.with(view);
  }

  /**
   * Begins a load with Glide that will be tied to the given {@link android.app.Fragment}.
   *
   * @param fragment The fragment to use.
   * @see #with(Activity)
   * @see #with(FragmentActivity)
   * @see #with(Context)
   * @see #with(Fragment)
   * @see #with(View)
   */
  @Deprecated()
  public static GlideRequests with(android.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * Returns Glide's default photo cache folder.
   *
   * @param context Used to access the internal cache dir.
   */
  public static File getPhotoCacheDir(Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  /**
   * Returns the {@code cacheName} cache folder used by Glide.
   *
   * @param context   Used to access the internal cache dir.
   * @param cacheName Glide's disk cache name.
   */
  public static File getPhotoCacheDir(Context context, String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

}
