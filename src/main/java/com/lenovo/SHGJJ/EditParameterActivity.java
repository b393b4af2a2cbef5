/*
 * Lets the user view and edit the company and personal contribution rates and three pairs of upper
 * and lower limits, all kept in the app's private SharedPreferences file named after the package.
 * onCreate makes the screen full-screen, inflates the layout and binds the views and button
 * listeners. Each onResume loads the stored values, using ShgjjUtil defaults for missing keys, and
 * writes them into the text fields along with the computed company and personal totals. The save
 * button runs collectData, which checks and parses every field; saveAllSettings then commits them
 * and the activity finishes. The member float fields are the state shared by loading, parsing and
 * saving.
 */
package com.lenovo.SHGJJ;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

public class EditParameterActivity extends Activity {
	private Button btn_save;
	private Button btn_clear;
	/**
	 * Rate inputs, one per contribution kind on the company side. The cost_total box is a computed
	 * sum for display, and collectData never reads it.
	 */
	private EditText para_edit_company_gs_salary;
	private EditText para_edit_company_house_salary;
	private EditText para_edit_company_old_salary;
	private EditText para_edit_company_sy_salary;
	private EditText para_edit_company_theropy_salary;
	private EditText para_edit_company_unjob_salary;
	private EditText para_edit_company_bchouse_salary;
	private EditText para_edit_company_cost_total;
	private EditText para_edit_person_house_salary;
	private EditText para_edit_person_old_salary;
	private EditText para_edit_person_theropy_salary;
	private EditText para_edit_person_unjob_salary;
	private EditText para_edit_person_bchouse_salary;
	private EditText para_edit_person_cost_total;
	/**
	 * Upper and lower limit inputs for three bases. clearAll leaves these six boxes untouched, so
	 * they keep their text after a clear.
	 */
	private EditText para_edit_sanjin_max;
	private EditText para_edit_sanjin_min;
	private EditText para_edit_jbgjj_max;
	private EditText para_edit_jbgjj_min;
	private EditText para_edit_bcgjj_max;
	private EditText para_edit_bcgjj_min;
	/**
	 * Company-side rates. 0f is only a starting value, because onResume replaces every one of them
	 * from preferences before the user can press save.
	 */
	private float bili_company_money_yanglao = 0f;
	private float bili_company_money_yiliao = 0f;
	private float bili_company_money_shiye = 0f;
	private float bili_company_money_gjj = 0f;
	private float bili_company_money_gongshang = 0f;
	private float bili_company_money_shengyu = 0f;
	private float bili_company_money_bcgjj = 0f;

	/**
	 * Personal-side rates. There is no personal gongshang or shengyu entry, so five values sit
	 * here against seven on the company side, and the personal total adds five terms.
	 */
	private float bili_personal_money_yanglao = 0f;
	private float bili_personal_money_yiliao = 0f;
	private float bili_personal_money_shiye = 0f;
	private float bili_personal_money_gjj = 0f;
	private float bili_personal_money_bcgjj = 0f;

