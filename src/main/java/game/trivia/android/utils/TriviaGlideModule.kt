package game.trivia.android.utils

import android.content.Context
import com.bumptech.glide.d.a_2
import com.bumptech.glide.f_2
import com.bumptech.glide.load.engine.b.g_2
import com.bumptech.glide.load.engine.b.j
import game.trivia.android.constants.AppConfig

class TriviaGlideModule : a_2() {
    override fun a(context: Context, builder: f_2) {
        // 20 * 1024 * 1024 is computed as Int and only then widened by 1L, so a larger size could
        // overflow first.
        val memoryDiskSize = 20 * 1024 * 1024 * 1L // 20 MB memory cache, the disk cache gets a fifth of it
        builder.a(j(memoryDiskSize))
        builder.a(
            g_2(
                context,
                "image_cache",
                memoryDiskSize / 5
            )
        )
        builder.a(AppConfig.assertPriority)
        super.a(context, builder)
    }
}
