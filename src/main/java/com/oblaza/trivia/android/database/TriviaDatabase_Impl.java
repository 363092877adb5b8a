/*
 * Gives Room the open helper and invalidation tracker for TriviaDatabase. The schema is one table,
 * SampleEntity, with a single non-null integer id as its primary key. The anonymous delegate holds
 * the create and drop statements and the callback dispatch, and it checks that the table on disk
 * matches that shape. The delegate is wrapped in a RoomOpenHelper and passed, through the
 * configuration's factory, into the SupportSQLiteOpenHelper that is returned.
 */
package com.oblaza.trivia.android.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class TriviaDatabase_Impl extends TriviaDatabase {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The first hash string passed at the end is the same value that the
        // create step writes into room_master_table.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void b(SupportSQLiteDatabase _db) {
                // The statements create SampleEntity and room_master_table, then store the
                // identity hash in row 42. INSERT OR REPLACE keeps that to a single row even if
                // this runs again.
                _db.c("CREATE TABLE IF NOT EXISTS `SampleEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1f34231c0aad0bb478b7a745e065ab94\")");
            }

            @Override
            public void a(SupportSQLiteDatabase _db) {
                // Removes only SampleEntity; room_master_table is not dropped here.
                _db.c("DROP TABLE IF EXISTS `SampleEntity`");
            }

            @Override
            protected void d(SupportSQLiteDatabase _db) {
                // mCallbacks may be null, so it is checked before each callback gets a(_db) in
                // list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void c(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before the outer a(_db) and the per-callback b(_db) calls,
                // so they see the database already stored.
                mDatabase = _db;
                TriviaDatabase_Impl.this.a(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void e(SupportSQLiteDatabase _db) {
                // The expected shape is one column, id, of type INTEGER, non-null and in
                // primary-key position 1, with no foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columnsSampleEntity = new HashMap<String, TableInfo.Column>(1);
                _columnsSampleEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                final HashSet<TableInfo.b_2> _foreignKeysSampleEntity = new HashSet<TableInfo.b_2>(0);
                final HashSet<TableInfo.d> _indicesSampleEntity = new HashSet<TableInfo.d>(0);
                final TableInfo _infoSampleEntity = new TableInfo("SampleEntity", _columnsSampleEntity, _foreignKeysSampleEntity, _indicesSampleEntity);
                final TableInfo _existingSampleEntity = TableInfo.read(_db, "SampleEntity");
                // If what TableInfo.read finds in the file differs in any way, opening fails with
                // an IllegalStateException that prints the expected and the found table.
                if (! _infoSampleEntity.equals(_existingSampleEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle SampleEntity(com.oblaza.trivia.android.database.SampleEntity).\n"
                            + " Expected:\n" + _infoSampleEntity + "\n"
                            + " Found:\n" + _existingSampleEntity);
                }
            }
        }, "1f34231c0aad0bb478b7a745e065ab94", "d5435d519a4e8cf097819374b0d47bd9");
        // Name and context come from Room's configuration, and the RoomOpenHelper is the callback,
        // so open events on the produced helper go through the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only SampleEntity is tracked for change invalidation.
        return new InvalidationTracker(this, "SampleEntity");
    }

}
