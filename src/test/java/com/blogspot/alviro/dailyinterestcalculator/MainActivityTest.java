/*
 * Drives the launcher activity under Robolectric. It saves entries through the form, then checks
 * the rejected empty field, the per-row interest, the totals text and deletion through the confirm
 * dialog. Dates are built relative to today, so the expected interest holds whenever the test
 * runs.
 */
package com.blogspot.alviro.dailyinterestcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The German locale in the config is why the interest total is expected as "33,88" with a comma.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-w360dp-h800dp")
public class MainActivityTest {

    MainActivity activity;

    @Test
    public void savesListsTotalsAndDeletesEntries() {
        Intent launch = RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("com.blogspot.alviro.dailyinterestcalculator");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        save("Ann", "10000", "12", daysAgo(10));
        // An empty amount must be refused with a toast and add no row.
        save("Bob", "", "5", daysAgo(1));
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        save("Bob", "3650", "10", daysAgo(1));

        ListView list = (ListView) activity.findViewById(R.id.list_data);
        assertEquals(2, list.getChildCount());
        // The expected figures equal amount × rate / 100 × days / 365. For Ann, 10000 × 12 / 100 ×
        // 10 / 365 ≈ 32.88, and adding 10000 gives 10032.88. For Bob, 3650 × 10 / 100 × 1 / 365 =
        // 1.0.
        assertEquals("32.88", text(list, 0, R.id.list_interest_amount));
        assertEquals("10032.88", text(list, 0, R.id.list_new_amount));
        assertEquals("1.0", text(list, 1, R.id.list_interest_amount));

        // Binding row 0 again before totaling still expects 32.88 + 1.0, so a repeated bind must
        // not count a row twice.
        list.getAdapter().getView(0, list.getChildAt(0), list);
        activity.findViewById(R.id.btn_total).performClick();
        assertEquals("Entries: 2\nTotal amount: 13650\nTotal interest: 33,88",
                ((TextView) activity.findViewById(R.id.tv_total)).getText().toString());

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Delete Ann?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog delivers its button click through the main looper, so idling runs the delete
        // and reload before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals("Bob", text(list, 0, R.id.list_name));
    }

    void save(String name, String amount, String rate, String date) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) activity.findViewById(R.id.et_rate)).setText(rate);
        ((EditText) activity.findViewById(R.id.et_date)).setText(date);
        activity.findViewById(R.id.btn_save).performClick();
        // Idling runs anything the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        // Gives dd/MM/yyyy text, as in the stored dates, the given number of days back from today.
        return new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
    }

    static String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
