/*
 * TypeToken subclass that keeps the List<Profile> type argument available at runtime for Gson.
 */
package com.jallemex;

import com.google.gson.reflect.TypeToken;

import com.jallemex.model.Profile;

import java.util.List;

class UserDetailsListTypeToken extends TypeToken<List<Profile>> {

    final UserDetailsActivity activity;

    UserDetailsListTypeToken(UserDetailsActivity activity) {
        this.activity = activity;
    }
}
