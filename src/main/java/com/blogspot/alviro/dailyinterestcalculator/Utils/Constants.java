/*
 * Database file name, schema version and table name shared by the storage helper.
 */
package com.blogspot.alviro.dailyinterestcalculator.Utils;

public class Constants {
    public static String db_name = "interest_userdata.db";
    public static int db_version = 1;
    public static String user_data_table_name = "user_data";
}
