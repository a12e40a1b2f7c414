/*
 * Runs work for a bound service on a background handler thread that every manager with the same
 * name shares. connect and enqueue only wrap the request in a task that receives this manager and
 * post it to that thread. Through the manager, the tasks reach its shared state: the binder, the
 * bound flag, the connection and the queued task list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务连接管理器
 * @param <T> 传入的所依赖的服务对象
 *
 */
public final class ServiceConnectionManager<T extends IInterface> {
  public final Logger3 logger;
  public final String name;
  public final Context context;
  public final Intent bindIntent;

  public final BinderProvider<T> binderProvider;
  public final WeakReference<ConnectionCallbacks> callbacksRef;

  public final List<ServiceTask> queuedTasks = new ArrayList<>();

  public boolean bound;

  public T binder;
  public ServiceConnection serviceConnection;

  public final IBinder.DeathRecipient deathRecipient =
          new ServiceDeathRecipient(this);

  /**
   * The map is keyed by name and guarded by synchronizing on the map itself.
   */
  public static final Map<String, Handler> HANDLERS = new HashMap<String, Handler>();

  /**
   * 向处理线程提交连接任务
   */
  public final void connect() {
    postToHandler(new ConnectTask(this));
  }

  /**
   * 提交本类类型希望处理的任务的方法
   * @param task 要提交的任务对象
   */
  public final void enqueue(ServiceTask task) {
    // The wrapper task is given both the original task and its completion object.
    postToHandler(new BindServiceTask(this, task.completion, task));
  }

  /**
   * 标准初始化提供服务管理器的方法
   * @param context 传入上下文
   * @param logger 传入记录器
   * @param action 待处理的对象名
   * @param bindIntent 对象的意图绑定
   * @param binderProvider 实体生成器
   */
  public ServiceConnectionManager(Context context, Logger3 logger, String action, Intent bindIntent,
                           BinderProvider<T> binderProvider) {
    this.context = context;
    this.logger = logger;
    this.name = action;
    this.bindIntent = bindIntent;
    this.binderProvider = binderProvider;
    // Starts as an empty weak reference, so this constructor registers no callbacks.
    this.callbacksRef = new WeakReference<>(null);
  }

  /**
   * 交给加载线程对目标服务进行处理
   * @param runnable 处理要用的送入线程
   */
  public final void postToHandler(ServiceTask runnable) {
    Handler handler;
    synchronized (HANDLERS) {
      // The first post for a name starts a HandlerThread at priority 10 and caches a Handler on
      // its looper; later posts reuse it, so tasks for that name run one at a time in posting
      // order.
      if (!HANDLERS.containsKey(name)) {
        // 同名服务共用一个处理线程
        HandlerThread handlerThread = new HandlerThread(name, 10);
        handlerThread.start();
        HANDLERS.put(name, new Handler(handlerThread.getLooper()));
      }
      handler = HANDLERS.get(name);
    }
    // The post happens outside the lock; getLooper waits until the new thread's looper exists, so
    // the handler is ready here.
    handler.post(runnable);
  }
}
