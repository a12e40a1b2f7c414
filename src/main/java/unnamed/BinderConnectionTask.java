/*
 * Completes a service connection once its IBinder arrives. It converts the binder to the service
 * interface, registers the manager's death recipient, clears the bound flag, and then runs and
 * empties the manager's queue of waiting tasks.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Iterator;

/**
 * Binder连接相关任务
 */
public final class BinderConnectionTask extends ServiceTask {
    public final ManagerConnection owner;
    public final IBinder binder;

    @Override
    public final void onBinderReady() {
        // 转换IBinder为Interface
        ServiceConnectionManager manager = owner.manager;
        // The converted interface is stored on the manager before linkToDeath, because the next
        // step reads the binder back from it.
        manager.binder = (IInterface) manager.binderProvider.convert(binder);
        ServiceConnectionManager manager1 = owner.manager;
        manager1.logger.log(4, "linkToDeath", new Object[0]);

        try {
            // A RemoteException here is only logged, so the queued tasks still run even when no
            // death notification was registered.
            manager1.binder.asBinder().linkToDeath(manager1.deathRecipient, 0);
        } catch (RemoteException e) {
            manager1.logger.error(e, "linkToDeath failed");
        }

        owner.manager.bound = false;
        // 执行队列中的任务
        Iterator iterator = owner.manager.queuedTasks.iterator();
        while (iterator.hasNext()) {
            ((Runnable) iterator.next()).run();
        }
        // The queue is cleared only after every task has run, so a task is not dropped partway
        // through the loop.
        owner.manager.queuedTasks.clear();
    }

    public BinderConnectionTask(ManagerConnection ol1, IBinder iBinder) {
        owner = ol1;
        binder = iBinder;
    }
}
