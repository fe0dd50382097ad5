/*
 * Holds one entry as plain fields: an integer id plus name, amount, rate and date. Each field is
 * kept as the text it was saved with, set one at a time through setters and read back through
 * getters.
 */
package com.blogspot.alviro.dailyinterestcalculator.Bean;

/**
 * One saved entry as read from the user_data table.
 */
public class bean_data {

    int user_id;
    String user_name;
    /**
     * Amount and rate stay strings, so any arithmetic on them must parse them first.
     */
    String user_amount;
    String user_rate;
    String user_date;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_amount() {
        return user_amount;
    }

    public void setUser_amount(String user_amount) {
        this.user_amount = user_amount;
    }

    public String getUser_rate() {
        return user_rate;
    }

    public void setUser_rate(String user_rate) {
        this.user_rate = user_rate;
    }

    public String getUser_date() {
        return user_date;
    }

    public void setUser_date(String user_date) {
        this.user_date = user_date;
    }
}
