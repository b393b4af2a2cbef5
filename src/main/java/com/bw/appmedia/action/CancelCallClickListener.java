/*
 * Negative-button listener for the call prompt. Its click does nothing, so pressing it only lets
 * the dialog close.
 */
package com.bw.appmedia.action;

import android.content.DialogInterface;

final class CancelCallClickListener implements DialogInterface.OnClickListener {
	private CallPromptAction action;
	
	CancelCallClickListener(final CallPromptAction action) {
		this.action = action;
	}
	
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
            // Do nothing.
    }
}
