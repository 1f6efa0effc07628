/*
 * Stand-in for com.yalantis:contextmenu, which no registry here serves: a dialog that lists each
 * item's icon and title, closes on a tap or long press and calls back with the item's position.
 */
package com.yalantis.contextmenu.lib;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemLongClickListener;

public class ContextMenuDialogFragment extends DialogFragment {

    public static final String TAG = ContextMenuDialogFragment.class.getSimpleName();

    private MenuParams menuParams;
    private OnMenuItemClickListener itemClickListener;
    private OnMenuItemLongClickListener itemLongClickListener;

    public static ContextMenuDialogFragment newInstance(MenuParams menuParams) {
        ContextMenuDialogFragment fragment = new ContextMenuDialogFragment();
        fragment.menuParams = menuParams;
        return fragment;
    }

    public void setItemClickListener(OnMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnMenuItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(menuParams.isClosableOutside());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int size = menuParams.getActionBarSize();
        for (int i = 0; i < menuParams.getMenuObjects().size(); i++) {
            MenuObject menuObject = menuParams.getMenuObjects().get(i);
            Drawable icon = ContextCompat.getDrawable(getContext(), menuObject.getResource());
            icon.setBounds(0, 0, size * 2 / 3, size * 2 / 3);
            TextView item = new TextView(getContext());
            item.setText(menuObject.getTitle());
            item.setCompoundDrawables(icon, null, null, null);
            item.setCompoundDrawablePadding(size / 3);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setMinHeight(size);
            item.setPadding(size / 4, 0, size / 4, 0);
            final int position = i;
            item.setOnClickListener(v -> {
                dismiss();
                itemClickListener.onMenuItemClick(v, position);
            });
            item.setOnLongClickListener(v -> {
                dismiss();
                itemLongClickListener.onMenuItemLongClick(v, position);
                return true;
            });
            list.addView(item);
        }
        return list;
    }
}
