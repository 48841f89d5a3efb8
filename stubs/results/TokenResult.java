// Stand-in for Firebase Installations' token result (not served), under the name the code uses.
package results;

public class TokenResult {
    private final String token;

    public TokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
