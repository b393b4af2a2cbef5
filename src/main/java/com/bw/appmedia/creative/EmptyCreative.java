/*
 * Creative for unknown codes; its createView returns null, so callers must handle having no view.
 */
package com.bw.appmedia.creative;

import android.content.Context;
import android.view.View;

import com.bw.appmedia.ad.AdTemplate;

public final class EmptyCreative extends AdTemplate {

	@Override
	public final View createView(Context uiContext) {	
		return null;
	}

}
