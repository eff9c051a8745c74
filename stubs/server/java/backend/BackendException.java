// Stand-in for the platform's backend, for tests and the start: an error a handler reports.
package backend;

/**
 * Thrown by a handler to answer {"code": 1, "msg": message}; the app shows the message.
 */
public class BackendException extends RuntimeException {
    public BackendException(String msg) {
        super(msg);
    }
}
