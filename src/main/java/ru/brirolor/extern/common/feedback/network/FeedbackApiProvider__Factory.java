/*
 * Builds FeedbackApiProvider objects for Toothpick: createInstance takes a Gson and an
 * OkHttpClient from the scope and passes them to the constructor. All annotation flags report
 * false, so every request builds a fresh provider instead of reusing a cached one.
 */
package ru.brirolor.extern.common.feedback.network;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedbackApiProvider__Factory implements Factory<FeedbackApiProvider> {
  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Gson is resolved before OkHttpClient. If either lookup throws, nothing is constructed and the
   * exception reaches the caller.
   */
  public FeedbackApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    /* binding com.google.gson.Gson */
    com.google.gson.Gson gson_com_google_gson_Gson = (com.google.gson.Gson)targetScope.getInstance(com.google.gson.Gson.class);
    /* binding okhttp3.OkHttpClient */
    okhttp3.OkHttpClient okHttpClient_okhttp3_OkHttpClient = (okhttp3.OkHttpClient)targetScope.getInstance(okhttp3.OkHttpClient.class);
    FeedbackApiProvider feedbackApiProvider = new FeedbackApiProvider(gson_com_google_gson_Gson, okHttpClient_okhttp3_OkHttpClient);
    return feedbackApiProvider;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
