package ru.brirolor.extern.common.shared.store.screenListener;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Sets the emitter of a screen listener's async handler from the scope that builds the handler (the
 * flow's module binds the ScreenListenerEmitter).
 */
public final class ScreenListenerEmitterAsyncHandler__MemberInjector implements MemberInjector<ScreenListenerEmitterAsyncHandler> {
  @Override public void inject(ScreenListenerEmitterAsyncHandler target, Scope scope) {
    target.emitter = scope.getInstance(ScreenListenerEmitter.class);
  }
}
