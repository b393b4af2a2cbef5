/*
 * Holds the default rates, base limits and tax threshold that apply when nothing is stored, the
 * SharedPreferences key names SHGJJ reads rates and limits under, and small helpers for toasts,
 * dialogs and a one-time first-run flag. Preference access here goes to the file named after the
 * package, the same file SHGJJ reads.
 */
package com.lenovo.SHGJJ;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public class ShgjjUtil 
{
	/**
	 * Boolean key whose absence marks the first run.
	 */
	public static final String KEY_FIRST_SETUP = "first_setup";
	/**
	 * Fallback clamp range for the base derived from the salary.
	 */
	public static final float THREE_BASE_MAX = (float)(10698.00);
	public static final float THREE_BASE_MIN = (float)(2140.00);
	/**
	 * Fallback clamp range applied to the company basic gjj amount itself, not to a base.
	 */
	public static final float GJJ_MAX = (float)(1498.00);
	public static final float GJJ_MIN = (float)(134.00);
	/**
	 * Fallback percentages, 44.0 summed for the company items read by SHGJJ.
	 */
	public static final float BILI_COMPANY_YANGLAO = (float)(22.00);
	public static final float BILI_COMPANY_YILIAO = (float)(12.00);
	public static final float BILI_COMPANY_SHIYE = (float)(2.00);
	public static final float BILI_COMPANY_JBGJJ = (float)(7.00);
	public static final float BILI_COMPANY_SHENGYU = (float)(0.5);
	public static final float BILI_COMPANY_GONGSHANG = (float)(0.5);
	public static final float BILI_PERSONAL_YANGLAO = (float)(8.00);
	public static final float BILI_PERSONAL_YILIAO = (float)(2.00);
	public static final float BILI_PERSONAL_SHIYE = (float)(1.00);
	
	/**
	 * Amount subtracted from the after-contribution remainder before the bracket lookup in
	 * SHGJJ.calculateTax.
	 */
	public static final float TAX_BASE_POINT = 2000;
	
	// 单位工作缴交养老金比例
	public static final String KEY_PRE_WORK_YANGLAO = "work_yanglao";
	
	// 个人缴交养老金比例
	public static final String KEY_PRE_PRIVATE_YANGLAO = "private_yanglao";
	
	// 单位工作缴交医疗保险金比例
	public static final String KEY_PRE_WORK_YILIAO = "work_yiliao";
	
	// 个人缴交医疗保险金比例
	public static final String KEY_PRE_PRIVATE_YILIAO = "private_yiliao";
	
	// 单位工作缴交失业基金比例
	public static final String KEY_PRE_WORK_SHIYE = "work_shiye";
	
	// 个人缴纳需要失业基金比例
	public static final String KEY_PRE_PRIVATE_SHIYE = "private_shiye";
	
	// 单位缴交基本住房公积金比例
	public static final String KEY_PRE_WORK_JIBENZHUFANG = "work_jibenzhufang";
	
	// 个人缴纳基本住房公积金比例
	public static final String KEY_PRE_PRIVATE_JIBENZHUFANG = "private_jibenzhufang";
	
	// 单位工作缴交生育费比例
	public static final String KEY_PRE_WORK_SHENGYU = "work_shengyu";
	
	// 单位工作缴交工伤保险比例
	public static final String KEY_PRE_WORK_GONGSHANG = "work_gongshang";
	
	// 单位工作缴交补充住房公积金比例
	public static final String KEY_PRE_WORK_BUCHONGZHUFANG = "work_buchongzhufang";
	
	// 个人缴交补充住房公积金比例
	public static final String KEY_PRE_PRIVATE_BUCHONGZHUFANG = "private_buchongzhufang";

    // 三金最小值
    public static final String KEY_PRE_SANJIN_MIN = "sanjin_min";
    
    // 三金最大值
    public static final String KEY_PRE_SANJIN_MAX = "sanjin_max";
    
    // 基本公积金最小值
    public static final String KEY_PRE_JBGJJ_MIN = "jbgjj_min";
    
    // 基本公积金最大值
    public static final String KEY_PRE_JBGJJ_MAX = "jbgjj_max";
    
    // 补充公积金最小值
    public static final String KEY_PRE_BCGJJ_MIN = "bcgjj_min";
    
    // 补充公积金最大值
    public static final String KEY_PRE_BCGJJ_MAX = "bcgjj_max";
	
	
	/**
	 * 显示消息
	 * 
	 * @param text
	 */
	public static void showToast(Context context , String text)
	{
		// Uses the long duration and needs no view, so any Context works.
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

    /**
	 * 是否为首次设置
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isFirstSetUp(Context context)
	{
		// Reads the flag with true as the default, then always stores false, so only the first
		// call after install returns true and every later call returns false. commit writes
		// synchronously, so the flag is persisted before return.
		SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		boolean isFirstSetUp = sp.getBoolean(KEY_FIRST_SETUP, true);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean(KEY_FIRST_SETUP, false);
		edit.commit();
		return isFirstSetUp;
	}

	/**
	 * Dialog with only a title and message and no buttons; it closes by the back key or a touch
	 * outside.
	 */
	public static void showMessageDialog(Context context, String title, String msg)
	{
		new AlertDialog.Builder(context).setTitle(title)
				.setMessage(msg).create().show();
	}
}
