/*
 * Declares the timetable web service's endpoints for Retrofit, each returning a Call whose
 * response body is read as a JsonObject. Path placeholders are filled from @Path arguments, @Query
 * arguments join the URL, and @Body objects become the request body.
 */
package com.elratra.timetable.others;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Api {
 @GET("layout/{timetable_id}")
    Call<JsonObject> getWeekview(@Path("timetable_id") int timetable_id);
    /**
     * day is sent as a query parameter, so a call with 3 and "Monday" requests dayview/3 with
     * day=Monday added.
     */
    @GET("dayview/{timetable_id}?")
    Call<JsonObject> getDayview(@Path("timetable_id") int timetable_id, @Query("day") String day);
    @POST("add_timetable")
    Call<JsonObject> AddTimetable(@Body JsonObject object);
    @POST("edit_timetable/{timetable_id}")
    Call<JsonObject> UpdateTimetable(@Path("timetable_id") int timetable_id, @Body JsonObject object);
    @POST("addsubject")
    Call<JsonObject> AddSubject(@Body JsonObject object);
    @POST("editsubject/{subject_id}")
    Call<JsonObject> EditSubject(@Path("subject_id") int subject_id, @Body JsonObject object);
    @GET("list_subject")
    Call<JsonObject> getSubjectsList(@Query("user_id") int user_id, @Query("timetable_id") int timetable_id);
  @POST("addquestion")
    Call<JsonObject> PostQuestionsInServer(@Body JsonObject object);
  @POST("addnotes")
    Call<JsonObject> PostNotesInServer(@Body JsonObject object);
}
