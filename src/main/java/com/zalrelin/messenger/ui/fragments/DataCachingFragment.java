package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalrelin.messenger.ApplicationContextProvider;
import com.zalrelin.messenger.utils.CacheStorage;
import com.zalrelin.messenger.utils.JsonUtils;

import timber.log.Timber;

/**
 * Fragment that restores JSON from CacheStorage under getCacheKey() when the activity is created
 * and writes getCacheableData() back on stop.
 */
public class DataCachingFragment extends BaseFragment {
  static void clearCacheOf(DataCachingFragment target, Context context) {
    target.clearCache(context);
  }

  static JsonElement readCacheOf(DataCachingFragment target, Context context) {
    return target.readCache(context);
  }
  private void clearCache(Context context) {
    // Clears the whole storage, not just this fragment's key.
    CacheStorage.clear(context);
  }

  private JsonElement readCache(Context context) {
    String cachedData = CacheStorage.read(context, getCacheKey());
    // A missing or empty entry gives null, the same value onCacheLoaded gets when nothing is
    // cached.
    if (TextUtils.isEmpty(cachedData)) {
      return null;
    } else {
      JsonElement json;
      json = new JsonParser().parse(cachedData);
      return json;
    }
  }

  private void loadCache() {
    // With no key both callbacks still fire, synchronously and in order, so subclasses see the
    // same start-then-loaded sequence with null data.
    if (TextUtils.isEmpty(getCacheKey())) {
      onCacheLoadStarted();
      onCacheLoaded(null);
      return;
    }

    final long startTime = System.currentTimeMillis();

    AsyncTask<Void, Void, JsonElement> asyncTask = new AsyncTask<Void, Void, JsonElement>() {
      @Override
      protected JsonElement doInBackground(Void... params) {
        JsonElement cacheData = null;
        try {
          // The application context is used off the main thread because the fragment may have
          // detached by the time this runs.
          cacheData = DataCachingFragment.readCacheOf(DataCachingFragment.this, ApplicationContextProvider.getApplicationContext());
        } catch (Exception e)
        {
          Timber.e(e, "something is wrong with cache");
          // Any read or parse failure wipes the storage and yields null, so a corrupt entry is not
          // read again on the next load.
          clearCache(ApplicationContextProvider.getApplicationContext());
        }

        return cacheData;
      }

      @Override
      protected void onPostExecute(JsonElement result) {
        super.onPostExecute(result);
        Timber.d("Cache ready in:" + (System.currentTimeMillis() - startTime) + "ms");
        // The result is dropped if the fragment has detached while the read was running, so
        // onCacheLoaded only runs while attached.
        if (getActivity() != null) {
          onCacheLoaded(result);
        }
      }

      @Override
      protected void onPreExecute() {
        super.onPreExecute();
        Timber.d("Cache loading started at:" + (System.currentTimeMillis() - startTime) + "ms");
        // Runs on the main thread before the background read starts, so onCacheLoadStarted always
        // precedes onCacheLoaded.
        onCacheLoadStarted();
      }
    };

    asyncTask.execute();
  }

  private void saveCache() {
    JsonElement data = getCacheableData();
    // Null data leaves any earlier cache entry in place rather than erasing it.
    if (data == null) {
      return;
    }

    CacheStorage.write(getContext(), getCacheKey(), JsonUtils.toJson(data));
  }

  /**
   * Lifecycle callback and it's called on {@link #loadCache()}. By default, it does nothing. You can implement to add customized scenario.
   */
  protected void onCacheLoadStarted() {

  }

  /**
   * Lifecycle callback and it's called after loading the caching data from {@link #readCache(Context)}. By default, it does nothing. You can implement to add customized scenario.
   *
   * @param data the caching data from {@link #readCache(Context)}
   */
  protected void onCacheLoaded(JsonElement data) {

  }

  /**
   * By default, this method return {@code true}.
   * <ul>
   * <li>If {@code true}, {@link #loadCache()} is called on {@link #onActivityCreated(Bundle)}), and {@link #saveCache()} is called on {@link #onStop()}.</li>
   * <li>If {@code false}, both of above methods are not called.</li>
   * </ul>
   * <p>So, this value should be {@code true}, and do NOT override if you need to cache some data.
   * If you never use the caching function, override and return {@code false} to make the above's lifecycle methods
   * unable to be called automatically.</p>
   */
  protected boolean shouldLoadCache() {
    return true;
  }

  /**
   * @see #getCacheableData()
   * @see #shouldLoadCache()
   */
  protected String getCacheKey() {
    // The empty default makes loadCache skip storage and deliver null.
    return "";
  }

  /**
   * What kind of data need to be cached, no matter the value is complex like {@code List<String>} or simple data type like {@code String},
   * it can be serialized into json.
   * <p>Default is null. When override, make sure it has serialized data for caching.</p>
   */
  protected JsonElement getCacheableData() {
    return null;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (shouldLoadCache()) {
      loadCache();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (shouldLoadCache()) {
      saveCache();
    }
  }
}
