/*
 * Assembles a GlobalReducer from nine reducers, one per store area, each looked up in the scope
 * given to createInstance and handed to the constructor in a fixed order. Every lookup goes
 * through the same target scope, which is the caller's own because no scope annotation is
 * reported. With all singleton and releasable flags false, the factory holds no state and produces
 * a new GlobalReducer per call.
 */
package ru.brirolor.extern.store;

import ru.brirolor.extern.store.document.DocumentReducer;
import ru.brirolor.extern.store.documentflow.reducer.DocumentFlowReducer;
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListReducer;
import ru.brirolor.extern.store.dss.reducer.DssReducer;
import ru.brirolor.extern.store.dssRequest.DssCertificateRequestReducer;
import ru.brirolor.extern.store.feedback.FeedbackReducer;
import ru.brirolor.extern.store.main.MainReducer;
import ru.brirolor.extern.store.options.OptionsReducer;
import ru.brirolor.extern.store.organization.OrganizationsReducer;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link GlobalReducer}
 */
public final class GlobalReducer__Factory implements Factory<GlobalReducer> {
  @SuppressWarnings("unchecked")
  @Override
  public GlobalReducer createInstance(Scope scope) {
    final GlobalReducer component;
    {
      // All nine dependencies are resolved through this single scope, so they come from the same
      // injection context as the GlobalReducer itself.
      final Scope targetScope = getTargetScope(scope);
      final DocumentFlowListReducer arg0;
      arg0 = targetScope.getInstance(DocumentFlowListReducer.class);
      final OrganizationsReducer arg1;
      arg1 = targetScope.getInstance(OrganizationsReducer.class);
      final DocumentFlowReducer arg2;
      arg2 = targetScope.getInstance(DocumentFlowReducer.class);
      final DocumentReducer arg3;
      arg3 = targetScope.getInstance(DocumentReducer.class);
      final MainReducer arg4;
      arg4 = targetScope.getInstance(MainReducer.class);
      final DssReducer arg5;
      arg5 = targetScope.getInstance(DssReducer.class);
      final OptionsReducer arg6;
      arg6 = targetScope.getInstance(OptionsReducer.class);
      final FeedbackReducer arg7;
      arg7 = targetScope.getInstance(FeedbackReducer.class);
      final DssCertificateRequestReducer arg8;
      arg8 = targetScope.getInstance(DssCertificateRequestReducer.class);
      // Positions arg0 to arg8 follow the constructor's parameter list. The lookups run top to
      // bottom, and the first one that fails aborts the whole construction.
      component = new GlobalReducer(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
    }
    return component;
  }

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
  public boolean hasProvidesSingletonAnnotation() {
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
