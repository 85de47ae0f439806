/*
 * Base Moxy activity for the library's screens, which turns on AppCompat loading of vector
 * drawables from resources after the usual creation.
 */
package ru.brirolor.pinlock.presentation.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import moxy.MvpAppCompatActivity

internal abstract class BaseActivity : MvpAppCompatActivity(), BaseView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
}
