/*
 * Turns an item-to-content-type function into an index-based one. Each call looks up items[idx]
 * and returns the result of contentType applied to that item.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import ru.brirolor.extern.common.shared.extensions.compose.ImmutableList

/**
 * Возвращает тип содержимого элемента по его индексу
 */
internal class ItemContentTypeSelector(
    private val items: ImmutableList<Any?>,
    private val contentType: (Any?) -> Any?
) : (Int) -> Any? {

    override fun invoke(idx: Int) = contentType(items[idx])

}
