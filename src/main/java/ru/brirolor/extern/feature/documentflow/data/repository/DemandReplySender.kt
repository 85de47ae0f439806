package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.CompletableSource

// Sends the demand reply to the given url
public class DemandReplySender(private val repository: DocumentFlowRepository) : Function1<String, CompletableSource> {
    /**
     * Each call asks the repository's API for a new source for that url.
     */
    public override fun invoke(url: String): CompletableSource {
        return repository.documentFlowApi.sendDemandReply(url)
    }
}
