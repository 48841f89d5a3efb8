// Stand-in for Firebase Auth's backend client (not served), under the name the code uses: runs a request
// and returns it as a completed task.
package authapi;

import tasks.Job;
import tasks.JobImpl;

public class AuthApiClient {
    public Job execute(ApiRequest request) {
        JobImpl job = new JobImpl();
        try {
            job.setResult(request.perform());
        } catch (Exception e) {
            job.setException(e);
        }
        return job;
    }
}
