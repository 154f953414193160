/*
 * Stand-in for the outside request factory of com.dingo.activities.net, which no package
 * registry serves: a plain SimpleClientHttpRequestFactory, so the client's timeout casts hold.
 */
package com.dingo.activities.net;

import android.content.Context;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

public class DingoHttpComponentsClientHttpRequestFactory extends SimpleClientHttpRequestFactory {

    public DingoHttpComponentsClientHttpRequestFactory(Context context) {
    }
}
