/*
 * Robolectric tests of the parameter editor: the defaults shown, saving a changed rate and its use
 * by the main calculator, rejection of blank or non-numeric input, and clearing. The app keeps its
 * parameters in shared preferences, which the tests read to check that nothing was saved.
 */
package com.lenovo.SHGJJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditParameterActivityTest {
	private EditParameterActivity editor;

	@Before
	public void open() {
		ShgjjUtil.isFirstSetUp(RuntimeEnvironment.getApplication());
		editor = Robolectric.setupActivity(EditParameterActivity.class);
	}

	private String field(int id) {
		// Reads a field's text through the helper in SHGJJTest.
		return SHGJJTest.text(editor, id);
	}

	private void type(int id, String value) {
		((TextView) editor.findViewById(id)).setText(value);
	}

	private static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.lenovo.SHGJJ", Context.MODE_PRIVATE);
	}

	@Test
	public void showsTheDefaults() {
		// Numbers are shown with one decimal, e.g. 22 as "22.0".
		assertEquals("22.0", field(R.id.para_edit_company_old_salary));
		assertEquals("44.0", field(R.id.para_edit_company_cost_total));
		assertEquals("18.0", field(R.id.para_edit_personal_cost_total));
		assertEquals("10698.0", field(R.id.para_edit_sanjin_max));
		assertEquals("134.0", field(R.id.para_edit_jbgjj_min));
		assertEquals("100000.0", field(R.id.para_edit_bcgjj_max));
	}

	@Test
	public void savedRateIsUsedByTheCalculator() {
		type(R.id.para_edit_company_old_salary, "20");
		editor.findViewById(R.id.btn_save).performClick();
		// Saving shows the success toast and closes the editor.
		assertEquals("设置保存成功", ShadowToast.getTextOfLatestToast());
		assertTrue(editor.isFinishing());

		SHGJJ main = Robolectric.setupActivity(SHGJJ.class);
		// The main screen shows the saved rate as a percent label.
		assertEquals("(20.0%)", SHGJJTest.text(main, R.id.tv_company_old_salary));
		((TextView) main.findViewById(R.id.edit_total_salary)).setText("10000");
		main.findViewById(R.id.btn_submit).performClick();
		// 10000 at 20 percent gives 2000, checked within 0.01.
		assertEquals(2000.0, Double.parseDouble(SHGJJTest.text(main, R.id.edit_company_old_salary)), 0.01);
		// With the rate at 20 instead of 22, the company total reads 42 instead of 44.
		assertEquals("42.0", field(R.id.para_edit_company_cost_total));
	}

	@Test
	public void blankOrNonNumberFieldAlertsAndSavesNothing() {
		type(R.id.para_edit_company_old_salary, "20");
		type(R.id.para_edit_bcgjj_min, " ");
		editor.findViewById(R.id.btn_save).performClick();
		// A blank field is rejected with an alert that names the field.
		assertEquals("补充公积金汇缴额下限：请输入有效的数字！",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		type(R.id.para_edit_bcgjj_min, "0");
		// A lone "." gets the alert without a field name.
		type(R.id.para_edit_jbgjj_max, ".");
		editor.findViewById(R.id.btn_save).performClick();
		assertEquals("请输入有效的数字！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Neither save closed the editor or stored a value.
		assertFalse(editor.isFinishing());
		assertFalse(preferences().contains(ShgjjUtil.KEY_PRE_WORK_YANGLAO));
	}

	@Test
	public void clearKeepsTheLimits() {
		editor.findViewById(R.id.btn_clear).performClick();
		// Clear empties the rate fields but keeps the limit fields, with the lower limit shown as
		// 0.0.
		assertEquals("", field(R.id.para_edit_company_old_salary));
		assertEquals("", field(R.id.para_edit_company_cost_total));
		assertEquals("", field(R.id.para_edit_personal_bchouse_salary));
		assertEquals("10698.0", field(R.id.para_edit_sanjin_max));
		assertEquals("0.0", field(R.id.para_edit_bcgjj_min));
	}
}
