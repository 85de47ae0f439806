/*
 * Builds the GlobalReducer for Toothpick by collecting eight feature reducers from the requesting
 * scope and passing them to its constructor. The reducers cover the document flow list, main,
 * options, settings, SMS subscription, forbidden error, onboarding and DSS certificate request.
 * createInstance first resolves the target scope, which is the caller's own, then performs the
 * eight lookups in a fixed sequence; an exception from any of them abandons the build.
 * DefaultGlobalStore__Factory requests this type, so each store created there obtains a new
 * GlobalReducer through this method.
 */
package ru.brirolor.extern.store.global;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for ru.brirolor.extern.store.global.GlobalReducer */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GlobalReducer__Factory implements Factory<ru.brirolor.extern.store.global.GlobalReducer> {
  // Unscoped: each request creates a new GlobalReducer and, through the scope, requests its eight
  // child reducers again.
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  // The remaining four flags also return false, so no release or scope handling applies.
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  // The eight reducers are passed positionally in the constructor's order. Since each has a
  // distinct type, a swapped argument fails to compile rather than passing silently. Adding a
  // reducer needs both a fetch and an argument here.
  @Override
  public ru.brirolor.extern.store.global.GlobalReducer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups follow constructor order, so reading them top to bottom matches the argument list
    // below.
    ru.brirolor.extern.store.documentflowlist.DocumentFlowListReducer documentFlowListReducer0 =
        (ru.brirolor.extern.store.documentflowlist.DocumentFlowListReducer) targetScope.getInstance(
            ru.brirolor.extern.store.documentflowlist.DocumentFlowListReducer.class);
    ru.brirolor.extern.store.main.MainReducer mainReducer1 =
        (ru.brirolor.extern.store.main.MainReducer) targetScope.getInstance(
            ru.brirolor.extern.store.main.MainReducer.class);
    ru.brirolor.extern.store.options.OptionsReducer optionsReducer2 =
        (ru.brirolor.extern.store.options.OptionsReducer) targetScope.getInstance(
            ru.brirolor.extern.store.options.OptionsReducer.class);
    ru.brirolor.extern.store.settings.SettingsReducer settingsReducer3 =
        (ru.brirolor.extern.store.settings.SettingsReducer) targetScope.getInstance(
            ru.brirolor.extern.store.settings.SettingsReducer.class);
    ru.brirolor.extern.store.smsSubscription.SmsSubscriptionReducer smsSubscriptionReducer4 =
        (ru.brirolor.extern.store.smsSubscription.SmsSubscriptionReducer) targetScope.getInstance(
            ru.brirolor.extern.store.smsSubscription.SmsSubscriptionReducer.class);
    // When served by ForbiddenErrorReducer__Factory, this lookup needs nothing further from the
    // scope because that reducer has no dependencies.
    ru.brirolor.extern.store.forbiddenError.ForbiddenErrorReducer forbiddenErrorReducer5 =
        (ru.brirolor.extern.store.forbiddenError.ForbiddenErrorReducer) targetScope.getInstance(
            ru.brirolor.extern.store.forbiddenError.ForbiddenErrorReducer.class);
    ru.brirolor.extern.store.onboarding.OnboardingReducer onboardingReducer6 =
        (ru.brirolor.extern.store.onboarding.OnboardingReducer) targetScope.getInstance(
            ru.brirolor.extern.store.onboarding.OnboardingReducer.class);
    // No cast is needed because Toothpick's getInstance returns the type named by its class
    // argument; the casts on the lines above have the same effect.
    ru.brirolor.extern.store.dssRequest.DssCertificateRequestReducer dssCertificateRequestReducer7 =
        targetScope.getInstance(ru.brirolor.extern.store.dssRequest.DssCertificateRequestReducer.class);
    return new ru.brirolor.extern.store.global.GlobalReducer(
      documentFlowListReducer0,
      mainReducer1,
      optionsReducer2,
      settingsReducer3,
      smsSubscriptionReducer4,
      forbiddenErrorReducer5,
      onboardingReducer6,
      dssCertificateRequestReducer7);
  }

  // Returning the given scope means the reducers are resolved where GlobalReducer is requested,
  // not in a separate scope.
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
