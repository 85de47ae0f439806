/*
 * Builds a DocumentFlowListViewModel for the Toothpick injector from six dependencies looked up by
 * class in the requesting scope: router, resource provider, analytics, aggregate builder, store
 * and date-time provider. The instance is not cached, so every injection of the list view model
 * gets a new one.
 */
package ru.brirolor.extern.presentation.documentflowlist;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.analytics.Analytics;
import ru.brirolor.extern.interactor.DateTimeProvider;
import ru.brirolor.extern.store.Store;
import ru.brirolor.extern.store.documentflow.builder.DocumentFlowAggregateBuilder;
import com.github.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowListViewModel__Factory implements Factory<DocumentFlowListViewModel> {
  @Override
  public DocumentFlowListViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Router router = targetScope.getInstance(Router.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    DocumentFlowAggregateBuilder documentFlowAggregateBuilder = targetScope.getInstance(DocumentFlowAggregateBuilder.class);
    Store store = targetScope.getInstance(Store.class);
    DateTimeProvider dateTimeProvider = targetScope.getInstance(DateTimeProvider.class);
    // The constructor takes the router first and the date-time provider last. This order differs
    // from DocumentFlowViewModel's, so match this class's constructor rather than copying a
    // sibling factory.
    return new DocumentFlowListViewModel(router, resourceProvider, analytics, documentFlowAggregateBuilder, store, dateTimeProvider);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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

  /**
   * False keeps getTargetScope as the plain pass-through below.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
