/*
 * Adds int guess_activity_id and question_id, both 0 until set, to BaseHttpParam; PutAnswer holds
 * the same two fields as strings.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class GetAanswer extends BaseHttpParam {
    public int guess_activity_id;
    public int question_id;

    public void setGuess_activity_id(int guess_activity_id) {
        this.guess_activity_id = guess_activity_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }
}
