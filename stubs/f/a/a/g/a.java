/*
 * Stand-in for the date picker library's time picker builder, under the obfuscated name f.a.a.g.a that the app
 * calls. Own code written from the app's calls: a() builds a dialog with a title bar (cancel, title, confirm)
 * and one NumberPicker wheel per field turned on (year, month, day, hour, minute, second), each with its
 * label; confirming hands the chosen date to the e_2 listener.
 */
package f.a.a.g;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import f.a.a.i.e_2;

public class a {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final e_2 listener;
    private boolean[] shown = {true, true, true, false, false, false};
    private String cancelText;
    private String submitText;
    private int contentSize = 18;
    private int titleSize = 18;
    private String title = "";
    private boolean outsideCancelable = true;
    private boolean cyclic;
    private int titleColor = Color.BLACK;
    private int submitColor = Color.BLUE;
    private int cancelColor = Color.BLUE;
    private int titleBgColor = Color.LTGRAY;
    private int bgColor = Color.WHITE;
    private Calendar date = Calendar.getInstance();
    private String[] labels = {"", "", "", "", "", ""};
    private boolean dialog;

    public a(Context context, e_2 listener) {
        this.context = context;
        this.listener = listener;
        cancelText = context.getString(android.R.string.cancel);
        submitText = context.getString(android.R.string.ok);
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public a q(boolean[] type) {
        shown = type;
        return this;
    }

    public a f(String cancel) {
        cancelText = cancel;
        return this;
    }

    public a l(String submit) {
        submitText = submit;
        return this;
    }

    /** Text size of the wheels, in sp. */
    public a g(int sp) {
        contentSize = sp;
        return this;
    }

    /** Text size of the title bar, in sp. */
    public a o(int sp) {
        titleSize = sp;
        return this;
    }

    public a p(String title) {
        this.title = title;
        return this;
    }

    /** Whether a tap outside closes the picker. */
    public a j(boolean cancelable) {
        outsideCancelable = cancelable;
        return this;
    }

    /** Whether the wheels wrap around. */
    public a b(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public a n(int color) {
        titleColor = color;
        return this;
    }

    public a k(int color) {
        submitColor = color;
        return this;
    }

    public a e(int color) {
        cancelColor = color;
        return this;
    }

    public a m(int color) {
        titleBgColor = color;
        return this;
    }

    public a d(int color) {
        bgColor = color;
        return this;
    }

    /** The date shown first. */
    public a h(Calendar date) {
        this.date = (Calendar) date.clone();
        return this;
    }

    /** Labels after the year, month, day, hour, minute and second wheels. */
    public a i(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** True: a centred dialog; false: a sheet at the bottom of the screen. */
    public a c(boolean isDialog) {
        dialog = isDialog;
        return this;
    }

    public Picker a() {
        return new Picker();
    }

    public class Picker {
        private final Dialog window = new Dialog(context);
        private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
        private final LinearLayout root = new LinearLayout(context);

        Picker() {
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(bgColor);
            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(titleBgColor);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = text(cancelText, cancelColor, titleSize);
            cancel.setOnClickListener(v -> window.dismiss());
            bar.addView(cancel);
            TextView titleView = text(title, titleColor, titleSize);
            titleView.setGravity(Gravity.CENTER);
            bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView submit = text(submitText, submitColor, titleSize);
            submit.setOnClickListener(v -> {
                listener.a(chosen().getTime(), root);
                window.dismiss();
            });
            bar.addView(submit);
            root.addView(bar);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            for (int f = 0; f < FIELDS.length; f++) {
                if (f >= shown.length || !shown[f]) {
                    continue;
                }
                NumberPicker wheel = new NumberPicker(context);
                wheels[f] = wheel;
                int value = date.get(FIELDS[f]) + (FIELDS[f] == Calendar.MONTH ? 1 : 0);
                wheel.setMinValue(f == 0 ? 1900 : f == 1 || f == 2 ? 1 : 0);
                wheel.setMaxValue(f == 0 ? 2100 : f == 1 ? 12 : f == 2 ? 31 : f == 3 ? 23 : 59);
                wheel.setValue(value);
                wheel.setWrapSelectorWheel(cyclic);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentSize,
                            context.getResources().getDisplayMetrics()));
                }
                if (f < 2) {
                    wheel.setOnValueChangedListener((picker, oldVal, newVal) -> fitDays());
                }
                row.addView(wheel);
                row.addView(text(labels[f], Color.DKGRAY, contentSize));
            }
            root.addView(row);
            fitDays();
            window.requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.setContentView(root);
            window.setCanceledOnTouchOutside(outsideCancelable);
        }

        /** Shows the picker. */
        public void t() {
            window.show();
            Window w = window.getWindow();
            if (!dialog && w != null) {
                w.setGravity(Gravity.BOTTOM);
                w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        private TextView text(String value, int color, int sp) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            return view;
        }

        /** Limits the day wheel to the days of the chosen month. */
        private void fitDays() {
            if (wheels[2] == null) {
                return;
            }
            Calendar month = chosen();
            month.set(Calendar.DAY_OF_MONTH, 1);
            wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        /** The start date with every shown field replaced by its wheel's value. */
        private Calendar chosen() {
            Calendar result = (Calendar) date.clone();
            result.set(Calendar.DAY_OF_MONTH, 1);
            for (int f = 0; f < FIELDS.length; f++) {
                if (wheels[f] != null && f != 2) {
                    result.set(FIELDS[f], wheels[f].getValue() - (FIELDS[f] == Calendar.MONTH ? 1 : 0));
                }
            }
            int day = wheels[2] != null ? wheels[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
            result.set(Calendar.DAY_OF_MONTH, Math.min(day, result.getActualMaximum(Calendar.DAY_OF_MONTH)));
            return result;
        }
    }
}
