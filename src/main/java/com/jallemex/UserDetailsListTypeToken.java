package com.jallemex;

import d.c.e.c.a_2;

import com.jallemex.model.Profile;

import java.util.List;

/**
 * Carries the generic type List<Profile> through the type-token superclass, so it is kept at
 * runtime.
 */
class UserDetailsListTypeToken extends a_2<List<Profile>> {

    final UserDetailsActivity activity;

    UserDetailsListTypeToken(UserDetailsActivity activity) {
        this.activity = activity;
    }
}
