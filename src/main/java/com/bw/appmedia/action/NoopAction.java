package com.bw.appmedia.action;

import android.content.Context;

import com.bw.appmedia.ad.ActionHandler;

import java.util.Map;

/**
 * Action handler that does nothing.
 * 
 * @see ActionHandler
 */
public final class NoopAction implements ActionHandler {
	/**
	 * Ignores params and context entirely, so null arguments are accepted.
	 */
	@Override
	public final void handle(final Map params, final Context context) {
		// Noop.
	}
}
