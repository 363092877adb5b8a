package game.trivia.android.database;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * The one table of TriviaDatabase's version 1 schema: an INTEGER NOT NULL primary key "id".
 */
@Entity
public class SampleEntity {
    @PrimaryKey
    public int id;
}
