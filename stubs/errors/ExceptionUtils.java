// Stand-in for a runtime library's parameter-check helpers (Kotlin keeps its own private): the
// message for a parameter that must not be null, and a stack trace cut after a given class's frames.
package errors;

import java.util.Arrays;

public final class ExceptionUtils {
    /** Names the parameter and the method whose caller ran the check. */
    public static String nullParameterMessage(String name) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String method = stack.length > 2 ? stack[2].getClassName() + "." + stack[2].getMethodName() : "?";
        return "Parameter " + name + " of " + method + " must not be null";
    }

    public static <T extends Throwable> T trimStackTrace(T throwable, String className) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (className.equals(stack[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }
}
