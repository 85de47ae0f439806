/*
 * Exposes a document flow list's totalCount as an untyped Any? value through an Rx Function.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Function
import ru.brirolor.extern.network.model.ApiDocumentFlowList

internal object DocumentCountFunction : Function<ApiDocumentFlowList, Any?> {
    override fun apply(list: ApiDocumentFlowList) = list.totalCount
}
