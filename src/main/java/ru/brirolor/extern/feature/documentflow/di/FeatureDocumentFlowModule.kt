/*
 * Toothpick module that binds four document-flow async handler interfaces to their default
 * implementations, each as a singleton. A scope that installs this module hands out one shared
 * instance per interface.
 */
package ru.brirolor.extern.feature.documentflow.di

import ru.brirolor.extern.feature.documentflow.domain.disposeDss.DefaultDisposeDssAsyncHandler
import ru.brirolor.extern.feature.documentflow.domain.disposeDss.DisposeDssAsyncHandler
import ru.brirolor.extern.feature.documentflow.domain.document.DefaultDocumentAsyncHandler
import ru.brirolor.extern.feature.documentflow.domain.document.DocumentAsyncHandler
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.DefaultDocumentFlowAsyncHandler
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.DocumentFlowAsyncHandler
import ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler.DefaultDssAsyncHandler
import ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler.DssAsyncHandler
import toothpick.config.Module
import toothpick.ktp.binding.CanBeNamed

class FeatureDocumentFlowModule : Module() {

    init {
        // CanBeNamed wraps the Java binding so the Kotlin toClass overload that takes a KClass can
        // be used. singleton() makes the scope keep the first instance it builds.
        CanBeNamed(bind(DocumentFlowAsyncHandler::class.java)).toClass(DefaultDocumentFlowAsyncHandler::class).singleton()
        CanBeNamed(bind(DisposeDssAsyncHandler::class.java)).toClass(DefaultDisposeDssAsyncHandler::class).singleton()
        CanBeNamed(bind(DssAsyncHandler::class.java)).toClass(DefaultDssAsyncHandler::class).singleton()
        CanBeNamed(bind(DocumentAsyncHandler::class.java)).toClass(DefaultDocumentAsyncHandler::class).singleton()
    }
}
