/*
 * Builds the document flow container fragment for Cicerone navigation and hands it the
 * DocumentFlowArgs captured by this creator.
 */
package ru.brirolor.extern.feature.documentflow.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs
import ru.brirolor.extern.feature.documentflow.presentation.flow.DocumentFlowContainer

class DocumentFlowContainerCreator(
    private val args: DocumentFlowArgs,
) : Creator<FragmentFactory, Fragment> {

    override fun create(argument: FragmentFactory): Fragment =
        DocumentFlowContainer().apply {
            // The qualified this is needed because a bare args inside apply would resolve to the
            // fragment's own property.
            this.args = this@DocumentFlowContainerCreator.args
        }
}
