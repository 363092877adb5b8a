/*
 * Holds one process-wide Room database named trivia_db, built on the first init call from the
 * application context; later calls do nothing, whatever context they pass.
 */
package game.trivia.android.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

public abstract class TriviaDatabase extends RoomDatabase {
    private static volatile TriviaDatabase instance;

    public static synchronized void init(Context context) {
        if (instance == null) {
            synchronized (TriviaDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), TriviaDatabase.class, "trivia_db").build();
                }
            }
        }
    }
}
