// Stand-in for androidx.room:room-rxjava2 (2.6.1 is not served by any registry): the exception Room's generated code throws when a Single query finds no row.
package androidx.room;

/** A query that must return a row returned none. */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
