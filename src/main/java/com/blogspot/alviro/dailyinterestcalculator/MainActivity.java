/*
 * Saves four form fields through save_data and lists every stored row through an Adapter_Data. It
 * shows the row count with the adapter's totals, and deletes a row after a long press and a
 * confirming dialog. Both insert and delete are followed by loadData, so the list and totals
 * follow the database's current rows.
 */
package com.blogspot.alviro.dailyinterestcalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.blogspot.alviro.dailyinterestcalculator.Adapter.Adapter_Data;
import com.blogspot.alviro.dailyinterestcalculator.Bean.bean_data;
import com.blogspot.alviro.dailyinterestcalculator.DB_Operations.save_data;

/**
 * Launcher screen: a form that saves entries, the list of entries with their interest, their
 * totals, and deletion by long press.
 */
public class MainActivity extends Activity {

    /**
     * Opened once in onCreate and used for every insert, lookup, count and delete.
     */
    save_data db;
    /**
     * Replaced on each loadData. The total button reads its sums, so it must be set before that
     * button is clicked.
     */
    Adapter_Data adapter;
    EditText et_name, et_amount, et_rate, et_date;
    TextView tv_total;
    ListView list_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        db = new save_data(this);
        et_name = (EditText) findViewById(R.id.et_name);
        et_amount = (EditText) findViewById(R.id.et_amount);
        et_rate = (EditText) findViewById(R.id.et_rate);
        et_date = (EditText) findViewById(R.id.et_date);
        tv_total = (TextView) findViewById(R.id.tv_total);
        list_data = (ListView) findViewById(R.id.list_data);

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = et_name.getText().toString();
                String amount = et_amount.getText().toString();
                String rate = et_rate.getText().toString();
                String date = et_date.getText().toString();
                // The adapter cannot parse an empty amount or rate, so nothing empty is saved.
                if (name.isEmpty() || amount.isEmpty() || rate.isEmpty() || date.isEmpty()) {
                    Toast.makeText(MainActivity.this, "Please fill in every field", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reloading straight after the insert makes the new row appear and resets the
                // totals.
                db.insertData(name, amount, rate, date);
                loadData();
            }
        });

        findViewById(R.id.btn_total).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count comes from the database; the amount and interest totals come from the
                // adapter set by the latest loadData.
                tv_total.setText("Entries: " + db.getCount()
                        + "\nTotal amount: " + adapter.getData()
                        + "\nTotal interest: " + adapter.total_interest);
            }
        });

        list_data.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int i, long l) {
                // The row's id is read from the adapter item and the entry is fetched again by
                // that id, so the dialog names and deletes what the database holds.
                final bean_data bean = db.getDataById(((bean_data) adapter.getItem(i)).getUser_id());
                new AlertDialog.Builder(MainActivity.this)
                        .setMessage("Delete " + bean.getUser_name() + "?")
                        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                db.deleteData(bean.getUser_id());
                                loadData();
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
                // Returning true marks the long press as handled, so no ordinary click follows it.
                return true;
            }
        });

        // The first load fills the list with rows saved earlier and gives the total button an
        // adapter to read.
        loadData();
    }

    // The adapter sums its totals as rows are bound, so each load takes a fresh one.
    void loadData() {
        adapter = new Adapter_Data(this, db.selectAll());
        list_data.setAdapter(adapter);
    }
}
