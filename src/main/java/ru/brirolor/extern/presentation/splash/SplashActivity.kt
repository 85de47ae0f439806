package ru.brirolor.extern.presentation.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.brirolor.auth.AuthManager
import ru.brirolor.extern.presentation.main.MainActivity
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject
import toothpick.smoothie.lifecycle.closeOnDestroy

/**
 * Стартовый экран: при наличии авторизации открывает MainActivity, передавая extras исходного intent'а,
 * иначе запускает авторизацию.
 */
class SplashActivity : AppCompatActivity() {

    companion object;

    private val authManager: AuthManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        val scope = KTP.openRootScope()
            .openSubScope(this)
        // Injection runs before super.onCreate so authManager is ready during restoration;
        // closeOnDestroy closes this activity's subscope when it is destroyed.
        scope.closeOnDestroy(this).inject(this)
        super.onCreate(savedInstanceState)
        if (authManager.isAuthorized) {
            // Extras are copied only when present, so MainActivity receives whatever extras
            // launched this screen.
            val extra = intent?.extras
            startActivity(Intent(this, MainActivity::class.java).apply {
                if (extra != null) {
                    putExtras(extra)
                }
            })
        } else {
            authManager.authorize(this)
        }
        // Either way the next screen is started: the launcher leaves the back stack.
        finish()
    }

}
