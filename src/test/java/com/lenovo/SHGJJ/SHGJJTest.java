/*
 * Robolectric tests drive the SHGJJ screen by typing a total salary and an optional contribution
 * base, clicking submit and reading the resulting amounts back as numbers. The calculate helper
 * creates the activity lazily and then reuses it, so any field a test does not reset keeps what
 * the previous click left there. Rates and limits come from the shared preferences file
 * com.lenovo.SHGJJ, which tests seed with store before the activity exists, or clear to bring back
 * the first-run dialog. The @Before step runs ahead of every test, so no first-run dialog appears
 * unless a test clears the preferences.
 */
package com.lenovo.SHGJJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SHGJJTest {
	private SHGJJ activity;

	/**
	 * Without this call the activity would open the first-run dialog, as
	 * firstRunAsksForTheRatesOnce shows after clearing the preferences.
	 */
	@Before
	public void notFirstRun() {
		ShgjjUtil.isFirstSetUp(RuntimeEnvironment.getApplication());
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * An empty base string leaves the base for the activity to derive from the total.
	 */
	private void calculate(String total, String base) {
		if (activity == null)
			activity = Robolectric.setupActivity(SHGJJ.class);
		((TextView) activity.findViewById(R.id.edit_total_salary)).setText(total);
		((TextView) activity.findViewById(R.id.edit_three_salary)).setText(base);
		activity.findViewById(R.id.btn_submit).performClick();
	}

	private String field(int id) {
		return text(activity, id);
	}

	/**
	 * Throws NumberFormatException on an empty field, so call it only after a calculation has
	 * succeeded.
	 */
	private double amount(int id) {
		return Double.parseDouble(field(id));
	}

	/**
	 * commit writes synchronously, so the value is already there when a later setupActivity reads
	 * it.
	 */
	private static void store(String key, float value) {
		RuntimeEnvironment.getApplication().getSharedPreferences("com.lenovo.SHGJJ", Context.MODE_PRIVATE)
				.edit().putFloat(key, value).commit();
	}

	@Test
	public void startShowsEachRate() {
		activity = Robolectric.setupActivity(SHGJJ.class);
		assertEquals("(22.0%)", field(R.id.tv_company_old_salary));
		assertEquals("(44.0%)", field(R.id.tv_company_cost_total));
		assertEquals("(18.0%)", field(R.id.tv_personal_cost_total));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void firstRunAsksForTheRatesOnce() {
		RuntimeEnvironment.getApplication().getSharedPreferences("com.lenovo.SHGJJ", Context.MODE_PRIVATE).edit().clear().commit();
		activity = Robolectric.setupActivity(SHGJJ.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("友情提醒", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the work posted to the main looper so that the dismissal has taken effect before it
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// If the same dialog is still the latest, no new one was shown, so declining once still
		// counts as having run once.
		Robolectric.setupActivity(SHGJJ.class);
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

		RuntimeEnvironment.getApplication().getSharedPreferences("com.lenovo.SHGJJ", Context.MODE_PRIVATE).edit().clear().commit();
		SHGJJ third = Robolectric.setupActivity(SHGJJ.class);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(third).getNextStartedActivity();
		assertEquals(EditParameterActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void calculateWithDefaultRates() {
		// The default rates give 8% + 2% + 1% + 7% = 18% of 10000 = 1800 personally, leaving 8200.
		// Tax on 8200 − 2000 = 6200 is 25 + 150 + 450 + 240 = 865.
		calculate("10000", "");
		assertEquals(10000.0, amount(R.id.edit_three_salary), 0.01);
		assertEquals(800.0, amount(R.id.edit_personal_old_salary), 0.01);
		assertEquals(200.0, amount(R.id.edit_personal_theorpy_salary), 0.01);
		assertEquals(100.0, amount(R.id.edit_personal_unjob_salary), 0.01);
		assertEquals(700.0, amount(R.id.edit_personal_house_salary), 0.01);
		assertEquals(1800.0, amount(R.id.edit_personal_cost_total), 0.01);
		assertEquals(8200.0, amount(R.id.edit_after_four), 0.01);
		assertEquals(865.0, amount(R.id.edit_personal_tax), 0.01);
		assertEquals(7335.0, amount(R.id.edit_after_tax), 0.01);
		assertEquals(4400.0, amount(R.id.edit_company_cost_total), 0.01);
	}

	@Test
	public void baseIsClampedUnlessTyped() {
		calculate("20000", "");
		// 20000 is above the upper limit, so the base stops at 10698, and 8% of that is 855.84.
		// Housing is still 7% of the full 20000.
		assertEquals(10698.0, amount(R.id.edit_three_salary), 0.01);
		assertEquals(855.84, amount(R.id.edit_personal_old_salary), 0.01);
		assertEquals(1400.0, amount(R.id.edit_company_house_salary), 0.01);
		assertEquals(1400.0, amount(R.id.edit_personal_house_salary), 0.01);
		calculate("1500", "");
		// 1500 is below the lower limit, so the base rises to 2140.
		assertEquals(2140.0, amount(R.id.edit_three_salary), 0.01);
		calculate("20000", "5000");
		assertEquals(5000.0, amount(R.id.edit_three_salary), 0.01);
		assertEquals(400.0, amount(R.id.edit_personal_old_salary), 0.01);
		((TextView) activity.findViewById(R.id.edit_gjj_salary)).setText("3000");
		activity.findViewById(R.id.btn_submit).performClick();
		assertEquals(3000.0, amount(R.id.edit_gjj_salary), 0.01);
		assertEquals(210.0, amount(R.id.edit_company_house_salary), 0.01);
	}

	@Test
	public void companyFundsAreClamped() {
		// The values are written before calculate creates the activity, so that it reads them. The
		// rate is 5, with a cap of 300 and a floor of 50.
		store(ShgjjUtil.KEY_PRE_WORK_BUCHONGZHUFANG, 5);
		store(ShgjjUtil.KEY_PRE_BCGJJ_MAX, 300);
		store(ShgjjUtil.KEY_PRE_BCGJJ_MIN, 50);
		calculate("30000", "");
		assertEquals(1498.0, amount(R.id.edit_company_house_salary), 0.01);
		// 5% of 30000 is 1500, which is cut to the cap of 300.
		assertEquals(300.0, amount(R.id.edit_company_bchouse_salary), 0.01);
		((TextView) activity.findViewById(R.id.edit_gjj_salary)).setText("");
		calculate("1000", "");
		assertEquals(134.0, amount(R.id.edit_company_house_salary), 0.01);
		assertEquals(50.0, amount(R.id.edit_company_bchouse_salary), 0.01);
	}

	@Test
	public void taxBrackets() {
		// Typed bases of 0 leave no contributions, so the taxable income is the salary less 2000.
		activity = Robolectric.setupActivity(SHGJJ.class);
		// Pairs of salary and expected tax. For example, 5000 leaves 3000 taxable: 500 at 5%, 1500
		// at 10% and 1000 at 15% give 25 + 150 + 150 = 325.
		double[][] cases = {{1500, 0}, {2000, 0}, {2500, 25}, {3000, 75}, {5000, 325}, {12000, 1625},
				{32000, 6125}, {52000, 11625}, {72000, 18125}, {92000, 25625}, {152000, 52125}};
		for (double[] c : cases) {
			((TextView) activity.findViewById(R.id.edit_gjj_salary)).setText("0");
			calculate(String.valueOf(c[0]), "0");
			assertEquals("salary " + c[0], c[1], amount(R.id.edit_personal_tax), 0.001);
		}
	}

	@Test
	public void emptyTooLargeOrNonNumberSalaryIsRefused() {
		calculate("", "");
		assertEquals("数据为空", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// Above the 1–1000000 range named in the message below.
		calculate("2000000", "");
		assertEquals("无效的数据", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		calculate(".", "");
		assertEquals("请输入有效的数据(1-1000000)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// No calculation has succeeded on this activity, so the result field is still empty.
		assertEquals("", field(R.id.edit_after_tax));
	}

	@Test
	public void clearEmptiesTheFields() {
		calculate("10000", "");
		activity.findViewById(R.id.btn_clear).performClick();
		assertEquals("", field(R.id.edit_total_salary));
		assertEquals("", field(R.id.edit_three_salary));
		assertEquals("", field(R.id.edit_personal_cost_total));
		assertEquals("", field(R.id.edit_after_tax));
	}

	@Test
	public void menuOpensTheEditor() {
		activity = Robolectric.setupActivity(SHGJJ.class);
		// The editor entry is the menu item with id Menu.FIRST + 1.
		shadowOf(activity).clickMenuItem(Menu.FIRST + 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(EditParameterActivity.class.getName(), intent.getComponent().getClassName());
	}
}
