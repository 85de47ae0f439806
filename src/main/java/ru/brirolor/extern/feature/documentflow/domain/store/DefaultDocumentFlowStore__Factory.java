/*
 * Assembles DefaultDocumentFlowStore for Toothpick from five scope bindings: the feature reducer,
 * the analytics core store, the navigation store, the document flow arguments and an Essenty
 * StateKeeper. They are resolved in constructor order from the scope that requests the store and
 * passed straight in. With every flag false the factory marks no singleton or scope, so each
 * resolution through it yields a separate store.
 */
package ru.brirolor.extern.feature.documentflow.domain.store;

import com.arkivanov.essenty.statekeeper.StateKeeper;

import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs;
import ru.brirolor.extern.feature.documentflow.domain.DocumentFlowFeatureReducer;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultDocumentFlowStore__Factory implements Factory<DefaultDocumentFlowStore> {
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
  public DefaultDocumentFlowStore createInstance(Scope scope) {
    Scope scope1 = getTargetScope(scope);
    DocumentFlowFeatureReducer targetReducer = (DocumentFlowFeatureReducer) scope1.getInstance(DocumentFlowFeatureReducer.class);
    AnalyticsCoreStore targetAnalyticsCoreStore = (AnalyticsCoreStore) scope1.getInstance(AnalyticsCoreStore.class);
    NavigationStore targetNavigationStore = (NavigationStore) scope1.getInstance(NavigationStore.class);
    // The arguments and the StateKeeper come from the requesting scope, so which document and
    // which saved state the store receives depends on that scope's bindings.
    DocumentFlowArgs targetFragmentArgs = (DocumentFlowArgs) scope1.getInstance(DocumentFlowArgs.class);
    StateKeeper targetStateKeeper = (StateKeeper) scope1.getInstance(StateKeeper.class);
    return new DefaultDocumentFlowStore(targetReducer, targetAnalyticsCoreStore, targetNavigationStore, targetFragmentArgs, targetStateKeeper);
  }
}
