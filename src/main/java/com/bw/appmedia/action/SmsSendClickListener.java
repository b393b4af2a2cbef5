/*
 * Confirm-button listener for the SMS prompt. It builds an smsto URI from msisdn, for example
 * "smsto:123", prefills the message body with msg and starts the composer.
 */
package com.bw.appmedia.action;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

final class SmsSendClickListener implements DialogInterface.OnClickListener {
	
	private SmsPromptAction action;
	
        private final Map params;

        SmsSendClickListener(final SmsPromptAction action, final Map params) {
                this.action = action;
                this.params = params;
        }

        @Override
        public final void onClick(final DialogInterface dialog, final int which) {
                final Uri smsUri = Uri.parse("smsto:"
                                + params.get("msisdn"));
                final Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
                // msg must be a String or null, since any other type fails this cast.
                intent.putExtra("sms_body", (String) params.get("msg"));
                
                // Uses the context saved by SmsPromptAction.handle, so this listener works only
                // for a dialog built there.
                this.action.context.startActivity(intent);
        }
}
