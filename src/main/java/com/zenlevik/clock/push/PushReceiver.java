/*
 * Turns two broadcast actions into starts of PushMessageService. The config action is forwarded as
 * "action_config" only when the broadcast's package-name extra matches this app's package; the
 * alarm action is forwarded as "action_alarm" with no package check.
 */
package com.zenlevik.clock.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlevik.pluginlib.Constant;

public class PushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("action.stockholm.plugin.sync.config".equals(intent.getAction())) {
			// 判断消息是否发送给了当前插件APP
			if (context.getPackageName().equals(intent.getStringExtra(Constant.KEY_PACKAGE_NAME))) {
				Intent service = new Intent(context, PushMessageService.class);
				service.setAction("action_config");
				context.startService(service);
			}
		} else if ("action.stockholm.plugin.sync.alarm".equals(intent.getAction())) {
			Intent service = new Intent(context, PushMessageService.class);
			service.setAction("action_alarm");
			context.startService(service);
		}
	}
}
