/*
 * Shows a two-button dialog built from revise_gang_dialog and reports which button was tapped as
 * an int code through the OnClickListener callback. The callback has to be set with
 * setOnClickListener first. A tap while no callback is set neither reports anything nor closes the
 * dialog.
 */
package com.tx.xinxinghang.pda.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tx.xinxinghang.R;

public class ReviseGangDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private OnClickListener listener;
    private TextView shanChuBtn;
    private TextView xiuGaiBtn;

    /**
     * Receives 1 for a tap on shan_chu_btn and 2 for a tap on xiu_gai_btn.
     */
    public interface OnClickListener {
        void btnOK(int type);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        listener = onClickListener;
    }

    public ReviseGangDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revise_gang_dialog);
        shanChuBtn = findViewById(R.id.shan_chu_btn);
        xiuGaiBtn = findViewById(R.id.xiu_gai_btn);
        shanChuBtn.setOnClickListener(this);
        xiuGaiBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shan_chu_btn:
                // dismiss is inside the null check, so the dialog stays open when no listener is
                // set.
                if (listener != null) {
                    listener.btnOK(1);
                    dismiss();
                }
                break;
            case R.id.xiu_gai_btn:
                if (listener != null) {
                    listener.btnOK(2);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }
}
