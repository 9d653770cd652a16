/*
 * Part of the stand-in API server (see ApiServer): an error answer, with the status code and
 * message that go into the envelope.
 */
package stubserver;

public class ApiException extends Exception {

    final String status;

    public ApiException(String status, String message) {
        super(message);
        this.status = status;
    }
}
