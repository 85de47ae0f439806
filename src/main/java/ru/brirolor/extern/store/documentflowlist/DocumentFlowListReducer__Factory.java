/*
 * Builds DocumentFlowListReducer for the Toothpick injector from three sub-reducers resolved in
 * the caller's scope. The general, filter and banner reducers each come from their own factories,
 * which in turn pull a ScreensProvider. Because every annotation flag is false, each
 * createInstance call makes a new composite reducer.
 */
package ru.brirolor.extern.store.documentflowlist;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowListReducer__Factory implements Factory<DocumentFlowListReducer> {
  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope stays the target, so the three sub-reducers resolve from the same scope
    // chain.
    return scope;
  }

  @Override
  @SuppressWarnings({ "unchecked", "DefaultAnnotationParam" })
  public DocumentFlowListReducer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each lookup below may itself build a reducer through its factory. A failure in any of them,
    // for example an unbound ScreensProvider, aborts creation of the composite.
    DocumentFlowListGeneralReducer param0 = targetScope.getInstance(DocumentFlowListGeneralReducer.class);
    DocumentFlowListFilterReducer param1 = targetScope.getInstance(DocumentFlowListFilterReducer.class);
    BannerReducer param2 = targetScope.getInstance(BannerReducer.class);
    return new DocumentFlowListReducer(param0, param1, param2);
  }
}
