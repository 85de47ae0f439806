/*
 * A bindable string field with only a no-argument constructor.
 */
package ru.brirolor.livedata

import androidx.databinding.ObservableField

class ObservableString : ObservableField<String> {
    constructor() : super()
}
