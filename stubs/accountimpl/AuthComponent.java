// Stand-in for Firebase's internal auth component (not served), under the name the code uses.
package accountimpl;

public class AuthComponent {
}
