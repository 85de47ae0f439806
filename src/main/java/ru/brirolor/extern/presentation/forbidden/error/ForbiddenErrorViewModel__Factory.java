/*
 * Gives Toothpick a ForbiddenErrorViewModel built from the main app router, a ChatManager and a
 * GlobalStore taken from the requesting scope. Because getTargetScope returns its argument, those
 * lookups happen in whichever scope asks for the ViewModel.
 */
package ru.brirolor.extern.presentation.forbidden.error;

import ru.brirolor.chat.ChatManager;
import ru.brirolor.extern.store.global.GlobalStore;
import com.github.terrakok.cicerone.Router;
import ru.brirolor.extern.common.navigation.cicerone.router.MainAppRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class ForbiddenErrorViewModel__Factory implements Factory<ForbiddenErrorViewModel> {
  @Override
  public ForbiddenErrorViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The router is looked up by the MainAppRouter key but held as Router, so the scope must bind
    // MainAppRouter even though only the Router type is used here.
    Router router = targetScope.getInstance(MainAppRouter.class);
    ChatManager chatManager = targetScope.getInstance(ChatManager.class);
    GlobalStore store = targetScope.getInstance(GlobalStore.class);
    return new ForbiddenErrorViewModel(
       router, chatManager, store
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
