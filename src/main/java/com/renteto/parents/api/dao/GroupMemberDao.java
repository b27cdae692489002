/*
 * Maps GroupMember objects to rows of the group_member SQLite table through greenDAO's
 * AbstractDao, keyed by the text id. createTable and dropTable run the DDL, the bindValues
 * overloads copy an entity's eight fields into a prepared statement by 1-based index, and the
 * readEntity methods copy a cursor row back by 0-based position from a start offset. Properties
 * holds the shared numbering: a property's ordinal is its column position, so its bind index is
 * ordinal plus one and its cursor slot is offset plus ordinal. A column change therefore has to be
 * made in Properties, the CREATE statement, both bindValues and both readEntity methods together.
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
 * DAO for table "group_member".
*/
public class GroupMemberDao extends AbstractDao<GroupMember, String> {

    /**
     * Must match the quoted table name that createTable and dropTable put into their SQL.
     */
    public static final String TABLENAME = "group_member";

    /**
     * Properties of entity GroupMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes id the key column; the other seven
         * properties are plain TEXT columns numbered 1 to 7 in table order.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Group_id = new Property(1, String.class, "group_id", false, "GROUP_ID");
        public final static Property User_id = new Property(2, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(3, String.class, "user_name", false, "USER_NAME");
        public final static Property User_avatar = new Property(4, String.class, "user_avatar", false, "USER_AVATAR");
        public final static Property User_type = new Property(5, String.class, "user_type", false, "USER_TYPE");
        /**
         * Worked example of the numbering: duty_type has ordinal 6, so bindValues binds it at
         * index 7 and readEntity reads it at offset + 6.
         */
        public final static Property Duty_type = new Property(6, String.class, "duty_type", false, "DUTY_TYPE");
        public final static Property Students = new Property(7, String.class, "students", false, "STUDENTS");
    }


    public GroupMemberDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but also passes the DaoSession on to AbstractDao.
     */
    public GroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the plain CREATE TABLE makes SQLite raise an error if
        // group_member already exists; with true the call has no effect in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"group_member\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"GROUP_ID\" TEXT," + // 1: group_id
                "\"USER_ID\" TEXT," + // 2: user_id
                "\"USER_NAME\" TEXT," + // 3: user_name
                "\"USER_AVATAR\" TEXT," + // 4: user_avatar
                "\"USER_TYPE\" TEXT," + // 5: user_type
                "\"DUTY_TYPE\" TEXT," + // 6: duty_type
                "\"STUDENTS\" TEXT);"); // 7: students
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false SQLite raises an error when the table is missing; when it runs,
        // every stored member row is removed with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"group_member\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMember entity) {
        // Clearing first matters because a statement can be reused: a null field below is skipped,
        // and without the clear its slot would keep the previous entity's value instead of going
        // in as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Index 1 carries the key; a null id leaves it unbound, so it reaches the NOT NULL ID
            // column as NULL and SQLite rejects the insert.
            stmt.bindString(1, id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(2, group_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(4, user_name);
        }
 
        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(5, user_avatar);
        }
 
        String user_type = entity.getUser_type();
        if (user_type != null) {
            stmt.bindString(6, user_type);
        }
 
        String duty_type = entity.getDuty_type();
        if (duty_type != null) {
            stmt.bindString(7, duty_type);
        }
 
        String students = entity.getStudents();
        if (students != null) {
            stmt.bindString(8, students);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMember entity) {
        // Binds the same fields at the same indexes as the DatabaseStatement overload, for
        // Android's SQLiteStatement; a change to one needs the same change in the other.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(2, group_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(4, user_name);
        }
 
        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(5, user_avatar);
        }
 
        String user_type = entity.getUser_type();
        if (user_type != null) {
            stmt.bindString(6, user_type);
        }
 
        String duty_type = entity.getDuty_type();
        if (duty_type != null) {
            stmt.bindString(7, duty_type);
        }
 
        String students = entity.getStudents();
        if (students != null) {
            stmt.bindString(8, students);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null for SQL NULL, so a row's key is
        // available without building a GroupMember.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupMember readEntity(Cursor cursor, int offset) {
        // Positional arguments must follow the GroupMember constructor order, which is the column
        // order; swapping two lines would silently put one column's text into another field.
        GroupMember entity = new GroupMember( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // user_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // duty_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // students
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupMember entity, int offset) {
        // Overwrites every field of the given object, setting it to null where the column is NULL,
        // so none of its previous values survive.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroup_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_avatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDuty_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStudents(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(GroupMember entity, long rowId) {
        // The key is the entity's own text id, so the SQLite rowId is ignored and the id returned
        // is the one already set.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(GroupMember entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GroupMember entity) {
        // Only a null id counts as missing; any other string, whatever its content, counts as a
        // key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks GroupMember entities as updatable through this DAO.
        return true;
    }
    
}
