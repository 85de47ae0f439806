/*
 * Builds a DefaultDssCertificateRequestAsyncHandler for Toothpick from four collaborators looked
 * up in one target scope: the GlobalCoreStore, an AccountRepository, a CabinetManager and a
 * RemoteConfigRepository. Unlike DefaultDssAsyncHandler__Factory, the store requested here is
 * GlobalCoreStore rather than CoreStore. Since getTargetScope returns its argument and all flags
 * are false, the handler is built in whichever scope asks for it.
 */
package ru.brirolor.extern.store.dssRequest;

import ru.brirolor.cabinet.CabinetManager;
import ru.brirolor.extern.common.shared.repository.AccountRepository;
import ru.brirolor.extern.repository.model.RemoteConfigRepository;
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultDssCertificateRequestAsyncHandler__Factory implements Factory<DefaultDssCertificateRequestAsyncHandler> {

  @Override
  public DefaultDssCertificateRequestAsyncHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The local is named coreStore but holds the GlobalCoreStore instance, which the constructor
    // receives as its first argument.
    GlobalCoreStore coreStore = targetScope.getInstance(GlobalCoreStore.class);
    AccountRepository accountRepository = targetScope.getInstance(AccountRepository.class);
    CabinetManager cabinetManager = targetScope.getInstance(CabinetManager.class);
    RemoteConfigRepository remoteConfigRepository = targetScope.getInstance(RemoteConfigRepository.class);
    return new DefaultDssCertificateRequestAsyncHandler(coreStore, accountRepository, cabinetManager, remoteConfigRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
