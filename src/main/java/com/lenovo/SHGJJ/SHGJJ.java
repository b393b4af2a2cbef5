/*
 * Activity that turns an entered monthly salary into per-item company and personal contribution
 * amounts, the amount left after the personal share, the tax on that remainder and the take-home
 * figure. On every resume it rereads the percentage rates and base limits stored under ShgjjUtil
 * keys, and writes the rates into the bracketed labels. Pressing submit runs collectData, which
 * parses the three input boxes, derives the two bases and computes every amount into fields.
 * showResults then copies those fields into the text boxes. Clear empties the boxes, and both the
 * menu item and the first-run dialog open EditParameterActivity.
 */
package com.lenovo.SHGJJ;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bw.appmedia.AdView;

public class SHGJJ extends Activity 
{

	/**
	 * Upper bound for the entered salary; collectData compares the parsed double against it and
	 * refuses larger values with a dialog.
	 */
	private static final long MAX_SALARY = 1000000;
	/**
	 * Item id for the single options menu entry, offset from Menu.FIRST so onOptionsItemSelected
	 * can match it.
	 */
	private static final int OPTIONS_MENU_EDIT = Menu.FIRST + 1 ;
	private Button btn_submit;
	private Button btn_clear;
	private EditText edit_total_salary; 
	private EditText edit_three_salary;
	private EditText edit_gjj_salary;
	
	
	private EditText edit_company_old_salary;
	private EditText edit_company_theropy_salary;
	private EditText edit_company_unjob_salary;
	private EditText edit_company_house_salary;
	private EditText edit_company_gs_salary;
	private EditText edit_company_sy_salary;
	private EditText edit_company_bchouse_salary;
	private EditText edit_company_cost_total;
	
	private EditText edit_person_old_salary;
	private EditText edit_person_theropy_salary;
	private EditText edit_person_unjob_salary;
	private EditText edit_person_house_salary;
	private EditText edit_person_bchouse_salary;
	private EditText edit_person_cost_total;
	
	private EditText edit_after_four;
	private EditText edit_personal_tax;
	private EditText edit_after_tax;
	
	private TextView tv_company_bcgjj;
	private TextView tv_personal_bcgjj;
	private TextView tv_company_cost_total;
	private TextView tv_personal_cost_total;
	
	
	/**
	 * Last parsed salary. It feeds both base defaults and the after-contribution amount.
	 */
	private double tax_before_salary=0;	
	/**
	 * Base that the company and personal rates for the non-gjj items are applied to, either typed
	 * in or clamped from the salary.
	 */
	private double three_base=0;		
	private double gjj_base=0;			
	/**
	 * Rates held as percentages (7.0 means 7%), filled by getAllSettings and divided by 100 at
	 * each use in collectData.
	 */
	private double bili_company_money_yanglao=0;		
	private double bili_company_money_yiliao=0;
	private double bili_company_money_shiye=0;	
	private double bili_company_money_gjj=0;
	private double bili_company_money_gongshang=0;
	private double bili_company_money_shengyu=0;
	private double bili_company_money_bcgjj=0;		
	private double bili_company_bili_bcgjj=0;	
	private double bili_company_money_cost_total=0;
	private double bili_personal_money_yanglao=0;		
	private double bili_personal_money_yiliao=0;
	private double bili_personal_money_shiye=0;	
	private double bili_personal_money_gjj=0;
	private double bili_personal_money_bcgjj=0;		
	private double bili_personal_money_cost_total=0;
	/**
	 * Computed amounts, overwritten on each successful submit and read only by showResults.
	 */
	private double company_money_yanglao=0;		
	private double company_money_yiliao=0;
	private double company_money_shiye=0;	
	private double company_money_gjj=0;
	private double company_money_gongshang=0;
	private double company_money_shengyu=0;
	private double company_money_bcgjj=0;	
	private double company_bili_bcgjj=0;		
	private double company_money_cost_total=0;
	private double personal_money_yanglao=0;		
	private double personal_money_yiliao=0;
	private double personal_money_shiye=0;	
	private double personal_money_gjj=0;
	private double personal_money_bcgjj=0;		
	private double personal_money_cost_total=0;
	private double money_after_four=0;			
	private double money_personal_tax=0;				
	private double money_after_tax=0;
	
