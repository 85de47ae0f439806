/*
 * Assembles a DocumentFlowDependencies holder by asking a Toothpick scope for each of its eleven
 * collaborators and passing them all to one constructor. Control runs from getTargetScope, which
 * hands back the caller's scope, through a fixed sequence of getInstance lookups, into the
 * constructor. Every flag method reports false, so Toothpick caches no holder and each request
 * yields a new one, while every collaborator arrives with whatever lifetime its own binding in the
 * scope gives it. The holder therefore shares its stores and navigation state with anything else
 * that receives those same bound objects.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.decompose;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.common.messenger.store.Messenger;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs;
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler;
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore;
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.DocumentFlowAsyncHandler;
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore;
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder.DocumentFlowDocumentPickerBuilder;
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder.DocumentFlowResponseButtonUiBuilder;
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder.DocumentFlowScreenUiBuilder;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowDependencies__Factory implements Factory<DocumentFlowDependencies> {
  @Override
  public Scope getTargetScope(Scope scope) {
    // Because the scope is returned unchanged, all lookups in createInstance go to the scope that
    // asked for the holder.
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
  public DocumentFlowDependencies createInstance(Scope scope) {
    // Every type requested below must be resolvable from this scope, including DocumentFlowArgs,
    // which the scope must provide for the screen being opened.
    Scope toothpick_scope = getTargetScope(scope);
    // Lookups run one at a time in the order of the constructor's parameters; if one throws, the
    // later ones are skipped and no holder is built.
    DocumentFlowStore documentFlowStore = toothpick_scope.getInstance(DocumentFlowStore.class);
    GlobalCoreStore globalCoreStore = toothpick_scope.getInstance(GlobalCoreStore.class);
    DocumentFlowAsyncHandler documentFlowAsyncHandler = toothpick_scope.getInstance(DocumentFlowAsyncHandler.class);
    // Both builder lookups feed separate constructor slots; the local names downLevelBuilder and
    // downLevelBuilder1 differ only by suffix, so the declared types show which is which.
    DocumentFlowResponseButtonUiBuilder downLevelBuilder = toothpick_scope.getInstance(DocumentFlowResponseButtonUiBuilder.class);
    DocumentFlowDocumentPickerBuilder downLevelBuilder1 = toothpick_scope.getInstance(DocumentFlowDocumentPickerBuilder.class);
    DataErrorHandler dataErrorHandler = toothpick_scope.getInstance(DataErrorHandler.class);
    Messenger messenger = toothpick_scope.getInstance(Messenger.class);
    DocumentFlowScreenUiBuilder documentFlowScreenUIBuilder = toothpick_scope.getInstance(DocumentFlowScreenUiBuilder.class);
    ResourceProvider strings = toothpick_scope.getInstance(ResourceProvider.class);
    DocumentFlowArgs fragmentArgs = toothpick_scope.getInstance(DocumentFlowArgs.class);
    NavigationStore navigationStore = toothpick_scope.getInstance(NavigationStore.class);
    // Eleven arguments are passed by position in the order they were fetched, so any new
    // collaborator needs a lookup here in the matching position.
    DocumentFlowDependencies documentFlowDependencies = new DocumentFlowDependencies(documentFlowStore, globalCoreStore, documentFlowAsyncHandler, downLevelBuilder, downLevelBuilder1, dataErrorHandler, messenger, documentFlowScreenUIBuilder, strings, fragmentArgs, navigationStore);
    return documentFlowDependencies;
  }
}
