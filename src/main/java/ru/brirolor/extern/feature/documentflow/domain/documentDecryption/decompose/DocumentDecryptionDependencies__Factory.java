/*
 * Assembles DocumentDecryptionDependencies for Toothpick from five services in the requesting
 * scope: messenger, data error handler, document flow store, navigation store and resource
 * provider. Each one is fetched with getInstance and cast to its type before the constructor is
 * called. With every flag false, Toothpick caches nothing and builds a new dependencies object per
 * injection.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentDecryption.decompose;

import ru.brirolor.extern.common.messenger.store.Messenger;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DocumentDecryptionDependencies__Factory implements Factory<DocumentDecryptionDependencies> {
  @Override
  public DocumentDecryptionDependencies createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run one after another in the order the constructor takes them.
    Messenger messenger = (Messenger) targetScope.getInstance(Messenger.class);
    DataErrorHandler dataErrorHandler = (DataErrorHandler) targetScope.getInstance(DataErrorHandler.class);
    ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore documentFlowStore = (ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore) targetScope.getInstance(ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore.class);
    NavigationStore navigationStore = (NavigationStore) targetScope.getInstance(NavigationStore.class);
    ru.brirolor.components.environment.ResourceProvider resourceProvider = (ru.brirolor.components.environment.ResourceProvider) targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    // Argument order is messenger, error handler, document flow store, navigation store, resource
    // provider.
    return new DocumentDecryptionDependencies(messenger, dataErrorHandler, documentFlowStore, navigationStore, resourceProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
