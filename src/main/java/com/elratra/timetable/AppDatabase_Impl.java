/*
 * Implements the app's Room database: it defines fifteen SQLite tables, checks their shape after
 * an upgrade, and hands out one shared instance of each of twelve data-access objects. Room calls
 * createOpenHelper to build the SupportSQLiteOpenHelper. Its RoomOpenHelper callback routes table
 * creation, opening, post-migration checking and destructive reset through the anonymous delegate
 * below. createInvalidationTracker names the same fifteen tables so observers hear about writes,
 * and clearAllTables empties them all in one transaction. The table list appears in
 * createAllTables, dropAllTables, validateMigration, the tracker and clearAllTables, and these
 * five copies must stay in step.
 */
package com.elratra.timetable;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elratra.timetable.databaseaccess.AutoMuteDao;
import com.elratra.timetable.databaseaccess.AutoMuteDao_Impl;
import com.elratra.timetable.databaseaccess.BreakDao;
import com.elratra.timetable.databaseaccess.BreakDao_Impl;
import com.elratra.timetable.databaseaccess.CountryDao;
import com.elratra.timetable.databaseaccess.CountryDao_Impl;
import com.elratra.timetable.databaseaccess.DayLayoutDao;
import com.elratra.timetable.databaseaccess.DayLayoutDao_Impl;
import com.elratra.timetable.databaseaccess.EventsDao;
import com.elratra.timetable.databaseaccess.EventsDao_Impl;
import com.elratra.timetable.databaseaccess.NotesDao;
import com.elratra.timetable.databaseaccess.NotesDao_Impl;
import com.elratra.timetable.databaseaccess.QuestionDao;
import com.elratra.timetable.databaseaccess.QuestionDao_Impl;
import com.elratra.timetable.databaseaccess.SettingsDao;
import com.elratra.timetable.databaseaccess.SettingsDao_Impl;
import com.elratra.timetable.databaseaccess.StartTimeAndEndTime;
import com.elratra.timetable.databaseaccess.StartTimeAndEndTime_Impl;
import com.elratra.timetable.databaseaccess.SubjectDao;
import com.elratra.timetable.databaseaccess.SubjectDao_Impl;
import com.elratra.timetable.databaseaccess.TableLayoutDao;
import com.elratra.timetable.databaseaccess.TableLayoutDao_Impl;
import com.elratra.timetable.databaseaccess.UserDao;
import com.elratra.timetable.databaseaccess.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete AppDatabase that fills in the RoomDatabase hooks for the open helper, invalidation
 * tracker and table clearing, plus every abstract DAO accessor. Room's builder creates it and
 * calls createOpenHelper and createInvalidationTracker while initialising it, before any DAO is
 * requested.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field stays null until its getter first runs, and the getter then fills it. The
   * fields are volatile so that a thread which reads one outside the lock sees either null or a
   * fully constructed DAO, never a half-built one.
   */
  private volatile UserDao _userDao;

  private volatile CountryDao _countryDao;

  private volatile SettingsDao _settingsDao;

  private volatile BreakDao _breakDao;

  private volatile SubjectDao _subjectDao;

  /**
   * Unlike its neighbours, this field's type carries no Dao suffix, but it is cached and published
   * exactly like the others.
   */
  private volatile StartTimeAndEndTime _startTimeAndEndTime;

  private volatile NotesDao _notesDao;

  private volatile TableLayoutDao _tableLayoutDao;

  private volatile QuestionDao _questionDao;

  private volatile DayLayoutDao _dayLayoutDao;

  private volatile AutoMuteDao _autoMuteDao;

  private volatile EventsDao _eventsDao;

  /**
   * Builds the helper through which Room reaches the database file. The RoomOpenHelper combines
   * the delegate below with the schema version and two hash strings, and the configured factory
   * turns the context, the database name and that callback into the helper that is returned.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper chooses which delegate method runs. For a new file it calls createAllTables
    // and then onCreate. For an older version it runs the registered migrations and then
    // validateMigration. When destructive fallback applies it calls dropAllTables and then
    // createAllTables. The 5 is the schema version stamped on the file. Of the two strings after
    // the delegate, the first must equal the hash inserted by createAllTables, and the second is
    // another value RoomOpenHelper also accepts when matching the stored hash on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Creates every table for a fresh file, or again after dropAllTables. Because of IF NOT
      // EXISTS, each statement does nothing for a table that is already present, so repeating the
      // method cannot fail on an existing table, but it also never alters one.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table's only key is an autoincrementing integer id. AUTOINCREMENT makes SQLite
        // track the highest id in sqlite_sequence, so ids of deleted rows are never handed out
        // again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionDetailsPojo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionID` INTEGER NOT NULL, `subjectID` INTEGER NOT NULL, `userID` INTEGER NOT NULL, `returnQuestionID` INTEGER NOT NULL, `questionDeatilsValue` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotesDetailsPojo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `notesID` INTEGER NOT NULL, `subjectID` INTEGER NOT NULL, `returnNotesID` INTEGER NOT NULL, `notesDetails_values` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AutoMutePojo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mute` TEXT)");
        // Only id and userID are NOT NULL here, so inserting a user whose text fields are all null
        // still succeeds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimeTableUser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `email` TEXT, `phoneNumber` TEXT, `country` TEXT, `userID` INTEGER NOT NULL, `otherCountryPhonenNumber` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countryName` TEXT)");
        // This is the widest table, with 26 columns. The flags, text sizes, transparency and ids
        // are INTEGER NOT NULL, while colours, titles, week bounds and class settings are nullable
        // TEXT. The same split must appear in the notNull flags that validateMigration expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SettingsInsertPojo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `table_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `title` TEXT, `week_start` TEXT, `week_end` TEXT, `no_of_class` TEXT, `class_length` TEXT, `class_starts` TEXT, `period_from_zero` INTEGER NOT NULL, `show_break` INTEGER NOT NULL, `show_end_time` INTEGER NOT NULL, `show_start_time` INTEGER NOT NULL, `classBoxTextSize` INTEGER NOT NULL, `dayTimeTextSize` INTEGER NOT NULL, `dividingLineTransparency` INTEGER NOT NULL, `showdividingLine` INTEGER NOT NULL, `dayTimecolor` TEXT, `classTimecolor` TEXT, `highlight_color` TEXT, `color` TEXT, `showinclassbox` INTEGER NOT NULL, `returnTableID` INTEGER NOT NULL, `share` INTEGER NOT NULL, `firststartperoid` INTEGER NOT NULL, `code` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BreakPojo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `after` TEXT, `duration` TEXT, `breakneed` INTEGER NOT NULL, `breakID` INTEGER NOT NULL, `timetableID` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Subject` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subjectID` INTEGER NOT NULL, `subjectTitle` TEXT, `teacherName` TEXT, `subjectColorCode` TEXT, `timeTableId` INTEGER NOT NULL, `returnSubjectID` INTEGER NOT NULL, `userId` INTEGER NOT NULL)");
        // from and to are SQL keywords, so the backquotes around each column name are required.
        // Without them the CREATE statement would not parse and the whole creation would fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubjectDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subjectID` INTEGER NOT NULL, `returnSubjectID` INTEGER NOT NULL, `teacher_name` TEXT, `subject_color` TEXT, `userId` INTEGER NOT NULL, `day` TEXT, `period` TEXT, `from` TEXT, `to` TEXT, `room` TEXT, `timetableID` INTEGER NOT NULL, `peroidSec` TEXT, `periodPrev` TEXT, `subjectdetailID` INTEGER NOT NULL, `subjectTitle` TEXT, `position` INTEGER NOT NULL)");
        // This table is named Time, also a word SQLite knows, and the backquotes keep it usable as
        // an identifier.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `period` TEXT, `timeTableID` INTEGER NOT NULL, `startTime` TEXT, `endTime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotePojo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `notesTitle` TEXT, `notesDescription` TEXT, `notesID` INTEGER NOT NULL, `subjectID` INTEGER NOT NULL, `returnNotesID` INTEGER NOT NULL, `notes_values` TEXT, `notesDetails_values` TEXT, `notes_color` TEXT, `notes_shared` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TableLayouts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableId` INTEGER NOT NULL, `tableValues` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionsPojo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionTitle` TEXT, `questionDescription` TEXT, `questionID` INTEGER NOT NULL, `subjectID` INTEGER NOT NULL, `returnQuestionID` INTEGER NOT NULL, `questionColor` TEXT, `questionShared` INTEGER NOT NULL, `question_values` TEXT, `user_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MondayPojo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableId` INTEGER NOT NULL, `day` TEXT, `tableValues` TEXT)");
        // These 24 columns include six separate nullable image text slots rather than a child
        // table, so more images per event would mean new columns and a migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventsPojo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventsType` TEXT, `eventsTitle` TEXT, `eventsDate` TEXT, `eventsColor` TEXT, `eventsNotes` TEXT, `eventsStatus` TEXT, `eventsSubTitle` TEXT, `eventsSubject` TEXT, `subjectID` INTEGER NOT NULL, `examStartTime` TEXT, `examEndTime` TEXT, `holidayStartDate` TEXT, `holidayEndDate` TEXT, `userID` INTEGER NOT NULL, `eventsReturnID` INTEGER NOT NULL, `emptyFiled` TEXT, `image1` TEXT, `image2` TEXT, `image3` TEXT, `image4` TEXT, `image5` TEXT, `image6` TEXT, `month` TEXT)");
        // Room keeps its own bookkeeping here. The table sits outside the fifteen app tables, so
        // dropAllTables, clearAllTables and the tracker never touch it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into a single row at a fixed id. INSERT OR REPLACE overwrites
        // that row instead of adding another, so rerunning createAllTables after a drop leaves
        // exactly one row. RoomOpenHelper compares this stored value with the hash it was given
        // every time the file opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"030b96c354cc2deea61ca8d7eb5f417f\")");
      }

      // Removes the fifteen app tables and all their rows, but leaves room_master_table in place.
      // RoomOpenHelper follows this with createAllTables, which recreates empty tables and
      // overwrites the stored hash.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `QuestionDetailsPojo`");
        _db.execSQL("DROP TABLE IF EXISTS `NotesDetailsPojo`");
        _db.execSQL("DROP TABLE IF EXISTS `AutoMutePojo`");
        _db.execSQL("DROP TABLE IF EXISTS `TimeTableUser`");
        _db.execSQL("DROP TABLE IF EXISTS `Country`");
        _db.execSQL("DROP TABLE IF EXISTS `SettingsInsertPojo`");
        _db.execSQL("DROP TABLE IF EXISTS `BreakPojo`");
        _db.execSQL("DROP TABLE IF EXISTS `Subject`");
        _db.execSQL("DROP TABLE IF EXISTS `SubjectDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `Time`");
        _db.execSQL("DROP TABLE IF EXISTS `NotePojo`");
        _db.execSQL("DROP TABLE IF EXISTS `TableLayouts`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionsPojo`");
        _db.execSQL("DROP TABLE IF EXISTS `MondayPojo`");
        _db.execSQL("DROP TABLE IF EXISTS `EventsPojo`");
      }

      // Runs once, straight after createAllTables on a brand-new file, and forwards the event to
      // each callback registered on the builder, in list order. mCallbacks is null when no
      // callback was added, hence the guard.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, whether after creation, migration or neither. The handle is stored and
      // the invalidation tracker is initialised on it before the user callbacks run, so a callback
      // that writes or observes tables already works with a ready tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // The tracker sets up its own bookkeeping on this connection, and it needs the table names
        // given in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs only after migrations have brought an older file up to version 5. For each table it
      // builds the expected TableInfo, reads the live one from the file, and throws
      // IllegalStateException at the first mismatch. The app therefore fails when opening, not
      // later when a query meets columns of the wrong shape. Tables are checked in the same order
      // in which they are created.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count. Each Column gets a name, a declared type, a
        // notNull flag and a primary-key position: 1 marks id as the only key column and 0 means
        // not part of the key. For example, id maps to INTEGER, true, 1, while
        // questionDeatilsValue maps to TEXT, false, 0.
        final HashMap<String, TableInfo.Column> _columnsQuestionDetailsPojo = new HashMap<String, TableInfo.Column>(6);
        _columnsQuestionDetailsPojo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsQuestionDetailsPojo.put("questionID", new TableInfo.Column("questionID", "INTEGER", true, 0));
        _columnsQuestionDetailsPojo.put("subjectID", new TableInfo.Column("subjectID", "INTEGER", true, 0));
        _columnsQuestionDetailsPojo.put("userID", new TableInfo.Column("userID", "INTEGER", true, 0));
        _columnsQuestionDetailsPojo.put("returnQuestionID", new TableInfo.Column("returnQuestionID", "INTEGER", true, 0));
        _columnsQuestionDetailsPojo.put("questionDeatilsValue", new TableInfo.Column("questionDeatilsValue", "TEXT", false, 0));
        // Every table here expects empty foreign-key and index sets. A migration that leaves a
        // foreign key on any table therefore makes that table's comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionDetailsPojo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionDetailsPojo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionDetailsPojo = new TableInfo("QuestionDetailsPojo", _columnsQuestionDetailsPojo, _foreignKeysQuestionDetailsPojo, _indicesQuestionDetailsPojo);
        final TableInfo _existingQuestionDetailsPojo = TableInfo.read(_db, "QuestionDetailsPojo");
        // The comparison covers the table name, each column's type, nullability and key position,
        // and the foreign keys. Columns are held in a map, so their order in the file does not
        // matter.
        if (! _infoQuestionDetailsPojo.equals(_existingQuestionDetailsPojo)) {
          // The message prints both the expected and the found structure, so the mismatching
          // column can be read straight from the exception. The class named in brackets is the
          // entity mapped to this table.
          throw new IllegalStateException("Migration didn't properly handle QuestionDetailsPojo(com.elratra.timetable.objects.QuestionDetailsPojo).\n"
                  + " Expected:\n" + _infoQuestionDetailsPojo + "\n"
                  + " Found:\n" + _existingQuestionDetailsPojo);
        }
        // NotesDetailsPojo uses user_id with an underscore, while QuestionDetailsPojo above uses
        // userID. Each name must match its own CREATE statement exactly, because column lookup is
        // by name.
        final HashMap<String, TableInfo.Column> _columnsNotesDetailsPojo = new HashMap<String, TableInfo.Column>(6);
        _columnsNotesDetailsPojo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotesDetailsPojo.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsNotesDetailsPojo.put("notesID", new TableInfo.Column("notesID", "INTEGER", true, 0));
        _columnsNotesDetailsPojo.put("subjectID", new TableInfo.Column("subjectID", "INTEGER", true, 0));
        _columnsNotesDetailsPojo.put("returnNotesID", new TableInfo.Column("returnNotesID", "INTEGER", true, 0));
        _columnsNotesDetailsPojo.put("notesDetails_values", new TableInfo.Column("notesDetails_values", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotesDetailsPojo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotesDetailsPojo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotesDetailsPojo = new TableInfo("NotesDetailsPojo", _columnsNotesDetailsPojo, _foreignKeysNotesDetailsPojo, _indicesNotesDetailsPojo);
        final TableInfo _existingNotesDetailsPojo = TableInfo.read(_db, "NotesDetailsPojo");
        if (! _infoNotesDetailsPojo.equals(_existingNotesDetailsPojo)) {
          throw new IllegalStateException("Migration didn't properly handle NotesDetailsPojo(com.elratra.timetable.objects.NotesDetailsPojo).\n"
                  + " Expected:\n" + _infoNotesDetailsPojo + "\n"
                  + " Found:\n" + _existingNotesDetailsPojo);
        }
        // AutoMutePojo holds only the key and one nullable text value. A migrated file whose mute
        // column was declared NOT NULL would fail here, even though it reads the same way.
        final HashMap<String, TableInfo.Column> _columnsAutoMutePojo = new HashMap<String, TableInfo.Column>(2);
        _columnsAutoMutePojo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAutoMutePojo.put("mute", new TableInfo.Column("mute", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoMutePojo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoMutePojo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoMutePojo = new TableInfo("AutoMutePojo", _columnsAutoMutePojo, _foreignKeysAutoMutePojo, _indicesAutoMutePojo);
        final TableInfo _existingAutoMutePojo = TableInfo.read(_db, "AutoMutePojo");
        if (! _infoAutoMutePojo.equals(_existingAutoMutePojo)) {
          throw new IllegalStateException("Migration didn't properly handle AutoMutePojo(com.elratra.timetable.objects.AutoMutePojo).\n"
                  + " Expected:\n" + _infoAutoMutePojo + "\n"
                  + " Found:\n" + _existingAutoMutePojo);
        }
        // TimeTableUser needs exactly seven columns. The oddly spelled otherCountryPhonenNumber
        // must stay spelled that way in any migration SQL, or the lookup by name fails.
        final HashMap<String, TableInfo.Column> _columnsTimeTableUser = new HashMap<String, TableInfo.Column>(7);
        _columnsTimeTableUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTimeTableUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTimeTableUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsTimeTableUser.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsTimeTableUser.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsTimeTableUser.put("userID", new TableInfo.Column("userID", "INTEGER", true, 0));
        _columnsTimeTableUser.put("otherCountryPhonenNumber", new TableInfo.Column("otherCountryPhonenNumber", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeTableUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeTableUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeTableUser = new TableInfo("TimeTableUser", _columnsTimeTableUser, _foreignKeysTimeTableUser, _indicesTimeTableUser);
        final TableInfo _existingTimeTableUser = TableInfo.read(_db, "TimeTableUser");
        if (! _infoTimeTableUser.equals(_existingTimeTableUser)) {
          throw new IllegalStateException("Migration didn't properly handle TimeTableUser(com.elratra.timetable.objects.TimeTableUser).\n"
                  + " Expected:\n" + _infoTimeTableUser + "\n"
                  + " Found:\n" + _existingTimeTableUser);
        }
        // Country is the smallest check after AutoMutePojo: just the key and a nullable
        // countryName.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(2);
        _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCountry.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "Country");
        if (! _infoCountry.equals(_existingCountry)) {
          throw new IllegalStateException("Migration didn't properly handle Country(com.elratra.timetable.objects.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // These 26 entries must agree with the SettingsInsertPojo CREATE statement in name, type
        // and nullability. A column added to one and not the other produces different tables on
        // fresh and upgraded installs, and this method only runs on the upgraded path.
        final HashMap<String, TableInfo.Column> _columnsSettingsInsertPojo = new HashMap<String, TableInfo.Column>(26);
        _columnsSettingsInsertPojo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSettingsInsertPojo.put("table_id", new TableInfo.Column("table_id", "INTEGER", true, 0));
        _columnsSettingsInsertPojo.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsSettingsInsertPojo.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSettingsInsertPojo.put("week_start", new TableInfo.Column("week_start", "TEXT", false, 0));
        _columnsSettingsInsertPojo.put("week_end", new TableInfo.Column("week_end", "TEXT", false, 0));
        _columnsSettingsInsertPojo.put("no_of_class", new TableInfo.Column("no_of_class", "TEXT", false, 0));
        _columnsSettingsInsertPojo.put("class_length", new TableInfo.Column("class_length", "TEXT", false, 0));
        _columnsSettingsInsertPojo.put("class_starts", new TableInfo.Column("class_starts", "TEXT", false, 0));
        _columnsSettingsInsertPojo.put("period_from_zero", new TableInfo.Column("period_from_zero", "INTEGER", true, 0));
        _columnsSettingsInsertPojo.put("show_break", new TableInfo.Column("show_break", "INTEGER", true, 0));
        _columnsSettingsInsertPojo.put("show_end_time", new TableInfo.Column("show_end_time", "INTEGER", true, 0));
        _columnsSettingsInsertPojo.put("show_start_time", new TableInfo.Column("show_start_time", "INTEGER", true, 0));
        _columnsSettingsInsertPojo.put("classBoxTextSize", new TableInfo.Column("classBoxTextSize", "INTEGER", true, 0));
        _columnsSettingsInsertPojo.put("dayTimeTextSize", new TableInfo.Column("dayTimeTextSize", "INTEGER", true, 0));
        _columnsSettingsInsertPojo.put("dividingLineTransparency", new TableInfo.Column("dividingLineTransparency", "INTEGER", true, 0));
        _columnsSettingsInsertPojo.put("showdividingLine", new TableInfo.Column("showdividingLine", "INTEGER", true, 0));
        _columnsSettingsInsertPojo.put("dayTimecolor", new TableInfo.Column("dayTimecolor", "TEXT", false, 0));
        _columnsSettingsInsertPojo.put("classTimecolor", new TableInfo.Column("classTimecolor", "TEXT", false, 0));
        _columnsSettingsInsertPojo.put("highlight_color", new TableInfo.Column("highlight_color", "TEXT", false, 0));
        _columnsSettingsInsertPojo.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsSettingsInsertPojo.put("showinclassbox", new TableInfo.Column("showinclassbox", "INTEGER", true, 0));
        _columnsSettingsInsertPojo.put("returnTableID", new TableInfo.Column("returnTableID", "INTEGER", true, 0));
        _columnsSettingsInsertPojo.put("share", new TableInfo.Column("share", "INTEGER", true, 0));
        _columnsSettingsInsertPojo.put("firststartperoid", new TableInfo.Column("firststartperoid", "INTEGER", true, 0));
        _columnsSettingsInsertPojo.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsInsertPojo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingsInsertPojo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingsInsertPojo = new TableInfo("SettingsInsertPojo", _columnsSettingsInsertPojo, _foreignKeysSettingsInsertPojo, _indicesSettingsInsertPojo);
        final TableInfo _existingSettingsInsertPojo = TableInfo.read(_db, "SettingsInsertPojo");
        if (! _infoSettingsInsertPojo.equals(_existingSettingsInsertPojo)) {
          throw new IllegalStateException("Migration didn't properly handle SettingsInsertPojo(com.elratra.timetable.objects.SettingsInsertPojo).\n"
                  + " Expected:\n" + _infoSettingsInsertPojo + "\n"
                  + " Found:\n" + _existingSettingsInsertPojo);
        }
        // In BreakPojo, breakneed, breakID and timetableID are NOT NULL, while after and duration
        // are kept as nullable text rather than numbers.
        final HashMap<String, TableInfo.Column> _columnsBreakPojo = new HashMap<String, TableInfo.Column>(7);
        _columnsBreakPojo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBreakPojo.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsBreakPojo.put("after", new TableInfo.Column("after", "TEXT", false, 0));
        _columnsBreakPojo.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
        _columnsBreakPojo.put("breakneed", new TableInfo.Column("breakneed", "INTEGER", true, 0));
        _columnsBreakPojo.put("breakID", new TableInfo.Column("breakID", "INTEGER", true, 0));
        _columnsBreakPojo.put("timetableID", new TableInfo.Column("timetableID", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreakPojo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreakPojo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBreakPojo = new TableInfo("BreakPojo", _columnsBreakPojo, _foreignKeysBreakPojo, _indicesBreakPojo);
        final TableInfo _existingBreakPojo = TableInfo.read(_db, "BreakPojo");
        if (! _infoBreakPojo.equals(_existingBreakPojo)) {
          throw new IllegalStateException("Migration didn't properly handle BreakPojo(com.elratra.timetable.objects.BreakPojo).\n"
                  + " Expected:\n" + _infoBreakPojo + "\n"
                  + " Found:\n" + _existingBreakPojo);
        }
        // The table is Subject, but the message names the class InsertSubjectPojo. Searching the
        // codebase for the table name alone will not find the entity.
        final HashMap<String, TableInfo.Column> _columnsSubject = new HashMap<String, TableInfo.Column>(8);
        _columnsSubject.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSubject.put("subjectID", new TableInfo.Column("subjectID", "INTEGER", true, 0));
        _columnsSubject.put("subjectTitle", new TableInfo.Column("subjectTitle", "TEXT", false, 0));
        _columnsSubject.put("teacherName", new TableInfo.Column("teacherName", "TEXT", false, 0));
        _columnsSubject.put("subjectColorCode", new TableInfo.Column("subjectColorCode", "TEXT", false, 0));
        _columnsSubject.put("timeTableId", new TableInfo.Column("timeTableId", "INTEGER", true, 0));
        _columnsSubject.put("returnSubjectID", new TableInfo.Column("returnSubjectID", "INTEGER", true, 0));
        _columnsSubject.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubject = new TableInfo("Subject", _columnsSubject, _foreignKeysSubject, _indicesSubject);
        final TableInfo _existingSubject = TableInfo.read(_db, "Subject");
        if (! _infoSubject.equals(_existingSubject)) {
          throw new IllegalStateException("Migration didn't properly handle Subject(com.elratra.timetable.objects.InsertSubjectPojo).\n"
                  + " Expected:\n" + _infoSubject + "\n"
                  + " Found:\n" + _existingSubject);
        }
        // SubjectDetails has 17 columns. Here from and to need no quoting, because TableInfo.read
        // reports bare column names and the map keys are compared as plain strings.
        final HashMap<String, TableInfo.Column> _columnsSubjectDetails = new HashMap<String, TableInfo.Column>(17);
        _columnsSubjectDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSubjectDetails.put("subjectID", new TableInfo.Column("subjectID", "INTEGER", true, 0));
        _columnsSubjectDetails.put("returnSubjectID", new TableInfo.Column("returnSubjectID", "INTEGER", true, 0));
        _columnsSubjectDetails.put("teacher_name", new TableInfo.Column("teacher_name", "TEXT", false, 0));
        _columnsSubjectDetails.put("subject_color", new TableInfo.Column("subject_color", "TEXT", false, 0));
        _columnsSubjectDetails.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsSubjectDetails.put("day", new TableInfo.Column("day", "TEXT", false, 0));
        _columnsSubjectDetails.put("period", new TableInfo.Column("period", "TEXT", false, 0));
        _columnsSubjectDetails.put("from", new TableInfo.Column("from", "TEXT", false, 0));
        _columnsSubjectDetails.put("to", new TableInfo.Column("to", "TEXT", false, 0));
        _columnsSubjectDetails.put("room", new TableInfo.Column("room", "TEXT", false, 0));
        _columnsSubjectDetails.put("timetableID", new TableInfo.Column("timetableID", "INTEGER", true, 0));
        _columnsSubjectDetails.put("peroidSec", new TableInfo.Column("peroidSec", "TEXT", false, 0));
        _columnsSubjectDetails.put("periodPrev", new TableInfo.Column("periodPrev", "TEXT", false, 0));
        _columnsSubjectDetails.put("subjectdetailID", new TableInfo.Column("subjectdetailID", "INTEGER", true, 0));
        _columnsSubjectDetails.put("subjectTitle", new TableInfo.Column("subjectTitle", "TEXT", false, 0));
        _columnsSubjectDetails.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubjectDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubjectDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubjectDetails = new TableInfo("SubjectDetails", _columnsSubjectDetails, _foreignKeysSubjectDetails, _indicesSubjectDetails);
        final TableInfo _existingSubjectDetails = TableInfo.read(_db, "SubjectDetails");
        if (! _infoSubjectDetails.equals(_existingSubjectDetails)) {
          throw new IllegalStateException("Migration didn't properly handle SubjectDetails(com.elratra.timetable.objects.InsertSubjectDetailsPojo).\n"
                  + " Expected:\n" + _infoSubjectDetails + "\n"
                  + " Found:\n" + _existingSubjectDetails);
        }
        // The message for the Time table names StartAndEndTime in a pojo package, not the objects
        // package used by the other tables. The entity class lives elsewhere from the rest.
        final HashMap<String, TableInfo.Column> _columnsTime = new HashMap<String, TableInfo.Column>(5);
        _columnsTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTime.put("period", new TableInfo.Column("period", "TEXT", false, 0));
        _columnsTime.put("timeTableID", new TableInfo.Column("timeTableID", "INTEGER", true, 0));
        _columnsTime.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
        _columnsTime.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTime = new TableInfo("Time", _columnsTime, _foreignKeysTime, _indicesTime);
        final TableInfo _existingTime = TableInfo.read(_db, "Time");
        if (! _infoTime.equals(_existingTime)) {
          throw new IllegalStateException("Migration didn't properly handle Time(com.elratra.timetable.pojo.StartAndEndTime).\n"
                  + " Expected:\n" + _infoTime + "\n"
                  + " Found:\n" + _existingTime);
        }
        // NotePojo has its own notesDetails_values column with the same name as one in
        // NotesDetailsPojo. Each table is checked on its own, so the two columns can diverge
        // without either check noticing.
        final HashMap<String, TableInfo.Column> _columnsNotePojo = new HashMap<String, TableInfo.Column>(11);
        _columnsNotePojo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotePojo.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsNotePojo.put("notesTitle", new TableInfo.Column("notesTitle", "TEXT", false, 0));
        _columnsNotePojo.put("notesDescription", new TableInfo.Column("notesDescription", "TEXT", false, 0));
        _columnsNotePojo.put("notesID", new TableInfo.Column("notesID", "INTEGER", true, 0));
        _columnsNotePojo.put("subjectID", new TableInfo.Column("subjectID", "INTEGER", true, 0));
        _columnsNotePojo.put("returnNotesID", new TableInfo.Column("returnNotesID", "INTEGER", true, 0));
        _columnsNotePojo.put("notes_values", new TableInfo.Column("notes_values", "TEXT", false, 0));
        _columnsNotePojo.put("notesDetails_values", new TableInfo.Column("notesDetails_values", "TEXT", false, 0));
        _columnsNotePojo.put("notes_color", new TableInfo.Column("notes_color", "TEXT", false, 0));
        _columnsNotePojo.put("notes_shared", new TableInfo.Column("notes_shared", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotePojo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotePojo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotePojo = new TableInfo("NotePojo", _columnsNotePojo, _foreignKeysNotePojo, _indicesNotePojo);
        final TableInfo _existingNotePojo = TableInfo.read(_db, "NotePojo");
        if (! _infoNotePojo.equals(_existingNotePojo)) {
          throw new IllegalStateException("Migration didn't properly handle NotePojo(com.elratra.timetable.objects.NotePojo).\n"
                  + " Expected:\n" + _infoNotePojo + "\n"
                  + " Found:\n" + _existingNotePojo);
        }
        // TableLayouts and MondayPojo below both carry tableId and tableValues, and MondayPojo
        // adds a nullable day column. A migration must give each table its own full column set.
        final HashMap<String, TableInfo.Column> _columnsTableLayouts = new HashMap<String, TableInfo.Column>(3);
        _columnsTableLayouts.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableLayouts.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 0));
        _columnsTableLayouts.put("tableValues", new TableInfo.Column("tableValues", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableLayouts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableLayouts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableLayouts = new TableInfo("TableLayouts", _columnsTableLayouts, _foreignKeysTableLayouts, _indicesTableLayouts);
        final TableInfo _existingTableLayouts = TableInfo.read(_db, "TableLayouts");
        if (! _infoTableLayouts.equals(_existingTableLayouts)) {
          throw new IllegalStateException("Migration didn't properly handle TableLayouts(com.elratra.timetable.objects.TableLayouts).\n"
                  + " Expected:\n" + _infoTableLayouts + "\n"
                  + " Found:\n" + _existingTableLayouts);
        }
        // QuestionsPojo has ten columns and mixes camelCase and underscore names, such as
        // questionShared and question_values. Both spellings must be kept exactly.
        final HashMap<String, TableInfo.Column> _columnsQuestionsPojo = new HashMap<String, TableInfo.Column>(10);
        _columnsQuestionsPojo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsQuestionsPojo.put("questionTitle", new TableInfo.Column("questionTitle", "TEXT", false, 0));
        _columnsQuestionsPojo.put("questionDescription", new TableInfo.Column("questionDescription", "TEXT", false, 0));
        _columnsQuestionsPojo.put("questionID", new TableInfo.Column("questionID", "INTEGER", true, 0));
        _columnsQuestionsPojo.put("subjectID", new TableInfo.Column("subjectID", "INTEGER", true, 0));
        _columnsQuestionsPojo.put("returnQuestionID", new TableInfo.Column("returnQuestionID", "INTEGER", true, 0));
        _columnsQuestionsPojo.put("questionColor", new TableInfo.Column("questionColor", "TEXT", false, 0));
        _columnsQuestionsPojo.put("questionShared", new TableInfo.Column("questionShared", "INTEGER", true, 0));
        _columnsQuestionsPojo.put("question_values", new TableInfo.Column("question_values", "TEXT", false, 0));
        _columnsQuestionsPojo.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionsPojo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionsPojo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionsPojo = new TableInfo("QuestionsPojo", _columnsQuestionsPojo, _foreignKeysQuestionsPojo, _indicesQuestionsPojo);
        final TableInfo _existingQuestionsPojo = TableInfo.read(_db, "QuestionsPojo");
        if (! _infoQuestionsPojo.equals(_existingQuestionsPojo)) {
          throw new IllegalStateException("Migration didn't properly handle QuestionsPojo(com.elratra.timetable.objects.QuestionsPojo).\n"
                  + " Expected:\n" + _infoQuestionsPojo + "\n"
                  + " Found:\n" + _existingQuestionsPojo);
        }
        // MondayPojo needs four columns, and tableId is the only NOT NULL one besides the key.
        final HashMap<String, TableInfo.Column> _columnsMondayPojo = new HashMap<String, TableInfo.Column>(4);
        _columnsMondayPojo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMondayPojo.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 0));
        _columnsMondayPojo.put("day", new TableInfo.Column("day", "TEXT", false, 0));
        _columnsMondayPojo.put("tableValues", new TableInfo.Column("tableValues", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMondayPojo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMondayPojo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMondayPojo = new TableInfo("MondayPojo", _columnsMondayPojo, _foreignKeysMondayPojo, _indicesMondayPojo);
        final TableInfo _existingMondayPojo = TableInfo.read(_db, "MondayPojo");
        if (! _infoMondayPojo.equals(_existingMondayPojo)) {
          throw new IllegalStateException("Migration didn't properly handle MondayPojo(com.elratra.timetable.objects.MondayPojo).\n"
                  + " Expected:\n" + _infoMondayPojo + "\n"
                  + " Found:\n" + _existingMondayPojo);
        }
        // EventsPojo, with 24 columns, is the last table checked. Once this comparison passes, all
        // fifteen tables match and RoomOpenHelper goes on to open the database.
        final HashMap<String, TableInfo.Column> _columnsEventsPojo = new HashMap<String, TableInfo.Column>(24);
        _columnsEventsPojo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEventsPojo.put("eventsType", new TableInfo.Column("eventsType", "TEXT", false, 0));
        _columnsEventsPojo.put("eventsTitle", new TableInfo.Column("eventsTitle", "TEXT", false, 0));
        _columnsEventsPojo.put("eventsDate", new TableInfo.Column("eventsDate", "TEXT", false, 0));
        _columnsEventsPojo.put("eventsColor", new TableInfo.Column("eventsColor", "TEXT", false, 0));
        _columnsEventsPojo.put("eventsNotes", new TableInfo.Column("eventsNotes", "TEXT", false, 0));
        _columnsEventsPojo.put("eventsStatus", new TableInfo.Column("eventsStatus", "TEXT", false, 0));
        _columnsEventsPojo.put("eventsSubTitle", new TableInfo.Column("eventsSubTitle", "TEXT", false, 0));
        _columnsEventsPojo.put("eventsSubject", new TableInfo.Column("eventsSubject", "TEXT", false, 0));
        _columnsEventsPojo.put("subjectID", new TableInfo.Column("subjectID", "INTEGER", true, 0));
        _columnsEventsPojo.put("examStartTime", new TableInfo.Column("examStartTime", "TEXT", false, 0));
        _columnsEventsPojo.put("examEndTime", new TableInfo.Column("examEndTime", "TEXT", false, 0));
        _columnsEventsPojo.put("holidayStartDate", new TableInfo.Column("holidayStartDate", "TEXT", false, 0));
        _columnsEventsPojo.put("holidayEndDate", new TableInfo.Column("holidayEndDate", "TEXT", false, 0));
        _columnsEventsPojo.put("userID", new TableInfo.Column("userID", "INTEGER", true, 0));
        _columnsEventsPojo.put("eventsReturnID", new TableInfo.Column("eventsReturnID", "INTEGER", true, 0));
        _columnsEventsPojo.put("emptyFiled", new TableInfo.Column("emptyFiled", "TEXT", false, 0));
        _columnsEventsPojo.put("image1", new TableInfo.Column("image1", "TEXT", false, 0));
        _columnsEventsPojo.put("image2", new TableInfo.Column("image2", "TEXT", false, 0));
        _columnsEventsPojo.put("image3", new TableInfo.Column("image3", "TEXT", false, 0));
        _columnsEventsPojo.put("image4", new TableInfo.Column("image4", "TEXT", false, 0));
        _columnsEventsPojo.put("image5", new TableInfo.Column("image5", "TEXT", false, 0));
        _columnsEventsPojo.put("image6", new TableInfo.Column("image6", "TEXT", false, 0));
        _columnsEventsPojo.put("month", new TableInfo.Column("month", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventsPojo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventsPojo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventsPojo = new TableInfo("EventsPojo", _columnsEventsPojo, _foreignKeysEventsPojo, _indicesEventsPojo);
        final TableInfo _existingEventsPojo = TableInfo.read(_db, "EventsPojo");
        if (! _infoEventsPojo.equals(_existingEventsPojo)) {
          throw new IllegalStateException("Migration didn't properly handle EventsPojo(com.elratra.timetable.objects.EventsPojo).\n"
                  + " Expected:\n" + _infoEventsPojo + "\n"
                  + " Found:\n" + _existingEventsPojo);
        }
      }
    }, "030b96c354cc2deea61ca8d7eb5f417f", "dbd31c1297fa8567014f27c00e6140dd");
    // The name comes from the Room builder. Under SupportSQLiteOpenHelper's rules, a null name
    // gives an in-memory database that is lost when closed. The callback is the RoomOpenHelper
    // built above, so every lifecycle event reaches the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation backs the helper.
    // Room keeps the returned helper and gets every readable or writable connection through it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Gives the tracker the exact names of the fifteen app tables, so observers registered for any
   * of them are told after writes. A table left out of this list could still be written, but
   * observers of it would never be notified. A name that differs from the created table would
   * break tracking for that table.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "QuestionDetailsPojo","NotesDetailsPojo","AutoMutePojo","TimeTableUser","Country","SettingsInsertPojo","BreakPojo","Subject","SubjectDetails","Time","NotePojo","TableLayouts","QuestionsPojo","MondayPojo","EventsPojo");
  }

  /**
   * Deletes every row from the fifteen app tables while keeping their structure and
   * room_master_table. assertNotMainThread throws when this is called on the main thread, unless
   * the builder allowed main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database may open the file first, so the delegate's open path can run
    // here on first use.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the RoomDatabase transaction rather than _db's own, which also lets the invalidation
      // tracker notify observers of the deletes once the transaction ends.
      super.beginTransaction();
      // Plain DELETE leaves the sqlite_sequence entries in place, so rows inserted after a clear
      // keep numbering from the highest id used before it, not from 1.
      _db.execSQL("DELETE FROM `QuestionDetailsPojo`");
      _db.execSQL("DELETE FROM `NotesDetailsPojo`");
      _db.execSQL("DELETE FROM `AutoMutePojo`");
      _db.execSQL("DELETE FROM `TimeTableUser`");
      _db.execSQL("DELETE FROM `Country`");
      _db.execSQL("DELETE FROM `SettingsInsertPojo`");
      _db.execSQL("DELETE FROM `BreakPojo`");
      _db.execSQL("DELETE FROM `Subject`");
      _db.execSQL("DELETE FROM `SubjectDetails`");
      _db.execSQL("DELETE FROM `Time`");
      _db.execSQL("DELETE FROM `NotePojo`");
      _db.execSQL("DELETE FROM `TableLayouts`");
      _db.execSQL("DELETE FROM `QuestionsPojo`");
      _db.execSQL("DELETE FROM `MondayPojo`");
      _db.execSQL("DELETE FROM `EventsPojo`");
      // Without this mark, endTransaction would roll back every delete. An exception in any
      // statement above skips it, so the clear is all or nothing.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs on both success and failure, so the transaction is always closed
      // before the checkpoint and vacuum steps.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller still holds an outer
      // transaction it is skipped. Otherwise it rebuilds the file and gives the pages freed by the
      // deletes back to the filesystem.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read returns the cached DAO on the common path. The
   * second null check inside synchronized(this) stops two threads that both saw null from building
   * two instances. All twelve getters lock this same database object, so first-time creation of
   * different DAOs is also serialised.
   */
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          // The DAO receives this database, so its queries and transactions go through this
          // instance's helper and tracker.
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern: the first call builds CountryDao_Impl, and every later
   * call, from any thread, returns that object.
   */
  @Override
  public CountryDao getCountryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  /**
   * This getter is named getSettingDao, while its field and type say Settings. Callers must use
   * this name because it overrides the accessor declared in AppDatabase.
   */
  @Override
  public SettingsDao getSettingDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  /**
   * Follows the same pattern. Only the first call pays for the lock and construction, and after
   * that the volatile read alone returns the cached BreakDao.
   */
  @Override
  public BreakDao getBreakDao() {
    if (_breakDao != null) {
      return _breakDao;
    } else {
      synchronized(this) {
        if(_breakDao == null) {
          _breakDao = new BreakDao_Impl(this);
        }
        return _breakDao;
      }
    }
  }

  /**
   * The SubjectDao built here is shared by every caller for the life of this database object. Any
   * state it keeps is therefore shared as well.
   */
  @Override
  public SubjectDao getSubjectDao() {
    if (_subjectDao != null) {
      return _subjectDao;
    } else {
      synchronized(this) {
        if(_subjectDao == null) {
          _subjectDao = new SubjectDao_Impl(this);
        }
        return _subjectDao;
      }
    }
  }

  /**
   * Same locking pattern, but the interface and its implementation, StartTimeAndEndTime and
   * StartTimeAndEndTime_Impl, have no Dao suffix, unlike the other accessors.
   */
  @Override
  public StartTimeAndEndTime getStartAndEndTime() {
    if (_startTimeAndEndTime != null) {
      return _startTimeAndEndTime;
    } else {
      synchronized(this) {
        if(_startTimeAndEndTime == null) {
          _startTimeAndEndTime = new StartTimeAndEndTime_Impl(this);
        }
        return _startTimeAndEndTime;
      }
    }
  }

  /**
   * The NotesDao is created on demand. A database that never asks for notes never builds one.
   */
  @Override
  public NotesDao getNotesDao() {
    if (_notesDao != null) {
      return _notesDao;
    } else {
      synchronized(this) {
        if(_notesDao == null) {
          _notesDao = new NotesDao_Impl(this);
        }
        return _notesDao;
      }
    }
  }

  /**
   * Builds TableLayoutDao_Impl once under the shared lock and returns the cached instance from
   * then on.
   */
  @Override
  public TableLayoutDao getTableLayoutDao() {
    if (_tableLayoutDao != null) {
      return _tableLayoutDao;
    } else {
      synchronized(this) {
        if(_tableLayoutDao == null) {
          _tableLayoutDao = new TableLayoutDao_Impl(this);
        }
        return _tableLayoutDao;
      }
    }
  }

  /**
   * Same lazy construction. A thread that arrives while another holds the lock waits, then finds
   * the field already set and returns it without building a second QuestionDao.
   */
  @Override
  public QuestionDao getQuestionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  /**
   * DayLayoutDao follows the identical double-checked pattern, and the field is published only
   * after its constructor finishes.
   */
  @Override
  public DayLayoutDao getDayLayoutDao() {
    if (_dayLayoutDao != null) {
      return _dayLayoutDao;
    } else {
      synchronized(this) {
        if(_dayLayoutDao == null) {
          _dayLayoutDao = new DayLayoutDao_Impl(this);
        }
        return _dayLayoutDao;
      }
    }
  }

  /**
   * AutoMuteDao is cached like the rest, so repeated lookups cost one volatile read once it
   * exists.
   */
  @Override
  public AutoMuteDao getAutoMuteDao() {
    if (_autoMuteDao != null) {
      return _autoMuteDao;
    } else {
      synchronized(this) {
        if(_autoMuteDao == null) {
          _autoMuteDao = new AutoMuteDao_Impl(this);
        }
        return _autoMuteDao;
      }
    }
  }

  /**
   * The last of the twelve getters. EventsDao_Impl is built on the first call and reused for as
   * long as this database object lives.
   */
  @Override
  public EventsDao getEventsDao() {
    if (_eventsDao != null) {
      return _eventsDao;
    } else {
      synchronized(this) {
        if(_eventsDao == null) {
          _eventsDao = new EventsDao_Impl(this);
        }
        return _eventsDao;
      }
    }
  }
}
