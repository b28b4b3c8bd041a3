/*
 * Maps ColorNumberStore objects to rows of the ColorNumberStore SQLite table for greenDAO. Several
 * things follow the same order, from id through isUnlock: the Properties ordinals, the column
 * order in createTable, the 1-based bind indexes and the cursor offsets. A column that is added or
 * moved must therefore change in all four places. The Types value is stored as TEXT through
 * ColorNumberTypeConverter in both directions, and booleans are stored as the integers 1 or 0.
 */
package dalratia.vdta.artcoloring.app.Model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import dalratia.vdta.artcoloring.app.Providers.Types;
import dalratia.vdta.artcoloring.app.Utils.ColorNumberTypeConverter;

public class ColorNumberStoreDao extends AbstractDao<ColorNumberStore, Long> {

    public static final String TABLENAME = "ColorNumberStore";

    /**
     * One converter instance serves every bind and every read on this DAO.
     */
    private final ColorNumberTypeConverter typesConverter = new ColorNumberTypeConverter();

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Favorite = new Property(1, boolean.class, "favorite", false, "favorite");
        /**
         * Declared as String because the column holds the converter's text form, which is why
         * queries such as Types.eq(tableName) compare against a plain string.
         */
        public final static Property Types = new Property(2, String.class, "types", false, "types");
        public final static Property ImagePath = new Property(3, String.class, "imagePath", false, "imagePath");
        public final static Property IsComplete = new Property(4, boolean.class, "isComplete", false, "isComplete");
        public final static Property IsPainting = new Property(5, boolean.class, "isPainting", false, "isPainting");
        public final static Property IsLocal = new Property(6, boolean.class, "isLocal", false, "isLocal");
        public final static Property IsUnlock = new Property(7, boolean.class, "isUnlock", false, "isUnlock");
    }


    public ColorNumberStoreDao(DaoConfig config) {
        super(config);
    }

    public ColorNumberStoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement succeeds even when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ColorNumberStore\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"favorite\" INTEGER NOT NULL ," + // 1: favorite
                "\"types\" TEXT," + // 2: types
                "\"imagePath\" TEXT," + // 3: imagePath
                "\"isComplete\" INTEGER NOT NULL ," + // 4: isComplete
                "\"isPainting\" INTEGER NOT NULL ," + // 5: isPainting
                "\"isLocal\" INTEGER NOT NULL ," + // 6: isLocal
                "\"isUnlock\" INTEGER NOT NULL );"); // 7: isUnlock
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ColorNumberStore\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ColorNumberStore entity) {
        // Clearing first resets every parameter to NULL. An unbound id, types or imagePath is
        // therefore written as NULL, not as a value left from an earlier use of the statement.
        // Each bind index is one above the property's ordinal.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite's AUTOINCREMENT picks the key on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFavorite() ? 1L: 0L);

        Types types = entity.getTypes();
        if (types != null) {
            stmt.bindString(3, typesConverter.convertToDatabaseValue(types));
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(4, imagePath);
        }
        stmt.bindLong(5, entity.getIsComplete() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsPainting() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsLocal() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsUnlock() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ColorNumberStore entity) {
        // Makes the same bindings as the DatabaseStatement overload above, but for the raw Android
        // statement, so the two must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFavorite() ? 1L: 0L);

        Types types = entity.getTypes();
        if (types != null) {
            stmt.bindString(3, typesConverter.convertToDatabaseValue(types));
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(4, imagePath);
        }
        stmt.bindLong(5, entity.getIsComplete() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsPainting() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsLocal() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsUnlock() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block starting at offset, and a NULL there
        // gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ColorNumberStore readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its property ordinal, so the same code can read an
        // entity that starts partway through a wider row. Any non-zero stored value reads as true.
        ColorNumberStore entity = new ColorNumberStore(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getShort(offset + 1) != 0, // favorite
                cursor.isNull(offset + 2) ? null : typesConverter.convertToEntityProperty(cursor.getString(offset + 2)), // types
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imagePath
                cursor.getShort(offset + 4) != 0, // isComplete
                cursor.getShort(offset + 5) != 0, // isPainting
                cursor.getShort(offset + 6) != 0, // isLocal
                cursor.getShort(offset + 7) != 0 // isUnlock
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ColorNumberStore entity, int offset) {
        // Fills an existing instance instead of creating one, using the same column order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFavorite(cursor.getShort(offset + 1) != 0);
        entity.setTypes(cursor.isNull(offset + 2) ? null : typesConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setImagePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsComplete(cursor.getShort(offset + 4) != 0);
        entity.setIsPainting(cursor.getShort(offset + 5) != 0);
        entity.setIsLocal(cursor.getShort(offset + 6) != 0);
        entity.setIsUnlock(cursor.getShort(offset + 7) != 0);
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ColorNumberStore entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity, so later updates and deletes
        // find its row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ColorNumberStore entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ColorNumberStore entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
