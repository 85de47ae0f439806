/*
 * Creates a CalendarApiProvider for Toothpick from the Gson and OkHttpClient found in the
 * requesting scope, building a new provider on every request since no singleton or scope flag is
 * set.
 */
package ru.brirolor.extern.feature.calendar.network;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class CalendarApiProvider__Factory implements Factory<CalendarApiProvider> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public CalendarApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both objects come from whatever the scope binds for these library types, so the provider
    // uses the serializer and HTTP client that the scope supplies.
    Gson gson0 = targetScope.getInstance(Gson.class);
    OkHttpClient okHttpClient1 = targetScope.getInstance(OkHttpClient.class);
    return new CalendarApiProvider(gson0, okHttpClient1);
  }
}
