package com.jallemex.model;

/**
 * One entry of a spinner filled in code (the gender choices).
 */
public class SpinnerItem {
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
