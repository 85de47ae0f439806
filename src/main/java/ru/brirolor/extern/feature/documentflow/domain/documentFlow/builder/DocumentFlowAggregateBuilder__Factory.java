/*
 * Assembles a DocumentFlowAggregateBuilder for Toothpick from eleven collaborators, all looked up
 * in the requesting scope: two providers, a meta builder and eight other builders. Nothing here is
 * marked singleton or scoped, so each request triggers the whole chain of lookups. When resolved
 * through these factories, the builders that need a DocumentAggregateBuilder each get a separate
 * copy.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider;
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.demand.DemandBuilder;
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.sedo.SedoChainBuilder;
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.sedo.SedoRegularBuilder;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DocumentFlowAggregateBuilder__Factory implements Factory<DocumentFlowAggregateBuilder> {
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
  public DocumentFlowAggregateBuilder createInstance(Scope scope) {
    // Resolves the target scope once and reuses it for all eleven lookups instead of calling
    // getTargetScope each time; it is the incoming scope, so bindings visible there decide what
    // gets injected.
    Scope scope1 = getTargetScope(scope);
    DateTimeProvider dateTimeProvider = scope1.getInstance(DateTimeProvider.class);
    ResourceProvider resourceProvider = scope1.getInstance(ResourceProvider.class);
    DocumentFlowMetaBuilder documentFlowMetaBuilder = scope1.getInstance(DocumentFlowMetaBuilder.class);
    ChainFlowBuilder chainFlowBuilder = scope1.getInstance(ChainFlowBuilder.class);
    DemandBuilder demandBuilder = scope1.getInstance(DemandBuilder.class);
    FssBuilder fssBuilder = scope1.getInstance(FssBuilder.class);
    LetterBuilder letterBuilder = scope1.getInstance(LetterBuilder.class);
    OvedBuilder ovedBuilder = scope1.getInstance(OvedBuilder.class);
    PlainBuilder plainBuilder = scope1.getInstance(PlainBuilder.class);
    SedoRegularBuilder sedoRegularBuilder = scope1.getInstance(SedoRegularBuilder.class);
    SedoChainBuilder sedoChainBuilder = scope1.getInstance(SedoChainBuilder.class);
    // Arguments must follow the constructor's parameter order, matching the sequence of lookups
    // above; a failure in any earlier lookup stops construction before this line.
    DocumentFlowAggregateBuilder documentFlowAggregateBuilder = new DocumentFlowAggregateBuilder(dateTimeProvider, resourceProvider, documentFlowMetaBuilder, chainFlowBuilder, demandBuilder, fssBuilder, letterBuilder, ovedBuilder, plainBuilder, sedoRegularBuilder, sedoChainBuilder);
    return documentFlowAggregateBuilder;
  }
}
