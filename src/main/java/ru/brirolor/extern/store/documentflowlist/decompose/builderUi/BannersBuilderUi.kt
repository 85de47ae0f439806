/*
 * An empty class with no members or state.
 */
package ru.brirolor.extern.store.documentflowlist.decompose.builderUi

/**
 * The internal constructor allows instances to be created only inside this module.
 */
class BannersBuilderUi internal constructor(
) {


}
