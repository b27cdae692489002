/*
 * Maps RongToken objects to rows of a two-column SQLite table through greenDAO. createTable and
 * dropTable manage the table, bindValues turns an entity into statement parameters for inserts,
 * and readEntity turns a cursor row back into an entity. The table has no primary key, so the key
 * methods report none and rows can be found only by querying the columns.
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
 * DAO for table "rong_token".
*/
public class RongTokenDao extends AbstractDao<RongToken, Void> {

    public static final String TABLENAME = "rong_token";

    /**
     * Properties of entity RongToken.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 are the column positions that readEntity adds to its cursor offset;
         * adding one to an ordinal gives the bind position used in bindValues.
         */
        public final static Property RongToken = new Property(0, String.class, "rongToken", false, "RONG_TOKEN");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
    }


    public RongTokenDao(DaoConfig config) {
        super(config);
    }
    
    public RongTokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating a table that already exists does nothing instead of
        // failing. No primary key or unique constraint is declared, so identical rows can be
        // inserted more than once.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"rong_token\" (" + //
                "\"RONG_TOKEN\" TEXT," + // 0: rongToken
                "\"USER_ID\" TEXT);"); // 1: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"rong_token\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RongToken entity) {
        // Clearing first matters because null fields are skipped below; without it a reused
        // statement would keep the previous entity's value in that slot instead of binding NULL.
        stmt.clearBindings();
 
        String rongToken = entity.getRongToken();
        if (rongToken != null) {
            stmt.bindString(1, rongToken);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
    }

    /**
     * Uses the same binding as the DatabaseStatement overload, so both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RongToken entity) {
        stmt.clearBindings();
 
        String rongToken = entity.getRongToken();
        if (rongToken != null) {
            stmt.bindString(1, rongToken);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RongToken readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so with offset 3
        // rongToken comes from column 3 and userId from column 4; SQL NULL becomes a Java null.
        RongToken entity = new RongToken( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // rongToken
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RongToken entity, int offset) {
        entity.setRongToken(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RongToken entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RongToken entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RongToken entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
