// Stand-in for a Google server-side failure (not served), under the name the code uses.
package server;

public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
