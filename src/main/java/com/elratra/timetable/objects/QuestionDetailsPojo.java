/*
 * Keeps the server's details of one question paper as one string, next to the ids that tie it to a
 * paper, a subject and a user.
 */
package com.elratra.timetable.objects;

/**
 * The cached server details of one question paper.
 */
public class QuestionDetailsPojo {
    private int id;
    /**
     * Id of the question paper these details describe, separate from id, which is this object's
     * own row key.
     */
    private int questionID;
    private int subjectID;
    private int userID;
    /**
     * Server-side id of the paper, kept apart from questionID.
     */
    private int returnQuestionID;
    private String questionDeatilsValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestionID() {
        return questionID;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getReturnQuestionID() {
        return returnQuestionID;
    }

    public void setReturnQuestionID(int returnQuestionID) {
        this.returnQuestionID = returnQuestionID;
    }

    public String getQuestionDeatilsValue() {
        return questionDeatilsValue;
    }

    public void setQuestionDeatilsValue(String questionDeatilsValue) {
        this.questionDeatilsValue = questionDeatilsValue;
    }
}
