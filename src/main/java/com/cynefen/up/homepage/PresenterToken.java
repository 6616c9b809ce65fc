package com.cynefen.up.homepage;

import com.c.a.a.x;

/**
 * Has HomePageContract.Presenter as type argument and is the key for the presenter lookup in
 * HomePageActivity.
 */
public final class PresenterToken extends x<HomePageContract.Presenter> {
    PresenterToken() {}
}
