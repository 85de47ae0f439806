/*
 * Builds a DefaultDocumentFlowListRxBus with its no-argument constructor; getTargetScope keeps the
 * requesting scope and all five annotation checks return false.
 */
package ru.brirolor.extern.common.shared.rxBus.feature.documentFlowList;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds DefaultDocumentFlowListRxBus, which needs nothing from the scope; the binding decides whether it is shared.
 */
public final class DefaultDocumentFlowListRxBus__Factory implements Factory<DefaultDocumentFlowListRxBus> {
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

  /**
   * False here and in hasScopeAnnotation, so unless a binding keeps one instance, each request
   * yields a new bus.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public DefaultDocumentFlowListRxBus createInstance(Scope scope) {
    return new DefaultDocumentFlowListRxBus();
  }
}