	private static final int OPTIONS_MENU_HELP = Menu.FIRST;

	
	/**
	 * collectData stores the fields and closes the activity only when none is blank and each is a
	 * number; text that is not a number stops it with an alert, before anything is saved.
	 */
	private View.OnClickListener submitListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Blank fields get their own field-named alert inside collectData. Text that
			// Float.parseFloat cannot read, such as "12a", escapes as NumberFormatException and
			// gets this one generic alert instead.
			try {
				collectData();
			} catch (NumberFormatException e) {
				showAlertDialog("请输入有效的数字！");
			}
			
		}
	};
	private View.OnClickListener clearListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Only the on-screen text changes and nothing stored is removed. Leaving and returning
			// reloads the saved values, and pressing save right after a clear stops at the first
			// blank-field alert.
			clearAll();
			
		}
	};
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// The window feature must be requested before setContentView adds content; Android rejects
		// requestFeature once content exists.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 把当前Activity 设为全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_edit_parameters);
		// initUI has to run here, before onResume, because initData in onResume writes into the
		// views that initUI looks up.
		initUI();

	}
	@Override
	protected void onResume() {
		// Loading comes before initData so the boxes show stored values. Because this runs on
		// every resume, unsaved typing is replaced when the screen comes back, and member fields
		// changed by a save that failed partway are reloaded.
		getAllSettings();
		initData();
		super.onResume();
	}

	/**
	 * Binds each view by id and attaches the two listeners. The casts assume the layout declares
	 * these ids with these widget types. The personal boxes use ids spelled differently from their
	 * field names, so a layout change must keep those exact ids.
	 */
	private void initUI() {
		btn_save=(Button)findViewById(R.id.btn_save);
		btn_save.setOnClickListener(submitListener);
		btn_clear=(Button)findViewById(R.id.btn_clear);
		btn_clear.setOnClickListener(clearListener);
		para_edit_company_gs_salary=(EditText)findViewById(R.id.para_edit_company_gs_salary);
		para_edit_company_house_salary=(EditText)findViewById(R.id.para_edit_company_house_salary);
		para_edit_company_old_salary=(EditText)findViewById(R.id.para_edit_company_old_salary);
		para_edit_company_sy_salary=(EditText)findViewById(R.id.para_edit_company_sy_salary);
		para_edit_company_theropy_salary=(EditText)findViewById(R.id.para_edit_company_theropy_salary);
		para_edit_company_unjob_salary=(EditText)findViewById(R.id.para_edit_company_unjob_salary);
		para_edit_company_bchouse_salary=(EditText)findViewById(R.id.para_edit_company_bchouse_salary);
		para_edit_company_cost_total=(EditText)findViewById(R.id.para_edit_company_cost_total);
		
		para_edit_person_house_salary=(EditText)findViewById(R.id.para_edit_personal_house_salary);
		para_edit_person_bchouse_salary=(EditText)findViewById(R.id.para_edit_personal_bchouse_salary);
		para_edit_person_old_salary=(EditText)findViewById(R.id.para_edit_personal_old_salary);
		para_edit_person_theropy_salary=(EditText)findViewById(R.id.para_edit_personal_theorpy_salary);
		para_edit_person_unjob_salary=(EditText)findViewById(R.id.para_edit_personal_unjob_salary);
		para_edit_person_cost_total=(EditText)findViewById(R.id.para_edit_personal_cost_total);
		
		para_edit_sanjin_max=(EditText)findViewById(R.id.para_edit_sanjin_max);
		para_edit_sanjin_min=(EditText)findViewById(R.id.para_edit_sanjin_min);
		para_edit_jbgjj_max=(EditText)findViewById(R.id.para_edit_jbgjj_max);
		para_edit_jbgjj_min=(EditText)findViewById(R.id.para_edit_jbgjj_min);
		para_edit_bcgjj_max=(EditText)findViewById(R.id.para_edit_bcgjj_max);
		para_edit_bcgjj_min=(EditText)findViewById(R.id.para_edit_bcgjj_min);
	}
	
	private void clearAll() {
		para_edit_company_gs_salary.setText("");
		para_edit_company_house_salary.setText("");
		para_edit_company_old_salary.setText("");
		para_edit_company_sy_salary.setText("");
		para_edit_company_theropy_salary.setText("");
		para_edit_company_unjob_salary.setText("");
		para_edit_company_bchouse_salary.setText("");
		para_edit_company_cost_total.setText("");
		
		para_edit_person_house_salary.setText("");
		para_edit_person_old_salary.setText("");
		para_edit_person_theropy_salary.setText("");
		para_edit_person_unjob_salary.setText("");
		para_edit_person_bchouse_salary.setText("");
		para_edit_person_cost_total.setText("");
		
	}
	/**
	 * Limit values shared by getAllSettings, collectData and saveAllSettings. These initial values
	 * only matter until the first onResume, which overwrites all six from preferences.
	 */
	private float dsanjin_max=ShgjjUtil.THREE_BASE_MAX;
	private float dsanjin_min=ShgjjUtil.THREE_BASE_MIN;
	private float djbgjj_max=ShgjjUtil.GJJ_MAX;
	private float djbgjj_min=ShgjjUtil.GJJ_MIN;
	private float dbcgjj_max = 10000000f;
	private float dbcgjj_min = 0;
	/**
	 * Reads the fields in a fixed order and stops at the first blank one with an alert, saving
	 * nothing and leaving the screen open. Only when every field is filled does it show the success
	 * toast, save and close.
	 */
	private void collectData() {
		
		// All text is read up front, but it is checked and parsed one field at a time below.
		String company_gs_salary =para_edit_company_gs_salary.getText().toString();
		String company_house_salary =para_edit_company_house_salary.getText().toString();
		String company_old_salary =para_edit_company_old_salary.getText().toString();
		String company_sy_salary =para_edit_company_sy_salary.getText().toString();
		String company_theropy_salary =para_edit_company_theropy_salary.getText().toString();
		String company_unjob_salary =para_edit_company_unjob_salary.getText().toString();
		String company_bchouse_salary =para_edit_company_bchouse_salary.getText().toString();
		
		String person_house_salary =para_edit_person_house_salary.getText().toString();
		String person_old_salary =para_edit_person_old_salary.getText().toString();
		String person_theropy_salary =para_edit_person_theropy_salary.getText().toString();
		String person_unjob_salary =para_edit_person_unjob_salary.getText().toString();
		String person_bchouse_salary =para_edit_person_bchouse_salary.getText().toString();
		// Each step checks one field for blank, with trim catching whitespace-only text, and only
		// then parses it into its member field. The order (company, then personal, then limits)
		// decides which alert shows when several fields are blank.
		if("".equals(company_old_salary.trim())){
			showAlertDialog("单位-养老保险金：请输入0-100的数字！");
			return;
		}
		// Parsing writes the member field at once. If a later field is blank or unreadable, the
		// fields parsed before it keep their new values in memory, but nothing is saved and the
		// next onResume reloads them.
		bili_company_money_yanglao = Float.parseFloat(company_old_salary);
		if("".equals(company_theropy_salary.trim())){
			showAlertDialog("单位-医疗保险金：请输入0-100的数字！");
			return;
		}
		bili_company_money_yiliao = Float.parseFloat(company_theropy_salary);
		if("".equals(company_unjob_salary.trim())){
			showAlertDialog("单位-失业保险金：请输入0-100的数字！");
			return;
		}
		bili_company_money_shiye = Float.parseFloat(company_unjob_salary);
		if("".equals(company_house_salary.trim())){
			showAlertDialog("单位-基本住房公积金：请输入0-100的数字！");
			return;
		}
		bili_company_money_gjj = Float.parseFloat(company_house_salary);
		if("".equals(company_bchouse_salary.trim())){
			showAlertDialog("单位-补充住房公积金：请输入0-100的数字！");
			return;
		}
		bili_company_money_bcgjj = Float.parseFloat(company_bchouse_salary);
		if("".equals(company_gs_salary.trim())){
			showAlertDialog("单位-工伤保险金：请输入0-100的数字！");
			return;
		}
		bili_company_money_gongshang = Float.parseFloat(company_gs_salary);
		if("".equals(company_sy_salary.trim())){
			showAlertDialog("单位-生育保险金：请输入0-100的数字！");
			return;
		}
		bili_company_money_shengyu = Float.parseFloat(company_sy_salary);
		if("".equals(person_old_salary.trim())){
			showAlertDialog("个人-养老保险金：请输入0-100的数字！");
			return;
		}
		bili_personal_money_yanglao = Float.parseFloat(person_old_salary);
		if("".equals(person_theropy_salary.trim())){
			showAlertDialog("个人-医疗保险金：请输入0-100的数字！");
			return;
		}
		bili_personal_money_yiliao = Float.parseFloat(person_theropy_salary);
		if("".equals(person_unjob_salary.trim())){
			showAlertDialog("个人-失业保险金：请输入0-100的数字！");
			return;
		}
		bili_personal_money_shiye = Float.parseFloat(person_unjob_salary);
		if("".equals(person_house_salary.trim())){
			showAlertDialog("个人-基本住房公积金：请输入0-100的数字！");
			return;
		}
		bili_personal_money_gjj = Float.parseFloat(person_house_salary);
		if("".equals(person_bchouse_salary.trim())){
			showAlertDialog("个人-补充住房公积金：请输入0-100的数字！");
			return;
		}
		bili_personal_money_bcgjj = Float.parseFloat(person_bchouse_salary);
		
		// The limit texts are examined only after all twelve rates have parsed. Any text
		// Float.parseFloat accepts passes, including a negative number or "1e3", which becomes
		// 1000.0.
		String ssanjin_max = para_edit_sanjin_max.getText().toString();
		String ssanjin_min = para_edit_sanjin_min.getText().toString();
		String sjbgjj_max = para_edit_jbgjj_max.getText().toString();
		String sjbgjj_min = para_edit_jbgjj_min.getText().toString();
		String sbcgjj_max = para_edit_bcgjj_max.getText().toString();
		String sbcgjj_min = para_edit_bcgjj_min.getText().toString();
		if("".equals(ssanjin_max.trim())){
			showAlertDialog("三金汇缴上限：请输入有效的数字！");
			return;
		}
		dsanjin_max = Float.parseFloat(ssanjin_max);
		if("".equals(ssanjin_min.trim())){
			showAlertDialog("三金汇缴下限：请输入有效的数字！");
			return;
		}
		dsanjin_min = Float.parseFloat(ssanjin_min);
		if("".equals(sjbgjj_max.trim())){
			showAlertDialog("基本公积金汇缴额上限：请输入有效的数字！");
			return;
		}
		djbgjj_max = Float.parseFloat(sjbgjj_max);
		if("".equals(sjbgjj_min.trim())){
			showAlertDialog("基本公积金汇缴额下限：请输入有效的数字！");
			return;
		}
		djbgjj_min = Float.parseFloat(sjbgjj_min);
		if("".equals(sbcgjj_max.trim())){
			showAlertDialog("补充公积金汇缴额上限：请输入有效的数字！");
			return;
		}
		dbcgjj_max = Float.parseFloat(sbcgjj_max);
		if("".equals(sbcgjj_min.trim())){
			showAlertDialog("补充公积金汇缴额下限：请输入有效的数字！");
			return;
		}
		dbcgjj_min = Float.parseFloat(sbcgjj_min);
		// Reaching this line means every blank check and parse above succeeded. The toast is shown
		// before saveAllSettings runs, and the save does no further checking.
		ShgjjUtil.showToast(EditParameterActivity.this,"设置保存成功");
		saveAllSettings();
		finish();
	}

	private void saveAllSettings() {
		// Uses the same file name and mode as getAllSettings, so the keys written here are the
		// ones read there on the next resume.
		SharedPreferences sp=getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		// Keys named PRIVATE take the personal rates and keys named WORK take the company rates.
		// Each member field goes to exactly one key, 18 puts in all, and none is written until
		// commit.
		edit.putFloat(ShgjjUtil.KEY_PRE_PRIVATE_BUCHONGZHUFANG, bili_personal_money_bcgjj);
		edit.putFloat(ShgjjUtil.KEY_PRE_PRIVATE_JIBENZHUFANG, bili_personal_money_gjj);
		edit.putFloat(ShgjjUtil.KEY_PRE_PRIVATE_SHIYE, bili_personal_money_shiye);
		edit.putFloat(ShgjjUtil.KEY_PRE_PRIVATE_YANGLAO, bili_personal_money_yanglao);
		edit.putFloat(ShgjjUtil.KEY_PRE_PRIVATE_YILIAO, bili_personal_money_yiliao);
		edit.putFloat(ShgjjUtil.KEY_PRE_WORK_BUCHONGZHUFANG, bili_company_money_bcgjj);
		edit.putFloat(ShgjjUtil.KEY_PRE_WORK_GONGSHANG, bili_company_money_gongshang);
		edit.putFloat(ShgjjUtil.KEY_PRE_WORK_JIBENZHUFANG, bili_company_money_gjj);
		edit.putFloat(ShgjjUtil.KEY_PRE_WORK_SHENGYU, bili_company_money_shengyu);
		edit.putFloat(ShgjjUtil.KEY_PRE_WORK_SHIYE, bili_company_money_shiye);
		edit.putFloat(ShgjjUtil.KEY_PRE_WORK_YANGLAO, bili_company_money_yanglao);
		edit.putFloat(ShgjjUtil.KEY_PRE_WORK_YILIAO, bili_company_money_yiliao);
		
		edit.putFloat(ShgjjUtil.KEY_PRE_BCGJJ_MAX, dbcgjj_max);
		edit.putFloat(ShgjjUtil.KEY_PRE_BCGJJ_MIN, dbcgjj_min);
		edit.putFloat(ShgjjUtil.KEY_PRE_JBGJJ_MAX, djbgjj_max);
		edit.putFloat(ShgjjUtil.KEY_PRE_JBGJJ_MIN, djbgjj_min);
		edit.putFloat(ShgjjUtil.KEY_PRE_SANJIN_MAX, dsanjin_max);
		edit.putFloat(ShgjjUtil.KEY_PRE_SANJIN_MIN, dsanjin_min);
		
		// commit writes synchronously, so the values are stored before collectData calls
		// finish.
		edit.commit();
		// The same sums as initData, refreshed from the values just parsed. For example, with
		// company rates gongshang 0.5, gjj 7, yanglao 20, shengyu 1, yiliao 10, shiye 1.5 and
		// bcgjj 0, the box shows 40.0, because float concatenation always prints a decimal part.
		float bili_companyTotal = bili_company_money_gongshang + bili_company_money_gjj+ bili_company_money_yanglao + bili_company_money_shengyu + bili_company_money_yiliao + bili_company_money_shiye +bili_company_money_bcgjj;
		para_edit_company_cost_total.setText(""+bili_companyTotal);
		float bili_personalTotal =  bili_personal_money_gjj+ bili_personal_money_yanglao + bili_personal_money_yiliao + bili_personal_money_shiye + bili_personal_money_bcgjj;
		para_edit_person_cost_total.setText(""+bili_personalTotal);
	}

	/**
	 * Each getFloat returns its default when the key is absent, mostly a ShgjjUtil constant. The
	 * personal gjj default is the literal 7f, and both bcgjj rates default to 0f.
	 * SharedPreferences.getFloat throws ClassCastException if a key holds a value that is not a
	 * float.
	 */
	private void getAllSettings() {
		SharedPreferences sp=getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		bili_personal_money_bcgjj = sp.getFloat(ShgjjUtil.KEY_PRE_PRIVATE_BUCHONGZHUFANG, 0f);
		bili_personal_money_gjj = sp.getFloat(ShgjjUtil.KEY_PRE_PRIVATE_JIBENZHUFANG, 7f);
		bili_personal_money_shiye = sp.getFloat(ShgjjUtil.KEY_PRE_PRIVATE_SHIYE, ShgjjUtil.BILI_PERSONAL_SHIYE);
		bili_personal_money_yanglao = sp.getFloat(ShgjjUtil.KEY_PRE_PRIVATE_YANGLAO, ShgjjUtil.BILI_PERSONAL_YANGLAO);
		bili_personal_money_yiliao = sp.getFloat(ShgjjUtil.KEY_PRE_PRIVATE_YILIAO, ShgjjUtil.BILI_PERSONAL_YILIAO);
		
		bili_company_money_bcgjj = sp.getFloat(ShgjjUtil.KEY_PRE_WORK_BUCHONGZHUFANG, 0f);
		bili_company_money_gongshang = sp.getFloat(ShgjjUtil.KEY_PRE_WORK_GONGSHANG, ShgjjUtil.BILI_COMPANY_GONGSHANG);
		bili_company_money_gjj = sp.getFloat(ShgjjUtil.KEY_PRE_WORK_JIBENZHUFANG, ShgjjUtil.BILI_COMPANY_JBGJJ);
		bili_company_money_shengyu = sp.getFloat(ShgjjUtil.KEY_PRE_WORK_SHENGYU, ShgjjUtil.BILI_COMPANY_SHENGYU);
		bili_company_money_shiye = sp.getFloat(ShgjjUtil.KEY_PRE_WORK_SHIYE, ShgjjUtil.BILI_COMPANY_SHIYE);
		bili_company_money_yanglao = sp.getFloat(ShgjjUtil.KEY_PRE_WORK_YANGLAO, ShgjjUtil.BILI_COMPANY_YANGLAO);
		bili_company_money_yiliao = sp.getFloat(ShgjjUtil.KEY_PRE_WORK_YILIAO, ShgjjUtil.BILI_COMPANY_YILIAO);
		
		// The bcgjj limit defaults are literals here; the other four limits fall back to ShgjjUtil
		// constants.
		dbcgjj_max = sp.getFloat(ShgjjUtil.KEY_PRE_BCGJJ_MAX, 100000.0f);
		dbcgjj_min = sp.getFloat(ShgjjUtil.KEY_PRE_BCGJJ_MIN, 0.0f);
		djbgjj_max = sp.getFloat(ShgjjUtil.KEY_PRE_JBGJJ_MAX, ShgjjUtil.GJJ_MAX);
		djbgjj_min = sp.getFloat(ShgjjUtil.KEY_PRE_JBGJJ_MIN, ShgjjUtil.GJJ_MIN);
		dsanjin_max = sp.getFloat(ShgjjUtil.KEY_PRE_SANJIN_MAX, ShgjjUtil.THREE_BASE_MAX);
		dsanjin_min = sp.getFloat(ShgjjUtil.KEY_PRE_SANJIN_MIN, ShgjjUtil.THREE_BASE_MIN);
	}

	/**
	 * Writes each member field into its box as "" plus the float, so 7f appears as 7.0, which
	 * collectData parses back to the same value. Each total box gets the sum of its side's rates,
	 * seven company terms and five personal ones.
	 */
	private void initData() {
		para_edit_company_gs_salary.setText(""+bili_company_money_gongshang);
		para_edit_company_house_salary.setText(""+bili_company_money_gjj);
		para_edit_company_old_salary.setText(""+bili_company_money_yanglao);
		para_edit_company_sy_salary.setText(""+bili_company_money_shengyu);
		para_edit_company_theropy_salary.setText(""+bili_company_money_yiliao);
		para_edit_company_unjob_salary.setText(""+bili_company_money_shiye);
		para_edit_company_bchouse_salary.setText(""+bili_company_money_bcgjj);
		float bili_companyTotal = bili_company_money_gongshang + bili_company_money_gjj + bili_company_money_yanglao + bili_company_money_shengyu + bili_company_money_yiliao + bili_company_money_shiye +bili_company_money_bcgjj;
		para_edit_company_cost_total.setText(""+bili_companyTotal);
		
		para_edit_person_house_salary.setText(""+bili_personal_money_gjj);
		para_edit_person_old_salary.setText(""+bili_personal_money_yanglao);
		para_edit_person_theropy_salary.setText(""+bili_personal_money_yiliao);
		para_edit_person_unjob_salary.setText(""+bili_personal_money_shiye);
		para_edit_person_bchouse_salary.setText(""+bili_personal_money_bcgjj);
		float bili_personalTotal =  bili_personal_money_gjj+ bili_personal_money_yanglao + bili_personal_money_yiliao + bili_personal_money_shiye + bili_personal_money_bcgjj;
		para_edit_person_cost_total.setText(""+bili_personalTotal);
		
		para_edit_sanjin_max.setText(""+dsanjin_max);
		para_edit_sanjin_min.setText(""+dsanjin_min);
		para_edit_jbgjj_max.setText(""+djbgjj_max);
		para_edit_jbgjj_min.setText(""+djbgjj_min);
		para_edit_bcgjj_max.setText(""+dbcgjj_max);
		para_edit_bcgjj_min.setText(""+dbcgjj_min);
		
	}
	/**
	 * Builds a titled message dialog with no buttons. Every caller returns right after it, so the
	 * dialog only reports the problem and changes no state; the user stays on the screen to
	 * correct the field.
	 */
	private void showAlertDialog(String message){
		AlertDialog alertDialog = new AlertDialog.Builder(EditParameterActivity.this).setTitle("提示").setMessage(message).create();
		alertDialog.show();
	}
}
