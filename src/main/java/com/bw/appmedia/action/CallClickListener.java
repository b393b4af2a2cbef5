/*
 * Handles the confirm button of the call prompt built by CallPromptAction. On click it builds a
 * tel URI from the msisdn parameter and starts the dialer through the stored context.
 */
package com.bw.appmedia.action;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

final class CallClickListener implements DialogInterface.OnClickListener {
	private CallPromptAction action;
	
	private final Map params;
	
	private final Context context;
	
	CallClickListener(final CallPromptAction action, final Map params, final Context context) {
		this.action = action;
		this.params = params;
		this.context = context;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		final Uri uri = Uri.parse("tel://"
				+ params.get("msisdn"));
		// ACTION_DIAL only opens the dialer with the number filled in, so the user still has to
		// place the call.
		final Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		context.startActivity(intent);
	}

}
