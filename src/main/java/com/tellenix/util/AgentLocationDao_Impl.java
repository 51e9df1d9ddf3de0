/*
 * Room-backed search over saved agent locations. search binds one string to three LIKE
 * placeholders and wraps the query in LiveData from the database's invalidation tracker. Observers
 * therefore get a freshly read list after each change to the AgentLocation table. Each read maps
 * cursor columns by name into AgentLocation objects, sorted by display name.
 */
package com.tellenix.util;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AgentLocationDao_Impl extends AgentLocationDao {
  // Database this DAO queries; it also supplies the invalidation tracker that drives the LiveData.
  private final RoomDatabase __db;

  public AgentLocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<AgentLocation>> search(final String search) {
    // The search string is bound as given, so callers must add any % wildcards themselves; without
    // them LIKE only matches whole values.
    final String _sql = "SELECT * FROM AgentLocation WHERE display_name LIKE ? OR city_central LIKE ? OR city_local LIKE ? ORDER BY display_name";
    // The statement is taken from Room's pool once and reused by every rerun of the query below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, search);
    _argIndex = 2;
    _statement.bindString(_argIndex, search);
    _argIndex = 3;
    _statement.bindString(_argIndex, search);
    // false means the query does not run inside a transaction; the table list decides which writes
    // cause a reload.
    return __db.getInvalidationTracker().createLiveData(new String[] {"AgentLocation"}, false, new Callable<List<AgentLocation>>() {
      @Override
      @Nullable
      public List<AgentLocation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run; a missing column throws instead of
          // reading the wrong data.
          final int _cursorIndexOfAgentUfid = CursorUtil.getColumnIndexOrThrow(_cursor, "ufid");
          final int _cursorIndexOfPrincipalMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfPrincipalName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfAgentCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city_central");
          final int _cursorIndexOfAgentSubcity = CursorUtil.getColumnIndexOrThrow(_cursor, "city_local");
          // Sized to the row count; no matches gives an empty list, not null.
          final List<AgentLocation> _result = new ArrayList<AgentLocation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AgentLocation _item;
            final String _tmpAgentUfid;
            _tmpAgentUfid = _cursor.getString(_cursorIndexOfAgentUfid);
            final String _tmpPrincipalMobile;
            _tmpPrincipalMobile = _cursor.getString(_cursorIndexOfPrincipalMobile);
            final String _tmpPrincipalName;
            _tmpPrincipalName = _cursor.getString(_cursorIndexOfPrincipalName);
            final String _tmpAgentCity;
            _tmpAgentCity = _cursor.getString(_cursorIndexOfAgentCity);
            final String _tmpAgentSubcity;
            _tmpAgentSubcity = _cursor.getString(_cursorIndexOfAgentSubcity);
            _item = new AgentLocation(_tmpAgentUfid,_tmpPrincipalMobile,_tmpPrincipalName,_tmpAgentCity,_tmpAgentSubcity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this callable is garbage collected, because
        // each LiveData refresh uses it again.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
