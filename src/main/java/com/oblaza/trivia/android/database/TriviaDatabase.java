/*
 * Keeps a single Room database named "trivia_db" for the process, created from the application
 * context so no Activity is held.
 */
package com.oblaza.trivia.android.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

public abstract class TriviaDatabase extends RoomDatabase {
    private static volatile TriviaDatabase instance;

    /**
     * Calls after the first one leave the existing instance alone.
     */
    public static synchronized void init(final Context context) {
        // Don't create the DB if we already have one existing
        if(instance == null) {
            synchronized (TriviaDatabase.class) {
                if(instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), TriviaDatabase.class, "trivia_db").build();
                }
            }
        }
    }
}
