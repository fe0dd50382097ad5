/*
 * Wraps a SQLite database shipped as an asset and opened through SQLiteAssetHelper, with the file
 * name and version taken from Constants. It reads and writes the user data table, whose columns
 * are id, name, amount, rate and date. Each method opens the database, runs one statement, and
 * closes any cursor and the database before returning. Amount, rate and date are stored as the
 * strings given, and the list adapter later parses them as numbers and a dd/MM/yyyy date.
 */
package com.blogspot.alviro.dailyinterestcalculator.DB_Operations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.blogspot.alviro.dailyinterestcalculator.Bean.bean_data;
import com.blogspot.alviro.dailyinterestcalculator.Utils.Constants;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class save_data extends SQLiteAssetHelper {

    public save_data(Context context) {
        super(context, Constants.db_name, null, Constants.db_version);
    }

    /**
     * The id is not supplied here, and the return value of insert (the new row id, or -1 on
     * failure) is not checked.
     */
    public void insertData(String name,String amount, String rate,String date)
    {

        SQLiteDatabase db= getWritableDatabase();
        ContentValues contentValues =new ContentValues();
        contentValues.put("name",name);
        contentValues.put("amount",amount);
        contentValues.put("rate",rate);
        contentValues.put("date",date);
        db.insert(Constants.user_data_table_name,null,contentValues);
        db.close();
    }

    public int getCount()
    {
        SQLiteDatabase db= getReadableDatabase();
        // Loads every row just to count them.
        Cursor cursor=db.rawQuery("Select * from "+ Constants.user_data_table_name,null);
        int count= cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    public ArrayList<bean_data> selectAll() {
        ArrayList<bean_data> bean_dataArrayList= new ArrayList<>();
        SQLiteDatabase db=getReadableDatabase();
        Cursor cursor=db.rawQuery("Select * from "+Constants.user_data_table_name,null);
        // On an empty table moveToFirst is false, so an empty list is returned.
        if(cursor.moveToFirst())
        {
            do {
                bean_data bean=new bean_data();
                bean.setUser_id(cursor.getInt(cursor.getColumnIndex("id")));
                bean.setUser_name(cursor.getString(cursor.getColumnIndex("name")));
                bean.setUser_amount(cursor.getString(cursor.getColumnIndex("amount")));
                bean.setUser_rate(cursor.getString(cursor.getColumnIndex("rate")));
                bean.setUser_date(cursor.getString(cursor.getColumnIndex("date")));
                bean_dataArrayList.add(bean);
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return bean_dataArrayList;
    }

    public void deleteData(int id)
    {
        Log.d(""+id,"ID Here"+id);
        SQLiteDatabase db= getWritableDatabase();
        // Deleting an id that has no row changes nothing and raises no error.
        db.execSQL("delete from "+ Constants.user_data_table_name +" where id =" +id);
        db.close();
    }

    public bean_data getDataById(int id) {
        bean_data bean=new bean_data();
        SQLiteDatabase db=getReadableDatabase();
        Cursor cursor=db.rawQuery("Select * from "+Constants.user_data_table_name+" where id= " +id,null);
        // When no row matches, the method returns a bean with its default field values rather than
        // null.
        if(cursor.moveToFirst())
        {
            bean.setUser_id(cursor.getInt(cursor.getColumnIndex("id")));
            bean.setUser_name(cursor.getString(cursor.getColumnIndex("name")));
            bean.setUser_amount(cursor.getString(cursor.getColumnIndex("amount")));
            bean.setUser_rate(cursor.getString(cursor.getColumnIndex("rate")));
            bean.setUser_date(cursor.getString(cursor.getColumnIndex("date")));
        }
        cursor.close();
        db.close();
        return bean;
    }
}
