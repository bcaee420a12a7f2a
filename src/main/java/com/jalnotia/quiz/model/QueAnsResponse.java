/*
 * Holds a decoded question answer. It is Serializable, as Question is, so it can travel in an
 * Intent extra.
 */
package com.jalnotia.quiz.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's answer to getQuestionbyCategory, handed on to ResultActivity once answered.
 */
public class QueAnsResponse implements Serializable {
    public String status;
    public String message;
    public ArrayList<Question> data;
}
