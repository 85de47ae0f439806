/*
 * Reducer for the forbidden-error feature that adds nothing to BaseReducer.
 */
package ru.brirolor.extern.store.forbiddenError

import ru.brirolor.extern.common.shared.base.reducer.BaseReducer

class ForbiddenErrorReducer :
    BaseReducer()
