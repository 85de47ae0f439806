package ru.brirolor.extern.network.mapper;

import toothpick.Factory;
import toothpick.Scope;

/**
 * UserMapper takes no dependencies, so createInstance ignores the scope. UserMapper is an object,
 * so every injection gets its one instance.
 */
public final class UserMapper__Factory implements Factory<UserMapper> {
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

  @Override public UserMapper createInstance(Scope scope) {
    return UserMapper.INSTANCE;
  }
}
