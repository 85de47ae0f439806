/*
 * Options reducer adding no members; its behaviour comes entirely from BaseReducer.
 */
package ru.brirolor.extern.store.options

import ru.brirolor.extern.common.shared.base.reducer.BaseReducer

class OptionsReducer : BaseReducer()
