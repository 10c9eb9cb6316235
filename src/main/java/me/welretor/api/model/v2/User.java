/*
 * Model of a user, holding only the display name shown on cards.
 */
package me.welretor.api.model.v2;

public class User {
    private String name;

    public String getName() {
        return name;
    }
}
