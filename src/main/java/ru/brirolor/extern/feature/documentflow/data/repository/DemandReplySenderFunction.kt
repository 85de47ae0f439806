package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

// Adapts the demand reply sending to an RxJava Function
public class DemandReplySenderFunction(
    val function: DemandReplySender,
) : Function<String, CompletableSource> {
    /**
     * The url is passed on unchanged. The returned source carries the send's completion or error.
     */
    public override fun apply(url: String): CompletableSource {
        return function.invoke(url)
    }
}
