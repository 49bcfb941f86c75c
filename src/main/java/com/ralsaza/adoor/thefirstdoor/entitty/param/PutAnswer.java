/*
 * Adds four string fields to BaseHttpParam, each with a plain setter. guess_activity_id and
 * question_id are strings here while GetAanswer holds them as ints, so numbers must be turned into
 * text before they are set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class PutAnswer extends BaseHttpParam {
    public String code;
    public String guess_activity_id;
    public String order;
    public String question_id;

    public void setCode(String code) {
        this.code = code;
    }

    public void setGuess_activity_id(String guess_activity_id) {
        this.guess_activity_id = guess_activity_id;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
