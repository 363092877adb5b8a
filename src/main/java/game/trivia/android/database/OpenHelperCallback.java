/*
 * Room open-helper delegate for a schema holding just the SampleEntity table: it creates and drops
 * that table, checks its layout after a migration, and forwards create and open events to the
 * callbacks registered on TriviaDatabase_Impl.
 */
package game.trivia.android.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

class OpenHelperCallback extends RoomOpenHelper.Delegate {
    final TriviaDatabase_Impl database;

    OpenHelperCallback(TriviaDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase database) {
        // IF NOT EXISTS lets this run without error when a table already exists.
        database.execSQL("CREATE TABLE IF NOT EXISTS `SampleEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash under row id 42; RoomOpenHelper compares it with the
        // hash passed in TriviaDatabase_Impl on later opens, so both strings must change together.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1f34231c0aad0bb478b7a745e065ab94\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase database) {
        // Only SampleEntity is dropped; room_master_table is left in place.
        database.execSQL("DROP TABLE IF EXISTS `SampleEntity`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase database) {
        if (this.database.callbacks() != null) {
            int count = this.database.callbacks().size();
            for (int i = 0; i < count; ++i) {
                this.database.callbacks().get(i).onCreate(database);
            }
        }

    }

    @Override
    public void onOpen(SupportSQLiteDatabase database) {
        // opened runs first so the database handle and invalidation tracker are set before any
        // callback uses the database.
        this.database.opened(database);
        if (this.database.callbacks() != null) {
            int count = this.database.callbacks().size();
            for (int i = 0; i < count; ++i) {
                this.database.callbacks().get(i).onOpen(database);
            }
        }

    }

    @Override
    protected void validateMigration(SupportSQLiteDatabase database) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(1);
        // Expects a single id column of type INTEGER, not null, at primary key position 1, with no
        // foreign keys or indices.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> indices = new HashSet<>(0);
        TableInfo expected = new TableInfo("SampleEntity", columns, foreignKeys, indices);
        TableInfo found = TableInfo.read(database, "SampleEntity");
        // Any difference, such as an extra column or a missing table, throws and stops the open.
        if (!expected.equals(found)) {
            throw new IllegalStateException("Migration didn't properly handle SampleEntity(game.trivia.android.database.SampleEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
    }
}
