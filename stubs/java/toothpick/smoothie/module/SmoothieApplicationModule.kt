// Stand-in for toothpick-smoothie's application module (not served here): binds the application and the
// framework objects that the app's factories ask the root scope for.
package toothpick.smoothie.module

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import toothpick.config.Module

class SmoothieApplicationModule(application: Application) : Module() {
    init {
        bind(Application::class.java).toInstance(application)
        bind(Resources::class.java).toInstance(application.resources)
        bind(AssetManager::class.java).toInstance(application.assets)
        bind(NotificationManager::class.java)
            .toInstance(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    }
}
