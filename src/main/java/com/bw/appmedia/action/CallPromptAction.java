/*
 * Shows a confirmation dialog that names the msisdn parameter. The positive button passes the same
 * params and context to CallClickListener, which opens the dialer. The negative button's listener
 * does nothing, so that button only closes the dialog.
 */
package com.bw.appmedia.action;

import android.app.AlertDialog;
import android.content.Context;

import com.bw.appmedia.ad.ActionHandler;

import java.util.Map;

/**
 * Action handler for voice call prompt.
 * 
 * @see ActionHandler
 */
public final class CallPromptAction implements ActionHandler {
	@Override
	public final void handle(final Map params, final Context context) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(
				"提示").setMessage(
				"即将为您接通" + params.get("msisdn")
						+ "，请按确定键继续！");

		final CallClickListener call = new CallClickListener(this, params, context);
		builder.setPositiveButton("确定", 
				call);
		
		builder.setNegativeButton("取消", new CancelCallClickListener(this));
		builder.create().show();
	}

}
