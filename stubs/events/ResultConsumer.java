// Stand-in for the Facebook login activity-result handler (facebook-login is not in the build), under the
// name the code uses.
package events;

public interface ResultConsumer {
    void accept(Object result);
}
