package ru.brirolor.extern.common.shared.util

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment argument that is always set before it is read (see [FragmentArgumentDelegate]).
 */
fun <T : Any> fragmentArgument(): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {

    private val delegate = FragmentArgumentDelegate<T>()

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        delegate.getValue(thisRef, property)!!

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) =
        delegate.setValue(thisRef, property, value)
}
