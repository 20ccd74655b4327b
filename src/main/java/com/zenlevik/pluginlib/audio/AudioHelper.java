/*
 * Sends an audio-control command as a push through PushService and reports failures to a callback
 * the caller supplies. controlDevice wraps the ControlBean's text in a PushMessage stamped with
 * ORDER_AUDIO_CONTROL and this app's package name, which makes PluginSocketInterceptor send it
 * over HTTP rather than the socket. Success is only logged; only failures reach the callback.
 */
package com.zenlevik.pluginlib.audio;

import android.content.Context;

import com.zenlevik.api.push.CommonPushReq;
import com.zenlevik.api.push.PushMessage;
import com.zenlevik.api.push.PushService;
import com.zenlevik.pluginlib.Constant;
import com.zenlevik.pluginlib.StockholmLogger;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AudioHelper {
    private final String TAG = "AudioHelper";
    private PushService pushService;
    private Context context;
    /**
     * Holds the callback from the latest controlDevice call; a later call replaces it, so an
     * earlier request still in flight reports its failure to the newer callback.
     */
    private ControlDeviceCallback controlDeviceCallback;

    @Inject
    public AudioHelper(Context context, PushService pushService) {
        this.context = context;
        this.pushService = pushService;
    }

    public void controlDevice(ControlBean controlBean, ControlDeviceCallback callback) {
        this.controlDeviceCallback = callback;
        PushMessage pushMessage = new PushMessage(Constant.ORDER_AUDIO_CONTROL, context.getPackageName());
        pushMessage.setAddition(controlBean.toString());

        // The request runs on the io scheduler and results, the timeout included, arrive on the
        // main thread, so the callback runs on the main thread.
        pushService.sendPush(new CommonPushReq(pushMessage)).subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Fails on either a non-2xx HTTP status or a body whose isSuccess is false;
                    // the body is dereferenced whenever the status is successful.
                    if (resp.isSuccessful() && resp.body().isSuccess()) {
                        StockholmLogger.d(TAG, "send control action success");
                    } else {
                        if (null != controlDeviceCallback) {
                            controlDeviceCallback.onControlDeviceFail();
                        }
                    }
                }, e -> {
                    if (null != controlDeviceCallback) {
                        controlDeviceCallback.onControlDeviceFail();
                    }
                    StockholmLogger.e(TAG, "send control action error:" + e.toString());
                });
    }

    public interface ControlDeviceCallback {
        void onControlDeviceFail();
    }
}
