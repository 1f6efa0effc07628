/*
 * Stand-in for com.marcoscg:dialogsheet, which no registry here serves: a bottom sheet dialog
 * holding the inflated layout.
 */
package com.marcoscg.dialogsheet;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

public class DialogSheet {

    private final BottomSheetDialog dialog;
    private View inflatedView;

    public DialogSheet(Context context) {
        dialog = new BottomSheetDialog(context);
    }

    public DialogSheet setView(int layoutRes) {
        inflatedView = LayoutInflater.from(dialog.getContext()).inflate(layoutRes, null);
        dialog.setContentView(inflatedView);
        return this;
    }

    public View getInflatedView() {
        return inflatedView;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
