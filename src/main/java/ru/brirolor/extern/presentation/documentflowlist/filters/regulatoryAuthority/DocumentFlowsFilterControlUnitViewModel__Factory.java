/*
 * Produces a DocumentFlowsFilterControlUnitViewModel for Toothpick, reading a GlobalStore, a
 * ControlUnitFilterMapper and the main app router from the requesting scope and passing them to
 * the constructor in that order.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority;

import ru.brirolor.extern.store.global.GlobalStore;
import com.github.terrakok.cicerone.Router;
import ru.brirolor.extern.common.navigation.cicerone.router.MainAppRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowsFilterControlUnitViewModel__Factory implements Factory<DocumentFlowsFilterControlUnitViewModel> {
  @Override
  public DocumentFlowsFilterControlUnitViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GlobalStore store = targetScope.getInstance(GlobalStore.class);
    // The mapper is also obtained through Toothpick, which can build it with
    // ControlUnitFilterMapper__Factory, so it arrives as a fresh instance unless the scope binds
    // one explicitly.
    ControlUnitFilterMapper mapper = targetScope.getInstance(ControlUnitFilterMapper.class);
    // As in the document-type filter, the router is resolved under MainAppRouter, so the same
    // router binding is needed here.
    Router router = targetScope.getInstance(MainAppRouter.class);
    return new DocumentFlowsFilterControlUnitViewModel(
       store, mapper, router
    );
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
