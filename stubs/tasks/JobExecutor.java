// Stand-in for the executor type Play services' tasks run listeners on (not served).
package tasks;

import java.util.concurrent.Executor;

public interface JobExecutor extends Executor {
}
