/*
 * Room row for the app_names table: a names string with background and border colour ints, keyed
 * by a long id that is assigned on insert when it is 0.
 */
package app.settings;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "app_names", indices = {@Index(value = {"id", "names", "colorbg", "colorborder"}, unique = true)})
public final class AppNameEntity {
    public String names;

    @ColumnInfo(name = "colorbg")
    public int colorBg;

    @ColumnInfo(name = "colorborder")
    public int colorBorder;

    @PrimaryKey(autoGenerate = true)
    public long id;
}
