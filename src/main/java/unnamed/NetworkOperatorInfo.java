/*
 * Keeps the current network and SIM operator codes in volatile fields, which a PhoneStateListener
 * updates when the service state changes. getInstance creates the single instance lazily with
 * double-checked locking on the class. It runs the init task at once when ThreadUtils.c() is true
 * and otherwise posts it to ThreadUtils.a().
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import org.chromium.base.ThreadUtils;

public class NetworkOperatorInfo {
    public volatile String networkOperator;
    public volatile String simOperator;
    public NetworkOperatorInfo.ServiceStateListener listener;
    public static volatile NetworkOperatorInfo instance;


    public static NetworkOperatorInfo getInstance() {
        NetworkOperatorInfo result = instance;
        if (result == null) {
            synchronized (NetworkOperatorInfo.class) {
                result = instance;
                if (result == null) {
                    result = new NetworkOperatorInfo();
                    InstanceInitTask initTask = new InstanceInitTask(result);
                    if (ThreadUtils.c()) {
                        initTask.run();
                    } else {
                        ThreadUtils.a().post(initTask);
                    }

                    // Assigned after the task is run or posted, so a posted task may still be
                    // pending when callers receive the instance.
                    instance = result;
                }
            }
        }

        return result;
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) AppContextHolder.appContext.getSystemService("phone");
    }

    public class ServiceStateListener extends PhoneStateListener {
        public ServiceState serviceState;

        public ServiceStateListener(ListenerMarker marker) {
        }

        @Override
        public void onServiceStateChanged(ServiceState state) {
            // An equal state is skipped, so the operators are reread only when the state differs
            // from the last one stored.
            if (this.serviceState == null || !this.serviceState.equals(state)) {
                this.serviceState = state;
                TelephonyManager manager = getTelephonyManager();
                // Without a TelephonyManager the new state is still stored, but the operator
                // fields keep their old values.
                if (manager != null) {
                    manager.getNetworkCountryIso();
                    networkOperator = manager.getNetworkOperator();
                    simOperator = manager.getSimOperator();
                }
            }

        }
    }
}
