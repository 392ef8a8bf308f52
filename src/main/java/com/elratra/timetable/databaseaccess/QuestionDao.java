/*
 * Declares Room data access for the QuestionsPojo and QuestionDetailsPojo tables. Inserts replace
 * conflicting rows, updates abort on constraint conflicts, and reads select by question id or by
 * user id.
 */
package com.elratra.timetable.databaseaccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elratra.timetable.objects.QuestionDetailsPojo;
import com.elratra.timetable.objects.QuestionsPojo;

@Dao
public interface QuestionDao {

    /**
     * REPLACE lets an insert with an existing key overwrite that row; the returned long is the
     * inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOnlySingleValue(QuestionsPojo questionsPojo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOnlySingleQuestionDetails(QuestionDetailsPojo questionsDetailsPojo);


    /**
     * Matches by the object's primary key and returns the number of rows changed, so 0 means no
     * row had that key.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    int updateQuestion(QuestionsPojo questionsPojo);


    @Update(onConflict = OnConflictStrategy.ABORT)
    int updateQuestionDetails(QuestionDetailsPojo questionsDetailsPojo);

    /**
     * Deletes only QuestionsPojo rows; QuestionDetailsPojo rows with the same questionID remain.
     */
    @Query("DELETE FROM QuestionsPojo WHERE questionID=:questionID")
    void deleteQuestions(int questionID);

    @Query("SELECT * FROM QuestionsPojo WHERE questionID=:question_id")
    QuestionsPojo getSingleQuestion(int question_id);

    /**
     * Returns a single object even when the user has several rows.
     */
    @Query("SELECT * FROM QuestionsPojo WHERE user_id=:user_id")
    QuestionsPojo getQuestions(int user_id);

    @Query("SELECT * FROM QuestionsPojo WHERE user_id=:user_id and questions_shared=:sharedStatus")
    QuestionsPojo getQuestionsList(int user_id,int sharedStatus);

    @Query("SELECT * FROM QuestionDetailsPojo WHERE questionID=:questionID")
    QuestionDetailsPojo getQuestionDetails(int questionID);

    /**
     * Runs the same query as getQuestionDetails.
     */
    @Query("SELECT * FROM QuestionDetailsPojo WHERE questionID=:questionID")
    QuestionDetailsPojo getSingleQuestionDetailsByID(int questionID);
}
