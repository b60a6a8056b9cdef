package com.zalrelin.messenger.communication.network;

import java.io.InputStream;

import l9.i_2;

import okhttp3.OkHttpClient;

import r9.h_2;
import r9.o_2;
import r9.p_2;
import r9.s_2;

/**
 * Loader that yields an InputStream for each model, fetching through the single OkHttpClient
 * passed in.
 */
public class OkHttpUrlLoader implements o_2<h_2, InputStream> {

  private final OkHttpClient client;

  public OkHttpUrlLoader(OkHttpClient client) {
    this.client = client;
  }

  @Override
  public o_2.a_2<InputStream> buildLoadData(h_2 s, int width, int height, i_2 options) {
    // Builds a new fetcher per request; width, height and options are not used.
    return new o_2.a_2<>(s, new k9.a_2(client, s));
  }

  @Override
  public boolean handles(h_2 s) {
    // Accepts every model of this type.
    return true;
  }

  public static class Factory implements p_2<h_2, InputStream> {

    private OkHttpClient client;

    public Factory(OkHttpClient client) {
      this.client = client;
    }

    @Override
    public o_2<h_2, InputStream> build(s_2 factory) {
      return new OkHttpUrlLoader(client);
    }

    @Override
    public void teardown() {
    }
  }
}
