/*
 * Receives Firebase messaging callbacks; each non-empty refreshed token is reported as a
 * "notice_token" analytics event, and incoming messages are not handled.
 */
package com.calnonex.video.maker.push;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.Analytics;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onNewToken(String s) {
        if (!TextUtils.isEmpty(s)) {
            Bundle bundle = new Bundle();
            // long tokens are split over two parameters
            if (s.length() > 90) {
                bundle.putString("token0", s.substring(0,90));
                bundle.putString("token1", s.substring(90));
            } else {
                bundle.putString("token", s);
            }
            Analytics.InstanceHolder.INSTANCE.logEvent("notice_token", bundle);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
    }
}
