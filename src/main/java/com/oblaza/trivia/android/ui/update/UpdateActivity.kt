/*
 * Shows a screen whose button asks the user to choose an app that can open this app's store
 * details page. It builds the page address from the package name and offers it through a chooser.
 * If no installed app can open that address, or starting the chooser fails, it shows a no-market
 * toast and passes a message to c.a().b.
 */
package com.oblaza.trivia.android.ui.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import com.oblaza.trivia.R
import com.oblaza.trivia.android.utils.AppUtils
import com.oblaza.trivia.android.ui.base.BaseActivity
import org.a.a.a.c

class UpdateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)

        findViewById<Button>(R.id.button_update).setOnClickListener {
            // The address uses the market scheme with this app's own package name.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            // Checking for a handler first avoids opening an empty chooser.
            if (intent.resolveActivity(packageManager) != null) {
                try {
                    startActivity(Intent.createChooser(intent, getString(R.string.please_choose_where_to_update)))
                } catch (e: ActivityNotFoundException) {
                    // The chooser can still fail if the handler goes away after the check.
                    AppUtils.showToast(getString(R.string.update_toast_no_available_market), this, false)
                    c.a().b(e.message)
                }

            } else {
                AppUtils.showToast(getString(R.string.update_toast_no_available_market), this, false)
                c.a().b("No Android Market (Google Play, Cafe Bazaar, Myket, ...) is Available!")
            }
        }
    }
}
