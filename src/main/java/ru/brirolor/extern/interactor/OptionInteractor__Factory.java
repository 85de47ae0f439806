/*
 * Toothpick factory that builds an OptionInteractor from Analytics and an OptionRepository, both
 * resolved from the target scope, which equals the scope passed in. Every annotation query answers
 * false, marking the class unscoped, non-singleton and non-releasable.
 */
package ru.brirolor.extern.interactor;

import ru.brirolor.extern.analytics.Analytics;
import ru.brirolor.extern.repository.OptionRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class OptionInteractor__Factory implements Factory<OptionInteractor> {
  @Override
  public OptionInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    OptionRepository optionRepository = targetScope.getInstance(OptionRepository.class);
    // Arguments go in constructor order, analytics first and then optionRepository, each taken
    // from the same caller scope.
    ru.brirolor.extern.interactor.OptionInteractor target = new ru.brirolor.extern.interactor.OptionInteractor(analytics, optionRepository);
    return target;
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
