/*
 * Assembles a MainViewModel by pulling sixteen collaborators out of one Toothpick scope and
 * passing them to its constructor in a fixed order. getTargetScope hands back the caller's scope
 * unchanged, so every lookup in createInstance resolves against whatever scope requested the view
 * model. The five has*Annotation methods all return false. That tells Toothpick the class carries
 * no scope, singleton or releasable marking, so this factory itself asks for no caching of the
 * result.
 */
package ru.brirolor.extern.presentation.main;

import ru.brirolor.auth.AuthManager;
import ru.brirolor.extern.analytics.AnalyticsContext;
import ru.brirolor.extern.analytics.domain.AnalyticsAsyncHandler;
import ru.brirolor.extern.common.domain.repositories.SessionRepository;
import ru.brirolor.extern.common.messenger.store.Messenger;
import ru.brirolor.extern.common.navigation.domain.MainNavigationAsyncHandler;
import ru.brirolor.extern.common.shared.interactor.PushInteractor;
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler;
import ru.brirolor.extern.common.shared.repository.OptionInteractor;
import ru.brirolor.extern.common.shared.store.actionListener.ExternalActionListener;
import ru.brirolor.extern.feature.application.ApplicationAsyncHandler;
import ru.brirolor.extern.feature.application.ApplicationStore;
import ru.brirolor.extern.store.global.GlobalStore;
import ru.brirolor.extern.store.main.MainAsyncHandler;
import ru.brirolor.extern.store.options.OptionsAsyncHandler;
import ru.brirolor.pinlock.PinManager;

import toothpick.Factory;
import toothpick.Scope;

public final class MainViewModel__Factory implements Factory<MainViewModel> {
  /**
   * Returning the given scope rather than some other one means dependencies are looked up from the
   * scope that asked for the view model, and from its ancestors as Toothpick resolution does.
   */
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
  public MainViewModel createInstance(Scope scope) {
    // The target scope is computed once and reused for all sixteen lookups, so they all resolve
    // against the same scope.
    Scope targetScope = getTargetScope(scope);
    // Lookups run top to bottom. The first dependency Toothpick cannot provide stops the method at
    // that line, before any later dependency is fetched.
    AnalyticsContext analyticsContext = targetScope.getInstance(ru.brirolor.extern.analytics.AnalyticsContext.class);
    PinManager pinManager = targetScope.getInstance(ru.brirolor.pinlock.PinManager.class);
    AuthManager authManager = targetScope.getInstance(ru.brirolor.auth.AuthManager.class);
    SessionRepository sessionRepository = targetScope.getInstance(ru.brirolor.extern.common.domain.repositories.SessionRepository.class);
    GlobalStore globalStore = targetScope.getInstance(ru.brirolor.extern.store.global.GlobalStore.class);
    MainAsyncHandler mainAsyncHandler = targetScope.getInstance(ru.brirolor.extern.store.main.MainAsyncHandler.class);
    ApplicationAsyncHandler applicationAsyncHandler = targetScope.getInstance(ru.brirolor.extern.feature.application.ApplicationAsyncHandler.class);
    OptionsAsyncHandler optionsAsyncHandler = targetScope.getInstance(ru.brirolor.extern.store.options.OptionsAsyncHandler.class);
    AnalyticsAsyncHandler analyticsAsyncHandler = targetScope.getInstance(ru.brirolor.extern.analytics.domain.AnalyticsAsyncHandler.class);
    MainNavigationAsyncHandler mainNavigationAsyncHandler = targetScope.getInstance(ru.brirolor.extern.common.navigation.domain.MainNavigationAsyncHandler.class);
    OptionInteractor optionInteractor = targetScope.getInstance(ru.brirolor.extern.common.shared.repository.OptionInteractor.class);
    PushInteractor pushInteractor = targetScope.getInstance(ru.brirolor.extern.common.shared.interactor.PushInteractor.class);
    DataErrorHandler dataErrorHandler = targetScope.getInstance(ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler.class);
    Messenger messenger = targetScope.getInstance(ru.brirolor.extern.common.messenger.store.Messenger.class);
    ExternalActionListener externalActionListener = targetScope.getInstance(ru.brirolor.extern.common.shared.store.actionListener.ExternalActionListener.class);
    // ApplicationStore is also the sole dependency of LogoutViewModel, so both view models draw it
    // from the scope they are created in. Whether they receive one shared instance depends on how
    // that scope binds the type.
    ApplicationStore applicationStore = targetScope.getInstance(ru.brirolor.extern.feature.application.ApplicationStore.class);
    // Arguments follow the constructor's parameter order. Since all sixteen types differ, a
    // reordered call would fail to compile rather than silently swap collaborators.
    return new MainViewModel(analyticsContext, pinManager, authManager, sessionRepository, globalStore, mainAsyncHandler, applicationAsyncHandler, optionsAsyncHandler, analyticsAsyncHandler, mainNavigationAsyncHandler, optionInteractor, pushInteractor, dataErrorHandler, messenger, externalActionListener, applicationStore);
  }
}
