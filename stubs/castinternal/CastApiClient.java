// Stand-in for the Google Cast framework (not served; there is no Cast device here): the Cast API client that runs TaskApiCalls.
// No Cast service is bound, so a call's task stays pending.
package castinternal;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class CastApiClient {
    public Task c(int mode, TaskApiCall call) {
        return new TaskCompletionSource().getTask();
    }
}
