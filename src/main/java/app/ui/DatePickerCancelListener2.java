package app.ui;

import android.util.Log;
import android.view.View;

/**
 * Shared stateless instance for the date picker's negative button; it only logs.
 */
public final class DatePickerCancelListener2 implements View.OnClickListener {
    public static final DatePickerCancelListener2 INSTANCE = new DatePickerCancelListener2();

    @Override
    public final  void onClick( View view) {
        Log.d("DatePicker Activity", "Dialog Negative Button was clicked");
    }
}
