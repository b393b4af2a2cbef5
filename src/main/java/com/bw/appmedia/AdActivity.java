/*
 * Full-screen activity that renders one ad chosen by the "type" intent extra. Type "1" builds a
 * WebCreative through CreativeFactory code 3 and loads the "url" extra into it. Type "2" shows the
 * ad held by AdSdk.getCurrentAd, or finishes at once when the "op" extra is "close". Any other
 * type leaves the window without a content view, and refreshing stops when a type "2" activity is
 * destroyed.
 */
package com.bw.appmedia;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bw.appmedia.creative.CreativeFactory;
import com.bw.appmedia.ad.AdBase;
import com.bw.appmedia.ad.AdManager;
import com.bw.appmedia.ad.AdSdk;
import com.bw.appmedia.ad.AdTemplate;

import java.util.HashMap;
import java.util.Map;

public class AdActivity extends Activity {
	
	private static Handler mHandler=null;
	private String type;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// The title feature has to be requested before setContentView below, or the framework
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);			
		
		Bundle extras = getIntent().getExtras();
		
		type = extras.getString("type");
		
		if (type.equalsIgnoreCase("1")) {
			LinearLayout layout = new LinearLayout(this);
			layout.setOrientation(LinearLayout.VERTICAL);
			
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
			
			AdTemplate webCreative = CreativeFactory.create(3);
			
			Map<String, String> map = new HashMap<String, String>();
			
			// WebCreative.bind reads the page address from key "s".
			map.put("s",extras.getString("url"));
			
			webCreative.bind(map);
			
			layout.addView(webCreative.createView(getBaseContext()), params);
			
			setContentView(layout);
		} else if (type.equalsIgnoreCase("2")) {
			String op = extras.getString("op");
			
			if (op != null && op.equalsIgnoreCase("close")) {
				finish();
			} else {
				AdBase ad = AdSdk.getCurrentAd();
				LinearLayout layout = new LinearLayout(this);
				layout.setOrientation(LinearLayout.VERTICAL);
				// The ad fills the empty layout before that layout becomes the content view.
				ad.show(this, layout);
				
				setContentView(layout);
			}
		}
		
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Only type "2" stops refreshing when the activity is destroyed.
		if (type.equalsIgnoreCase("2")) {
			AdManager.stopRefreshing();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
