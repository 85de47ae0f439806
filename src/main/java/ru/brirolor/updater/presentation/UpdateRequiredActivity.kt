/*
 * Activity with the required-update layout. Its update button hands this activity to the shared
 * navigation handler, which either opens the update link or runs the fallback callback.
 */
package ru.brirolor.updater.presentation

import android.os.Bundle
import android.widget.Button
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import ru.brirolor.extern.R
import ru.brirolor.updater.di.UpdateScope

/**
 * Keep prevents code shrinking from removing or renaming this class.
 */
@Keep
class UpdateRequiredActivity : AppCompatActivity(R.layout.ru_brirolor_updater_activity_update_required) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Button>(R.id.ru_brirolor_updater_update_button)!!.setOnClickListener {
            UpdateScope.instance!!.navigationHandler.handleOnUpdate(this)
        }
    }

}
