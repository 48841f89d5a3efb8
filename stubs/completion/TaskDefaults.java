// Stand-in for the Facebook login task's constants (facebook-login is not in the build), under the name
// the code uses.
package completion;

public final class TaskDefaults {
    public static final int RESULT_CODE = 0;
}
