/*
 * Plays the game's short sound effects through one SoundPool, each at its own fixed volume. init
 * builds the pool, loads every raw sound and stores the returned ids and the on/off flag in
 * companion fields. The play methods of every instance read those same fields, so the flag and the
 * ids are shared by all instances. The shared instance is created lazily from the companion's
 * pool, so init must run before getInstance, instance or SoundEffects.getInstance is first used,
 * or reading the lateinit pool throws. The on* and play*Sound methods are aliases that map UI
 * events onto the base sounds.
 */
package game.trivia.android.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import com.oblaza.trivia.R

class SoundPlayer(private val mSoundPool: SoundPool) {

    /**
     * Writes the companion's flag, so it silences or restores every instance, the same as
     * setSoundEnabled.
     */
    fun enableSounds(b: Boolean) {
        soundEnabled = b
    }

    fun playClick() {
        if (soundEnabled) {
            // The arguments are left and right volume (0 to 1), priority 1, loop 0 (play once) and
            // rate 1 (normal speed).
            mSoundPool.play(clickSoundId, 0.5f, 0.5f, 1, 0, 1f)
        }
    }

    fun playDialogEnter() {
        if (soundEnabled) {
            mSoundPool.play(dialogEnterSoundId, 0.3f, 0.3f, 1, 0, 1f)
        }
    }

    fun playPageTransition() {
        if (soundEnabled) {
            mSoundPool.play(pageTransitionSoundId, 0.6f, 0.6f, 1, 0, 1f)
        }
    }

    fun playSolvedCorrect() {
        if (soundEnabled) {
            mSoundPool.play(solvedCorrectSoundId, 0.1f, 0.1f, 1, 0, 1f)
        }
    }

    fun playSplash() {
        if (soundEnabled) {
            mSoundPool.play(splashSoundId, 0.2f, 0.2f, 1, 0, 1f)
        }
    }

    fun playStreakComplete() {
        if (soundEnabled) {
            mSoundPool.play(streakCompleteSoundId, 1f, 1f, 1, 0, 1f)
        }
    }

    /**
     * Plays the same sound as playPageTransition, at 0.5 volume instead of 0.6.
     */
    fun playPageTransitionQuiet() {
        if (soundEnabled) {
            mSoundPool.play(pageTransitionSoundId, 0.5f, 0.5f, 1, 0, 1f)
        }
    }

    fun playWrongAnswer() {
        if (soundEnabled) {
            mSoundPool.play(wrongAnswerSoundId, 1f, 1f, 1, 0, 1f)
        }
    }

    fun playWrongAttempt() {
        if (soundEnabled) {
            mSoundPool.play(wrongAttemptSoundId, 1f, 1f, 1, 0, 1f)
        }
    }

    fun playBottomDialogEnter() {
        if (soundEnabled) {
            mSoundPool.play(bottomDialogEnterSoundId, 0.2f, 0.2f, 1, 0, 1f)
        }
    }

    fun playClickSound() = playClick()

    fun onDialogShown() = playDialogEnter()

    /**
     * Unlike the other on* methods, this plays the exit sound directly rather than delegating.
     */
    fun onDialogClosed() {
        if (soundEnabled) {
            mSoundPool.play(dialogExitSoundId, 0.3f, 0.3f, 1, 0, 1f)
        }
    }

    fun onBottomSheetShown() = playBottomDialogEnter()

    fun onCoinsCollected() = playStreakComplete()

    fun playBackSound() = playPageTransition()

    fun playTabSelectSound() = playPageTransitionQuiet()

    /**
     * The names callers reach the shared player and init under.
     */
    object SoundEffects {
        // Forwards to the companion, so it returns the same lazily created player.
        fun getInstance() = SoundPlayer.getInstance()

        @JvmStatic
        fun init(context: Context, soundEnabled: Boolean) = SoundPlayer.init(context, soundEnabled)
    }

