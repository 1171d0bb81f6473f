// Stand-in for OptionsPickerView of Android-PickerView (com.bigkoo, 2.x API), which is not served
// here: a dialog with a title, the options in a single-choice list that marks the selected one,
// and a confirm button that calls onOptionsSelect with the selected option.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class OptionsPickerView extends Dialog {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final TextView titleView;
    private final ListView listView;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        root.addView(titleView);

        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        root.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selected = listView.getCheckedItemPosition();
                // This stub keeps the dialog open after confirm, unlike the library's picker,
                // which dismisses itself. options2 and options3 are always 0 here.
                if (selected != ListView.INVALID_POSITION && listener != null) {
                    listener.onOptionsSelect(selected, 0, 0);
                }
            }
        });
        root.addView(confirm);
        setContentView(root);
    }

    public void setPicker(ArrayList<String> options) {
        listView.setAdapter(new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_list_item_single_choice, options));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** A list has no wheel to turn round, so a cyclic picker shows the same as a plain one. */
    public void setCyclic(boolean cyclic) {
    }

    public void setSelectOptions(int option1) {
        listView.setItemChecked(option1, true);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }
}
