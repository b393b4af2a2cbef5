/*
 * Text creative: bind reads the text ("c"), font size ("fs"), colour ("fc") and style letters
 * ("fa") from the map. createView lays them out in a RelativeLayout with the text centred and a
 * small italic "Ads by Appmedia" label in the bottom-right corner.
 */
package com.bw.appmedia.creative;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bw.appmedia.ad.AdSdk;
import com.bw.appmedia.ad.AdTemplate;
import com.bw.appmedia.util.ImageUtils;

import java.util.Map;

public final class TextCreative extends AdTemplate {	

	private String content;
	private int textSize;
	private int textColor;
	private boolean bold;
	private boolean italic;	
	
	@Override
	public final View createView(Context uiContext) {
		
		RelativeLayout tvLayout = new RelativeLayout(uiContext);
		RelativeLayout.LayoutParams textLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		TextView textView = new TextView(uiContext);
		
		// Picks the style from the flags; for example, fa "bi" gives BOLD_ITALIC and "b" gives
		// BOLD.
		int typeFaceStyle = bold && italic ? Typeface.BOLD_ITALIC
				: bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL;

		textView.setTypeface(textView.getTypeface(), typeFaceStyle);
		textView.setTextColor(textColor);
		textView.setTextSize(textSize);
		textView.setText(content);		
		
		// Ten pixels of horizontal padding keep the text off the layout's side edges.
		textView.setPadding(10, 0, 10, 0);
		textLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		textView.setGravity(Gravity.LEFT);
		textView.setLayoutParams(textLayoutParam);
		tvLayout.addView(textView);
		
		RelativeLayout.LayoutParams logoLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		TextView logoView = new TextView(uiContext);
		logoView.setTextColor(textColor);
		logoView.setTextSize(10);
		logoView.setTypeface(logoView.getTypeface(), Typeface.ITALIC);
		logoView.setText("Ads by Appmedia");
		
		logoView.setPadding(0, 0, 3, 3);
		logoLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		logoLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		logoView.setLayoutParams(logoLayoutParam);
		tvLayout.addView(logoView);
		
		return tvLayout;
	}

	/**
	 * For a "c" of "  Summer sale on all shoes today  " the trimmed 30 characters become "Summer
	 * sale on all s"; a missing "c" gives empty text.
	 */
	@Override
	public final void bind(Map map) {		
		// content is trimmed and cut to at most 20 characters
		content = map.get("c") == null ? "" :((String)map.get("c")).trim().length() <= 20 ? ((String)map.get("c")).trim() : ((String)map.get("c")).trim().substring(0,20);
		
		// A size of 0 or a missing "fs" falls back to 14; a non-numeric value makes parseInt throw
		// NumberFormatException.
		String tmp = (String)map.get("fs");
		if (tmp != null) {
			textSize=Integer.parseInt(tmp);
			if (textSize==0)
				textSize=14;
		} else {
			textSize=14;
		}
		
		// A missing or empty "fc" uses AdSdk.textColor, which AdView fills from its textColor
		// setting.
		tmp=(String)map.get("fc");
		if (tmp!=null && tmp.length()>0) {
			textColor=ImageUtils.parseColor(tmp);
		} else {
			textColor= AdSdk.textColor;
		}
		
		// Any "b" or "i" in the string sets bold or italic, so "ib" sets both. A missing or empty
		// value keeps the flags from an earlier bind, which are false on a fresh instance.
		tmp=(String)map.get("fa");
		if(tmp!=null && tmp.length()>0){
			bold=tmp.indexOf("b")>=0;
			italic=tmp.indexOf("i")>=0;
		}
	}

}
