/*
 * Holds one question and the user's choice; userAnswer starts as "-1", so a question left
 * unanswered reads as no answer.
 */
package com.jalnotia.quiz.model;

import java.io.Serializable;

/**
 * A question with four options. Answers are option indexes "0" to "3"; "-1" is no answer.
 */
public class Question implements Serializable {
    public String questionText;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String correctAnswer;
    public String userAnswer = "-1";
}