    companion object {

        /**
         * Built on first access from whatever soundPool holds at that moment; later init calls do
         * not replace it.
         */
        private val shared by lazy { create() }

        @JvmStatic
        fun getInstance(): SoundPlayer = shared

        fun instance(): SoundPlayer = shared

        /**
         * Renamed for the JVM because the default getter, getInstance(), would clash with the
         * function above.
         */
        @get:JvmName("instanceValue")
        val instance: SoundPlayer
            get() = shared

        /**
         * Returns the companion object itself.
         */
        val factory get() = this

        lateinit var soundPool: SoundPool

        private var soundEnabled = true

        /**
         * Ids returned by SoundPool.load; each stays 0 until init runs.
         */
        private var clickSoundId : Int = 0
        private var pageTransitionSoundId : Int = 0
        private var dialogEnterSoundId : Int = 0
        private var dialogExitSoundId : Int = 0
        private var bottomDialogEnterSoundId : Int = 0
        private var solvedCorrectSoundId : Int = 0
        private var wrongAnswerSoundId : Int = 0
        private var wrongAttemptSoundId : Int = 0
        private var streakCompleteSoundId : Int = 0
        private var splashSoundId : Int = 0

        fun create(): SoundPlayer {
            return SoundPlayer(soundPool)
        }

        /**
         * sets sound enabled variable,
         * this is used to see if the sounds
         * must be played or not
         *
         * @param b sound enabled or not
         */
        fun setSoundEnabled(b: Boolean) {
            soundEnabled = b
        }

        fun setClickSoundId(id: Int) {
            clickSoundId = id
        }

        fun setPageTransitionSoundId(id: Int) {
            pageTransitionSoundId = id
        }

        fun setDialogEnterSoundId(id: Int) {
            dialogEnterSoundId = id
        }

        fun setDialogExitSoundId(id: Int) {
            dialogExitSoundId = id
        }

        fun setBottomDialogEnterSoundId(id: Int) {
            bottomDialogEnterSoundId = id
        }

        fun setSolvedCorrectSoundId(id: Int) {
            solvedCorrectSoundId = id
        }

        fun setWrongAnswerSoundId(id: Int) {
            wrongAnswerSoundId = id
        }

        fun setWrongAttemptSoundId(id: Int) {
            wrongAttemptSoundId = id
        }

        fun setStreakCompleteSoundId(id: Int) {
            streakCompleteSoundId = id
        }

        fun setSplashSoundId(id: Int) {
            splashSoundId = id
        }

        /**
         * creates the sound pool and loads
         * all the sounds into it
         *
         * @param soundEnabled indicating whether the sounds are
         * enabled or not
         */
        fun init(context: Context, soundEnabled: Boolean) {
            setSoundEnabled(soundEnabled)

            // On API 21 and up the pool is built with game usage and sonification attributes, and
            // max streams is left at the builder default. Older versions use the deprecated
            // constructor with five streams on the music stream.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val audAttr = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()

                soundPool = SoundPool.Builder().setAudioAttributes(audAttr).build()
            } else {
                // noinspection(deprecation)
                soundPool = SoundPool(5, AudioManager.STREAM_MUSIC, 0)
            }

            // load works asynchronously, so a sound played right after init can be skipped until
            // its load completes.
            setClickSoundId(soundPool.load(context, R.raw.sound_click, 1))
            setPageTransitionSoundId(soundPool.load(context, R.raw.sound_page_transition, 1))
            setDialogEnterSoundId(soundPool.load(context, R.raw.sound_dialog_enter, 1))
            setDialogExitSoundId(soundPool.load(context, R.raw.sound_dialog_exit, 1))
            setBottomDialogEnterSoundId(soundPool.load(context, R.raw.sound_bottom_dialog_enter, 1))
            setSolvedCorrectSoundId(soundPool.load(context, R.raw.sound_solved_correct, 1))
            setStreakCompleteSoundId(soundPool.load(context, R.raw.sound_streak_complete, 1))
            setWrongAnswerSoundId(soundPool.load(context, R.raw.sound_wrong_answer, 1))
            setWrongAttemptSoundId(soundPool.load(context, R.raw.sound_wrong_attempt, 1))
            setSplashSoundId(soundPool.load(context, R.raw.sound_splash, 1))
        }

    }
}
