/*
 * Supplies an OrganizationApiProvider by fetching a Gson instance and an OkHttpClient from the
 * current scope and passing them to the constructor. No annotation flag is set, so Toothpick does
 * not cache the provider in any scope.
 */
package ru.brirolor.extern.feature.filters.organization.network;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for ru.brirolor.extern.feature.filters.organization.network.OrganizationApiProvider
 */
public final class OrganizationApiProvider__Factory implements Factory<ru.brirolor.extern.feature.filters.organization.network.OrganizationApiProvider> {
  @Override
  public ru.brirolor.extern.feature.filters.organization.network.OrganizationApiProvider createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Gson and OkHttpClient are resolved by their library classes with no name qualifier, so
    // whichever bindings the scope holds for those classes are the ones used.
    com.google.gson.Gson gson = scope.getInstance(com.google.gson.Gson.class);
    okhttp3.OkHttpClient okHttpClient = scope.getInstance(okhttp3.OkHttpClient.class);
    // Gson goes first and the HTTP client second, matching the constructor's parameter order.
    return new OrganizationApiProvider(gson
    	, okHttpClient
    );
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
return scope;
 }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
