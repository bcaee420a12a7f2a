/*
 * Holds a decoded category answer; data stays null when the server sends only a message.
 */
package com.jalnotia.quiz.model;

import java.util.ArrayList;

/**
 * The server's answer to a category list action. Status "1" carries data, any other a message.
 */
public class CategoryResponse {
    public String status;
    public String message;
    public ArrayList<Category> data;
}
