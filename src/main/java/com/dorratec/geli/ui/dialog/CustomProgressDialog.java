/*
 * Centered loading dialog on a transparent background whose tip text can be replaced each time it
 * is shown. show(String) first configures the window through windowDeploy, then shows the dialog
 * and sets either the given message or the default loading string. dismiss acts only after
 * windowDeploy has stored a window, and it clears that window, so a second dismiss does nothing.
 */
package com.dorratec.geli.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorratec.geli.R;
import com.dorratec.geli.util.StringUtil;

public class CustomProgressDialog extends Dialog {

    private int               countAsy = 0;
    private Window            window   = null;
    private String            title;
    private Context           context;
    private TextView          tipTextView;

    /**
     * This constructor leaves context null, so show(String) configures the window but returns
     * before showing anything.
     */
    public CustomProgressDialog(Context context) {
        super(context);
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    public void dismiss() {
        if (window != null) {
            super.dismiss();
            window = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        tipTextView = (TextView) findViewById(R.id.tipTextView);
        tipTextView.setText(title);
    }

    /**
     * Any exception while configuring or showing is swallowed, and the method returns without
     * setting any text.
     */
    public void show(String message) {
        countAsy++;
        try {
            windowDeploy();
            setCanceledOnTouchOutside(true);
            if (context == null) {
                return;
            }
            // show() has to come before tipTextView is touched, because onCreate, which looks the
            // view up, runs on the first show.
            show();
            // The default loading hint below is used only when message is empty according to
            // StringUtil.isNotEmpty.
            if (StringUtil.isNotEmpty(message)) {
                tipTextView.setText(message);
                return;
            }

        } catch (Exception e) {
            return;
        }

        // 加载提示语
        tipTextView
            .setText(context.getResources().getString(R.string.dialog_hint_loading));

    }

    public void windowDeploy() {
        window = getWindow();

        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

    }

}
