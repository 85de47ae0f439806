/*
 * Creates a DemandBuilder for whichever Toothpick scope asks for one, pulling its four
 * collaborators from that same scope. getTargetScope returns the caller's scope unchanged and
 * every annotation flag answers false, so the builder is neither kept as a singleton nor pinned to
 * a named scope. DemandReplyStateBuilder and DemandStatusBuilder come from their own factories,
 * each of which also builds a fresh object on every lookup.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.demand;

import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.CertificateBuilder;
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.DocumentAggregateBuilder;

import toothpick.Factory;
import toothpick.Scope;

public final class DemandBuilder__Factory implements Factory<DemandBuilder> {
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
  public DemandBuilder createInstance(Scope scope) {
    // The lookups follow the DemandBuilder constructor's argument order, so a change to that
    // constructor needs this list changed to match.
    Scope targetScope = getTargetScope(scope);
    DocumentAggregateBuilder documentAggregateBuilder = targetScope.getInstance(DocumentAggregateBuilder.class);
    DemandReplyStateBuilder demandReplyStateBuilder = targetScope.getInstance(DemandReplyStateBuilder.class);
    DemandStatusBuilder demandStatusBuilder = targetScope.getInstance(DemandStatusBuilder.class);
    CertificateBuilder certificateBuilder = targetScope.getInstance(CertificateBuilder.class);
    return new DemandBuilder(documentAggregateBuilder, demandReplyStateBuilder, demandStatusBuilder, certificateBuilder);
  }
}
