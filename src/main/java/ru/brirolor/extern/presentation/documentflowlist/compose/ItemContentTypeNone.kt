package ru.brirolor.extern.presentation.documentflowlist.compose

/**
 * Тип содержимого элемента не задан
 */
internal object ItemContentTypeNone : (Any?) -> Any? {

    /**
     * Returns null for every item, whatever the item is.
     */
    override fun invoke(item: Any?) = null

}
