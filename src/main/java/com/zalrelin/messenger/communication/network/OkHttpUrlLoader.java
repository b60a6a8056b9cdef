/*
 * Lets Glide fetch any GlideUrl as an InputStream through a given OkHttpClient. The Factory holds
 * one client and passes it to every loader it builds. Each loader then wraps the requested URL in
 * an OkHttpStreamFetcher that runs on that shared client.
 */
package com.zalrelin.messenger.communication.network;

import java.io.InputStream;

import com.bumptech.glide.load.Options;

import okhttp3.OkHttpClient;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

  private final OkHttpClient client;

  public OkHttpUrlLoader(OkHttpClient client) {
    this.client = client;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl s, int width, int height, Options options) {
    // The GlideUrl is also the LoadData source key, so Glide caches and dedupes loads by URL.
    return new ModelLoader.LoadData<>(s, new com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher(client, s));
  }

  @Override
  public boolean handles(GlideUrl s) {
    // Accepts every GlideUrl and never declines a model.
    return true;
  }

  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

    private OkHttpClient client;

    public Factory(OkHttpClient client) {
      this.client = client;
    }

    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
      return new OkHttpUrlLoader(client);
    }

    /**
     * Nothing is released here, and the shared client is left open.
     */
    @Override
    public void teardown() {
    }
  }
}
