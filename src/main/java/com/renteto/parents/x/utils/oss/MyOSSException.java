/*
 * Checked exception carrying only a message, thrown by the blocking upload path in
 * UOSSBatchUpload.
 */
package com.renteto.parents.x.utils.oss;

public class MyOSSException extends Exception{
    public MyOSSException(String message) {
        super(message);
    }
}
