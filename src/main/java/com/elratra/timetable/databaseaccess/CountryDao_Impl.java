/*
 * Stores and reads Country rows through a RoomDatabase. The constructor builds one prepared
 * statement per write: insert, delete by id, update by id, and delete all. Each write method runs
 * its statement inside a transaction that is marked successful only when no exception escapes.
 * fetchAllCountry runs a plain SELECT and copies each cursor row into a new Country. The only
 * state is the database handle and these statements, which are created once and reused on every
 * call.
 */
package com.elratra.timetable.databaseaccess;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elratra.timetable.objects.Country;

import java.util.ArrayList;
import java.util.List;

public final class CountryDao_Impl implements CountryDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  private final EntityDeletionOrUpdateAdapter<Country> __deletionAdapterOfCountry;

  private final EntityDeletionOrUpdateAdapter<Country> __updateAdapterOfCountry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCounrty;

  public CountryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid: a Country with
        // id 0 gets the next key, while one with id 7 is stored as 7. OR ABORT makes a duplicate
        // id fail the statement, and that exception ends the batch in insertMultipleCountries
        // without committing it.
        return "INSERT OR ABORT INTO `Country`(`id`,`countryName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        stmt.bindLong(1, value.getId());
        // A null name is bound with bindNull, since bindString cannot take a null value.
        if (value.getCountryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryName());
        }
      }
    };
    this.__deletionAdapterOfCountry = new EntityDeletionOrUpdateAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the name in the passed Country plays no part in the
        // delete.
        return "DELETE FROM `Country` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCountry = new EntityDeletionOrUpdateAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // The id is both set (parameter 1) and matched (parameter 3), so only the name changes. A
        // Country whose id has no row updates nothing.
        return "UPDATE OR ABORT `Country` SET `id` = ?,`countryName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        stmt.bindLong(1, value.getId());
        if (value.getCountryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryName());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    // This statement is compiled once and lent out through acquire and release, so
    // deleteAllCounrty reuses it across calls.
    this.__preparedStmtOfDeleteAllCounrty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Country";
        return _query;
      }
    };
  }

  @Override
  public void insertMultipleCountries(final List<Country> countryList) {
    // setTransactionSuccessful is reached only if every row inserts. endTransaction in finally
    // otherwise rolls the whole list back.
    db.beginTransaction();
    try {
      __insertionAdapterOfCountry.insert(countryList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteCounrty(final Country country) {
    db.beginTransaction();
    try {
      __deletionAdapterOfCountry.handle(country);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateCountry(final Country country) {
    db.beginTransaction();
    try {
      __updateAdapterOfCountry.handle(country);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAllCounrty() {
    // The statement is acquired before the transaction and released in finally, so it goes back to
    // the shared statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCounrty.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllCounrty.release(_stmt);
    }
  }

  @Override
  public List<Country> fetchAllCountry() {
    final String _sql = "SELECT * FROM Country";
    // The 0 argument count matches the query, which has no placeholders. The pooled query is
    // released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow fails at
      // once if a column is absent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("countryName");
      // The list is presized from the row count, so an empty table yields an empty list, not null.
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Country _item;
        _item = new Country();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCountryName;
        _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        _item.setCountryName(_tmpCountryName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
