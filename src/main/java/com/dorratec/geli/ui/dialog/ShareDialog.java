/*
 * Share sheet anchored to the bottom of the screen, with an animation, that maps each tapped
 * target to an integer code for an OnShareListener. Open it through showDialog, so that
 * windowDeploy sets gravity and animation before show. onCreate wires all six buttons to onClick,
 * which closes the dialog first and then reports the code.
 */
package com.dorratec.geli.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorratec.geli.R;

public class ShareDialog extends Dialog implements
        android.view.View.OnClickListener {

    public Context context;
    public OnShareListener listener;
    public String title;
    public String info;
    private Window window = null;

    public ShareDialog(Context context, int theme, OnShareListener listener,
            String title, String info) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.info = info;
    }

    @Override
    public void onClick(View v) {

        // Dismiss runs before the switch, so every tap closes the sheet; dialog_share_delete has
        // no case and only closes it.
        dismiss();
        switch (v.getId()) {

        // Codes sent: weixin 1, friend 2, contect 3, qzone 4, qq 5. Listeners must decode these
        // same numbers.
        case R.id.dialog_share_weixin:
            listener.back(1);
            break;
        case R.id.dialog_share_qzone:
            listener.back(4);
            break;
        case R.id.dialog_share_friend:
            listener.back(2);
            break;
        case R.id.dialog_share_qq:
            listener.back(5);
            break;
        case R.id.dialog_share_contect:
            listener.back(3);
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share);
        findViewById(R.id.dialog_share_contect).setOnClickListener(this);
        findViewById(R.id.dialog_share_delete).setOnClickListener(this);
        findViewById(R.id.dialog_share_friend).setOnClickListener(this);
        findViewById(R.id.dialog_share_qq).setOnClickListener(this);
        findViewById(R.id.dialog_share_weixin).setOnClickListener(this);
        findViewById(R.id.dialog_share_qzone).setOnClickListener(this);

    }

    /**
     * baseWidth and baseHeight are passed on, but windowDeploy does not read them, so the size
     * comes from the theme and layout.
     */
    public void showDialog(int baseWidth, int baseHeight) {
        windowDeploy(baseWidth, baseHeight);
        // 设置点击Dialog外部任意区域关闭Dialog

        setCanceledOnTouchOutside(true);
        show();

    }

    public void windowDeploy(int baseWidth, int baseHeight) {
        window = getWindow();
        // ① 获取当前Activity所在的窗体

        window.setWindowAnimations(R.style.dialogWindowAnim);

        WindowManager.LayoutParams wl = window.getAttributes();

        wl.gravity = Gravity.BOTTOM;

        window.setAttributes(wl);

    }

    public interface OnShareListener {
        public void back(int i);
    }

}
