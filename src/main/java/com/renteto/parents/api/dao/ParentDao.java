/*
 * Maps Parent objects to rows of the parent SQLite table through greenDAO's AbstractDao, keyed by
 * the text id, with thirteen more TEXT columns from username to weixin_openid. createTable and
 * dropTable run the DDL. The bindValues overloads read each field through a Parent getter and bind
 * it at its 1-based index, while readKey and the readEntity methods take each value from offset
 * plus its 0-based ordinal. Properties fixes this shared numbering, so the ordinals, the CREATE
 * column order, the bind indexes and the cursor offsets must all change together when a column is
 * added, removed or moved.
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
 * DAO for table "parent".
*/
public class ParentDao extends AbstractDao<Parent, String> {

    /**
     * Must match the quoted table name that createTable and dropTable put into their SQL.
     */
    public static final String TABLENAME = "parent";

    /**
     * Properties of entity Parent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes id the key column; it is bound at index 1 and
         * read at offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        /**
         * Worked example of the numbering: avatar has ordinal 5, so bindValues binds it at index 6
         * and readEntity reads it at offset + 5.
         */
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "AVATAR");
        public final static Property Sex = new Property(6, String.class, "sex", false, "SEX");
        /**
         * birthday is a String property over a TEXT column; the DAO stores and returns the text as
         * given, with no date parsing.
         */
        public final static Property Birthday = new Property(7, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Address = new Property(8, String.class, "address", false, "ADDRESS");
        public final static Property Industry = new Property(9, String.class, "industry", false, "INDUSTRY");
        public final static Property Token = new Property(10, String.class, "token", false, "TOKEN");
        public final static Property Pay_password = new Property(11, String.class, "pay_password", false, "PAY_PASSWORD");
        public final static Property Qq_openid = new Property(12, String.class, "qq_openid", false, "QQ_OPENID");
        /**
         * Ordinal 13 is the last column, so one Parent row spans fourteen cursor columns from
         * offset and the last bind index is 14.
         */
        public final static Property Weixin_openid = new Property(13, String.class, "weixin_openid", false, "WEIXIN_OPENID");
    }


    public ParentDao(DaoConfig config) {
        // Passes the configuration, which describes the table and its properties, on to
        // AbstractDao.
        super(config);
    }
    
    public ParentDao(DaoConfig config, DaoSession daoSession) {
        // Same as the config-only constructor, but also passes the DaoSession on to AbstractDao.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the plain CREATE TABLE makes SQLite raise an error if parent
        // already exists; with true the call has no effect in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"parent\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"NICKNAME\" TEXT," + // 2: nickname
                "\"NAME\" TEXT," + // 3: name
                "\"PHONE\" TEXT," + // 4: phone
                "\"AVATAR\" TEXT," + // 5: avatar
                "\"SEX\" TEXT," + // 6: sex
                "\"BIRTHDAY\" TEXT," + // 7: birthday
                "\"ADDRESS\" TEXT," + // 8: address
                "\"INDUSTRY\" TEXT," + // 9: industry
                "\"TOKEN\" TEXT," + // 10: token
                "\"PAY_PASSWORD\" TEXT," + // 11: pay_password
                "\"QQ_OPENID\" TEXT," + // 12: qq_openid
                "\"WEIXIN_OPENID\" TEXT);"); // 13: weixin_openid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false SQLite raises an error when the table is missing; when it runs,
        // every stored parent row goes with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"parent\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Parent entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's value into a
        // slot whose field is null and therefore skipped below; a cleared slot goes in as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Index 1 fills the NOT NULL primary key; a null id is left unbound, arrives as NULL
            // and makes SQLite reject the insert.
            stmt.bindString(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
 
        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(10, industry);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(11, token);
        }
 
        String pay_password = entity.getPay_password();
        if (pay_password != null) {
            stmt.bindString(12, pay_password);
        }
 
        String qq_openid = entity.getQq_openid();
        if (qq_openid != null) {
            stmt.bindString(13, qq_openid);
        }
 
        String weixin_openid = entity.getWeixin_openid();
        if (weixin_openid != null) {
            // Index 14 is weixin_openid's ordinal 13 plus one, the last parameter bound for a
            // Parent row.
            stmt.bindString(14, weixin_openid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Parent entity) {
        // Binds the same fourteen fields at the same indexes as the DatabaseStatement overload,
        // for Android's SQLiteStatement; a change to one overload needs the same change in the
        // other.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
 
        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(10, industry);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(11, token);
        }
 
        String pay_password = entity.getPay_password();
        if (pay_password != null) {
            stmt.bindString(12, pay_password);
        }
 
        String qq_openid = entity.getQq_openid();
        if (qq_openid != null) {
            stmt.bindString(13, qq_openid);
        }
 
        String weixin_openid = entity.getWeixin_openid();
        if (weixin_openid != null) {
            stmt.bindString(14, weixin_openid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null for SQL NULL, so a row's key is
        // available without building a Parent.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Parent readEntity(Cursor cursor, int offset) {
        // The fourteen positional arguments must follow the Parent constructor order, which is the
        // column order 0 to 13.
        Parent entity = new Parent( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatar
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // birthday
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // address
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // industry
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // token
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pay_password
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // qq_openid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // weixin_openid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Parent entity, int offset) {
        // Overwrites all fourteen fields of the given object, setting a field to null where its
        // column is NULL, so none of its earlier values survive.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIndustry(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setToken(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPay_password(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQq_openid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWeixin_openid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Parent entity, long rowId) {
        // The key is the entity's own text id, so the SQLite rowId is ignored and the id already
        // set is returned.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Parent entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Parent entity) {
        // Only a null id counts as missing; any other string counts as a key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks Parent entities as updatable through this DAO.
        return true;
    }
    
}
