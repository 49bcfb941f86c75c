// Replacement for the unserved xUtils library: the checked exception DbUtils throws.
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause);
    }
}
