/*
 * Maps Friend objects to the friend table through greenDAO, with the string id as primary key and
 * eight nullable TEXT columns after it. Saving clears the statement and binds each non-null getter
 * to parameters 1 to 9. Loading reads cursor columns offset to offset + 8 into the nine-argument
 * constructor or the setters. The transient isSelect field has no column and is never bound or
 * read here. Because Properties, createTable, bindValues and both readEntity overloads use the
 * same numeric positions, adding or reordering a column means editing each of them in step.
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
 * DAO for table "friend".
*/
public class FriendDao extends AbstractDao<Friend, String> {

    public static final String TABLENAME = "friend";

    /**
     * Properties of entity Friend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the field's ordinal, type, Java name, primary-key flag and column
         * name; the ordinal equals the cursor offset and is one less than the bind index.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Letters = new Property(1, String.class, "letters", false, "LETTERS");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Column names are upper case with underscores, so portraitUri is stored as PORTRAIT_URI;
         * queries must use these names or the Property objects.
         */
        public final static Property PortraitUri = new Property(3, String.class, "portraitUri", false, "PORTRAIT_URI");
        public final static Property DisplayName = new Property(4, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
        public final static Property UserType = new Property(7, String.class, "userType", false, "USER_TYPE");
        public final static Property MerchantId = new Property(8, String.class, "merchantId", false, "MERCHANT_ID");
    }


    public FriendDao(DaoConfig config) {
        super(config);
    }
    
    public FriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Builds CREATE TABLE [IF NOT EXISTS] "friend" with nine TEXT columns whose order matches
        // the Properties ordinals.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"friend\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"LETTERS\" TEXT," + // 1: letters
                "\"NAME\" TEXT," + // 2: name
                "\"PORTRAIT_URI\" TEXT," + // 3: portraitUri
                "\"DISPLAY_NAME\" TEXT," + // 4: displayName
                "\"PHONE\" TEXT," + // 5: phone
                "\"STATUS\" TEXT," + // 6: status
                "\"USER_TYPE\" TEXT," + // 7: userType
                "\"MERCHANT_ID\" TEXT);"); // 8: merchantId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; with false, dropping a table that does
        // not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"friend\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Friend entity) {
        // Needed because a null field is skipped rather than bound as NULL; without clearing, that
        // parameter would keep whatever the previous entity bound.
        stmt.clearBindings();
 
        // Parameter numbers start at 1, so each field's index is its Property ordinal plus one: id
        // is 1, and merchantId, ordinal 8, is 9.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String letters = entity.getLetters();
        if (letters != null) {
            stmt.bindString(2, letters);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(4, portraitUri);
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(5, displayName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        // A Friend built by the five-argument constructor has status "", which is bound as an
        // empty string; only a real null leaves parameter 7 NULL.
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(8, userType);
        }
 
        String merchantId = entity.getMerchantId();
        if (merchantId != null) {
            stmt.bindString(9, merchantId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; the two
     * must list the same fields at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Friend entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String letters = entity.getLetters();
        if (letters != null) {
            stmt.bindString(2, letters);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(4, portraitUri);
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(5, displayName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(8, userType);
        }
 
        String merchantId = entity.getMerchantId();
        if (merchantId != null) {
            stmt.bindString(9, merchantId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the id at the start of this entity's columns; offset is the index of the ID column
        // within the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Friend readEntity(Cursor cursor, int offset) {
        // Example: with offset 3, the id comes from cursor column 3 and merchantId from column 11;
        // isSelect is left null.
        Friend entity = new Friend( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // letters
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // portraitUri
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // displayName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // merchantId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Friend entity, int offset) {
        // Fills an existing Friend in place from the same columns as the constructor form, leaving
        // isSelect as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLetters(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPortraitUri(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDisplayName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMerchantId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Friend entity, long rowId) {
        // Keeps the caller's id as the key; the rowId argument is not used because the key is a
        // TEXT column.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Friend entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Friend entity) {
        // A Friend counts as keyed when its id is not null; an empty id string still counts.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that Friend objects may be changed in place, as the
        // setter-based readEntity does.
        return true;
    }
    
}
