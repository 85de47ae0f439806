/*
 * Builds DocumentFlowApiProvider for Toothpick from the Gson instance and OkHttpClient bound in
 * the requesting scope, passed to the constructor in that order.
 */
package ru.brirolor.extern.feature.documentflow.network;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowApiProvider__Factory implements Factory<DocumentFlowApiProvider> {
  /**
   * The scope passes through unchanged, and the false flags below leave the provider unscoped, so
   * each resolution through this factory creates a new provider around whatever client the scope
   * supplies.
   */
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

  @SuppressWarnings("unchecked")
  @Override
  public DocumentFlowApiProvider createInstance(Scope scope) {
    Scope scope1 = getTargetScope(scope);
    Gson targetGson = (Gson) scope1.getInstance(Gson.class);
    OkHttpClient targetClient = (OkHttpClient) scope1.getInstance(OkHttpClient.class);
    return new DocumentFlowApiProvider(targetGson, targetClient);
  }
}
