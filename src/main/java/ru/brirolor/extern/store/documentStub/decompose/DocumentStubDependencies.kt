/*
 * Carries the navigation store the document stub component uses to go back.
 */
package ru.brirolor.extern.store.documentStub.decompose

import ru.brirolor.extern.common.navigation.domain.store.NavigationStore

class DocumentStubDependencies(val navigationStore: NavigationStore)
