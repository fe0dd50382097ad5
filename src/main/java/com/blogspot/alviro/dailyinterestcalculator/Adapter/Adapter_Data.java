/*
 * Binds each saved entry to a list row and computes simple daily interest from the entry's stored
 * rate, amount and start date up to today. The interest is rate × amount / 100 / 365 × whole days
 * elapsed, rounded to two decimals. Each newly bound row's amount and interest are added to
 * running totals held in fields. The totals are then formatted into strings, which getData
 * returns. Because rows are summed when they are bound, the totals cover only the positions the
 * list has displayed so far.
 */
package com.blogspot.alviro.dailyinterestcalculator.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blogspot.alviro.dailyinterestcalculator.Bean.bean_data;
import com.blogspot.alviro.dailyinterestcalculator.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

/**
 * List adapter over saved entries that also keeps running sums of principal and interest over
 * the rows it binds.
 */
public class Adapter_Data extends BaseAdapter {

    Activity act;
    /**
     * Each row's amounts are added to these totals once, the first time the row is bound.
     */
    public double totalAmount=0.0;
    public double totalInterest=0.0;
    public String total_amount;
    public String total_interest;
    /**
     * Whole days between the entry date and today; a field rather than a local, so each bind
     * overwrites it before use.
     */
    int totalDays;
    /**
     * List positions already added to the totals, so re-binding a position after scrolling or view
     * recycling does not count it twice.
     */
    HashSet<Integer> countedRows = new HashSet<>();
    ArrayList<bean_data> arrayList;

    public Adapter_Data(Activity act, ArrayList<bean_data> arrayList) {
        this.act = act;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = act.getLayoutInflater();
        ViewHolder holder;
        // A fresh view gets its seven TextViews looked up once and cached in a holder stored as
        // the tag; recycled views reuse that holder and skip the lookups.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.list_nominee, null);
            holder = new ViewHolder();
            holder.tv_id = (TextView) view.findViewById(R.id.list_id);
            holder.tv_name = (TextView) view.findViewById(R.id.list_name);
            holder.tv_original_amount = (TextView) view.findViewById(R.id.list_original_amount);
            holder.tv_new_amount = (TextView) view.findViewById(R.id.list_new_amount);
            holder.tv_date = (TextView) view.findViewById(R.id.list_date);
            holder.tv_rate = (TextView) view.findViewById(R.id.list_rate);
            holder.tv_interest = (TextView) view.findViewById(R.id.list_interest_amount);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String current_date;
        String date_before;

        // Today is formatted and then parsed back with the same pattern, dropping the time of day
        // so both dates are at midnight and the difference is whole days.
        current_date = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());

        date_before = arrayList.get(i).getUser_date();

        Date date = null;
        try {
            date = new SimpleDateFormat("dd/MM/yyyy").parse(date_before);

            Date currentDate = new SimpleDateFormat("dd/MM/yyyy").parse(current_date);
            long difference = currentDate.getTime() - date.getTime();
            // Milliseconds divided by 86,400,000 with integer truncation; an entry thirty days old
            // gives 30, and a future date gives a negative count.
            totalDays = (int) (difference / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        DecimalFormat decimalFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.ROOT));

        double user_amount = Double.parseDouble(arrayList.get(i).getUser_amount());
        // For example, rate 10 on amount 5000 over 30 days gives 500 / 365 × 30 ≈ 41.0959. The
        // stored amount and rate are text, so non-numeric values make parseDouble throw.
        double interestAmount = Double.parseDouble(arrayList.get(i).getUser_rate()) * user_amount / 100 / 365 * totalDays;

        // Rounded to two places through the formatter, so 32.876 becomes 32.88; its symbols keep the
        // dot as decimal separator whatever the default locale.
        interestAmount = Double.parseDouble(decimalFormat.format(interestAmount));

        if (countedRows.add(i)) {
            totalAmount += user_amount;
            totalInterest += interestAmount;
        }


        // The totals keep up to five fraction digits and drop trailing zeros, using the default
        // locale's separator, so 1500.5 prints as "1500.5".
        NumberFormat totalFormat = new DecimalFormat("###.#####");
        total_amount= totalFormat.format(totalAmount);
        total_interest= totalFormat.format(totalInterest);
        sendData(total_amount,total_interest);

        holder.tv_id.setText(""+arrayList.get(i).getUser_id());
        holder.tv_name.setText(""+arrayList.get(i).getUser_name());
        holder.tv_rate.setText(""+arrayList.get(i).getUser_rate());
        holder.tv_original_amount.setText(""+arrayList.get(i).getUser_amount());
        // The new amount is the principal plus the rounded interest, printed as a plain double, so
        // 5000 + 41.1 shows as "5041.1".
        holder.tv_new_amount.setText(""+(user_amount+interestAmount));
        holder.tv_date.setText(""+arrayList.get(i).getUser_date());
        holder.tv_interest.setText(""+interestAmount);

        Intent intentData = new Intent();
        intentData.putExtra("data",total_amount);
        return view;
    }

    // Returns the running total amount; the arguments are ignored
    public String sendData(String total_amount, String total_interest)
    {
        return this.total_amount;
    }

    /**
     * Returns the latest formatted total amount, which stays null until getView has bound at least
     * one row.
     */
    public String getData()
    {
        return sendData("","");
    }

    private class ViewHolder {
        TextView tv_id;
        TextView tv_name;
        TextView tv_original_amount;
        TextView tv_new_amount;
        TextView tv_date;
        TextView tv_rate;
        TextView tv_interest;
    }
}
