/*
 * Builds a DefaultFilterOrganizationAsyncHandler for the Toothpick injector in two steps. First it
 * constructs the handler from a FilterOrganizationCoreStore, OrganizationRepository,
 * SessionRepository and Messenger, all resolved from the requesting scope. Then it runs the
 * ScreenListenerEmitterAsyncHandler member injector on the new object to fill the members declared
 * on that parent type, which the constructor does not receive. All annotation flags return false.
 */
package ru.brirolor.extern.feature.filters.organization.domain;

import ru.brirolor.extern.common.domain.repositories.SessionRepository;
import ru.brirolor.extern.common.messenger.store.Messenger;
import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerEmitterAsyncHandler;
import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerEmitterAsyncHandler__MemberInjector;
import ru.brirolor.extern.feature.filters.organization.data.OrganizationRepository;
import ru.brirolor.extern.feature.filters.organization.domain.store.FilterOrganizationCoreStore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DefaultFilterOrganizationAsyncHandler__Factory implements Factory<DefaultFilterOrganizationAsyncHandler> {
  /**
   * One injector held by this factory is reused for every instance it creates, and it covers the
   * members of ScreenListenerEmitterAsyncHandler.
   */
  private MemberInjector<ScreenListenerEmitterAsyncHandler> memberInjector = new ScreenListenerEmitterAsyncHandler__MemberInjector();

  @Override
  public DefaultFilterOrganizationAsyncHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DefaultFilterOrganizationAsyncHandler targetInstance = new DefaultFilterOrganizationAsyncHandler(
        targetScope.getInstance(FilterOrganizationCoreStore.class),
        targetScope.getInstance(OrganizationRepository.class),
        targetScope.getInstance(SessionRepository.class),
        targetScope.getInstance(Messenger.class)
    );
    // Member injection must follow construction because it needs the finished object, and it draws
    // from the same scope as the constructor arguments.
    memberInjector.inject(targetInstance, targetScope);
    return targetInstance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
