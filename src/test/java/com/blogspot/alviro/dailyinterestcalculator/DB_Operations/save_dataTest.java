/*
 * Checks, against a Robolectric application context, that two inserted entries come back by count
 * and by id with their text fields unchanged. It also checks that an unknown id yields an empty
 * entry.
 */
package com.blogspot.alviro.dailyinterestcalculator.DB_Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.blogspot.alviro.dailyinterestcalculator.Bean.bean_data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class save_dataTest {

    @Test
    public void savedEntriesComeBackWithTheirFields() {
        save_data db = new save_data(RuntimeEnvironment.getApplication());
        db.insertData("Ann", "10000", "12", "01/02/2026");
        db.insertData("Bob", "500.5", "7.5", "15/03/2026");

        ArrayList<bean_data> all = db.selectAll();
        assertEquals(2, db.getCount());
        // Taking Bob from index 1 expects selectAll to return rows in insertion order.
        bean_data bob = db.getDataById(all.get(1).getUser_id());
        assertEquals("Bob", bob.getUser_name());
        assertEquals("500.5", bob.getUser_amount());
        assertEquals("7.5", bob.getUser_rate());
        assertEquals("15/03/2026", bob.getUser_date());
        // An id with no row still returns an entry, just with its fields unset.
        assertNull(db.getDataById(999).getUser_name());
    }
}
