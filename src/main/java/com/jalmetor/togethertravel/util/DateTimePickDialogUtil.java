package com.jalmetor.togethertravel.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期时间选择对话框：选中的时间以 "yyyy年MM月dd日 HH:mm" 写入输入框。
 */
public class DateTimePickDialogUtil {

    private static final String PATTERN = "yyyy年MM月dd日 HH:mm";

    private Activity activity;
    /**
     * The time the dialog opens on: the initDateTime text, read with PATTERN, or now when it
     * cannot be read. Set to the chosen time when the user confirms.
     */
    private Calendar calendar = Calendar.getInstance();

    public DateTimePickDialogUtil(Activity activity, String initDateTime) {
        this.activity = activity;
        try {
            calendar.setTime(new SimpleDateFormat(PATTERN).parse(initDateTime));
        } catch (ParseException e) {
            calendar = Calendar.getInstance();
        }
    }

    /**
     * Builds the dialog (the caller shows it). The title follows the pickers; "设置" writes the
     * choice into target and keeps it for getCurrentmills.
     */
    public AlertDialog dateTimePicKDialog(final EditText target) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(activity);
        final TimePicker timePicker = new TimePicker(activity);
        timePicker.setIs24HourView(true);
        layout.addView(datePicker);
        layout.addView(timePicker);
        // Both pickers are taller than a phone: the dialog's buttons stay on it and the pickers scroll.
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(layout);

        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(format(calendar))
                .setView(scroll)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        calendar = picked(datePicker, timePicker);
                        target.setText(format(calendar));
                    }
                })
                .setNegativeButton("取消", null)
                .create();

        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        dialog.setTitle(format(picked(datePicker, timePicker)));
                    }
                });
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int minute) {
                dialog.setTitle(format(picked(datePicker, timePicker)));
            }
        });
        return dialog;
    }

    /**
     * 选中时间的毫秒数
     */
    public long getCurrentmills() {
        return calendar.getTimeInMillis();
    }

    private static Calendar picked(DatePicker datePicker, TimePicker timePicker) {
        Calendar c = Calendar.getInstance();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static String format(Calendar c) {
        return new SimpleDateFormat(PATTERN).format(c.getTime());
    }
}
