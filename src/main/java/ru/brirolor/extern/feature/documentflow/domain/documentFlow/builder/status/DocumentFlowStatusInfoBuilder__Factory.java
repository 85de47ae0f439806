/*
 * Assembles a DocumentFlowStatusInfoBuilder from sixteen per-kind status builders, all resolved
 * from the same Toothpick scope that requested it. getTargetScope returns that scope unchanged and
 * every annotation flag is false, so the assembled builder is not cached and each lookup runs all
 * sixteen resolutions again. How often each dependency is created depends on its own factory:
 * DocumentFlowStatusDemandBuilder and DocumentFlowStatusFnsIonBuilder, for example, come back as
 * shared INSTANCE objects, while DocumentFlowStatusDefaultBuilder and
 * DocumentFlowStatusReportBuilder are constructed new on each lookup.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowStatusInfoBuilder__Factory implements Factory<DocumentFlowStatusInfoBuilder> {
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
  public DocumentFlowStatusInfoBuilder createInstance(Scope scope) {
    // Taking the target scope once and reusing it means every dependency comes from the caller's
    // scope, so bindings overridden there, for example in a test scope, reach the builder.
    Scope targetScope = getTargetScope(scope);
    // The lookups run in the same order as the constructor's parameters, and the new call below
    // passes them positionally; adding or removing a status builder means changing the
    // constructor, this list and that call together.
    DocumentFlowStatusDefaultBuilder documentFlowStatusDefaultBuilder = targetScope.getInstance(DocumentFlowStatusDefaultBuilder.class);
    DocumentFlowStatusReportBuilder documentFlowStatusReportBuilder = targetScope.getInstance(DocumentFlowStatusReportBuilder.class);
    DocumentFlowStatusLetterBuilder documentFlowStatusLetterBuilder = targetScope.getInstance(DocumentFlowStatusLetterBuilder.class);
    DocumentFlowStatusFnsIonBuilder documentFlowStatusFnsIonBuilder = targetScope.getInstance(DocumentFlowStatusFnsIonBuilder.class);
    DocumentFlowStatusPfrIosBuilder documentFlowStatusPfrIosBuilder = targetScope.getInstance(DocumentFlowStatusPfrIosBuilder.class);
    DocumentFlowStatusPfrLetterBuilder documentFlowStatusPfrLetterBuilder = targetScope.getInstance(DocumentFlowStatusPfrLetterBuilder.class);
    DocumentFlowStatusPfrAncillaryBuilder documentFlowStatusPfrAncillaryBuilder = targetScope.getInstance(DocumentFlowStatusPfrAncillaryBuilder.class);
    DocumentFlowStatusBroadcastBuilder documentFlowStatusBroadcastBuilder = targetScope.getInstance(DocumentFlowStatusBroadcastBuilder.class);
    DocumentFlowStatusDemandBuilder documentFlowStatusDemandBuilder = targetScope.getInstance(DocumentFlowStatusDemandBuilder.class);
    DocumentFlowStatusSubmissionBuilder documentFlowStatusSubmissionBuilder = targetScope.getInstance(DocumentFlowStatusSubmissionBuilder.class);
    DocumentFlowStatusApplicationBuilder documentFlowStatusApplicationBuilder = targetScope.getInstance(DocumentFlowStatusApplicationBuilder.class);
    DocumentFlowStatusOvedConfirmationBuilder documentFlowStatusOvedConfirmationBuilder = targetScope.getInstance(DocumentFlowStatusOvedConfirmationBuilder.class);
    DocumentFlowStatusSedoBuilder documentFlowStatusSedoBuilder = targetScope.getInstance(DocumentFlowStatusSedoBuilder.class);
    DocumentFlowStatusSedoDemandBuilder documentFlowStatusSedoDemandBuilder = targetScope.getInstance(DocumentFlowStatusSedoDemandBuilder.class);
    DocumentFlowStatusSedoDemandReplyBuilder documentFlowStatusSedoDemandReplyBuilder = targetScope.getInstance(DocumentFlowStatusSedoDemandReplyBuilder.class);
    DocumentFlowSedoFssBillingInformationBuilder documentFlowSedoFssBillingInformationBuilder = targetScope.getInstance(DocumentFlowSedoFssBillingInformationBuilder.class);
    // Arguments are positional and several share similar names, so reordering them would still
    // compile only if the types differ; each distinct type here keeps a swap from passing
    // unnoticed.
    return new DocumentFlowStatusInfoBuilder(documentFlowStatusDefaultBuilder, documentFlowStatusReportBuilder, documentFlowStatusLetterBuilder, documentFlowStatusFnsIonBuilder, documentFlowStatusPfrIosBuilder, documentFlowStatusPfrLetterBuilder, documentFlowStatusPfrAncillaryBuilder, documentFlowStatusBroadcastBuilder, documentFlowStatusDemandBuilder, documentFlowStatusSubmissionBuilder, documentFlowStatusApplicationBuilder, documentFlowStatusOvedConfirmationBuilder, documentFlowStatusSedoBuilder, documentFlowStatusSedoDemandBuilder, documentFlowStatusSedoDemandReplyBuilder, documentFlowSedoFssBillingInformationBuilder);
  }
}
