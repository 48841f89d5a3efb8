// Stand-in for Play services' ApiException (not served), under the name the code uses.
package api;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
