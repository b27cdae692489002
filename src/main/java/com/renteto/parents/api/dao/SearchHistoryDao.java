/*
 * Maps SearchHistory objects to rows of the search_history table for greenDAO, with the string id
 * as primary key. createTable and dropTable build the table's SQL. The two bindValues methods copy
 * an entity's six fields into statement parameters, and readEntity and readKey copy a cursor row
 * back, counting columns from a given offset. The column positions in Properties, the CREATE TABLE
 * text and the bind and read calls must stay in step; bind indexes are one higher because
 * statement parameters count from 1.
 */
package com.renteto.parents.api.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "search_history".
*/
public class SearchHistoryDao extends AbstractDao<SearchHistory, String> {

    public static final String TABLENAME = "search_history";

    /**
     * Properties of entity SearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 5 are the column positions the cursor reads use; only Id is
         * marked as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Condition = new Property(1, String.class, "condition", false, "CONDITION");
        public final static Property Owner = new Property(2, String.class, "owner", false, "OWNER");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property LoginFlag = new Property(4, int.class, "loginFlag", false, "LOGIN_FLAG");
        public final static Property CreatedTime = new Property(5, long.class, "createdTime", false, "CREATED_TIME");
    }


    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "search_history"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"search_history\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"CONDITION\" TEXT," + // 1: condition
                "\"OWNER\" TEXT," + // 2: owner
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"LOGIN_FLAG\" INTEGER NOT NULL," + // 4: loginFlag
                "\"CREATED_TIME\" INTEGER NOT NULL);"); // 5: createdTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"search_history\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Clearing first matters because a null string field skips its bind; without it that
        // parameter would keep the value bound for an earlier entity instead of being NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String condition = entity.getCondition();
        if (condition != null) {
            stmt.bindString(2, condition);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(3, owner);
        }
        // The int and long fields are always bound, matching their NOT NULL columns; a field never
        // set goes in as 0.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getLoginFlag());
        stmt.bindLong(6, entity.getCreatedTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // Same steps as the DatabaseStatement overload, for the platform SQLiteStatement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String condition = entity.getCondition();
        if (condition != null) {
            stmt.bindString(2, condition);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(3, owner);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getLoginFlag());
        stmt.bindLong(6, entity.getCreatedTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row's slice, hence offset + 0; a NULL ID yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // The offset lets a row be read from a wider cursor: with offset 3 the id comes from
        // column 3 and createdTime from column 8.
        SearchHistory entity = new SearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // condition
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // owner
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4), // loginFlag
            cursor.getLong(offset + 5) // createdTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // Fills an existing object in place from the same columns, overwriting every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCondition(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOwner(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setLoginFlag(cursor.getInt(offset + 4));
        entity.setCreatedTime(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // The key is the entity's own string id, so the SQLite rowId of the insert is not used as
        // the key.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SearchHistory entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchHistory entity) {
        // Unlike getKey this dereferences the entity, so it must not be null; an entity whose id
        // is null counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls change rows of this table.
        return true;
    }
    
}
