// Stand-in for c.c.a.d.b_2, the obfuscated name of a time picker library's picker builder (the
// library is not served). Stand-in: a small working replacement with the framework DatePicker,
// and a TimePicker when the type flags ask for hours or minutes, in an AlertDialog whose OK button
// hands the chosen java.util.Date to the listener g.
package c.c.a.d;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

import c.c.a.f.g;

public class b_2 {

    private final Context context;
    private final g listener;
    /** Shown fields: year, month, day, hours, minutes, seconds. */
    private boolean[] type = {true, true, true, false, false, false};
    private int titleColor = 0xFF000000;
    private int submitColor = 0xFF000000;
    private int cancelColor = 0xFF000000;

    public b_2(Context context, g listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The shown fields: year, month, day, hours, minutes, seconds. */
    public b_2 J(boolean[] type) {
        this.type = type;
        return this;
    }

    /** Title text colour. */
    public b_2 i(int color) {
        titleColor = color;
        return this;
    }

    /** OK button text colour. */
    public b_2 z(int color) {
        submitColor = color;
        return this;
    }

    /** Cancel button text colour. */
    public b_2 B(int color) {
        cancelColor = color;
        return this;
    }

    public PickerDialog b() {
        return new PickerDialog();
    }

    /** The built picker; x() shows it. */
    public class PickerDialog {

        private final Calendar selected = Calendar.getInstance();

        public void x() {
            boolean withTime = type.length > 4 && (type[3] || type[4]);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER_HORIZONTAL);
            final DatePicker datePicker = new DatePicker(context);
            datePicker.init(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH),
                    selected.get(Calendar.DAY_OF_MONTH), null);
            content.addView(datePicker);
            final TimePicker timePicker = withTime ? new TimePicker(context) : null;
            if (timePicker != null) {
                timePicker.setIs24HourView(true);
                timePicker.setHour(selected.get(Calendar.HOUR_OF_DAY));
                timePicker.setMinute(selected.get(Calendar.MINUTE));
                content.addView(timePicker);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(content);

            TextView title = new TextView(context);
            title.setText(withTime ? "选择时间" : "选择日期");
            title.setTextColor(titleColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            title.setPadding(padding, padding, padding, padding / 2);

            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setCustomTitle(title)
                    .setView(scroll)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", null)
                    .create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    final Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    ok.setTextColor(submitColor);
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
                    ok.setOnClickListener(v -> {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (timePicker != null) {
                            chosen.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                            chosen.set(Calendar.MINUTE, timePicker.getMinute());
                        }
                        selected.setTime(chosen.getTime());
                        dialog.dismiss();
                        listener.a(new Date(chosen.getTimeInMillis()), v);
                    });
                }
            });
            dialog.show();
        }
    }
}
