/*
 * Declares the Room database with LocalVideoInfo as its single entity. getInstance builds one
 * shared instance lazily, using the application context from ApplicationProvider, and registers a
 * callback before building.
 */
package com.daltelio.downloader.data.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.daltelio.downloader.application.ApplicationProvider;

/**
 * 数据库类
 */
@Database(entities = {LocalVideoInfo.class}, version = 1)
@TypeConverters({})
public abstract class AppDatabase extends RoomDatabase {

    // volatile so that a thread skipping the lock in getInstance still sees a fully built database
    // once the reference is non-null.
    public static volatile AppDatabase instance = null;

    /**
     * 获取LocalVideoInfoDao
     */
    public abstract LocalVideoInfoDao getLocalVideoInfoDao();


    public static AppDatabase getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from building two databases.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {

                    Context context = ApplicationProvider.INSTANCE.context;
                    Builder<AppDatabase> dbBuilder = Room.databaseBuilder(context, AppDatabase.class, "red-book-video-db");
                    //一些监听回调
                    Callback roomCallback = new Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {

                        }
                    };
                    dbBuilder.addCallback(roomCallback);
                    instance = dbBuilder.build();
                }
            }
        }
        return instance;
    }
}
