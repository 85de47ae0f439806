/*
 * Keeps a text label and a typed value as two bindable fields; setting either side also rewrites
 * the other through its converter, when one is given.
 */
package ru.brirolor.livedata

import androidx.databinding.ObservableField

class ObservableCompoundString<V : Any>(


    val transformValue: ((V?) -> String?)?

) {



    var transformLabel: ((String?) -> V?)? = null

    val label = ObservableField<String>()
    val value = ObservableField<V>()






    fun setLabel(value: String?) {
        transformLabel?.let {
            // Without transformLabel, only the label changes and value keeps its previous content.
            this.value.set(it(value))
        }
        label.set(value)
    }

    fun setValue(value: V?) {
        transformValue?.let {
            label.set(it(value))
        }
        this.value.set(value)
    }
}
