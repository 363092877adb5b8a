/*
 * Room database implementation for the single SampleEntity table: it builds the SQLite open helper
 * around OpenHelperCallback, tracks changes to that table, wipes it on request, and gives
 * OpenHelperCallback package access to the callback list and database handle it needs.
 */
package game.trivia.android.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import java.util.List;

public class TriviaDatabase_Impl extends TriviaDatabase {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 and the identity hash passed here are checked by RoomOpenHelper against
        // the hash stored in the file; the first string must match the one OpenHelperCallback
        // writes.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new OpenHelperCallback(this, 1), "1f34231c0aad0bb478b7a745e065ab94", "d5435d519a4e8cf097819374b0d47bd9");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openCallback);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = builder.build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "SampleEntity");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, before any database work.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `SampleEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends whether or not the delete succeeded; VACUUM is
            // skipped while a transaction is still open, because SQLite rejects it there.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    List<Callback> callbacks() {
        // Exposes Room's protected callback list to OpenHelperCallback; it may be null.
        return mCallbacks;
    }

    void opened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
