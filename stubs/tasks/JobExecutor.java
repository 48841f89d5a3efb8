// Stand-in for the executor type Play services' tasks run listeners on (served, but the app reaches its private internals).
package tasks;

import java.util.concurrent.Executor;

public interface JobExecutor extends Executor {
}
