// Stand-in for the Facebook login task's completion (facebook-login is not in the build), under the name
// the code uses.
package completion;

public final class TaskFinisher {
    public interface Callback {
        void complete();
    }
}
