/*
 * Stores Groups objects in the groups SQLite table through greenDAO's AbstractDao, with the text
 * id as primary key and ten further TEXT columns from merchant_id to created. Writes go through
 * the bindValues overloads, which read each field through a Groups getter and bind it at its
 * 1-based index. Reads go through readKey and the two readEntity methods, which take each value
 * from offset plus the field's 0-based ordinal. The Properties ordinals, the column order in
 * createTable, the bind indexes and the cursor offsets all describe one ordering, so adding,
 * removing or moving a column means editing each of them in the same way.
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
 * DAO for table "groups".
*/
public class GroupsDao extends AbstractDao<Groups, String> {

    /**
     * Must match the quoted table name that createTable and dropTable put into their SQL.
     */
    public static final String TABLENAME = "groups";

    /**
     * Properties of entity Groups.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property with the primary-key flag; it is column 0, bind index 1 and cursor
         * slot offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Merchant_id = new Property(1, String.class, "merchant_id", false, "MERCHANT_ID");
        public final static Property Group_name = new Property(2, String.class, "group_name", false, "GROUP_NAME");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        /**
         * is_usable and is_delete are String properties over TEXT columns, so query conditions on
         * them compare text values.
         */
        public final static Property Is_usable = new Property(4, String.class, "is_usable", false, "IS_USABLE");
        public final static Property Is_delete = new Property(5, String.class, "is_delete", false, "IS_DELETE");
        public final static Property Modifier_id = new Property(6, String.class, "modifier_id", false, "MODIFIER_ID");
        public final static Property Creator_id = new Property(7, String.class, "creator_id", false, "CREATOR_ID");
        /**
         * modified, like created, is held and copied as plain text; this DAO does no date parsing
         * or checking.
         */
        public final static Property Modified = new Property(8, String.class, "modified", false, "MODIFIED");
        public final static Property Group_avatar = new Property(9, String.class, "group_avatar", false, "GROUP_AVATAR");
        /**
         * Ordinal 10 is the last column, bound at index 11 and read at offset + 10, so one Groups
         * row spans eleven cursor columns starting at offset.
         */
        public final static Property Created = new Property(10, String.class, "created", false, "CREATED");
    }


    public GroupsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but also passes the DaoSession on to AbstractDao.
     */
    public GroupsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the plain CREATE TABLE makes SQLite raise an error if groups
        // already exists; with true the call has no effect in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"groups\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"MERCHANT_ID\" TEXT," + // 1: merchant_id
                "\"GROUP_NAME\" TEXT," + // 2: group_name
                "\"TYPE\" TEXT," + // 3: type
                "\"IS_USABLE\" TEXT," + // 4: is_usable
                "\"IS_DELETE\" TEXT," + // 5: is_delete
                "\"MODIFIER_ID\" TEXT," + // 6: modifier_id
                "\"CREATOR_ID\" TEXT," + // 7: creator_id
                "\"MODIFIED\" TEXT," + // 8: modified
                "\"GROUP_AVATAR\" TEXT," + // 9: group_avatar
                "\"CREATED\" TEXT);"); // 10: created
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false SQLite raises an error when the table is missing; when it runs, all
        // stored group rows go with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"groups\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Groups entity) {
        // Clearing first keeps a reused statement from carrying a value from the previous entity
        // into a slot whose field is null and therefore skipped below.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Index 1 fills the NOT NULL primary key; a null id is left unbound, arrives as NULL
            // and makes SQLite reject the insert.
            stmt.bindString(1, id);
        }
 
        String merchant_id = entity.getMerchant_id();
        if (merchant_id != null) {
            stmt.bindString(2, merchant_id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(3, group_name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String is_usable = entity.getIs_usable();
        if (is_usable != null) {
            stmt.bindString(5, is_usable);
        }
 
        String is_delete = entity.getIs_delete();
        if (is_delete != null) {
            stmt.bindString(6, is_delete);
        }
 
        String modifier_id = entity.getModifier_id();
        if (modifier_id != null) {
            stmt.bindString(7, modifier_id);
        }
 
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(8, creator_id);
        }
 
        String modified = entity.getModified();
        if (modified != null) {
            stmt.bindString(9, modified);
        }
 
        String group_avatar = entity.getGroup_avatar();
        if (group_avatar != null) {
            stmt.bindString(10, group_avatar);
        }
 
        String created = entity.getCreated();
        if (created != null) {
            // Index 11 is created's ordinal 10 plus one, the last parameter bound for a Groups
            // row.
            stmt.bindString(11, created);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Groups entity) {
        // Binds the same eleven fields at the same indexes as the DatabaseStatement overload, for
        // Android's SQLiteStatement; keep the two overloads identical when columns change.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String merchant_id = entity.getMerchant_id();
        if (merchant_id != null) {
            stmt.bindString(2, merchant_id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(3, group_name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String is_usable = entity.getIs_usable();
        if (is_usable != null) {
            stmt.bindString(5, is_usable);
        }
 
        String is_delete = entity.getIs_delete();
        if (is_delete != null) {
            stmt.bindString(6, is_delete);
        }
 
        String modifier_id = entity.getModifier_id();
        if (modifier_id != null) {
            stmt.bindString(7, modifier_id);
        }
 
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(8, creator_id);
        }
 
        String modified = entity.getModified();
        if (modified != null) {
            stmt.bindString(9, modified);
        }
 
        String group_avatar = entity.getGroup_avatar();
        if (group_avatar != null) {
            stmt.bindString(10, group_avatar);
        }
 
        String created = entity.getCreated();
        if (created != null) {
            stmt.bindString(11, created);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null for SQL NULL, so a row's key is
        // available without building a Groups object.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Groups readEntity(Cursor cursor, int offset) {
        // The eleven positional arguments must be in column order 0 to 10; two swapped lines would
        // still compile and would put one column's text into another field.
        Groups entity = new Groups( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // merchant_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // is_usable
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // is_delete
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // modifier_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // creator_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // modified
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // group_avatar
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // created
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Groups entity, int offset) {
        // Overwrites all eleven fields of the given object, setting a field to null where its
        // column is NULL, so none of its earlier values survive.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMerchant_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_usable(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIs_delete(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModifier_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreator_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModified(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGroup_avatar(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreated(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Groups entity, long rowId) {
        // The key is the entity's own text id, so the SQLite rowId is ignored and the id already
        // set is returned.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Groups entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Groups entity) {
        // Only a null id counts as missing; any other string counts as a key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks Groups entities as updatable through this DAO.
        return true;
    }
    
}
