/*
 * Supplies AccountMapper instances to Toothpick. The mapper takes no dependencies, so
 * createInstance ignores the scope and calls the no-argument constructor.
 */
package ru.brirolor.extern.network.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountMapper__Factory implements Factory<AccountMapper> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Every flag is false, so this runs on each injection and each caller gets a mapper of its own.
   */
  @Override public AccountMapper createInstance(Scope scope) {
    return new AccountMapper();
  }
}
