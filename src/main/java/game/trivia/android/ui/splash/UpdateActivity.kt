/*
 * Screen for a mandatory update that offers only an update button. The button plays a click and
 * opens the store page; nothing here leads on into the app.
 */
package game.trivia.android.ui.splash

import android.os.Bundle
import android.widget.Button
import com.oblaza.trivia.R
import game.trivia.android.ResourceIds
import game.trivia.android.i.base.BaseToastActivity

class UpdateActivity : BaseToastActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_update)

        findViewById<Button>(ResourceIds.button_update).setOnClickListener(UpdateClickListener(this))
    }
}
