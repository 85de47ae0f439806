/*
 * Assembles a DocumentFlowFiltersViewModel for the Toothpick injector from six dependencies looked
 * up in the requesting scope. Two of them, the filters mapper and the control unit filter mapper,
 * are themselves injectable types, so resolving them can create further objects within this call.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority.ControlUnitFilterMapper;
import ru.brirolor.extern.store.Store;
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAsyncHandler;
import com.github.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowFiltersViewModel__Factory implements Factory<DocumentFlowFiltersViewModel> {
  @Override
  public DocumentFlowFiltersViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Router router = targetScope.getInstance(Router.class);
    Store store = targetScope.getInstance(Store.class);
    // This is resolved through the scope, which uses DocumentFlowFiltersMapper__Factory when no
    // explicit binding exists. That produces a mapper backed by the same scope's ResourceProvider.
    DocumentFlowFiltersMapper documentFlowFiltersMapper = targetScope.getInstance(DocumentFlowFiltersMapper.class);
    ControlUnitFilterMapper controlUnitFilterMapper = targetScope.getInstance(ControlUnitFilterMapper.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    DocumentFlowListFilterAsyncHandler documentFlowListFilterAsyncHandler = targetScope.getInstance(DocumentFlowListFilterAsyncHandler.class);
    // The arguments are positional, so when adding or reordering constructor parameters, keep this
    // call and the lookups above in step.
    return new DocumentFlowFiltersViewModel(router, store, documentFlowFiltersMapper, controlUnitFilterMapper, resourceProvider, documentFlowListFilterAsyncHandler);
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Dependencies come from the scope passed in, not from a separate target scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