	/**
	 * Runs the calculation. Any non-numeric text in the three input boxes makes Double.parseDouble
	 * throw, and the catch turns that into an invalid-data dialog instead of a crash; showResults
	 * is not reached then.
	 */
	private View.OnClickListener submitListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			try
			{
				collectData(); 
			}
			catch (NumberFormatException e)
			{
				showMessageDialog("无效的数据", "请输入有效的数据(1-1000000)");
			}
		}
	};
		
	private View.OnClickListener clearListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			clearAll(); 
		}
	};
	
	/**
	 * Clamp limits start at the ShgjjUtil defaults and are replaced with stored values by
	 * getAllSettings on every resume.
	 */
	private float dsanjin_max=ShgjjUtil.THREE_BASE_MAX;
	private float dsanjin_min=ShgjjUtil.THREE_BASE_MIN;
	private float djbgjj_max=ShgjjUtil.GJJ_MAX;
	private float djbgjj_min=ShgjjUtil.GJJ_MIN;
	/**
	 * Both supplementary limits default to 0 here and in getAllSettings when nothing is stored.
	 */
	private float dbcgjj_max=0;
	private float dbcgjj_min=0;
	
	
    /**
     * Hides the title bar and goes fullscreen before setContentView, since requestWindowFeature
     * must precede content. Views are looked up here, once, so onResume can fill labels.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);
        initUI();
        initTVUI();
        // isFirstSetUp also clears the stored flag, so this prompt appears on only the first
        // launch.
        if (ShgjjUtil.isFirstSetUp(this))
        {
        	showEditParaMessageDialog("友情提醒", "尊敬的用户："+"\n由于您是首次使用该软件,请先设置您所在城市的四金比例!");
        }
        AdView.setTest(false);
      
    }

	@Override
	protected void onResume()
	{
		// Settings are reloaded before initData so the labels show current rates, including any
		// changed while EditParameterActivity was in front.
		getAllSettings();
		initData(); 
		super.onResume();
	}
	
    @Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
        menu.add(Menu.NONE, OPTIONS_MENU_EDIT, 0, "编辑参数");
		return true;
	}
	
	/**
	 * Returns true for every item, whether or not it matched the edit entry.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId()) 
		{
		case OPTIONS_MENU_EDIT: 
		{
			startActivity(new Intent(SHGJJ.this,EditParameterActivity.class));
		}
		break;
		}
		return true;
	}
	
	/**
	 * Caches the buttons and text boxes and attaches the two click listeners; must run after
	 * setContentView or findViewById returns null.
	 */
	private void initUI()
	{
		btn_submit = (Button)findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(submitListener);
		
		btn_clear = (Button)findViewById(R.id.btn_clear);
		btn_clear.setOnClickListener(clearListener);
		
		edit_company_gs_salary = (EditText)findViewById(R.id.edit_company_gs_salary);
		edit_company_house_salary = (EditText)findViewById(R.id.edit_company_house_salary);
		edit_company_old_salary = (EditText)findViewById(R.id.edit_company_old_salary);
		edit_company_sy_salary = (EditText)findViewById(R.id.edit_company_sy_salary);
		edit_company_theropy_salary = (EditText)findViewById(R.id.edit_company_theropy_salary);
		edit_company_unjob_salary = (EditText)findViewById(R.id.edit_company_unjob_salary);
		edit_company_bchouse_salary = (EditText)findViewById(R.id.edit_company_bchouse_salary);
		edit_company_cost_total = (EditText)findViewById(R.id.edit_company_cost_total);
		edit_company_gs_salary = (EditText)findViewById(R.id.edit_company_gs_salary);
		
		edit_gjj_salary = (EditText)findViewById(R.id.edit_gjj_salary);
		edit_three_salary = (EditText)findViewById(R.id.edit_three_salary);
		edit_total_salary = (EditText)findViewById(R.id.edit_total_salary);
		
		edit_person_house_salary = (EditText)findViewById(R.id.edit_personal_house_salary);
		edit_person_bchouse_salary = (EditText)findViewById(R.id.edit_personal_bchouse_salary);
		edit_person_old_salary = (EditText)findViewById(R.id.edit_personal_old_salary);
		edit_person_theropy_salary = (EditText)findViewById(R.id.edit_personal_theorpy_salary);
		edit_person_unjob_salary = (EditText)findViewById(R.id.edit_personal_unjob_salary);
		edit_person_cost_total = (EditText)findViewById(R.id.edit_personal_cost_total);
		
		edit_after_four = (EditText)findViewById(R.id.edit_after_four);
		edit_personal_tax = (EditText)findViewById(R.id.edit_personal_tax);
		edit_after_tax = (EditText)findViewById(R.id.edit_after_tax);
		
		tv_company_bcgjj = (TextView)findViewById(R.id.tv_company_bcgjj);
		tv_personal_bcgjj = (TextView)findViewById(R.id.tv_personal_bcgjj);
		tv_company_cost_total = (TextView)findViewById(R.id.tv_company_cost_total);
		tv_personal_cost_total = (TextView)findViewById(R.id.tv_personal_cost_total);
		
	}
	
	/**
	 * Resets every input and result box to empty and the two supplementary labels to "(0%)". The
	 * rate fields and computed amounts keep their values.
	 */
	private void clearAll()
	{
		edit_company_gs_salary.setText("");
		edit_company_house_salary.setText("");
		edit_company_old_salary.setText("");
		edit_company_sy_salary.setText("");
		edit_company_theropy_salary.setText("");
		edit_company_unjob_salary.setText("");
		
		edit_company_cost_total.setText("");
		edit_company_bchouse_salary.setText("");
		
		edit_gjj_salary.setText("");
		edit_three_salary.setText("");
		edit_total_salary.setText("");
		
		edit_after_four.setText("");
		edit_personal_tax.setText("");
		edit_after_tax.setText("");
		
		edit_person_house_salary.setText("");
		edit_person_old_salary.setText("");
		edit_person_theropy_salary.setText("");
		edit_person_unjob_salary.setText("");
		edit_person_cost_total.setText("");
		edit_person_bchouse_salary.setText("");
		
		tv_company_bcgjj.setText("(0%)");
		tv_personal_bcgjj.setText("(0%)");
	} 	
	
	/**
	 * An empty salary box gives the empty-data dialog; otherwise the salary is parsed and checked
	 * against MAX_SALARY before anything else. Worked example with default rates and limits:
	 * salary 5000, other boxes empty, gives base 5000, personal total 18% of 5000 = 900, remainder
	 * 4100, tax on 2100 = 190, take-home 3910.
	 */
	private void collectData()
	{	
		String str_total = edit_total_salary.getText().toString();
		String str_three = edit_three_salary.getText().toString();
		String str_gjj = edit_gjj_salary.getText().toString();
		if (!"".equals(str_total)) 
		{
			tax_before_salary = Double.parseDouble(str_total); 
			if (tax_before_salary > MAX_SALARY)
			{
				showMessageDialog("无效的数据", "请输入有效的数据(1-1000000)");
			}
			else 
			{
				// A typed base is used as is, without clamping; only the derived base is limited
				// to the stored range.
				if (!"".equals(str_three))
				{
					three_base = Double.parseDouble(str_three); 
					edit_three_salary.setText(str_three);
				}
				else
				{
					// Salary clamped into [dsanjin_min, dsanjin_max]: with the defaults, a salary
					// of 1500 gives a base of 2140, and 20000 gives 10698.
					if (tax_before_salary <= dsanjin_min)
						three_base = dsanjin_min;
					else if (tax_before_salary >= dsanjin_max)
						three_base = dsanjin_max;
					else three_base = tax_before_salary;
				}
				// When the box is empty the whole salary is the base for both the basic and
				// supplementary gjj amounts.
				if (!"".equals(str_gjj))
				{
					gjj_base = Double.parseDouble(str_gjj);
					edit_gjj_salary.setText(str_gjj);
				}
				else gjj_base = tax_before_salary; 
				company_money_yanglao = three_base*(bili_company_money_yanglao/100);
				company_money_yiliao = three_base*(bili_company_money_yiliao/100);
				company_money_shiye = three_base*(bili_company_money_shiye/100);
				company_money_shengyu = three_base*(bili_company_money_shengyu/100);
				company_money_gongshang = three_base*(bili_company_money_gongshang/100);
				company_money_gjj = gjj_base*(bili_company_money_gjj/100);
				
				// The company basic gjj amount, not its base, is clamped: 7% of 5000 = 350 stays,
				// while 7% of 30000 = 2100 becomes the default cap of 1498.
				if (company_money_gjj <= djbgjj_min)
					company_money_gjj = djbgjj_min;
				else if (company_money_gjj >= djbgjj_max)
					company_money_gjj = djbgjj_max;
				
				company_money_bcgjj = gjj_base*(bili_company_money_bcgjj/100);
				if (company_money_bcgjj <= dbcgjj_min)
					company_money_bcgjj = dbcgjj_min;
				else if (company_money_bcgjj >= dbcgjj_max)
					company_money_bcgjj = dbcgjj_max;
				// Personal amounts use the same bases as the company ones but have no clamping.
				personal_money_yanglao = three_base*(bili_personal_money_yanglao/100);
				personal_money_yiliao = three_base*(bili_personal_money_yiliao/100);
				personal_money_shiye = three_base*(bili_personal_money_shiye/100);
				personal_money_gjj = gjj_base*(bili_personal_money_gjj/100);
				personal_money_bcgjj = gjj_base*(bili_personal_money_bcgjj/100);
				
				// Company total is the sum of seven items; personal total covers five, since there
				// are no personal shengyu or gongshang rates.
				company_money_cost_total = company_money_yanglao+company_money_yiliao+
				company_money_shiye+company_money_shengyu+company_money_gongshang+
				company_money_gjj+company_money_bcgjj; 
				personal_money_cost_total = personal_money_yanglao+
				personal_money_yiliao+personal_money_shiye+personal_money_gjj+
				personal_money_bcgjj;
				// Only the personal share is deducted from the salary; the company total is shown
				// but does not affect take-home pay.
				money_after_four = tax_before_salary-personal_money_cost_total;
				// The ShgjjUtil threshold is subtracted before the bracket lookup, so a remainder
				// at or below it is taxed at 0.
				money_personal_tax = calculateTax(money_after_four-ShgjjUtil.TAX_BASE_POINT);
				money_after_tax = money_after_four-money_personal_tax;
				showResults();
			}
		} 
		else showMessageDialog("数据为空", "请输入有效的数据(1-1000000)");
	}
	
	/**
	 * Writes the bases back as well, so the user sees which base was derived when a box was left
	 * empty. Each value goes through formatDouble.
	 */
	private void showResults()
	{
		edit_three_salary.setText(formatDouble(three_base));
		edit_total_salary.setText(formatDouble(tax_before_salary));
		edit_gjj_salary.setText(formatDouble(gjj_base));
		edit_company_old_salary.setText(formatDouble(company_money_yanglao));
		edit_company_theropy_salary.setText(formatDouble(company_money_yiliao));
		edit_company_unjob_salary.setText(formatDouble(company_money_shiye));
		edit_company_house_salary.setText(formatDouble(company_money_gjj));
		edit_company_bchouse_salary.setText(formatDouble(company_money_bcgjj));
		edit_company_sy_salary.setText(formatDouble(company_money_shengyu));
		edit_company_gs_salary.setText(formatDouble(company_money_gongshang));
		edit_company_cost_total.setText(formatDouble(company_money_cost_total));
		edit_person_old_salary.setText(formatDouble(personal_money_yanglao));
		edit_person_theropy_salary.setText(formatDouble(personal_money_yiliao));
		edit_person_unjob_salary.setText(formatDouble(personal_money_shiye));
		edit_person_house_salary.setText(formatDouble(personal_money_gjj));
		edit_person_bchouse_salary.setText(formatDouble(personal_money_bcgjj));
		edit_person_cost_total.setText(formatDouble(personal_money_cost_total));
		edit_after_four.setText(formatDouble(money_after_four));
		edit_personal_tax.setText(formatDouble(money_personal_tax));
		edit_after_tax.setText(formatDouble(money_after_tax));
		// String concatenation of the double rate gives labels such as "(0.0%)" or "(7.0%)".
		tv_company_bcgjj.setText("("+bili_company_money_bcgjj+"%)");
		tv_personal_bcgjj.setText("("+bili_personal_money_bcgjj+"%)");
	}
	
	/**
	 * Truncates, without rounding, to at most two digits after the decimal point: 1234.5678
	 * becomes "1234.56", while 12.5 stays "12.5" because only one digit follows the dot.
	 */
	private String formatDouble(double value)
	{
		String str = String.valueOf(value);
		int dotPos = str.lastIndexOf('.');
		int length = str.length();
		if (length-dotPos > 2) str = str.substring(0, dotPos+3);
		return str;
	}

	/**
	 * Progressive bracket formula: rate times the whole amount minus a quick deduction, which
	 * keeps adjoining brackets equal at their edges (500 gives 25 in both, 2000 gives 175).
	 * Example: 2100 gives 2100*0.15-125 = 190. Negative input matches no branch and returns 0.
	 */
	private double calculateTax(double value)
	{
		double result = 0;
		if (value >= 0 && value <= 500)
			result = value*0.05;
		else if (value > 500 && value <= 2000)
			result = value*0.10 - 25;
		else if (value > 2000 && value <= 5000)
			result = value*0.15 - 125;
		else if (value > 5000 && value <= 20000)
			result = value*0.20 - 375;
		else if (value > 20000 && value <= 40000)
			result = value*0.25 - 1375;
		else if (value > 40000 && value <= 60000)
			result = value*0.30 - 3375;
		else if (value > 60000 && value <= 80000)
			result = value*0.35 - 6375;
		else if (value > 80000 && value <= 100000)
			result = value*0.40 - 10375;
		else if (value > 100000)
			result = value*0.45 - 15375;
		return result;
	}
	
	/**
	 * Reads from the preference file named after the package, the same file ShgjjUtil.isFirstSetUp
	 * uses. Each missing key falls back to a ShgjjUtil default, to 7.0 for personal basic gjj, or
	 * to 0 for the supplementary rates and limits.
	 */
	private void getAllSettings()
	{
		SharedPreferences sp = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		bili_personal_money_bcgjj = sp.getFloat(ShgjjUtil.KEY_PRE_PRIVATE_BUCHONGZHUFANG, 0);
		bili_personal_money_gjj = sp.getFloat(ShgjjUtil.KEY_PRE_PRIVATE_JIBENZHUFANG, 7.0f);
		bili_personal_money_shiye = sp.getFloat(ShgjjUtil.KEY_PRE_PRIVATE_SHIYE, ShgjjUtil.BILI_PERSONAL_SHIYE);
		bili_personal_money_yanglao = sp.getFloat(ShgjjUtil.KEY_PRE_PRIVATE_YANGLAO, ShgjjUtil.BILI_PERSONAL_YANGLAO);
		bili_personal_money_yiliao = sp.getFloat(ShgjjUtil.KEY_PRE_PRIVATE_YILIAO, ShgjjUtil.BILI_PERSONAL_YILIAO);
		
		bili_company_money_bcgjj = sp.getFloat(ShgjjUtil.KEY_PRE_WORK_BUCHONGZHUFANG, 0);
		bili_company_money_gongshang = sp.getFloat(ShgjjUtil.KEY_PRE_WORK_GONGSHANG, ShgjjUtil.BILI_COMPANY_GONGSHANG);
		bili_company_money_gjj = sp.getFloat(ShgjjUtil.KEY_PRE_WORK_JIBENZHUFANG, ShgjjUtil.BILI_COMPANY_JBGJJ);
		bili_company_money_shengyu = sp.getFloat(ShgjjUtil.KEY_PRE_WORK_SHENGYU, ShgjjUtil.BILI_COMPANY_SHENGYU);
		bili_company_money_shiye = sp.getFloat(ShgjjUtil.KEY_PRE_WORK_SHIYE, ShgjjUtil.BILI_COMPANY_SHIYE);
		bili_company_money_yanglao = sp.getFloat(ShgjjUtil.KEY_PRE_WORK_YANGLAO, ShgjjUtil.BILI_COMPANY_YANGLAO);
		bili_company_money_yiliao = sp.getFloat(ShgjjUtil.KEY_PRE_WORK_YILIAO, ShgjjUtil.BILI_COMPANY_YILIAO);
		
		dbcgjj_max = sp.getFloat(ShgjjUtil.KEY_PRE_BCGJJ_MAX, 0);
		dbcgjj_min = sp.getFloat(ShgjjUtil.KEY_PRE_BCGJJ_MIN, 0);
		djbgjj_max = sp.getFloat(ShgjjUtil.KEY_PRE_JBGJJ_MAX, ShgjjUtil.GJJ_MAX);
		djbgjj_min = sp.getFloat(ShgjjUtil.KEY_PRE_JBGJJ_MIN, ShgjjUtil.GJJ_MIN);
		dsanjin_max = sp.getFloat(ShgjjUtil.KEY_PRE_SANJIN_MAX, ShgjjUtil.THREE_BASE_MAX);
		dsanjin_min = sp.getFloat(ShgjjUtil.KEY_PRE_SANJIN_MIN, ShgjjUtil.THREE_BASE_MIN);
	}
	
	
	/**
	 * Rate labels beside each amount, filled only by initData.
	 */
	private TextView tv_company_gs_salary;
	private TextView tv_company_house_salary;
	private TextView tv_company_old_salary;
	private TextView tv_company_sy_salary;
	private TextView tv_company_theropy_salary;
	private TextView tv_company_unjob_salary;
	private TextView tv_person_house_salary;
	private TextView tv_person_old_salary;
	private TextView tv_person_theropy_salary;
	private TextView tv_person_unjob_salary;
	
	/**
	 * Also re-fetches the bcgjj and cost-total labels already cached by initUI; both must run
	 * before the first onResume.
	 */
	private void initTVUI()
	{
		tv_company_gs_salary = (TextView)findViewById(R.id.tv_company_gs_salary);
		tv_company_house_salary = (TextView)findViewById(R.id.tv_company_house_salary);
		tv_company_old_salary = (TextView)findViewById(R.id.tv_company_old_salary);
		tv_company_sy_salary = (TextView)findViewById(R.id.tv_company_sy_salary);
		tv_company_theropy_salary = (TextView)findViewById(R.id.tv_company_theropy_salary);
		tv_company_unjob_salary = (TextView)findViewById(R.id.tv_company_unjob_salary);
		tv_company_bcgjj = (TextView)findViewById(R.id.tv_company_bcgjj);
		tv_company_cost_total = (TextView)findViewById(R.id.tv_company_cost_total);
		
		tv_person_house_salary = (TextView)findViewById(R.id.tv_person_house_salary);
		tv_person_old_salary = (TextView)findViewById(R.id.tv_person_old_salary);
		tv_person_theropy_salary = (TextView)findViewById(R.id.tv_person_theropy_salary);
		tv_person_unjob_salary = (TextView)findViewById(R.id.tv_person_unjob_salary);
		tv_personal_bcgjj = (TextView)findViewById(R.id.tv_personal_bcgjj);
		tv_personal_cost_total = (TextView)findViewById(R.id.tv_personal_cost_total);
	}

	/**
	 * Shows each rate in its label and the summed rates as the total labels; with all defaults the
	 * company total label reads 44.0%.
	 */
	private void initData()
	{
		tv_company_gs_salary.setText("("+bili_company_money_gongshang+"%)");
		tv_company_house_salary.setText("("+bili_company_money_gjj+"%)");
		tv_company_old_salary.setText("("+bili_company_money_yanglao+"%)");
		tv_company_sy_salary.setText("("+bili_company_money_shengyu+"%)");
		tv_company_theropy_salary.setText("("+bili_company_money_yiliao+"%)");
		tv_company_unjob_salary.setText("("+bili_company_money_shiye+"%)");
		tv_company_bcgjj.setText("("+bili_company_money_bcgjj+"%)");
		
		double bili_companyTotal =  bili_company_money_gongshang +
				bili_company_money_yanglao + bili_company_money_gjj + 
				bili_company_money_shengyu + bili_company_money_yiliao + 
				bili_company_money_shiye + bili_company_money_bcgjj;
		
		tv_company_cost_total.setText("("+bili_companyTotal+"%)");
		
		tv_person_house_salary.setText("("+bili_personal_money_gjj+"%)");
		tv_person_old_salary.setText("("+bili_personal_money_yanglao+"%)");
		tv_person_theropy_salary.setText("("+bili_personal_money_yiliao+"%)");
		tv_person_unjob_salary.setText("("+bili_personal_money_shiye+"%)");
		tv_personal_bcgjj.setText("("+bili_personal_money_bcgjj+"%)");
		
		// Personal total rate uses the same five items as the personal cost total in collectData.
		double bili_personalTotal = bili_personal_money_gjj + bili_personal_money_yanglao + bili_personal_money_yiliao + bili_personal_money_shiye + bili_personal_money_bcgjj;
		tv_personal_cost_total.setText("("+bili_personalTotal+"%)");
	}

	/**
	 * Two-button dialog: confirming opens the parameter screen, and cancelling only dismisses it.
	 */
	private void showEditParaMessageDialog(String title, String msg)
	{
		new AlertDialog.Builder(SHGJJ.this).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int which) 
					{
						startActivity(new Intent(SHGJJ.this,EditParameterActivity.class));
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int which) 
					{
						
					}
				}).create().show(); 
	}
	
	/**
	 * Single-button dialog; the null listener means the button just closes it.
	 */
	private void showMessageDialog(String title, String msg)
	{
		new AlertDialog.Builder(SHGJJ.this).setTitle(title)
				.setPositiveButton("确定", null).setMessage(msg).create().show();
	}

}
