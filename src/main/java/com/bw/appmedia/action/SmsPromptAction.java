/*
 * Shows a confirmation dialog quoting the msg and msisdn parameters. The positive button's
 * SmsSendClickListener opens an SMS composer, and the negative button does nothing.
 */
package com.bw.appmedia.action;

import android.app.AlertDialog;
import android.content.Context;

import com.bw.appmedia.ad.ActionHandler;

import java.util.Map;

public final class SmsPromptAction implements ActionHandler {
	Context context;
	
	@Override
	public final void handle(final Map params, final Context context) {
		// Stored before the dialog is shown because SmsSendClickListener reads this field, not a
		// context of its own, when the user confirms.
		this.context = context;
		// Values are concatenated, so a missing msg or msisdn shows as "null" in the prompt.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(
				"提示").setMessage(
				"即将发送短消息\"" + params.get("msg") + "\"\n到\""
						+ params.get("msisdn") + "\"，请按确定键继续！");

		final SmsSendClickListener send = new SmsSendClickListener(this, params);
		builder.setPositiveButton("确定",
                       send);
		
		builder.setNegativeButton("取消", new DismissClickListener(this));
		builder.create().show();
	}
}
