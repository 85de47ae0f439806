/*
 * A function object that wraps any result value in ILCE.Complete, for use as a mapper.
 */
package ru.brirolor.extern.common.shared.extensions

import ru.brirolor.extern.common.shared.store.base.ILCE

class CompleteToILCE : (Any) -> ILCE<Any> {
    override fun invoke(result: Any): ILCE<Any> {
        return ILCE.Complete(value = result)
    }
}
