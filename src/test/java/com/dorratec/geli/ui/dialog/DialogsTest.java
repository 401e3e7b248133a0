/*
 * Shows each of the four dialogs over a bare Robolectric activity and clicks their views.
 * CustomProgressDialog shows a given message or the loading string. EnjoyKindDialog highlights the
 * row of its starting category and reports the code of the tapped row. NoticeDialog reports true
 * on OK and nothing on cancel, and its type relabels or hides buttons. ShareDialog opens at the
 * bottom and reports 1 to 5 for its targets. Every listener is reported::add, so the list holds
 * the reports in click order, including across loop iterations.
 */
package com.dorratec.geli.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorratec.geli.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The four dialogs as a screen of the app uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	private static final int THEME = android.R.style.Theme_DeviceDefault_Dialog_NoActionBar;
	/** The category rows, at the index of their code. */
	private static final int[] CATEGORY_ROWS = { R.id.dialog_kind_enjoy_all, R.id.dialog_kind_enjoy_girl,
			R.id.dialog_kind_enjoy_boy, R.id.dialog_kind_enjoy_shoe, R.id.dialog_kind_enjoy_body,
			R.id.dialog_kind_enjoy_family, R.id.dialog_kind_enjoy_food, R.id.dialog_kind_enjoy_decorate,
			R.id.dialog_kind_enjoy_cosmetic, R.id.dialog_kind_enjoy_date };

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<Object> reported = new ArrayList<Object>();

	@Test
	public void progressShowsTheMessageOrTheLoadingHintUntilDismissed() {
		CustomProgressDialog dialog = new CustomProgressDialog(activity, THEME);
		dialog.show("正在提交");
		TextView tip = (TextView) dialog.findViewById(R.id.tipTextView);
		assertEquals("正在提交", tip.getText().toString());
		dialog.dismiss();
		assertFalse(dialog.isShowing());

		// Showing again with null after a message replaces the old text with the loading hint, so
		// the same tip view is checked again.
		dialog.show(null);
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.dialog_hint_loading), tip.getText().toString());
	}

	@Test
	public void categoryPickerHighlightsOnlyTheCurrentCategory() {
		// A row counts as lit only when its background is a plain colour equal to bg_color; any
		// other kind of background counts as not lit.
		int highlight = activity.getResources().getColor(R.color.bg_color);
		for (int category = 0; category < CATEGORY_ROWS.length; category++) {
			EnjoyKindDialog dialog = new EnjoyKindDialog(activity, THEME, reported::add, category);
			dialog.show();
			for (int code = 0; code < CATEGORY_ROWS.length; code++) {
				Drawable background = dialog.findViewById(CATEGORY_ROWS[code]).getBackground();
				boolean lit = background instanceof ColorDrawable && ((ColorDrawable) background).getColor() == highlight;
				// The message names the category and the row, so a failure among the 10 by 10
				// checks points to its exact pair.
				assertEquals("category " + category + ", row " + code, code == category, lit);
			}
			dialog.dismiss();
		}
	}

	@Test
	public void categoryPickerReportsTheTappedRowAndCloses() {
		for (int code = 0; code < CATEGORY_ROWS.length; code++) {
			EnjoyKindDialog dialog = new EnjoyKindDialog(activity, THEME, reported::add, 0);
			dialog.show();
			dialog.findViewById(CATEGORY_ROWS[code]).performClick();
			// reported grows by one per iteration, so index code holds this iteration's report;
			// for example, tapping row 4 must report 4.
			assertEquals(code, reported.get(code));
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void noticeOkReportsTrueAndCancelOnlyCloses() {
		NoticeDialog dialog = new NoticeDialog(activity, THEME, "提示", "确定删除吗？", reported::add);
		dialog.show();
		assertEquals("提示", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		assertEquals("确定删除吗？", ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
		dialog.findViewById(R.id.dialog_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(reported.isEmpty());

		dialog.show();
		dialog.findViewById(R.id.dialog_ok).performClick();
		assertFalse(dialog.isShowing());
		// Cancel added nothing, so OK's report is the first entry.
		assertEquals(true, reported.get(0));
	}

	@Test
	public void noticeTypesRelabelOrLeaveOneButton() {
		// Type 1 keeps both buttons but gives them the labels checked below.
		NoticeDialog upgrade = new NoticeDialog(activity, THEME, "升级", "有新版本", reported::add, 1);
		upgrade.show();
		assertEquals("现在升级", ((TextView) upgrade.findViewById(R.id.dialog_ok)).getText().toString());
		assertEquals("以后再说", ((TextView) upgrade.findViewById(R.id.dialog_cancel)).getText().toString());

		// Type 3 leaves only OK: cancel and dialog_line are GONE rather than invisible, so they
		// take no space.
		NoticeDialog single = new NoticeDialog(activity, THEME, "提示", "已提交", reported::add, 3);
		single.show();
		assertEquals(View.VISIBLE, single.findViewById(R.id.dialog_ok).getVisibility());
		assertEquals(View.GONE, single.findViewById(R.id.dialog_cancel).getVisibility());
		assertEquals(View.GONE, single.findViewById(R.id.dialog_line).getVisibility());
	}

	@Test
	public void shareOpensAtTheBottomAndEachTargetReportsItsCode() {
		int[] targets = { R.id.dialog_share_weixin, R.id.dialog_share_friend, R.id.dialog_share_contect,
				R.id.dialog_share_qzone, R.id.dialog_share_qq };
		for (int i = 0; i < targets.length; i++) {
			ShareDialog dialog = new ShareDialog(activity, THEME, reported::add, "标题", "内容");
			dialog.showDialog(0, 0);
			assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
			dialog.findViewById(targets[i]).performClick();
			// Target i reports i + 1, so the five targets report 1 to 5 in the order of the
			// targets array.
			assertEquals(i + 1, reported.get(i));
			assertFalse(dialog.isShowing());
		}

		ShareDialog dialog = new ShareDialog(activity, THEME, reported::add, "标题", "内容");
		dialog.showDialog(0, 0);
		dialog.findViewById(R.id.dialog_share_delete).performClick();
		assertFalse(dialog.isShowing());
		// The delete view closes the dialog without adding a report, so the list still holds only
		// the five target codes.
		assertEquals(targets.length, reported.size());
	}
}
