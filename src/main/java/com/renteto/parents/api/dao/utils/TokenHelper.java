/*
 * Gives the Token table the shared BaseDbHelper calls, with Void as key.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.Token;
import com.renteto.parents.api.dao.TokenDao;

public class TokenHelper extends BaseDbHelper<Token, Void> {
    public TokenHelper(TokenDao dao) {
        super(dao);
    }
}
