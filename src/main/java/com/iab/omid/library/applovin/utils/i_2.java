/*
 * Thin wrappers over androidx.webkit web message listeners for a WebView. The first a removes the
 * listener registered under a JavaScript object name. The second a adds a listener limited to the
 * given origin rules by delegating to WebViewCompat.addWebMessageListener.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.WebViewFeatureInternal;

import java.util.Set;

public class i_2 {

  public void a(@NonNull WebView webView, @NonNull String jsObjectName) {
    int webViewFeature = WebViewCompat.a;
    if (WebViewFeatureInternal.i.d()) {
        WebViewCompat.c(webView).a.removeWebMessageListener(jsObjectName);
        return;
    }
    // When the check above fails, the throwable from WebViewFeatureInternal.a() is thrown and no
    // listener is removed.
    throw WebViewFeatureInternal.a();
  }

  public void a(
      @NonNull WebView webView,
      @NonNull String jsObjectName,
      @NonNull Set<String> allowedOriginRules,
      @NonNull WebViewCompat.WebMessageListener listener) {

            WebViewCompat.addWebMessageListener(webView, jsObjectName, allowedOriginRules, listener);
  }
}
