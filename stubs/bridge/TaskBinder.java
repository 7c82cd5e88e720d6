// Stand-in for a Play services callback binder that completes a task source.
package bridge;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/** Reads a status int: 0 then a value completes the task, anything else then a message fails it. */
public class TaskBinder extends Binder {
    public final tasks.TaskSource source;

    public TaskBinder(tasks.TaskSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        int status = data.readInt();
        if (status == 0) source.setResult(data.readValue(getClass().getClassLoader()));
        else source.setException(new RemoteException(status + ": " + data.readString()));
        return true;
    }
}
