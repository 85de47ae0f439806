/*
 * Wraps a value in NetworkResult.Success; anything but Options throws ClassCastException.
 */
package ru.brirolor.extern.repository

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.entity.Options

// .map(Options -> Success(it))
class SetOptionsResultMapper() : (Any) -> Any {
    override fun invoke(it: Any): Any {
        return NetworkResult.Success(it as Options)
    }
}
