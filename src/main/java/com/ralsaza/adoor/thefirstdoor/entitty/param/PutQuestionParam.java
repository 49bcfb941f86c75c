/*
 * Wraps one int, answers_count_id, with a getter and setter; it defaults to 0 if never set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

//问答发布
public class PutQuestionParam extends BaseHttpParam {

    private int answers_count_id;

    public int getAnswers_count_id() {
        return answers_count_id;
    }

    public void setAnswers_count_id(int answers_count_id) {
        this.answers_count_id = answers_count_id;
    }
}
