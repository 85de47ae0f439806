/*
 * Assembles a DocumentFlowAggregateBuilder from a DateTimeProvider, a ResourceProvider, a
 * DocumentFlowMetaBuilder and six specialised builders, all resolved from the scope passed to
 * createInstance. The six builders are looked up in that same scope, so, barring other bindings,
 * each lookup runs the matching factory in this package along with its own dependency lookups.
 * Every flag is false and the target scope is the caller's, so a new aggregate builder is produced
 * per call.
 */
package ru.brirolor.extern.store.documentflow.builder;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.coordinator.DocumentFlowMetaBuilder;
import ru.brirolor.extern.interactor.DateTimeProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link DocumentFlowAggregateBuilder}
 */
public final class DocumentFlowAggregateBuilder__Factory implements Factory<DocumentFlowAggregateBuilder> {
  @SuppressWarnings("unchecked")
  @Override
  public DocumentFlowAggregateBuilder createInstance(Scope scope) {
    final DocumentFlowAggregateBuilder component;
    {
      final Scope targetScope = getTargetScope(scope);
      final DateTimeProvider arg0;
      arg0 = targetScope.getInstance(DateTimeProvider.class);
      final ResourceProvider arg1;
      arg1 = targetScope.getInstance(ResourceProvider.class);
      final DocumentFlowMetaBuilder arg2;
      arg2 = targetScope.getInstance(DocumentFlowMetaBuilder.class);
      final ChainFlowBuilder arg3;
      // Each builder lookup from here on, from ChainFlowBuilder to PlainBuilder, may trigger
      // further lookups such as DocumentAggregateBuilder and ResourceProvider in this same scope.
      arg3 = targetScope.getInstance(ChainFlowBuilder.class);
      final DemandBuilder arg4;
      arg4 = targetScope.getInstance(DemandBuilder.class);
      final FssBuilder arg5;
      arg5 = targetScope.getInstance(FssBuilder.class);
      final LetterBuilder arg6;
      arg6 = targetScope.getInstance(LetterBuilder.class);
      final OvedBuilder arg7;
      arg7 = targetScope.getInstance(OvedBuilder.class);
      final PlainBuilder arg8;
      arg8 = targetScope.getInstance(PlainBuilder.class);
      component = new DocumentFlowAggregateBuilder(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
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
