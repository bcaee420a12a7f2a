/*
 * Holds one category as Gson decodes it; toString gives the name, so list rows show it.
 */
package com.jalnotia.quiz.model;

/**
 * One category from the server. The flags are "1" or "0".
 */
public class Category {
    public String id;
    public String name;
    public String hasSubCategory;
    public String hasQuestions;

    // The list rows show the name.
    @Override
    public String toString() {
        return name;
    }
}
