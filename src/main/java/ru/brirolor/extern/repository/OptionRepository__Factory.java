/*
 * Builds an OptionRepository from the ServiceApi, an OptionMapper and an OptionStorage, all
 * resolved in the caller's scope. The all-false flags ask Toothpick for no caching of the result.
 */
package ru.brirolor.extern.repository;

import ru.brirolor.extern.network.ServiceApi;
import ru.brirolor.extern.network.mapper.OptionMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class OptionRepository__Factory implements Factory<OptionRepository> {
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

  @Override
  public OptionRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ServiceApi serviceApi = targetScope.getInstance(ru.brirolor.extern.network.ServiceApi.class);
    OptionMapper optionMapper = targetScope.getInstance(ru.brirolor.extern.network.mapper.OptionMapper.class);
    // OptionStorage can come from OptionStorage__Factory, which needs PersistentPreferences, so
    // this lookup pulls that dependency in as well. With no singleton flag on either factory,
    // separate lookups may yield separate storage instances.
    OptionStorage optionStorage = targetScope.getInstance(ru.brirolor.extern.repository.OptionStorage.class);
    return new OptionRepository(serviceApi, optionMapper, optionStorage);
  }
}
