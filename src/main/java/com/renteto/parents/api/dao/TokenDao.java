/*
 * Stores Token objects as key/value string pairs in a two-column SQLite table through greenDAO.
 * The static createTable and dropTable methods manage the table, and bindValues copies an entity's
 * two strings into insert parameters. The readEntity pair either builds a new entity from a cursor
 * row or refills an existing one. TOKEN_KEY is an ordinary text column, not a primary key, so the
 * DAO reports no key and nothing stops two rows from sharing a token_key.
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
 * DAO for table "token".
*/
public class TokenDao extends AbstractDao<Token, Void> {

    public static final String TABLENAME = "token";

    /**
     * Properties of entity Token.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 give each column's cursor position relative to the read offset, and the
         * bind position is the ordinal plus one.
         */
        public final static Property Token_key = new Property(0, String.class, "token_key", false, "TOKEN_KEY");
        public final static Property Token_val = new Property(1, String.class, "token_val", false, "TOKEN_VAL");
    }


    public TokenDao(DaoConfig config) {
        super(config);
    }
    
    public TokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No key or unique constraint is created, so a lookup by token_key has to query that
        // column and may return several rows.
        db.execSQL("CREATE TABLE " + constraint + "\"token\" (" + //
                "\"TOKEN_KEY\" TEXT," + // 0: token_key
                "\"TOKEN_VAL\" TEXT);"); // 1: token_val
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"token\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Token entity) {
        // Null values are not bound below, so clearing first leaves those parameters as SQL NULL
        // rather than holding values from the last Token bound.
        stmt.clearBindings();
 
        String token_key = entity.getToken_key();
        if (token_key != null) {
            stmt.bindString(1, token_key);
        }
 
        String token_val = entity.getToken_val();
        if (token_val != null) {
            stmt.bindString(2, token_val);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Token entity) {
        // Uses the same binding as the DatabaseStatement overload, so any change to the columns
        // has to be made in both.
        stmt.clearBindings();
 
        String token_key = entity.getToken_key();
        if (token_key != null) {
            stmt.bindString(1, token_key);
        }
 
        String token_val = entity.getToken_val();
        if (token_val != null) {
            stmt.bindString(2, token_val);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Token readEntity(Cursor cursor, int offset) {
        // Builds a new Token from the row starting at offset; for example, offset 0 reads
        // token_key from column 0 and token_val from column 1, turning SQL NULL into null.
        Token entity = new Token( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // token_key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // token_val
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Token entity, int offset) {
        // Refills an existing Token in place instead of creating one, using the same column
        // positions as the constructor form.
        entity.setToken_key(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setToken_val(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Token entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Token entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Token entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
