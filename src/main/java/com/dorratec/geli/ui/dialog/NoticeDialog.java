/*
 * Confirmation dialog with a title, body text and OK/cancel buttons whose labels depend on type.
 * onCreate fills in the texts and relabels the buttons; onClick passes only a confirm to the
 * listener, always as true, while cancel just closes the dialog.
 */
package com.dorratec.geli.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorratec.geli.R;

public class NoticeDialog extends Dialog implements android.view.View.OnClickListener {

	Context context;// 上下文对象
	OnNoticeListener listener;// 监听器接口
	String text;// 文本字符串
	int type;// 1：表示升级提醒
	String title;// 标题名称

	/**
	 * Leaves type at 0, which matches no branch in onCreate, so the buttons keep their labels from
	 * the layout.
	 */
	public NoticeDialog(Context context, int theme, String title, String text, OnNoticeListener listener) {
		super(context, theme);
		this.context = context;
		this.text = text;
		this.title = title;
		this.listener = listener;
	}

	public NoticeDialog(Context context, int theme, String title, String text, OnNoticeListener listener, int type) {
		super(context, theme);
		this.context = context;
		this.text = text;
		this.title = title;
		this.listener = listener;
		this.type = type;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_sure);
		TextView textView = (TextView) findViewById(R.id.dialog_text);
		TextView titleText = (TextView) findViewById(R.id.dialog_title);
		TextView okView = (TextView) findViewById(R.id.dialog_ok);
		TextView cancelView = (TextView) findViewById(R.id.dialog_cancel);
		TextView lineView = (TextView) findViewById(R.id.dialog_line);

		textView.setText(text);
		titleText.setText(title);
		okView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		if (type == 1) {
			okView.setText("现在升级");
			cancelView.setText("以后再说");
		} else if (type == 2) {
			okView.setText("现在退出");
			cancelView.setText("稍后再说");
		} else if (type == 3) {
			okView.setText("确定");
			cancelView.setVisibility(View.GONE);
			lineView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_ok:
		case R.id.dialog_line:
			listener.back(true);
			dismiss();
			break;
		// Cancel never calls back, so the listener gets no event when the user declines.
		case R.id.dialog_cancel:
			dismiss();
			break;
		}

	}

	public interface OnNoticeListener {
		public void back(boolean b);
	}

}
