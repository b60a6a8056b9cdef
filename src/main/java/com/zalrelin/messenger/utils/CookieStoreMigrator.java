/*
 * Copies cookies kept as encoded strings in the private "cookieStore" preferences into the WebView
 * CookieManager, then deletes that store. deserializeCookies groups the decoded cookies by URI,
 * and toCookieHeader joins each group into the single string passed to setCookie. Failures are
 * swallowed, so a run that stops early leaves the store in place for a later call.
 */
package com.zalrelin.messenger.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.SerializableHttpCookie;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CookieStoreMigrator {

  /**
   * Joins cookies as name=value pairs with "; " in set iteration order: a=1 and b=2 give "a=1;
   * b=2", and an empty set gives "".
   */
  private static String toCookieHeader(Set<HttpCookie> cookies) {
    StringBuilder header = new StringBuilder();
    int i = 0;
    for (HttpCookie cookie : cookies) {
      if (i > 0) {
        header.append("; ");
      }
      header.append(cookie.getName());
      header.append('=');
      header.append(cookie.getValue());
      i++;
    }
    return header.toString();
  }

  public static void migrateCookies(Context context) {
    try {
      CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
      cookieSyncManager.sync();

      SharedPreferences sharedPreferences = context.getSharedPreferences("cookieStore", Context.MODE_PRIVATE);
      Map<String, ?> map = sharedPreferences.getAll();
      if (map != null && map.size() != 0) {
        Map<URI, Set<HttpCookie>> deserialized = deserializeCookies(map);
        if (deserialized == null || deserialized.size() == 0) {
          return;
        }

        for (Map.Entry<URI, Set<HttpCookie>> entry : deserialized.entrySet()) {
          URI uri = entry.getKey();
          Set<HttpCookie> cookieSet = entry.getValue();
          String sUri = uri.toString();
          String cookie = toCookieHeader(cookieSet);
          // URIs containing this substring are written under Api.getApiHost() rather than under
          // their own value.
          if (sUri.contains("spruce")) {
            CookieManager.getInstance().setCookie(Api.getApiHost(), cookie);
          } else {
            CookieManager.getInstance().setCookie(sUri, cookie);
          }
        }

        cookieSyncManager.sync();
        // Reached only after every group has been written, so an exception in the loop keeps the
        // old store intact.
        sharedPreferences.edit().clear().apply();
        context.deleteSharedPreferences("cookieStore");
      }
    } catch (Throwable e) {
    }
  }

  private static Map<URI, Set<HttpCookie>> deserializeCookies(Map<String, ?> map) {
    Map<URI, Set<HttpCookie>> cookieJar = new HashMap<>();
    for (Map.Entry<String, ?> entry : map.entrySet()) {
      // The limit of 2 splits at the first "|" only; the part before it is the URI, and a key with
      // no "|" is used whole.
      String[] uriKey = entry.getKey().split("\\|", 2);

      try {
        URI uri = new URI(uriKey[0]);
        String cookieString = (String) entry.getValue();
        HttpCookie cookie = new SerializableHttpCookie().decode(cookieString);
        Set<HttpCookie> uriCookies = cookieJar.get(uri);
        if (uriCookies == null) {
          uriCookies = new HashSet<>();
          cookieJar.put(uri, uriCookies);
        }
        uriCookies.add(cookie);
      } catch (URISyntaxException ignore) {
      }
    }
    return cookieJar;
  }
}
