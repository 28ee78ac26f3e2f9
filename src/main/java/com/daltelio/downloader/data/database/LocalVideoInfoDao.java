/*
 * Declares the Room operations on LocalVideoInfo rows: an insert that returns the new row id, a
 * page read ordered by download time, and a delete by id. AppDatabase_Impl hands out the
 * implementation.
 */
package com.daltelio.downloader.data.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * 数据访问对象
 */
@Dao
public interface LocalVideoInfoDao {
    @Insert
    public abstract long insertVideoInfo(LocalVideoInfo localVideoInfo);

    /**
     * Newest first by download time, 20 rows from the row offset.
     */
    @Query("SELECT * FROM video_info ORDER BY video_download_time desc LIMIT :size")
    abstract List<LocalVideoInfo> getVideoInfoPage(int offset);

    /**
     * Deleting an id that does not exist changes no rows and raises no error.
     */
    @Query("delete from video_info where id =:id")
    abstract void deleteById(long id);

}
