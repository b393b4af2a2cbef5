/*
 * Negative-button listener for the SMS prompt. A click takes no action beyond the dialog closing.
 */
package com.bw.appmedia.action;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	private SmsPromptAction action;
	
	DismissClickListener(final SmsPromptAction action) {
		this.action = action;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Do nothing.
	}
}
