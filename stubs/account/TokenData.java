// Stand-in for Firebase Auth's GetTokenResult (not served), under the name the code uses.
package account;

public class TokenData {
    public final String token;

    public TokenData(String token) {
        this.token = token;
    }
}
