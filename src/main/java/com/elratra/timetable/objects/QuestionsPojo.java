/*
 * Holds one question paper of the cached list: its title, description, color and shared value for
 * display, plus ids that tie it to a subject, the server and a user.
 */
package com.elratra.timetable.objects;

/**
 * One cached question paper of the list.
 */
public class QuestionsPojo {
    /**
     * Own row key, separate from both questionID and returnQuestionID.
     */
    private int id;
    private String questionTitle;
    private String questionDescription;
    private int questionID;
    private int subjectID;
    private int returnQuestionID;
    /**
     * Color kept as text, not as a parsed color int.
     */
    private String questionColor;
    /**
     * Kept as an int rather than a boolean; this class gives no meaning to its values.
     */
    private int questionShared;
    /**
     * Further values of the paper, held as one string that this class does not parse.
     */
    private String question_values;
    /**
     * The user the paper is cached for.
     */
    private int user_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public void setQuestionDescription(String questionDescription) {
        this.questionDescription = questionDescription;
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

    public int getReturnQuestionID() {
        return returnQuestionID;
    }

    public void setReturnQuestionID(int returnQuestionID) {
        this.returnQuestionID = returnQuestionID;
    }

    public String getQuestionColor() {
        return questionColor;
    }

    public void setQuestionColor(String questionColor) {
        this.questionColor = questionColor;
    }

    public int getQuestionShared() {
        return questionShared;
    }

    public void setQuestionShared(int questionShared) {
        this.questionShared = questionShared;
    }

    public String getQuestion_values() {
        return question_values;
    }

    public void setQuestion_values(String question_values) {
        this.question_values = question_values;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
