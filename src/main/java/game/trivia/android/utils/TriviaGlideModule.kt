/*
 * Configures Glide for the app with an LRU memory cache of 20,971,520 bytes and a disk cache of a
 * fifth of that, 4,194,304 bytes, in an image_cache folder of the internal cache directory. The
 * log level is taken from AppConfig.
 */
package game.trivia.android.utils

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule
import game.trivia.android.constants.AppConfig

class TriviaGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val memoryDiskSize = 20 * 1024 * 1024 * 1L // 20 MB memory cache, the disk cache gets a fifth of it
        builder.setMemoryCache(LruResourceCache(memoryDiskSize))
        builder.setDiskCache(
            InternalCacheDiskCacheFactory(
                context,
                "image_cache",
                memoryDiskSize / 5
            )
        )
        builder.setLogLevel(AppConfig.assertPriority)
        super.applyOptions(context, builder)
    }
}
