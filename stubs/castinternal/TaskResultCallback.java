// Stand-in for the Google Cast framework (not served; there is no Cast device here): the binder through which the Cast service
// answers a Bundle request; the answer completes the task.
package castinternal;

import android.os.Binder;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskResultCallback extends Binder {
    public final int kind;
    public final TaskCompletionSource source;

    public TaskResultCallback(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }

    public void onResult(Bundle result) {
        source.setResult(result);
    }
}
