/*
 * Tracks one service bind request and forwards its connection callbacks to every registered
 * ServiceConnection. bind marks the binding as connecting and asks the manager's ServiceChecker to
 * bind. On success it posts a timeout message (what 1, tagged with the request) after
 * bindTimeoutMillis. Both callbacks run under manager.lock: they cancel that message, store the
 * binder and component name, notify each registered connection, then set the state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 表示一个服务绑定，并把连接回调转发给已登记的ServiceConnection。
 */
public final class ServiceBinding implements ServiceConnection {
    public final ServiceSupervisor.ServiceRequest request;
    public final Map<ServiceConnection, ServiceConnection> connections;
    // 1: 已连接, 2: 未连接, 3: 正在连接
    public int state;

    public final ServiceManager manager;
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;

    public ServiceBinding(ServiceManager manager, ServiceSupervisor.ServiceRequest request) {
        this.manager = manager;
        this.request = request;
        this.connections = new HashMap<ServiceConnection, ServiceConnection>();
        this.state = 2;
    }

    public final void bind(String action) {
        state = 3;
        ServiceChecker serviceChecker = manager.serviceChecker;
        Context context = manager.context;
        // The intent and flags come from the request; bound records whether the bind call was
        // accepted.
        bound = serviceChecker.bindService(context, request.getIntent(context), this, request.bindFlags);
        if (bound) {
            // 发送绑定超时消息
            final Message msg = manager.handler.obtainMessage(1, request);
            manager.handler.sendMessageDelayed(msg, manager.bindTimeoutMillis);
        } else {
            // On refusal the state returns to 2 (not connected) and unbindService is still called.
            // The IllegalArgumentException Android throws for an unregistered connection is
            // swallowed.
            state = 2;
            try {
                ServiceChecker sc = manager.serviceChecker;
                Context cc = manager.context;
                Objects.requireNonNull(sc);
                cc.unbindService(this);
            } catch (IllegalArgumentException e) {
                //ignore
            }
        }
    }

    /**
     * 与服务的连接断开时调用，并通知所有已登记的连接。
     *
     * @param className 服务的具体组件名称。
     */
    @Override
    public final void onServiceDisconnected(ComponentName className) {
        synchronized (manager.lock) {
            // Removing message 1 for this request cancels the pending bind timeout.
            manager.handler.removeMessages(1, request);
            binder = null;
            componentName = className;
            for (final ServiceConnection connection : connections.values()) {
                connection.onServiceDisconnected(className);
            }
            // The state is set only after the listeners run, so a listener reading it still sees
            // the previous value.
            state = 2;
        }
    }

    /**
     * 与服务的连接建立时调用，并通知所有已登记的连接。
     *
     * @param className 服务的具体组件名称。
     * @param service   服务返回的通信通道。
     */
    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        synchronized (manager.lock) {
            // Cancels the same timeout as a disconnect, so a connection that arrives in time is
            // not also treated as timed out.
            manager.handler.removeMessages(1, request);
            binder = service;
            componentName = className;
            for (final ServiceConnection connection : connections.values()) {
                connection.onServiceConnected(className, service);
            }
            state = 1;
        }
    }
}
