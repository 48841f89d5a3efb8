// Stand-in for Firebase Auth's AuthResult (not served), under the name the code uses.
package data;

public interface TaskResult {
    account.AuthUser getUser();
}
