/*
 * Implements the Room DAO for the `video_info` table, supporting insert-or-replace, delete by id,
 * and a newest-first page read of 20 rows. Each `LocalVideoInfo` is bound column by column into
 * the insert statement and rebuilt column by column from the query cursor. The `videos` list is
 * stored in `media_info` as JSON text, written and parsed with the shared Gson held by
 * `HttpClientHelper._instance`, so both directions depend on that one instance. Each method first
 * calls Room's `assertNotSuspendingTransaction`, and the two writes run inside their own
 * transaction.
 */
package com.daltelio.downloader.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltelio.downloader.data.bean.video.BaseVideoInfo;
import com.daltelio.downloader.helper.HttpClientHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class LocalVideoInfoDao_Impl implements LocalVideoInfoDao {
    public final RoomDatabase db;
    /**
     * Built once per DAO and reused for every insert; its bind order must match the column list in
     * `createQuery`.
     */
    public final EntityInsertionAdapter<LocalVideoInfo> insertionAdapterOfLocalVideoInfo;
    /**
     * One compiled DELETE shared across calls; each use must acquire it and then release it.
     */
    public final SharedSQLiteStatement deleteStatement;

    public LocalVideoInfoDao_Impl(RoomDatabase db) {
        super();
        this.db = db;

        this.insertionAdapterOfLocalVideoInfo = new EntityInsertionAdapter<LocalVideoInfo>(db) {
            @Override
            public String createQuery() {
                final StringBuilder _stringBuilder = new StringBuilder();
                // `nullif(?, 0)` turns an id of 0 into NULL, so SQLite assigns a fresh rowid; a
                // nonzero id that already exists has its row replaced.
                _stringBuilder.append("INSERT OR REPLACE INTO `video_info` (`id`,`videoName`,`videoThumbUrl`,`videoAuthor`,`videoAuthorAvatar`,`video_download_time`,`media_type`,`media_info`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)");
                return _stringBuilder.toString();
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final LocalVideoInfo value) {
                // Placeholder 1 is `id`, so an unsaved entity with id 0 becomes NULL through
                // `nullif` in the SQL.
                statement.bindLong( 1,value.id);
                if (value.videoName == null) {
                    statement.bindNull( 2);
                } else {
                    statement.bindString( 2,value.videoName);
                }

                if (value.videoThumbUrl == null) {
                    statement.bindNull( 3);
                } else {
                    statement.bindString( 3,value.videoThumbUrl);
                }

                if (value.videoAuthor == null) {
                    statement.bindNull( 4);
                } else {
                    statement.bindString( 4,value.videoAuthor);
                }

                if (value.videoAuthorAvatar == null) {
                    statement.bindNull( 5);
                } else {
                    statement.bindString( 5,value.videoAuthorAvatar);
                }

                statement.bindLong( 6,value.videoDownloadTime);

                if (value.type == null) {
                    statement.bindNull( 7);
                } else {
                    statement.bindString( 7,value.type);
                }

                final String _tmp;
                // A null `videos` list is stored as an empty string rather than NULL, so on read
                // it goes through `fromJson` instead of the empty-list branch in
                // `getVideoInfoPage`.
                _tmp = value.videos == null ? "" : HttpClientHelper._instance.gson.toJson(value.videos);

                if (_tmp == null) {
                    statement.bindNull( 8);
                } else {
                    statement.bindString( 8,_tmp);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("DELETE FROM video_info WHERE id = ?");
                return _stringBuilder.toString();
            }
        };
    }

    @Override
    public long insertVideoInfo(LocalVideoInfo video) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the rowid of the written row; for example, an entity with id 0 comes back
            // with the newly assigned id.
            final long _result = this.insertionAdapterOfLocalVideoInfo.insertAndReturnId(video);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            // If the insert threw, `setTransactionSuccessful` was never reached, so ending the
            // transaction rolls it back.
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteById(long id) {
        this.db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction begins; the release in `finally` hands it
        // back for the next call even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong( _argIndex, id);
        this.db.beginTransaction();
        try {
            // An id that matches no row deletes nothing and raises no error.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public List<LocalVideoInfo> getVideoInfoPage(int offset) {
        // SQLite reads `LIMIT a , b` as skip `a` rows, then return at most `b` rows.
        final String _sql = "SELECT * FROM video_info ORDER BY video_download_time desc LIMIT ? , ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 2);
        int _argIndex = 1;
        // The argument is a row offset, not a page number: offset 40 returns rows 41 to 60.
        _statement.bindLong( _argIndex, offset);
        _argIndex = 2;
        // Page size is fixed at 20, so callers step the offset by 20 per page.
        _statement.bindLong( _argIndex, 20);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            // Column positions are looked up once by name before the loop, and a missing column
            // throws instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
            final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
            final int _cursorIndexOfVideoAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "videoAuthor");
            final int _cursorIndexOfVideoAuthorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "videoAuthorAvatar");
            final int _cursorIndexOfVideoDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "video_download_time");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
            final int _cursorIndexOfMediaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "media_info");
            // Presized to the row count; an empty table yields an empty list, not null.
            final List<LocalVideoInfo> _result = new ArrayList<LocalVideoInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LocalVideoInfo _item;
                _item = new LocalVideoInfo();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                if (_cursor.isNull(_cursorIndexOfVideoName)) {
                    _item.videoName = null;
                } else {
                    _item.videoName = _cursor.getString(_cursorIndexOfVideoName);
                }
                if (_cursor.isNull(_cursorIndexOfVideoThumbUrl)) {
                    _item.videoThumbUrl = null;
                } else {
                    _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
                }
                if (_cursor.isNull(_cursorIndexOfVideoAuthor)) {
                    _item.videoAuthor = null;
                } else {
                    _item.videoAuthor = _cursor.getString(_cursorIndexOfVideoAuthor);
                }
                if (_cursor.isNull(_cursorIndexOfVideoAuthorAvatar)) {
                    _item.videoAuthorAvatar = null;
                } else {
                    _item.videoAuthorAvatar = _cursor.getString(_cursorIndexOfVideoAuthorAvatar);
                }
                final long _tmpVideoDownloadTime;
                _tmpVideoDownloadTime = _cursor.getLong(_cursorIndexOfVideoDownloadTime);
                _item.videoDownloadTime = _tmpVideoDownloadTime;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _item.type = null;
                } else {
                    _item.type = _cursor.getString(_cursorIndexOfMediaType);
                }
                final String _tmpMediaInfo;
                if (_cursor.isNull(_cursorIndexOfMediaInfo)) {
                    _tmpMediaInfo = null;
                } else {
                    _tmpMediaInfo = _cursor.getString(_cursorIndexOfMediaInfo);
                }
                // A `TypeToken` is needed because `List<BaseVideoInfo>` loses its element type at
                // runtime; without it Gson could not build `BaseVideoInfo` elements.
                final Type type = new com.google.gson.reflect.TypeToken<List<BaseVideoInfo>>() {}.getType();
                // A NULL `media_info` becomes an empty list; any non-null text, including an empty
                // string, is handed to Gson.
                _item.videos = _tmpMediaInfo == null ? new ArrayList<>() : HttpClientHelper._instance.gson.fromJson(_tmpMediaInfo, type);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the pooled query even when row mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
