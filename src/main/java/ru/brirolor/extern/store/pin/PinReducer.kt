/*
 * PIN reducer adding no members; its behaviour comes entirely from BaseReducer.
 */
package ru.brirolor.extern.store.pin

import ru.brirolor.extern.common.shared.base.reducer.BaseReducer

class PinReducer : BaseReducer()
