/*
 * Category picker dialog: a grid of ten tappable tiles, one per AppConst category constant, that
 * reports the tapped category to an OnDialogEnjoyListener and then closes. The category passed at
 * construction is the current selection. initviews registers every tile for clicks, and setViewbg
 * paints the tile matching that category with bg_color. onCreate must inflate the layout and size
 * the rows before initviews runs, because both steps look views up by id.
 */
package com.dorratec.geli.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorratec.geli.R;
import com.dorratec.geli.appconst.AppConst;
import com.dorratec.geli.util.UserInfoUtil;

public class EnjoyKindDialog extends Dialog implements View.OnClickListener {

	public Context context;
	OnDialogEnjoyListener listener;
	/**
	 * Current selection, compared with each tile's constant in setViewbg; a value that matches no
	 * constant leaves every tile unhighlighted.
	 */
	int category;

	public EnjoyKindDialog(Context context, int theme,
			OnDialogEnjoyListener listener, int category) {
		super(context, theme);
		this.context = context;
		this.listener = listener;
		this.category = category;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_kind_enjoy);
		// Each of the four row containers is stretched to the width returned by
		// UserInfoUtil.getWidth(), overriding the width the layout file gives it.
		View view = findViewById(R.id.dialog_kind_enjoy_lin1);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = UserInfoUtil.getWidth() ;
		view.setLayoutParams(params);

		View view2 = findViewById(R.id.dialog_kind_enjoy_lin2);
		ViewGroup.LayoutParams params2 = view2.getLayoutParams();
		params2.width = UserInfoUtil.getWidth();
		view2.setLayoutParams(params2);

		View view3 = findViewById(R.id.dialog_kind_enjoy_lin3);
		ViewGroup.LayoutParams params3 = view3.getLayoutParams();
		params3.width = UserInfoUtil.getWidth();
		view3.setLayoutParams(params3);

		View view4 = findViewById(R.id.dialog_kind_enjoy_lin4);
		ViewGroup.LayoutParams params4 = view4.getLayoutParams();
		params4.width = UserInfoUtil.getWidth();
		view4.setLayoutParams(params4);

		initviews();
	}

	/**
	 * Pairs each tile view with its category constant. onClick repeats the same pairing, and the
	 * two must stay in step, or a highlighted tile would report a different category.
	 */
	public void initviews() {

		LinearLayout all = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_all);
		all.setOnClickListener(this);
		setViewbg(all, AppConst.INT_CATEGORY_ALL);

		LinearLayout girl = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_girl);
		girl.setOnClickListener(this);
		setViewbg(girl, AppConst.INT_CATEGORY_NVZHUANG);

		LinearLayout shoe = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_shoe);
		shoe.setOnClickListener(this);
		setViewbg(shoe, AppConst.INT_CATEGORY_XIEBAO);

		LinearLayout boy = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_boy);
		boy.setOnClickListener(this);
		setViewbg(boy, AppConst.INT_CATEGORY_NANZHUANG);

		LinearLayout family = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_family);
		family.setOnClickListener(this);
		setViewbg(family, AppConst.INT_CATEGORY_BAIHUO);

		LinearLayout body = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_body);
		body.setOnClickListener(this);
		setViewbg(body, AppConst.INT_CATEGORY_MUYING);

		LinearLayout food = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_food);
		food.setOnClickListener(this);
		setViewbg(food, AppConst.INT_CATEGORY_MEISHI);

		LinearLayout decorate = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_decorate);
		decorate.setOnClickListener(this);
		setViewbg(decorate, AppConst.INT_CATEGORY_PEISHI);

		LinearLayout cosmetic = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_cosmetic);
		cosmetic.setOnClickListener(this);
		setViewbg(cosmetic, AppConst.INT_CATEGORY_MEIZHUANG);

		LinearLayout date = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_date);
		date.setOnClickListener(this);
		setViewbg(date, AppConst.INT_CATEGORY_SHUMA);

	}

	@Override
	public void onClick(View v) {
		// The tapped tile's id selects the constant passed to back; an unlisted id reports nothing
		// but still reaches dismiss below.
		switch (v.getId()) {
		case R.id.dialog_kind_enjoy_all:
			listener.back(AppConst.INT_CATEGORY_ALL);
			break;
		case R.id.dialog_kind_enjoy_girl:
			listener.back(AppConst.INT_CATEGORY_NVZHUANG);
			break;
		case R.id.dialog_kind_enjoy_boy:
			listener.back(AppConst.INT_CATEGORY_NANZHUANG);
			break;
		case R.id.dialog_kind_enjoy_shoe:
			listener.back(AppConst.INT_CATEGORY_XIEBAO);
			break;
		case R.id.dialog_kind_enjoy_body:
			listener.back(AppConst.INT_CATEGORY_MUYING);
			break;
		case R.id.dialog_kind_enjoy_family:
			listener.back(AppConst.INT_CATEGORY_BAIHUO);
			break;
		case R.id.dialog_kind_enjoy_food:
			listener.back(AppConst.INT_CATEGORY_MEISHI);
			break;
		case R.id.dialog_kind_enjoy_decorate:
			listener.back(AppConst.INT_CATEGORY_PEISHI);
			break;
		case R.id.dialog_kind_enjoy_cosmetic:
			listener.back(AppConst.INT_CATEGORY_MEIZHUANG);
			break;
		case R.id.dialog_kind_enjoy_date:
			listener.back(AppConst.INT_CATEGORY_SHUMA);
			break;

		}
		// Dismissing after the callback means the listener runs while the dialog is still on
		// screen.
		dismiss();

	}

	/**
	 * Receives the chosen category as one of the AppConst INT_CATEGORY constants.
	 */
	public interface OnDialogEnjoyListener {
		public void back(int i);
	}

	/**
	 * It only ever sets the highlight and never clears it, so it relies on one call per tile on
	 * freshly inflated views. For example, with category equal to INT_CATEGORY_SHUMA, only the
	 * date tile is coloured.
	 */
	public void setViewbg(View view, int cate) {
		if (cate == category)
			view.setBackgroundColor(context.getResources().getColor(
					R.color.bg_color));
	}

}
