/*
 * Builds a DefaultNewYearRepository from a DateTimeProvider, the Database, a GsonProvider and the
 * Android AssetManager, each fetched from the caller's scope via getTargetScope. All flag methods
 * return false, so Toothpick is not asked to cache the repository.
 */
package ru.brirolor.extern.repository;

import android.content.res.AssetManager;

import ru.brirolor.extern.common.shared.interactor.DateTimeProvider;
import ru.brirolor.extern.database.Database;
import ru.brirolor.extern.di.provider.GsonProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultNewYearRepository__Factory implements Factory<DefaultNewYearRepository> {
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
  public DefaultNewYearRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DateTimeProvider dateTimeProvider = targetScope.getInstance(ru.brirolor.extern.common.shared.interactor.DateTimeProvider.class);
    Database database = targetScope.getInstance(ru.brirolor.extern.database.Database.class);
    GsonProvider gsonProvider = targetScope.getInstance(ru.brirolor.extern.di.provider.GsonProvider.class);
    // AssetManager is an Android framework type, so this lookup depends on the scope providing a
    // binding for it.
    AssetManager assetManager = targetScope.getInstance(android.content.res.AssetManager.class);
    return new DefaultNewYearRepository(dateTimeProvider, database, gsonProvider, assetManager);
  }
}
