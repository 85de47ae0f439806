/*
 * Declares the forbidden-error actions, and the only one reports a support click.
 */
package ru.brirolor.extern.store.forbiddenError

import ru.brirolor.extern.common.shared.store.Action

sealed class ForbiddenErrorAction : Action {
    object ClickSupport : ForbiddenErrorAction()
}
